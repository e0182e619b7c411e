/*
 * Binds a post's action row: like and comment counts, heart and bookmark icons, and click handlers
 * that change the post object in place, report engagement through Utils, and forward the tap to
 * itemClickListener. Like taps pass through a 500 ms lock. disableLikeClick is set on a tap, and a
 * TimerTask on the single Timer shared by all holders clears it later by posting to the main
 * thread. Because of that post, the flag is only touched on the main thread.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.EngagementType
import com.syvino.olous.utlis.Utils
import java.util.Timer
import java.util.TimerTask

class ActionViewHolder : BaseViewHolder {

    val textViewLikes: TextView
    val textViewComments: TextView
    val imageViewBookMark: ImageView
    val imageViewChat: ImageView
    val imageViewHeart: ImageView
    val imageViewMore: ImageView
    /**
     * One timer thread for all holders, shared by every like tap across rebinds.
     */
    private var clicktimer: Timer = sharedClickTimer
    /**
     * True while a like tap's lock is active. Further taps then skip the toggle and the forwarded
     * click.
     */
    private var disableLikeClick = false

    private companion object {
        /**
         * One Timer means one background thread runs the reset tasks of every holder, one after
         * another.
         */
        val sharedClickTimer = Timer()
    }

    /**
     * Each lookup result is assigned to a non-null property, so the inflated layout must contain
     * all six IDs.
     */
    constructor(itemView: View) : super(itemView) {
        textViewLikes = itemView.findViewById<TextView>(R.id.textViewLikes)
        textViewComments = itemView.findViewById<TextView>(R.id.textViewComments)
        imageViewBookMark = itemView.findViewById<ImageView>(R.id.imageViewBookMark)
        imageViewChat = itemView.findViewById<ImageView>(R.id.imageViewChat)
        imageViewHeart = itemView.findViewById<ImageView>(R.id.imageViewHeart)
        imageViewMore = itemView.findViewById<ImageView>(R.id.imageViewMore)
    }

    override fun configure(context: Context, item: BaseItem) {
        val post = Utils.getPostFromItem(item)
        // When there is no post, the text, icons and listeners from the previous bind stay as they
        // were.
        if (post != null) {
            if (post.knowledgePost)
                imageViewBookMark.visibility = View.INVISIBLE
            else
                imageViewBookMark.visibility = View.VISIBLE

            // A count of 0 shows empty text instead of "0".
            if (post.numberOfLikes != 0) {
                textViewLikes.text = "${post.numberOfLikes}"
            } else
                textViewLikes.text = ""

            if (post.numberOfComments != 0) {
                textViewComments.text = "${post.numberOfComments}"
            } else
                textViewComments.text = ""

            imageViewHeart.setImageDrawable(
                context.getDrawable(
                    if (post.likedByUser) R.drawable.ic_like_filled else R.drawable.ic_like_1
                ))
            imageViewBookMark.setImageDrawable(context
                .getDrawable(if (post.isBookmarked) R.drawable.ic_clips else R.drawable.ic_clips_1))
            // The listeners are replaced on every configure and capture this bind's post. The like
            // engagement is reported on every tap, including taps ignored by the lock.
            imageViewHeart.setOnClickListener { view ->
                Utils.increaseEngagement(post.id, EngagementType.like)
                if(!disableLikeClick) {
                    disableLikeClick = true
                    // Re-enable like clicks on the main thread after a short delay
                    clicktimer.schedule(object : TimerTask() {
                        override fun run() {
                            val handler = Handler(Looper.getMainLooper())
                            handler.post {
                                disableLikeClick = false
                            }
                        }
                    }, 500)
                    textViewLikes.text = ""
                    // If the post is marked liked but its count is already 0, nothing is changed
                    // and the count text stays empty.
                    if (post.likedByUser) {
                        if (post.numberOfLikes > 0) {
                            post.numberOfLikes = post.numberOfLikes.minus(1)
                            post.likedByUser = false
                            // Dropping from 1 to 0 leaves the count text blank, matching the
                            // configure rule.
                            if (post.numberOfLikes > 0)
                                textViewLikes.text = "${post.numberOfLikes}"
                            imageViewHeart.setImageDrawable(context.getDrawable(R.drawable.ic_like_1))
                        }
                    } else {
                        post.numberOfLikes = post.numberOfLikes.plus(1)
                        post.likedByUser = true
                        textViewLikes.text = "${post.numberOfLikes}"
                        imageViewHeart.setImageDrawable(context.getDrawable(R.drawable.ic_like_filled))
                    }
                    // adapterPosition is read at tap time, not at bind time.
                    this.itemClickListener?.onItemClicked(view, item, adapterPosition)
                }
            }
            imageViewBookMark.setOnClickListener { view ->
                Utils.increaseEngagement(post.id, EngagementType.bookmark)
                // The listener is called before isBookmarked is toggled, so it sees the value from
                // before the tap.
                this.itemClickListener?.onItemClicked(view, item, adapterPosition)
                if (post.isBookmarked) {
                    post.isBookmarked = false
                    imageViewBookMark.setImageDrawable(context.getDrawable(R.drawable.ic_clips_1))

                } else {
                    post.isBookmarked = true
                    imageViewBookMark.setImageDrawable(context.getDrawable(R.drawable.ic_clips))
                }

            }
            // The more icon records a share engagement.
            imageViewMore.setOnClickListener { view ->
                Utils.increaseEngagement(post.id, EngagementType.share)
                this.itemClickListener?.onItemClicked(view, item, adapterPosition)
            }
            // Chat and like-count taps only forward the click and record no engagement.
            imageViewChat.setOnClickListener { view ->
                this.itemClickListener?.onItemClicked(view, item, adapterPosition)
            }
            textViewLikes.setOnClickListener { view ->
                this.itemClickListener?.onItemClicked(view, item, adapterPosition)
            }
            textViewComments.setOnClickListener { view ->
                Utils.increaseEngagement(post.id, EngagementType.comment)
                this.itemClickListener?.onItemClicked(view, item, adapterPosition)
            }
      }
    }
}
