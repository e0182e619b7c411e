/*
 * Binds the action bar under a comment or a reply: like, reply and delete icons, plus like and
 * reply counts. The views are looked up once when the holder is built and reused on every
 * configure call. Each call branches on whether the model is a CommentResult or a ReplyResult.
 * Each branch sets the separator width, shows delete only for the current user's own entries, and
 * fills the counts and heart icon. Taps on delete, reply, the like count and the heart all go to
 * itemClickListener with the same item and position, and a heart tap also flips the model's like
 * state and count in place.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.CommentResult
import com.syvino.olous.model.ReplyResult
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.applyWidth

class CommentActionViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * These views are looked up once per holder, and configure rebinds the same views for each
     * item shown.
     */
    val commentLike = itemView.findViewById<ImageView>(R.id.imageViewHeartComment)
    val commentReply = itemView.findViewById<ImageView>(R.id.imageViewReply)
    val commentDelete = itemView.findViewById<ImageView>(R.id.deletePostComment)

    val commentLikesCount = itemView.findViewById<TextView>(R.id.textViewLikesComment)
    val commentReplyCount = itemView.findViewById<TextView>(R.id.textViewReply)

    override fun configure(context: Context, item: BaseItem) {

        val itemMode = item.model
        // The counts are cleared first so that a zero count shows blank instead of a number left
        // from a previously bound item, since configure writes counts only when they are above
        // zero.
        commentLikesCount.text = ""
        commentReplyCount.text = ""

        if (itemMode is CommentResult) {
            val view = itemView.findViewById<View>(R.id.seperatorview)
            // Comments and replies pass different widths to applyWidth: 77.0 here and 140.0 for
            // replies.
            view.applyWidth(77.0)
            // Delete is offered only when the logged-in user's id equals the author's id, and both
            // branches set visibility so reused rows never keep the old state.
            if (Utils.pref.getUser().id == itemMode.author.id) {
                commentDelete.visibility = View.VISIBLE
            }
            else{
                commentDelete.visibility = View.GONE
            }
            if (itemMode.numberOfLikes > 0) {
                commentLikesCount.text = itemMode.numberOfLikes.toString()
            }
            if (itemMode.numberOfComments > 0) {
                commentReplyCount.text = itemMode.numberOfComments.toString()
            }
            if (itemMode.likedByUser) {
                commentLike.setImageDrawable(context.getDrawable(R.drawable.ic_like_filled))
            } else {
                commentLike.setImageDrawable(context.getDrawable(R.drawable.ic_like_1))
            }
            // Every listener passes the tapped view, so the receiver tells delete, reply, count
            // and heart apart by that view.
            commentDelete.setOnClickListener {
                itemClickListener?.onItemClicked(
                    it,
                    item,
                    adapterPosition
                )
            }
            commentReply.setOnClickListener {
                itemClickListener?.onItemClicked(
                    it,
                    item,
                    adapterPosition
                )
            }
            commentLikesCount.setOnClickListener {
                itemClickListener?.onItemClicked(
                    it,
                    item,
                    adapterPosition
                )
            }

            commentLike.setOnClickListener {
                itemClickListener?.onItemClicked(
                    it,
                    item,
                    adapterPosition
                )
                // The listener runs before this toggle, so it sees the like state as it was at the
                // tap. Then the model and view change together: liked with 3 likes becomes unliked
                // with 2, and unliked with 3 becomes liked with 4.
                if (itemMode.likedByUser) {
                    itemMode.numberOfLikes = itemMode.numberOfLikes - 1
                    itemMode.likedByUser = false
                    commentLikesCount.text = itemMode.numberOfLikes.toString()
                    commentLike.setImageDrawable(context.getDrawable(R.drawable.ic_like_1))
                } else {
                    itemMode.numberOfLikes = itemMode.numberOfLikes + 1
                    itemMode.likedByUser = true
                    commentLikesCount.text = itemMode.numberOfLikes.toString()
                    commentLike.setImageDrawable(context.getDrawable(R.drawable.ic_like_filled))
                }
            }
        }

        if (itemMode is ReplyResult) {
            commentLikesCount.text = ""
            val view = itemView.findViewById<View>(R.id.seperatorview)
            view.applyWidth(140.0)
            if (Utils.pref.getUser().id == itemMode.author.id) {
                commentDelete.visibility = View.VISIBLE
            }
            else{
                commentDelete.visibility = View.GONE
            }
            if (itemMode.numberOfLikes > 0) {
                commentLikesCount.text = itemMode.numberOfLikes.toString()
            }
            // Replies always show an empty reply count.
            commentReplyCount.text = ""
            if (itemMode.likedByUser) {
                commentLike.setImageDrawable(context.getDrawable(R.drawable.ic_like_filled))
            } else {
                commentLike.setImageDrawable(context.getDrawable(R.drawable.ic_like_1))
            }
            commentDelete.setOnClickListener {
                itemClickListener?.onItemClicked(
                    it,
                    item,
                    adapterPosition
                )
            }
            commentReply.setOnClickListener {
                itemClickListener?.onItemClicked(
                    it,
                    item,
                    adapterPosition
                )
            }
            commentLikesCount.setOnClickListener {
                itemClickListener?.onItemClicked(
                    it,
                    item,
                    adapterPosition
                )
            }
            commentLike.setOnClickListener {
                itemClickListener?.onItemClicked(
                    it,
                    item,
                    adapterPosition
                )
                // This is the same toggle as for comments: the listener runs first with the old
                // state, then likedByUser and numberOfLikes flip and the count and heart redraw.
                if (itemMode.likedByUser) {
                    itemMode.numberOfLikes = itemMode.numberOfLikes - 1
                    itemMode.likedByUser = false
                    commentLikesCount.text = itemMode.numberOfLikes.toString()
                    commentLike.setImageDrawable(context.getDrawable(R.drawable.ic_like_1))
                } else {
                    itemMode.numberOfLikes = itemMode.numberOfLikes + 1
                    itemMode.likedByUser = true
                    commentLikesCount.text = itemMode.numberOfLikes.toString()
                    commentLike.setImageDrawable(context.getDrawable(R.drawable.ic_like_filled))
                }
            }
        }
    }
}
