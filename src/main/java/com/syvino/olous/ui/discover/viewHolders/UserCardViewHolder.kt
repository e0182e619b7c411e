/*
 * Binds one user card: it sizes the card to half the screen width less margins, fills the name,
 * the description and either an avatar or initials from an Author, and wires a follow toggle and a
 * tap that opens the profile. Follow state comes from the model and from the shared
 * HomeFragment.followedUserIds set. The click handlers capture the model bound at that configure
 * call. Holders are reused, so configure resets texts and images before filling them.
 */
package com.syvino.olous.ui.discover.viewHolders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar

import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.interfaces.Authorable
import com.syvino.olous.model.Author
import com.syvino.olous.ui.home.HomeFragment
import com.syvino.olous.ui.profile.UserProfileActivity
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Utils
import com.syvino.olous.viewHolders.BaseViewHolder

import de.hdodenhof.circleimageview.CircleImageView

class UserCardViewHolder(itemView: View) : BaseViewHolder(itemView) {
    // UI
    val profile_layout_user_card: ConstraintLayout = itemView.findViewById(R.id.profile_layout_user_card)
    val textViewUsername: TextView = itemView.findViewById(R.id.textViewUserName)
    val textViewDesignation: TextView = itemView.findViewById(R.id.textViewUserDescription)
    val followButton: TextView = itemView.findViewById(R.id.followBtn)
    val spinner: ContentLoadingProgressBar = itemView.findViewById(R.id.progressBar)
    val avatar_placeholder: TextView = itemView.findViewById(R.id.avatar_placeholder)
    
    /**
     * The resets keep a previous author's text from showing when the new model lacks a name or
     * description.
     */
    override fun configure(context: Context, item: BaseItem) {
        // Initialize UI
        textViewDesignation.text = ""
        textViewUsername.text = ""
        followButton.text = "Follow"
        spinner.hide()
        
        if (context is Activity) {
            val dm = Utils.getDisplayMetrix(context)
            val pix = Utils.dpTopixel(18)
            // Two margins are taken off the screen width and the rest is halved. For example, a
            // 1080 px screen with a 48 px margin gives (1080 - 96) / 2 = 492 px.
            val width = (dm.widthPixels - pix * 2) / 2
            val layoutParams = profile_layout_user_card.layoutParams
            layoutParams.width = width
            profile_layout_user_card.layoutParams = layoutParams
        }
        
        val model = item.getModel()
        
        // An Authorable model is rendered through its author. An Author model is rendered directly
        // and also gets follow state.
        if (model is Authorable) {
            renderAuthorDetails(model.author, context)
        }
        
        if (model is Author) {
            renderAuthorDetails(model, context)
            // The card shows Unfollow if either the model or the shared set marks the user as
            // followed. In that case the model is also set to following, so the click handler at
            // the toggle picks the unfollow call.
            if (!model.is_following() && !HomeFragment.followedUserIds.contains(model.getId())) {
                followButton.text = "Follow"
            } else {
                model.set_following(true)
                followButton.text = "Unfollow"
            }
        }

        // For an Author, the button hides and the spinner shows while the request runs. The
        // callback shows the button again whether or not the request succeeded. Text and model
        // state change only on success.
        followButton.setOnClickListener {
            followButton.visibility = View.INVISIBLE
            spinner.show()
            if (model is Author) {
                if (model.is_following()) {
                    Utils.unFollowUser(model.getId()) { isSuccess ->
                        spinner.hide()
                        if (isSuccess) {
                            // Removing the id from the shared set stops a later bind from marking
                            // the user as followed again.
                            if (HomeFragment.followedUserIds.contains(model.getId())) {
                                HomeFragment.followedUserIds.remove(model.getId())
                            }
                            model.set_following(false)
                            followButton.text = "Follow"
                        }
                        followButton.visibility = View.VISIBLE
                    }
                } else {
                    Utils.followUser(model.getId()) { isSuccess ->
                        spinner.hide()
                        if (isSuccess) {
                            model.set_following(true)
                            followButton.text = "Unfollow"
                        }
                        followButton.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Pseudo users pass their id as company_user_id and others as author_id, so the profile
        // screen can tell the two apart.
        itemView.findViewById<ConstraintLayout>(R.id.profile_layout_user_card).setOnClickListener {
            val bundle = Bundle()
            var isAdmin = false
            if (model is Author) {
                isAdmin = model.isAdmin
                if (model.is_pseudo_user()) {
                    bundle.putString("company_user_id", model.getId())
                } else {
                    bundle.putString("author_id", model.getId())
                }
            }
            // The profile is not opened when the current activity's simple name is
            // UserProfileActivity, or when the author is an admin.
            if (!(context as Activity).javaClass.simpleName.equals("UserProfileActivity", ignoreCase = true) && !isAdmin) {
                val intent = Intent(context, UserProfileActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
    }

    /**
     * A non-empty about text wins over designation. If both are empty, the text cleared in
     * configure stays.
     */
    private fun renderAuthorDetails(author: Author, context: Context) {
        if (author.authorName.isNotEmpty()) {
            textViewUsername.text = author.authorName
        }
        if (!author.about.isNullOrEmpty()) {
            textViewDesignation.text = author.about
        } else if (!author.designation.isNullOrEmpty()) {
            textViewDesignation.text = author.designation
        }

        // The avatar and initials are hidden first, so exactly one of them is made visible below.
        itemView.findViewById<CircleImageView>(R.id.imageViewOwner).setImageResource(0)
        itemView.findViewById<CircleImageView>(R.id.imageViewOwner).visibility = View.GONE
        avatar_placeholder.visibility = View.GONE
        avatar_placeholder.text = ""

        if (!author.profile_image.isNullOrEmpty()) {
            if (author.is_pseudo_user()) {
                // Pseudo users' image paths get PRODUCT_IMG_BASE_URL prefixed unless they already
                // start with it. For example, "a.png" becomes the base plus "a.png".
                Glide.with(context)
                    .load(if (author.profile_image!!.startsWith(Constants.PRODUCT_IMG_BASE_URL)) author.profile_image else Constants.PRODUCT_IMG_BASE_URL + author.profile_image)
                    .placeholder(R.drawable.ic_user_dummy_photo)
                    .into(itemView.findViewById<CircleImageView>(R.id.imageViewOwner))
            } else {
                // Both branches of this condition give the stored string unchanged, so other
                // users' images load as stored.
                Glide.with(context)
                    .load(if (author.profile_image!!.startsWith(Constants.IMG_BASE_URL)) author.profile_image else author.profile_image.toString())
                    .placeholder(R.drawable.ic_user_dummy_photo)
                    .into(itemView.findViewById<CircleImageView>(R.id.imageViewOwner))
            }
            itemView.findViewById<CircleImageView>(R.id.imageViewOwner).visibility = View.VISIBLE
        } else {
            // substring throws on an empty name, and the catch turns that into "". For example,
            // first "Ann" with last "" gives "A".
            val firstAlphabet = try { author.first_name.substring(0, 1) } catch (e: Exception) { "" }
            val lastAlphabet = try { author.last_name.substring(0, 1) } catch (e: Exception) { "" }
            val firstNameAlphabets = String.format("%s%s", firstAlphabet, lastAlphabet)
            
            avatar_placeholder.text = firstNameAlphabets
            avatar_placeholder.visibility = View.VISIBLE
            itemView.findViewById<CircleImageView>(R.id.imageViewOwner).visibility = View.GONE
        }
    }

}
