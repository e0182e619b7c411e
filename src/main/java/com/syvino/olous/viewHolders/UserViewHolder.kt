/*
 * Binds the header row of a feed post, author, comment or reply: avatar or initials, name,
 * subtitle, time and a follow control. configure first resets the views, the margin and
 * isCurrentUser, because the holder is recycled. It then runs a sequence of independent `is`
 * checks, so a model matching several types gets every matching branch. renderAuthorDetails fills
 * the name, the subtitle and the photo or initials. The follow tap shows a spinner and defers to
 * the item listener, and showFollowOption later restores the follow container using the
 * isCurrentUser flag recorded during binding. The profile tap routes to company info, user posts
 * or a user profile, depending on the model flags and the host activity.
 */
package com.syvino.olous.viewHolders

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.EngagementType
import com.syvino.olous.interfaces.Authorable
import com.syvino.olous.interfaces.Timeable
import com.syvino.olous.model.Author
import com.syvino.olous.model.CommentResult
import com.syvino.olous.model.FeedResult
import com.syvino.olous.model.FeedShareResponse
import com.syvino.olous.model.ReplyResult
import com.syvino.olous.ui.home.HomeFragment
import com.syvino.olous.ui.profile.UserPostsActivity
import com.syvino.olous.ui.profile.UserProfileActivity
import com.syvino.olous.ui.vendor.CompanyInfoActivity
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Utils
import de.hdodenhof.circleimageview.CircleImageView

class UserViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val profileLayout:RelativeLayout = itemView.findViewById(R.id.profile_layout)
    val textViewUsername: TextView = itemView.findViewById(R.id.textViewUsername)
    val textViewDesignation: TextView = itemView.findViewById(R.id.textViewDesignation)
    val textViewTime: TextView = itemView.findViewById(R.id.textViewTime)
    val followButton: TextView = itemView.findViewById(R.id.textViewFollow)
    val followerContainer: RelativeLayout = itemView.findViewById(R.id.follower_outline)
    val spinner: ContentLoadingProgressBar = itemView.findViewById(R.id.progressBar)
    val avatar_placeholder: TextView = itemView.findViewById(R.id.avatar_placeholder)

    /**
     * This sets all four margins only when the view's params support margins, and does nothing
     * otherwise; requestLayout makes the change take effect.
     */
    private fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }

    /**
     * This is true only when the bound row's author id equals Utils.pref.getUser().id;
     * showFollowOption reads it so the user's own row never regains a follow control.
     */
    private var isCurrentUser = false

    /**
     * The inflated start margin of outline_ is read once at construction, before any reply indent
     * is applied, so configure can undo that indent when the holder is rebound; it falls back to 0
     * if the view or its margin params are missing.
     */
    private val defaultOutlineMarginStart = (itemView.findViewById<View?>(R.id.outline_)?.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0


    override fun configure(context: Context, item: BaseItem) {
        textViewDesignation.text = ""
        textViewUsername.text = ""
        textViewTime.text = ""
        textViewTime.visibility = View.VISIBLE
        isCurrentUser = false
        (itemView.findViewById<View?>(R.id.outline_)?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = defaultOutlineMarginStart
            itemView.findViewById<View>(R.id.outline_).layoutParams = it
        }
        followerContainer.visibility = View.GONE
        // This clears a spinner left showing by a follow tap on a previous bind.
        spinner.hide()
        val model = item.model

        // Time is filled from any Timeable, but the FeedResult branch below hides it again, so
        // feed rows never show the time.
        if (model is Timeable)
            textViewTime.text = (model.getFormatedTime(context))

        if (model is Authorable) {
            renderAuthorDetails(model.author, context)
        }

        if (model is FeedResult) {



            // The follow container shows only if all of these hold: neither the model flag nor
            // HomeFragment.followedUserIds marks the author as followed, the author is not an
            // admin, the author is not the signed-in user, and the post has no ctaData.
            if ((!model.author.is_following && !HomeFragment.followedUserIds.contains(model.author.id)) && !model.author.isAdmin && model.author.id != Utils.pref.getUser().id && model.ctaData == null) {
                followerContainer.visibility = View.VISIBLE
                textViewTime.visibility = View.GONE
            }

            else {
                followerContainer.visibility = View.GONE
                textViewTime.visibility = View.GONE
            }
        }

        // An Author is rendered directly here, whether or not it is Authorable; is_following only
        // chooses the label.
        if (model is Author) {
            renderAuthorDetails(model, context)
            if (model.is_following) {
                followButton.text = "Unfollow"
            } else {
                followButton.text = "Follow"
            }

            var activity = context as Activity

            // Search results use INVISIBLE, which hides the control but keeps its space in the
            // layout.
            if (model.is_search_result) {
                followerContainer.visibility = View.INVISIBLE
            } else
                followerContainer.visibility = View.VISIBLE



            // The user's own row keeps the layout space but hides the control; isCurrentUser also
            // stops showFollowOption from bringing it back.
            if (model.id == Utils.pref.getUser().id)
            {
                isCurrentUser = true
                if (followerContainer.visibility == View.VISIBLE)
                    followerContainer.visibility = View.INVISIBLE
            }

            val params = itemView.findViewById<RelativeLayout>(R.id.outline_).layoutParams as? ViewGroup.MarginLayoutParams
            // If outline_ has no margin params, configure returns here and the follow and profile
            // listeners below are not set on this pass.
            if (params == null) {
                return
            }
        }

        // Replies by the signed-in user hide follow. Every reply's outline is indented by
        // dpTopixel(54), and the reset at the top of configure undoes that for other models.
        if (model is ReplyResult) {
            if (model.author.id == Utils.pref.getUser().id)
            {
                isCurrentUser = true
                followerContainer.visibility = View.GONE
            }
            val params = itemView.findViewById<RelativeLayout>(R.id.outline_).layoutParams as? ViewGroup.MarginLayoutParams
            if (params == null) {
                return
            }
            params.marginStart = Utils.dpTopixel(54)
            itemView.findViewById<RelativeLayout>(R.id.outline_).layoutParams = params
        }

        // Comments by the signed-in user hide follow.
        if (model is CommentResult) {
            val authorResult = model.author
            if (authorResult.id == Utils.pref.getUser().id)
            {
                isCurrentUser = true
                followerContainer.visibility = View.GONE
            }
            val params = itemView.findViewById<RelativeLayout>(R.id.outline_).layoutParams as? ViewGroup.MarginLayoutParams
            if (params == null) {
                return
            }
        }

        // The container is hidden and the spinner shown until showFollowOption or the next bind
        // restores them. For a FeedResult, a follow engagement is recorded before the listener is
        // told.
        followButton.setOnClickListener {
            followerContainer.visibility = View.INVISIBLE
            spinner.show()
            if (model is FeedResult)
                Utils.increaseEngagement(model.id, EngagementType.follow)
            itemClickListener?.onItemClicked(it, item, adapterPosition)
        }

        (itemView.findViewById<View>(R.id.profile_layout) as RelativeLayout).setOnClickListener {
            // The flags collected below decide the destination: a company post or pseudo user goes
            // to CompanyInfoActivity under "company_user_id", an admin goes to UserPostsActivity,
            // and anyone else goes to UserProfileActivity under "author_id".
            val bundle = Bundle()
            var isCompanyPost = false
            var isAdmin = false

            if (model is FeedResult) {
                Utils.increaseEngagement(model.id, EngagementType.check_user)
                isCompanyPost = model.is_company_post()
                isAdmin = model.author.isAdmin
                if (isCompanyPost)
                    bundle.putString("company_user_id", model.author.id)
                else
                    bundle.putString("author_id", model.author.id)
            }

            if (model is Author) {
                isAdmin = model.isAdmin
                if (model.is_pseudo_user) {
                    isCompanyPost = true
                    bundle.putString("company_user_id", model.id)
                } else
                    bundle.putString("author_id", model.id)
            }

            if (model is FeedShareResponse) {
                isAdmin = model.author.isAdmin
                bundle.putString("author_id", model.author.id)
            }

            if (model is ReplyResult) {
                isAdmin = model.author.isAdmin
                bundle.putString("author_id", model.author.id)
            }

            if (model is CommentResult) {
                isAdmin = model.author.isAdmin
                bundle.putString("author_id", model.author.id)
            }

            // Inside UserProfileActivity the tap does nothing, and inside WebSearchUser it is
            // handed to the item listener. Only other hosts navigate, and the company check wins
            // over the admin check.
            if ((context as Activity).javaClass.simpleName.equals("UserProfileActivity", true))
                return@setOnClickListener
            else if (context.javaClass.simpleName.equals("WebSearchUser", true)) {
                itemClickListener?.onItemClicked(it, item, adapterPosition)
            } else {

                if (isCompanyPost) {
                    val intent = Intent(context, CompanyInfoActivity::class.java).putExtras(bundle)
                    context.startActivity(intent)
                } else if (isAdmin) {
                    // Admins get the posts screen for "author_id", with "" if no such key was
                    // stored.
                    context.startActivity(UserPostsActivity.getInstance(
                        context,
                        bundle.getString("author_id", ""),
                        true
                    ))
                } else {
                    val intent = Intent(context,
                        UserProfileActivity::class.java).putExtras(bundle)
                    context.startActivity(intent)
                }
            }
        }
    }

    /**
     * This restores the follow container after a follow tap, except on the user's own row, where
     * it stays GONE.
     */
    fun showFollowOption() {

            if(!isCurrentUser)
                followerContainer.visibility = View.VISIBLE
          else
                followerContainer.visibility = View.GONE

    }

  /**
   * An empty authorName leaves the name blank from the reset in configure. The subtitle prefers
   * about over designation, and if both are empty it stays blank.
   */
  private fun renderAuthorDetails(author: Author, context: Context) {

      if (author.authorName.isNotEmpty())
        textViewUsername.text = author.authorName


      if (!author.about.isNullOrEmpty() ) {
          textViewDesignation.text = author.about
      } else if (!author.designation.isNullOrEmpty()) {
          textViewDesignation.text = author.designation
      }

      // The photo and initials are cleared first so a recycled row shows neither from a previous
      // author.
      itemView.findViewById<CircleImageView>(R.id.imageViewOwner).setImageResource(0)
      itemView.findViewById<CircleImageView>(R.id.imageViewOwner).visibility = View.GONE
      avatar_placeholder.visibility = View.GONE
      avatar_placeholder.text = ""
      if (!author.profile_image.isNullOrEmpty()) {
          // For pseudo users a relative path gets PRODUCT_IMG_BASE_URL prefixed, so "a.png"
          // becomes PRODUCT_IMG_BASE_URL + "a.png", while a path already starting with it is kept.
          // Other authors' paths are loaded exactly as given.
          if (author.is_pseudo_user)
              Glide.with(context)
                  .load(
                      if (author.profile_image!!.startsWith(Constants.PRODUCT_IMG_BASE_URL))
                          author.profile_image
                      else
                          Constants.PRODUCT_IMG_BASE_URL + author.profile_image
                  )
                  .placeholder(R.drawable.ic_user_dummy_photo)

                  .into(itemView.findViewById<CircleImageView>(R.id.imageViewOwner))
          else
              Glide.with(context)
                  .load(
                      if (author.profile_image!!.startsWith(Constants.IMG_BASE_URL))
                          author.profile_image
                      else
                          author.profile_image.toString()
                  )
                  .placeholder(R.drawable.ic_user_dummy_photo)

                  .into(itemView.findViewById<CircleImageView>(R.id.imageViewOwner))

          itemView.findViewById<CircleImageView>(R.id.imageViewOwner).visibility = View.VISIBLE
      } else {
          // Each initial has its own try, so an empty first name with last name "Smith" still
          // yields "S" instead of losing the whole badge.
          avatar_placeholder.text =
              String.format(
                  "%s%s",
                  try {
                      (author.first_name.substring(0, 1))
                  } catch (e: Exception) {
                      ""
                  },
                  try {
                      (author.last_name.substring(0, 1))
                  } catch (e: Exception) {
                      ""
                  }
              )
          avatar_placeholder.visibility = View.VISIBLE
          itemView.findViewById<CircleImageView>(R.id.imageViewOwner).visibility = View.GONE
      }

  }


}
