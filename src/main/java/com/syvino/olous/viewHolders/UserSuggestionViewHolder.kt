/*
 * Binds one suggested-user row. For an Author model it sets the follow label, the name and the
 * designation, then shows either a Glide-loaded profile photo or a badge with the user's initials.
 * Tapping the follow button hides it and passes the tap to the item click listener with the
 * adapter position. Tapping the row opens UserProfileActivity. The extras carry the author id for
 * an Author, or the author's string() value under "author" for a FeedResult.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.Author
import com.syvino.olous.model.FeedResult
import com.syvino.olous.ui.profile.UserProfileActivity
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Constants

class UserSuggestionViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val profileIcon = itemView.findViewById<ImageView>(R.id.profile_icon)
    val userName = itemView.findViewById<TextView>(R.id.textViewUsername)
    val userDesignation = itemView.findViewById<TextView>(R.id.textViewDesignation)
    val followButton = itemView.findViewById<TextView>(R.id.textViewFollow)
    val avatar_placeholder_suggestion =
        itemView.findViewById<TextView>(R.id.avatar_placeholder_suggestion)

    override fun configure(context: Context, item: BaseItem) {
        val model = item.model
        if (model is Author) {
            if (model.is_following) {
                followButton.text = "Unfollow"
            } else {
                followButton.text = "Follow"
            }
            // Admin authors never get a follow button, whatever is_following says.
            followButton.visibility = if (model.isAdmin) View.GONE else View.VISIBLE
            userName.text = model.authorName
            userDesignation.text = model.designation

            // The holder is reused, so the previous row's photo, initials and visibility are
            // cleared before either branch runs; otherwise a recycled row could show another
            // user's picture or letters.
            profileIcon.setImageResource(0)
            avatar_placeholder_suggestion.text = ""
            profileIcon.visibility = View.GONE
            avatar_placeholder_suggestion.visibility = View.GONE
            if (!model.profile_image.isNullOrEmpty()) {
                Glide.with(context)
                    .load(
                        if (model.profile_image.startsWith(Constants.IMG_BASE_URL))
                            model.profile_image
                        else
                            model.profile_image
                    )
                    .placeholder(R.drawable.ic_user_dummy_photo)

                    .into(profileIcon)
                profileIcon.visibility = View.VISIBLE
            } else {
                try {
                    // The badge takes the first character of each name, so "Ada" and "Lovelace"
                    // give "AL". An empty name makes substring throw; that exception is caught and
                    // logged, and the badge is still made visible.
                    avatar_placeholder_suggestion.text =
                        String.format(
                            "%s%s",
                            model.first_name?.substring(0, 1),
                            model.last_name?.substring(0, 1)
                        )
                } catch (e: Exception) {
                    AppLogger.Logger.error("UserSuggestionViewHolder", e.message)
                }
                avatar_placeholder_suggestion.visibility = View.VISIBLE
                profileIcon.visibility = View.INVISIBLE
            }

            // The button is hidden at once and stays hidden until configure runs again for this
            // row; the listener receives the view, item and position to act on the follow.
            followButton.setOnClickListener {
                followButton.visibility = View.GONE
                itemClickListener?.onItemClicked(it, item, adapterPosition)
            }
        }
        // This is set for every model type, not only Author; the bundle is built at tap time from
        // the model captured during this bind.
        itemView.setOnClickListener {
            val bundle = Bundle()
            if (model is FeedResult)
                bundle.putString("author", model.author.string())

            if (model is Author)
                bundle.putString("author_id", model.id)

            val intent = Intent(context, UserProfileActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
