/*
 * Binds a company profile row: follower count, either a Follow/UnFollow or an Edit button, and
 * links to the company's posts and followers. configure acts only on a Vendor model. It uses
 * canEdit to choose between edit and follow mode. Clicks on both buttons go to itemClickListener
 * with the adapter position, while the posts and followers links start activities directly. The
 * spinner is hidden at the start of every bind and shown on a follow click.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.Author
import com.syvino.olous.model.Vendor
import com.syvino.olous.ui.profile.UserPostsActivity
import com.syvino.olous.ui.suggestion.SuggestedActivity
import kotlin.math.pow

class CompanyFollowButtonHolder(itemView: View) : BaseViewHolder(itemView) {
    val followButton : RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.relFollow)
    val editButton : RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.relEdit)
    val textFollowButton : TextView = itemView.findViewById<TextView>(R.id.textFollowButton)
    val spinner : ContentLoadingProgressBar = itemView.findViewById<ContentLoadingProgressBar>(R.id.follow_spinner)
    val activityButton : TextView = itemView.findViewById<TextView>(R.id.textActivitiesButton)
    val textFollowers : TextView = itemView.findViewById<TextView>(R.id.textFollowersButton)
    val layout_followers : RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.layout_followers)
    override fun configure(context: Context, item: BaseItem) {
        // Any model other than Vendor leaves every view and listener as it was.
        when (val model = item.model) {
            is Vendor -> {
                spinner.hide()
                // A count of 1500 shows as "1.5K Followers", while a count under 1000 shows as the
                // plain number.
                textFollowers.setText(String.format("%s Followers",getFormattedNumber(model.company_followers.toLong())))
                // Treat as Vendor
                if(model.canEdit){
                    followButton.visibility = View.GONE
                    editButton.visibility = View.VISIBLE
                    editButton.setOnClickListener {

                            itemClickListener?.onItemClicked(it,item, adapterPosition)

                    }
                }
                else {
                    followButton.visibility = View.VISIBLE
                    editButton.visibility = View.GONE
                    if(model.is_following_company) {
                        textFollowButton.text = "UnFollow"
                    }
                    else {
                        textFollowButton.text = "Follow"
                    }
                    followButton.setOnClickListener {
                        // The spinner stays visible until the next bind, which starts by hiding
                        // it.
                        spinner.show()
                       itemClickListener?.onItemClicked(it,item, adapterPosition)
                    }
                }

                activityButton.setOnClickListener {

                    val bundle = Bundle()
                    bundle.putString("user_id", model.company_user_id)
                    context.startActivity(
                        UserPostsActivity.getInstance(
                            context,
                            model.company_user_id,
                        )
                    )
                }
                // Opens the followers list by presenting the company as an Author flagged as a
                // pseudo user, with the company name as first name and an empty last name.
                layout_followers.setOnClickListener {
                    val author = Author()
                    author.first_name = model.companyName
                    author.last_name =""
                    author.id = model.company_user_id
                    author.about = model.short_desrciption
                    author.is_pseudo_user = true
                    val bundle = Bundle()
                    // The Author is passed in its string form under "suggestion", together with
                    // index 0 and show_header false.
                    bundle.putString("suggestion", author.string())
                    bundle.putBoolean("show_header", false)
                    context.startActivity(Intent(context, SuggestedActivity::class.java).putExtra("index",0).putExtras(bundle))
                }
            }
        }
    }

    /**
     * Divides count by a power of 1000 and appends the matching suffix letter, with one decimal
     * place.
     */
    private fun getFormattedNumber(count: Long): String {
        if (count < 1000) return "" + count
        // exp is log base 1000 of count, truncated to an Int: 2,300,000 gives about 2.12, so exp
        // is 2 and the result is "2.3M".
        val exp = (Math.log(count.toDouble()) / Math.log(1000.0)).toInt()
        return String.format(
            "%.1f%c",
            count / 1000.0.pow(exp.toDouble()),
            "KMGTPE"[exp - 1]
        )
    }


}
