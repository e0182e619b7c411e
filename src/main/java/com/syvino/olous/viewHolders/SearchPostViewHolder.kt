/*
 * Binds a search result post to a row with text, author and thumbnail, and opens its comment
 * screen on tap. The post is either a FeedResult or the FeedResult held by a Bookmark. The
 * thumbnail is cleared first, then filled from the first image media, and finally from the cover
 * image. Because the cover image comes last, it overrides the media picture.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.content.Intent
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
import com.syvino.olous.model.Bookmark
import com.syvino.olous.model.FeedResult
import com.syvino.olous.ui.feedcomment.FeedCommentsActivity
import com.syvino.olous.utlis.Constants
import timber.log.Timber

class SearchPostViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val thumbnail: ImageView = itemView.findViewById(R.id.book_thumbnail)
    val authorName: TextView = itemView.findViewById(R.id.textViewUsername)
    val textContent: TextView = itemView.findViewById(R.id.textViewText)

    override fun configure(context: Context, item: BaseItem) {
        val model = item.model
        lateinit var pin: FeedResult

        when (model) {
            is FeedResult -> {
                pin = model
            }
        }
        // Clearing the image and painting the divider colour stops a recycled row from showing the
        // previous post's picture while the new one loads, or when the post has none.
        thumbnail.setImageResource(android.R.color.transparent)
        thumbnail.setBackgroundColor(ContextCompat.getColor(context, R.color.colorItemDivier))

        // A bookmark wraps the post it points to.
        when( val post = item.model) {
            is Bookmark -> {
                pin = post.bookmarkedObject
            }
        }

        // Content is preferred, and a blank content falls back to the title.
        if (!pin.content.isBlank()) {
            textContent.text =  pin.content
        } else {
            textContent.text =  pin.title
        }
        authorName.text =  pin.author.authorName

        if (!pin.medias.isNullOrEmpty()) {
            // Only the first media entry is used, and only when its mediaType is MediaType.IMAGE.
            if (pin.medias!![0].mediaType == MediaType.IMAGE.type) {
                val myUrl = pin.medias!![0].name
                Glide.with(context)
                    .load(myUrl)
                    .centerCrop()
                    .placeholder(
                        ColorDrawable(ContextCompat.getColor(context, R.color.quantum_bluegrey50)))
                    .into(thumbnail)
            }
        }

        // A relative cover path is prefixed with IMG_BASE_URL, so "covers/1.jpg" becomes
        // IMG_BASE_URL + "covers/1.jpg", while a full URL is used as it is.
        if (!pin.coverImage.isNullOrBlank()) {
            Glide.with(context)
                    .load( if (pin.coverImage!!.startsWith(Constants.IMG_BASE_URL))  pin.coverImage
                    else   Constants.IMG_BASE_URL+pin.coverImage)
                .into(thumbnail)
        }

        itemView.findViewById<ConstraintLayout>(R.id.feed_layout).setOnClickListener {
            Timber.d("Clips---------------------")

            // The postId extra carries the id of the resolved post, so a bookmark opens the
            // bookmarked post rather than the bookmark itself.
            val intent = Intent(context, FeedCommentsActivity::class.java)
            intent.putExtra("postId", pin.id)
            context.startActivity(intent)
        }
    }

    fun hideOptions() {
    }
}
