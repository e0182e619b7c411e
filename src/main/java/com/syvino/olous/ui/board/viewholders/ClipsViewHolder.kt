/*
 * Binds one feed post, or the post a bookmark points to, into a card that shows its text, author
 * and a thumbnail, and wires the card's clicks. `configure` first resolves the post, then clears
 * and resets the thumbnail because views are recycled. It sets a default icon and may replace it,
 * first with the first media entry and then with the cover image. The options icon passes clicks
 * to `itemClickListener` with the current position, and tapping the card opens
 * `FeedCommentsActivity` for the post.
 */
package com.syvino.olous.ui.board.viewholders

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
import com.syvino.olous.viewHolders.BaseViewHolder

import timber.log.Timber

class ClipsViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Views are looked up once when the holder is created and reused on every bind.
     */
    val thumbnail: ImageView = itemView.findViewById<ImageView>(R.id.book_thumbnail)
    val optionMenu: ImageView = itemView.findViewById(R.id.action_menu)
    val authorName: TextView = itemView.findViewById(R.id.textViewUsername)
    val textContent: TextView = itemView.findViewById(R.id.textViewText)

    override fun configure(context: Context, item: BaseItem) {
        val model = item.model
        // Assigned in whichever of the two type checks below matches the model.
        lateinit var pin: FeedResult
        if (model is FeedResult) pin = model
        // Cancels any Glide request still pending from this view's previous binding, so an old
        // image cannot arrive after the new one is set.
        Glide.with(context).clear(thumbnail)
        thumbnail.setImageResource(android.R.color.transparent)

        // A bookmark wraps the post it points to
        if (model is Bookmark) pin = model.bookmarkedObject

        // Only null falls back to the title; an empty content string is still shown in place of
        // the title.
        if (pin.content != null)
            textContent.text = pin.content
        else
            textContent.text = pin.title

        authorName.text = pin.author.authorName

        // Stays as the thumbnail when the post has no usable media and no cover image.
        thumbnail.setImageResource(R.drawable.ic_text_post_bookmark)

        if (!pin.medias.isNullOrEmpty()) {
            // Only the first media entry is used. MediaType.IMAGE loads its name as given,
            // MediaType.VIDEO loads its cover under IMG_BASE_URL, and other types keep the icon.
            if (pin.medias!![0].mediaType == MediaType.IMAGE.type) {
                val postImageUrl = pin.medias!![0].name
                Glide.with(context)
                    .load(postImageUrl)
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

            } else if (pin.medias!![0].mediaType == MediaType.VIDEO.type) {
                // The video cover is stored relative to the image host, so the base URL is
                // prefixed.
                val postImageUrl = Constants.IMG_BASE_URL + pin.medias!![0].videoCoverImage

                Glide.with(context)
                    .load(postImageUrl)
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

            }
        }

        // Runs after the media load, so Glide replaces that earlier request on the same view and
        // the cover image wins when present. A value such as "a.jpg" becomes IMG_BASE_URL +
        // "a.jpg", while an already prefixed URL is used unchanged.
        if (!pin.coverImage.isNullOrBlank()) {
            Glide.with(context)
                .load(
                    if (pin.coverImage!!.startsWith(Constants.IMG_BASE_URL)) pin.coverImage else Constants.IMG_BASE_URL + pin.coverImage
                )
                .into(thumbnail)
        }


        // Set again on every bind so the listener refers to the current item; adapterPosition is
        // read at click time, not at bind time.
        optionMenu.setOnClickListener {
            itemClickListener?.onItemClicked(it, item, adapterPosition)
        }

        // The lambda captures this bind's `pin`, so the comments screen receives the id of the
        // post currently shown under the "postId" extra.
        itemView.findViewById<ConstraintLayout>(R.id.feed_layout).setOnClickListener {

            Timber.d("Clips---------------------")
            val intent = Intent(context, FeedCommentsActivity::class.java)
            intent.putExtra("postId", pin.id)
            context.startActivity(intent)
        }


    }

    /**
     * `configure` never changes this visibility.
     */
    fun hideOptions() {
        optionMenu.visibility = View.GONE
    }
}
