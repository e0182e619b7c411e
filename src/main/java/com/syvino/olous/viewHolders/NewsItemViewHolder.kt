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

/**
 * A news article row of the search results: title (content when there is no title), the source's
 * host and the first image. Tapping the row opens the article's url.
 */
class NewsItemViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {

    val articleTitle: TextView = itemView.findViewById(R.id.newsTitleTV)
    val articleUrl: TextView = itemView.findViewById(R.id.newsURLTV)
    val articleImage: ImageView = itemView.findViewById(R.id.newsImage)

    override fun configure(context: Context, item: BaseItem) {
        val model = item.model

        // The holder is reused, so every field is reset before binding.
        articleTitle.text = ""
        articleUrl.text = ""
        articleImage.visibility = View.GONE
        itemView.setOnClickListener(null)

        if (model is FeedResult) {
            articleTitle.text = if (model.title.isNotEmpty()) model.title else model.content

            val url = model.url
            if (!url.isNullOrEmpty()) {
                articleUrl.text = Uri.parse(url).host
                itemView.setOnClickListener {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                        // No installed app can open this link.
                    }
                }
            }

            val medias = model.medias
            if (medias.isNotEmpty() && medias[0].mediaType == MediaType.IMAGE.type) {
                articleImage.visibility = View.VISIBLE
                articleImage.load(medias[0].name) {
                    crossfade(true)
                    placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.quantum_bluegrey50)))
                }
            }
        }
    }
}
