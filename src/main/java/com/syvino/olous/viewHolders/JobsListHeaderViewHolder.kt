/*
 * Fills a list section header from one of two models. For a JobsHeaderModel it picks between two
 * fixed titles. For a HeaderModel it shows the model's title and shows or hides a "see all" link
 * that opens LikesActivity. A model of any other type leaves the header unchanged.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.HeaderModel
import com.syvino.olous.model.JobsHeaderModel
import com.syvino.olous.ui.UserList.LikesActivity

class JobsListHeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {
    var mContext = itemView.context
    /**
     * Looked up once when the holder is built, while see_all is looked up again on each bind.
     */
    val tv_title = itemView.findViewById<TextView>(R.id.tv_job_header_title)

    override fun configure(context: Context, item: BaseItem) {
        val itemModel = item.model
        mContext = context
        if (itemModel is JobsHeaderModel) {
            if (itemModel.recommended) {
                tv_title.text = "Recommended Jobs"
            } else {
                tv_title.text = "More Jobs"
            }

        }
        if (itemModel is HeaderModel) {
            tv_title.text = itemModel.title
            // The link is visible only for user headers, but the click listener below is attached
            // in both cases.
            if (itemModel.isUsersHeader) {
                itemView.findViewById<TextView>(R.id.see_all).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.see_all).visibility = View.GONE
            }
            itemView.findViewById<TextView>(R.id.see_all).setOnClickListener {
                val intent = Intent(context, LikesActivity::class.java)
                // The "suggestions" extra is always true here; it is how LikesActivity is told
                // what it was opened for.
                intent.putExtra("suggestions", true)
                context.startActivity(intent)
            }
        }

    }

    companion object {
        val TAG = "JobsListHeaderViewHolder"
    }

}
