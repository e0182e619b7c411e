/*
 * Binds the follow and activities buttons of a CV card to the card's author. Each bind hides the
 * loading spinner and labels the button from the author's current follow state. A tap shows the
 * spinner and hands the click to the adapter's listener, so the spinner stays up until the item is
 * bound again. The activities button opens that author's posts screen.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.UserCVModel
import com.syvino.olous.ui.profile.UserPostsActivity

class CVFollowButtonHolder(itemView: View) : BaseViewHolder(itemView) {
    val followButton: RelativeLayout = itemView.findViewById(R.id.relFollow)
    val textFollowButton: TextView = itemView.findViewById(R.id.textFollowButton)
    val activityButton: TextView = itemView.findViewById(R.id.textActivitiesButton)
    val spinner: ContentLoadingProgressBar = itemView.findViewById(R.id.follow_spinner)

    override fun configure(context: Context, item: BaseItem) {
        if (item.model is UserCVModel) {
            val model: UserCVModel = item.model as UserCVModel
            spinner.hide()
            followButton.visibility = View.VISIBLE
            // The label reflects the model at bind time and changes only when configure runs
            // again.
            if (model.author.is_following()) {
                textFollowButton.text = "UnFollow"
            } else {
                textFollowButton.text = "Follow"
            }
            followButton.setOnClickListener { v: View ->
                spinner.show()
                // The spinner appears even when no listener is set, since show() runs before the
                // null-safe call.
                itemClickListener?.onItemClicked(v, item, adapterPosition)
            }

            activityButton.setOnClickListener { v: View? ->
                run {
                    // Throws at tap time if the model has no author.
                    context.startActivity(UserPostsActivity.getInstance(context, model.author!!.id))
                }
            }
        }
    }
}
