/*
 * Renders one headline row: the title text, plus a center-cropped thumbnail loaded by Glide with a
 * blue-grey placeholder when the headline's first media is an image. For rows without such an
 * image, any earlier load is cancelled and the thumbnail is emptied, which matters because
 * recycled holders are configured again for other items. Taps on the row container are forwarded
 * to the holder's itemClickListener together with the item.
 */
package com.syvino.olous.ui.headlines.viewholders

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.MediaType
import com.syvino.olous.model.HeadlineModel
import com.syvino.olous.viewHolders.BaseViewHolder

class HeadlineCellViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val thumbnail: ImageView = itemView.findViewById(R.id.headline_thumbnail)
    val textContent: TextView = itemView.findViewById(R.id.headline_text)
    val headline_container: ConstraintLayout = itemView.findViewById(R.id.headline_container)

    override fun configure(context: Context, item: BaseItem) {
        val headlineModel = item.model as? HeadlineModel
        // Binding stops here with an exception for any item whose model is not a HeadlineModel.
        val headline = headlineModel ?: throw UninitializedPropertyAccessException("lateinit property headline has not been initialized")
        textContent.text = headline.title

        // Only the first media is used, and only when its mediaType is MediaType.IMAGE.
        if (!headline.medias.isNullOrEmpty() && headline.medias!![0].mediaType == MediaType.IMAGE.type) {
            val thumbnailUrl = headline.medias!![0].name
            Glide.with(context)
                .load(thumbnailUrl)
                .centerCrop()
                .placeholder(
                    ColorDrawable(
                        ContextCompat.getColor(
                            context,
                            R.color.quantum_bluegrey50
                        )
                    )
                )
                .into(thumbnail)
        } else {
            Glide.with(context).clear(thumbnail)
            thumbnail.setImageDrawable(null)
        }
        // adapterPosition is read when the tap happens, so it gives the row's position at that
        // moment rather than at bind time.
        headline_container.setOnClickListener { itemClickListener?.onItemClicked(it, item, adapterPosition)}
    }
}
