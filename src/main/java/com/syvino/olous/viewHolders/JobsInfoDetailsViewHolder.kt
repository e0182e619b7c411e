/*
 * Puts a job's job_details text into a single text view when configure gets an item whose model is
 * a JobsModel; other models leave the view as it was.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.JobsModel

class JobsInfoDetailsViewHolder(itemView: View) : BaseViewHolder(itemView) {

    var mContext = itemView.context
    val tv_job_details = itemView.findViewById<TextView>(R.id.tv_job_details)

    override fun configure(context: Context, item: BaseItem) {
        val model = item.model
        mContext = context
        if (model is JobsModel) {
            this.tv_job_details.text = String.format(
                "%s",
                model.job_details,
            )
        }
    }

}
