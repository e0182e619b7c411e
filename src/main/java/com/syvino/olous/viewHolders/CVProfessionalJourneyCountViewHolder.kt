/*
 * Shows the author's total years of experience, and hides the years label when that value is
 * empty.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.UserCVModel

class CVProfessionalJourneyCountViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val tv_years = itemView.findViewById<TextView>(R.id.tv_years)
    var yrsLable: TextView = itemView.findViewById<TextView>(R.id.tv_lbl_yrs)

    override fun configure(context: Context, item: BaseItem) {
        if (item.model is UserCVModel) {
            val model = item.model as UserCVModel
            // Any non-empty string is shown as it is, without parsing; the empty branch also
            // clears the number so a reused row keeps no earlier value.
            if (model.totalExperienceYear.length > 0) {
                yrsLable.setVisibility(View.VISIBLE)
                tv_years.text = String.format("%s", model.totalExperienceYear ?: 0)
            } else {
                tv_years.setText("")
                yrsLable.setVisibility(View.GONE)
            }
        }
    }
}
