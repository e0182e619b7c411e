/*
 * Binds an Author's profile header onto a list row: name, designation, city, and either a photo or
 * name initials. configure acts only when the item's model is an Author. When a profile image
 * exists, Glide loads it into the circular icon with a dummy-photo placeholder. Otherwise the icon
 * is hidden and a text avatar built from the initials takes its place.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.Author
import com.syvino.olous.utlis.Constants
import de.hdodenhof.circleimageview.CircleImageView

class ProInfoViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val proIcon: CircleImageView = itemView.findViewById(R.id.profile_icon)
    val proName: TextView = itemView.findViewById(R.id.txt_name)
    val proDesignation: TextView = itemView.findViewById(R.id.textViewDesignation)
    val userCity: TextView = itemView.findViewById(R.id.textViewCity)
    val avatar_placeholder: TextView = itemView.findViewById(R.id.avatar_placeholder)

    override fun configure(context: Context, item: BaseItem) {
        when (val model = item.model) {
            is Author -> {
                val builder = StringBuilder()
                if (!model.authorName.isNullOrEmpty()) {
                    proName.text = model.authorName
                }

                if (!TextUtils.isEmpty(model.designation)) {
                    builder.append(model.designation.toString())
                }

                // The city is skipped when it holds the literal text "null", as well as in the
                // cases the comparison lets through.
                if (model.city != "null") {
                    userCity.text = model.city
                }

                // The designation goes through the builder, so an empty designation sets the view
                // to empty text rather than leaving it unchanged.
                proDesignation.text = builder

                if (!model.profile_image.isNullOrEmpty()) {
                    Glide.with(context)
                        .load(if (model.profile_image.startsWith(Constants.IMG_BASE_URL)) model.profile_image else model.profile_image)
                        .placeholder(R.drawable.ic_user_dummy_photo)
                        .into(proIcon)
                }

                else {
                    // Without a profile image, show the initials instead.
                    try {
                        // Takes the first character of each name, so first "Ada" and last "Lee"
                        // give "AL". An empty name makes substring throw, and the catch then
                        // leaves both views as they were.
                        val avatarText = String.format("%s%s",  model?.first_name?.substring(0,1),  model?.last_name?.substring(0,1))
                        avatar_placeholder.text = avatarText
                        avatar_placeholder.visibility = View.VISIBLE
                        proIcon.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
