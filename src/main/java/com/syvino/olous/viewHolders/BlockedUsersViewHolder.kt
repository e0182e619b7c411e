/*
 * Binds one row of a blocked-users list: configure checks that the item's model is an Author,
 * blanks both texts and passes the author to renderAuthorDetails. That method fills the full name,
 * a subtitle, and either a remote avatar image or an initials badge. A click on the outline
 * container goes to the shared item click listener with the item and its position.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.Author
import com.syvino.olous.utlis.Constants
import de.hdodenhof.circleimageview.CircleImageView

class BlockedUsersViewHolder(itemview: View) : BaseViewHolder(itemview) {

    val textViewUsername: TextView
    val followerContainer: RelativeLayout
    val textViewDesignation: TextView
    val avatar_placeholder: TextView

    init {
        textViewUsername = itemView.findViewById(R.id.textViewUsername)
        followerContainer = itemView.findViewById(R.id.follower_outline)
        avatar_placeholder = itemView.findViewById(R.id.avatar_placeholder)
        textViewDesignation = itemView.findViewById(R.id.textViewDesignation)
    }

    override fun configure(context: Context, item: BaseItem) {

        when (item.model) {

            is Author -> {
                val model = item.model as Author
                // Both texts are blanked first because the subtitle is set only when about or
                // designation has text; without this a recycled row would keep the previous
                // author's subtitle.
                textViewDesignation.text = ""
                textViewUsername.text = ""
                renderAuthorDetails(model, context)
            }
        }

        followerContainer.setOnClickListener {
            itemClickListener?.onItemClicked(it, item, position)
        }
    }


    private fun renderAuthorDetails(author: Author, context: Context) {
        // A null name part becomes empty, so first "Ana" with a null last name gives "Ana " with a
        // trailing space.
        textViewUsername.text = "${author.first_name.orEmpty()} ${author.last_name.orEmpty()}"
        textViewDesignation.let {
            // about wins over designation; when both are null or empty the field stays blank from
            // configure.
            if (!author.about.isNullOrEmpty()) {
                it.text = author.about
            } else if (!author.designation.isNullOrEmpty()) {
                it.text = author.designation
            }
        }

        // The avatar and the initials badge are both reset before one is chosen, so a recycled row
        // never shows both.
        itemView.findViewById<CircleImageView>(R.id.imageViewOwner).setImageResource(0)
        itemView.findViewById<CircleImageView>(R.id.imageViewOwner).visibility = View.GONE
        avatar_placeholder.visibility = View.GONE
        avatar_placeholder.text = ""

        if (!author.profile_image.isNullOrEmpty()) {

            // A pseudo user's image path gets the product image base URL in front unless it
            // already starts with it; other users' strings are loaded as given. Glide shows the
            // dummy photo until either load finishes.
            if (author.is_pseudo_user) {
                Glide.with(context).load(
                        if (author.profile_image!!.startsWith(Constants.PRODUCT_IMG_BASE_URL)) {
                            author.profile_image
                        } else {
                            "${Constants.PRODUCT_IMG_BASE_URL}${author.profile_image}"
                        }
                ).placeholder(R.drawable.ic_user_dummy_photo)
                        .into(itemView.findViewById<CircleImageView>(R.id.imageViewOwner))
            } else {
                Glide.with(context).load(
                        if (author.profile_image!!.startsWith(Constants.IMG_BASE_URL)) {
                            author.profile_image
                        } else {
                            "${author.profile_image}"
                        }
                ).placeholder(R.drawable.ic_user_dummy_photo)
                        .into(itemView.findViewById<CircleImageView>(R.id.imageViewOwner))
            }

            itemView.findViewById<CircleImageView>(R.id.imageViewOwner).visibility = View.VISIBLE
        } else {
            // Initials take the first character of each name; a null part throws on !! and an
            // empty one throws on substring, and each is caught as "", so "Ana" with a null last
            // name gives "A".
            avatar_placeholder.text = String.format(
                    "%s%s",
                    try {
                        author.first_name!!.substring(0, 1)
                    } catch (e: Exception) {
                        ""
                    },
                    try {
                        author.last_name!!.substring(0, 1)
                    } catch (e: Exception) {
                        ""
                    })
            avatar_placeholder.visibility = View.VISIBLE
            itemView.findViewById<CircleImageView>(R.id.imageViewOwner).visibility = View.GONE
        }
    }

}
