/*
 * Binds a FeedResult into a news suggestion row showing a title, the link's host name, an optional
 * image and a click that opens the link. configure first clears both texts, hides the image and
 * removes the row's click listener, so a recycled holder does not keep the previous item's text,
 * image visibility or click target. Only then, and only when the model is a FeedResult, does it
 * fill the views back in. The image loads through Coil's load extension with a crossfade and a
 * blue-grey placeholder, and the link opens through an ACTION_VIEW intent started on the given
 * context.
 */
package com.syvino.olous.viewHolders

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.api.load
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.MediaType
import com.syvino.olous.model.FeedResult
import com.syvino.olous.utlis.AppLogger

class NewsSuggestionViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {


    val articleTitle: TextView = itemView.findViewById(R.id.newsTitleTV)
    val articleUrl: TextView = itemView.findViewById(R.id.newsURLTV)
    val articleImage: ImageView = itemView.findViewById(R.id.newsImage)

    override fun configure(context: Context, item: BaseItem) {
        val model = item.model

        articleTitle.text = ""
        articleUrl.text = ""
        articleImage.visibility = View.GONE
        itemView.setOnClickListener(null)

        if (model is FeedResult) {
            // content is only the fallback text, because a non-empty title below overwrites it.
            articleTitle.text = model.content

            // Extract and set the host from the URL
            val url = model.url
            if (!url.isNullOrEmpty()) {
                val uri = Uri.parse(model.url)
                articleUrl.text = uri.host // Just show the domain name
            }

            // Set the article title
            val title = model.title
            if (!title.isNullOrEmpty()) {
                articleTitle.text = model.title
            }

            // numberOfMedias gates the check, but medias is still null-checked because the count
            // and the list are separate fields.
            if (model.numberOfMedias > 0) {
                // Only the first media is checked, and only MediaType.IMAGE shows the image; otherwise
                // it stays GONE from the reset.
                if (model.medias != null && model.medias!![0].mediaType == MediaType.IMAGE.type) {
                    articleImage.visibility = View.VISIBLE
                    // The media's name is the URL handed to Coil.
                    val imageUrl: String = model.medias!![0].name

                    articleImage.load(imageUrl) {
                        crossfade(true)
                        placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.quantum_bluegrey50)))
                        // Both callbacks only log, at error level and under the tag
                        // ImageViewHolder, and a failed load leaves the view visible.
                        listener(onError = { _, _ ->
                            AppLogger.Logger.error("ImageViewHolder", "Image load error")
                        }, onStart = {
                            AppLogger.Logger.error("ImageViewHolder", "Image load start")
                        })
                    }
                }
            }

            // Open URL in browser on click
            if (!url.isNullOrEmpty()) {
                // With an empty URL no listener is set, so the row stays unclickable after the
                // reset; a URL that no installed app can handle is caught and logged instead of
                // crashing.
                itemView.setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(model.url)
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        AppLogger.Logger.error("NewsSuggestionViewHolder", "No activity to open url")
                    }
                }
            }
        }
    }
}
