/*
 * Fills three text views with a job's company name, its "city, state, country" line and a
 * posted-date string when configure gets an item whose model is a JobsModel. Any other model
 * leaves the views as they were.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.JobsModel
import com.syvino.olous.utlis.TimeUtil

class JobsInfoCompanyDetailsViewHolder(itemView: View) : BaseViewHolder(itemView) {

    var mContext = itemView.context
    val tv_company_name = itemView.findViewById<TextView>(R.id.tv_company_name)
    val  tv_company_location = itemView.findViewById<TextView>(R.id.tv_company_location)
    val tv_posted_time = itemView.findViewById<TextView>(R.id.tv_posted_time)

    override fun configure(context: Context, item: BaseItem) {
        val model = item.model
        mContext = context
        if (model is JobsModel) {
            this.tv_company_name.text = String.format(
                "%s",
                model.company)
            // The three parts are joined with commas. A null part is printed by %s as the text
            // null.
            this.tv_company_location.text = String.format(
                "%s, %s, %s",
                model.city,
                model.state,
                model.country
            )
            // The posted text comes from TimeUtil.getJobPostedDate, given the context passed to
            // configure and the raw published_at value.
            this.tv_posted_time.text = String.format(
                "%s",
                TimeUtil.getJobPostedDate(
                    context,
                    model.published_at
                )
            )
        }
    }
}
