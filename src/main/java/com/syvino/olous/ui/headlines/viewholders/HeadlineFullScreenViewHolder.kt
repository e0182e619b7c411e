/*
 * Shows one headline full screen: its title, its body, a compact view count and, if the first
 * media is an image, a Glide cover image with a placeholder. The view count passes through
 * getFormattedNumber, which shortens large counts with a one-letter suffix. Whatever the model,
 * the close button forwards taps to itemClickListener with the item and the current adapter
 * position.
 */
package com.syvino.olous.ui.headlines.viewholders

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.MediaType
import com.syvino.olous.model.HeadlineModel
import com.syvino.olous.viewHolders.BaseViewHolder

class HeadlineFullScreenViewHolder(itemView: View): BaseViewHolder(itemView) {
    val textViewTitle: TextView = itemView.findViewById(R.id.textViewHeadlineTitle)
    val textViewContent: TextView = itemView.findViewById(R.id.textViewHeadlineContent)
    val tv_view_count: TextView = itemView.findViewById(R.id.textViewHeadlineViewCount)
    val coverImage: ImageView = itemView.findViewById(R.id.headlineImage)
    val closeButton: ImageView = itemView.findViewById(R.id.closeHeadlines)
    val context: Context = itemView.context
    override fun configure(context: Context, item: BaseItem) {
        val headlineModel = item.model as? HeadlineModel
        // For items without a HeadlineModel, the text and image views keep what they showed
        // before, and only the close listener is set.
        if (headlineModel != null) {
            tv_view_count.text = String.format("%s Views", getFormattedNumber(headlineModel.view_count.toLong()))

            textViewContent.text = headlineModel.content
            textViewTitle.text = headlineModel.title

            if (!headlineModel.medias.isNullOrEmpty() && headlineModel.medias!![0].mediaType == MediaType.IMAGE.type) {
                val thumbnailUrl = headlineModel.medias!![0].name
                Glide.with(context)
                    .load(thumbnailUrl)
                    .centerCrop()
                    .placeholder(
                        ColorDrawable(
                            ContextCompat.getColor(context, R.color.quantum_bluegrey50)
                        )
                    )
                    .into(coverImage)
            } else {
                // This cancels any pending or finished Glide load for the cover, so a reused
                // holder does not show a previous headline's image.
                Glide.with(context).clear(coverImage)
            }
        }
        closeButton.setOnClickListener { itemClickListener?.onItemClicked(it, item, adapterPosition)}
    }

    override fun viewRecycled() {
        // Not Needed
    }

    /**
     * Counts below 1000 are shown as plain digits. Otherwise exp = floor(log base 1000 of count)
     * chooses the suffix, moving up one when the scaled value would round to 1000.0. For example,
     * 1500 gives exp 1, so "1.5K", and 2,500,000 gives exp 2, so
     * "2.5M". Long's maximum is about 9.2e18, so exp stays in 1..6 and always indexes inside
     * "KMGTPE".
     */
    private fun getFormattedNumber(count: Long): String {
        // Negative counts also take this branch and are printed unchanged.
        if (count < 1000) return "" + count
        var exp = (Math.log(count.toDouble()) / Math.log(1000.0)).toInt()
        // Example: 999,960 gives exp 1 and a scaled value of 999.96, which would print as
        // "1000.0K". Here exp becomes 2 instead, and the result is "1.0M".
        if (count / Math.pow(1000.0, exp.toDouble()) >= 999.95) exp++
        return String.format("%.1f%c", count / Math.pow(1000.0, exp.toDouble()), "KMGTPE"[exp - 1])
    }
}
