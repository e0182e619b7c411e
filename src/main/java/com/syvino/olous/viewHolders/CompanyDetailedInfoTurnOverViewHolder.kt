/*
 * Shows a Vendor's turnover and employee strength as text. Values of zero or below are skipped, so
 * the views keep their earlier text.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.Vendor

class CompanyDetailedInfoTurnOverViewHolder(itemView: View) : BaseViewHolder(itemView) {


    private val tv_turnover: TextView  = itemView.findViewById<TextView>(R.id.tv_turnover)
    private val tv_employee_strength: TextView = itemView.findViewById<TextView>(R.id.tv_employee_strength)

    fun getTv_turnover(): TextView {
        return tv_turnover
    }

    fun getTv_employee_strength(): TextView {
        return tv_employee_strength
    }

    override fun configure(context: Context, item: BaseItem) {
        when (val model = item.model) {
            is Vendor -> {
                val vendor: Vendor = model

                if (vendor.turnover > 0.0) {
                    // "%s" uses Double's string form, so 1500.0 shows as "1500.0" and 25000000.0
                    // as "2.5E7".
                    tv_turnover.setText(String.format("%s", vendor.turnover))
                }

                if (vendor.employee_strength > 0) {
                    // The integer count is shown as plain digits, for example 120 becomes "120".
                    tv_employee_strength.setText(String.format("%s", vendor.employee_strength))
                }
            }
        }
    }


}
