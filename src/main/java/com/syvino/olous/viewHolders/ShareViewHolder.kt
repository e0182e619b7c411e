/*
 * Fills the header of a shared feed entry. For a FeedResult it reads "Originally posted by"
 * followed by the author's name in bold. For an Author it renders the avatar and the bold name
 * followed by an action phrase. Tapping the header layout opens UserProfileActivity, passing
 * either the serialized author or just the author id, depending on which model type was bound.
 * renderAuthorDetails first hides both the avatar image and the initials placeholder, then reveals
 * exactly one of them.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.text.bold

import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.Author
import com.syvino.olous.model.BaseFeedResult
import com.syvino.olous.model.FeedResult
import com.syvino.olous.ui.profile.UserProfileActivity
import com.syvino.olous.utlis.Constants

import de.hdodenhof.circleimageview.CircleImageView

class ShareViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val itemShared: TextView =
        itemView.findViewById(R.id.feedSharedText)
    val avatar_placeholder: TextView = itemView.findViewById<TextView>(R.id.avatar_placeholder_share)

    override fun configure(
        context: Context,
        item: BaseItem
    ) {
        val model: BaseFeedResult? = item.getModel()
        if (model is FeedResult) {
            val sharedLabel = "Originally posted by"
            itemShared.text = SpannableStringBuilder().append(sharedLabel).append(" ").bold { append(model.author.authorName) }
        }
        if (model is Author) {
            renderAuthorDetails(model, context)

            // Action type 2 reads as a boost and 3 as a comment; for other values configure does
            // not set the label text.
            if(model.action_type == 2){
                itemShared.text = SpannableStringBuilder().bold { append(model.authorName) }.append(" ").append("boosted this")
            }

            if(model.action_type == 3){
                itemShared.text = SpannableStringBuilder().bold { append(model.authorName) }.append(" ").append("commented on this")
            }
        }
        itemView.findViewById<RelativeLayout>(R.id.shared_layout).setOnClickListener {
            val bundle = Bundle()
            // The bundle carries "author" for a FeedResult and "author_id" for an Author; for any
            // other model it stays empty and the profile screen is still launched.
            if (model is FeedResult) {
                bundle.putString("author", model.author.string())
            }
            if (model is Author) {
                bundle.putString("author_id", model.id)
            }
            run {
                val intent =
                    Intent(context, UserProfileActivity::class.java)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }
    }

    private fun renderAuthorDetails(model: Author, context: Context) {
        // Both avatar views are reset first because the holder is recycled; each branch below
        // makes one of them visible again.
        itemView.findViewById<CircleImageView>(R.id.imageViewOwner_share).setImageResource(0)
        itemView.findViewById<CircleImageView>(R.id.imageViewOwner_share).visibility = View.GONE
        avatar_placeholder.visibility = View.GONE
        avatar_placeholder.text = ""

        val profileImage = model.profile_image

        if (profileImage !== null && profileImage.isNotEmpty()) {
            val requestManager = Glide.with(context)
            // For a pseudo user, the stored path gets PRODUCT_IMG_BASE_URL prepended unless it
            // already starts with it; other users' image values are loaded as stored.
            if (model.is_pseudo_user()) {
                requestManager.load(if (profileImage.toString().startsWith(Constants.PRODUCT_IMG_BASE_URL)) model.profile_image else Constants.PRODUCT_IMG_BASE_URL + model.profile_image).placeholder(R.drawable.ic_user_dummy_photo).into(itemView.findViewById<View>(R.id.imageViewOwner_share) as CircleImageView)
            } else {
                requestManager.load(if (profileImage.toString().startsWith(Constants.IMG_BASE_URL)) model.profile_image else profileImage.toString()).placeholder(R.drawable.ic_user_dummy_photo).into(itemView.findViewById<View>(R.id.imageViewOwner_share) as CircleImageView)
            }

            itemView.findViewById<CircleImageView>(R.id.imageViewOwner_share).visibility = View.VISIBLE
        } else {
            // Initials come from the first letter of each name, so "Jane" and "Doe" give "JD"; an
            // empty name makes substring throw and contributes an empty string.
            val first: String = try { model.first_name.substring(0, 1) } catch (e: Exception) { "" }
            val last: String = try { model.last_name.substring(0, 1) } catch (e: Exception) { "" }

            avatar_placeholder.text = "%s%s".format(first, last)
            avatar_placeholder.visibility = View.VISIBLE
            itemView.findViewById<CircleImageView>(R.id.imageViewOwner_share).visibility = View.GONE
        }
    }
}
