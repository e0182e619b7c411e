/*
 * Wires the two profile buttons: the edit button opens EditProfileMasterActivity for any model,
 * and the activities button opens UserPostsActivity for an Author. Each bind replaces the edit
 * listener, but the activities listener is replaced only when the model is an Author.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.Author
import com.syvino.olous.ui.editprofile.EditProfileMasterActivity
import com.syvino.olous.ui.profile.UserPostsActivity

class CVViewProfileViewHolder (itemView: android.view.View) : BaseViewHolder(itemView)  {

    val editProfileButton = itemView.findViewById<RelativeLayout>(R.id.rl_edit_profile)
    val activityButton = itemView.findViewById<TextView>(R.id.textActivitiesButton)

    override fun configure(context: Context, item: BaseItem) {
        val model = item.model

        editProfileButton.setOnClickListener {
            val intent = Intent(context, EditProfileMasterActivity::class.java)
            context.startActivity(intent)
        }

        // For any other model the activities button keeps whatever listener an earlier bind set,
        // or none.
        if (model is Author) {
            activityButton.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("user_id", model.id)
                val intent = UserPostsActivity.getInstance(context, model.id)
                context.startActivity(intent)
            }
        }
    }
}
