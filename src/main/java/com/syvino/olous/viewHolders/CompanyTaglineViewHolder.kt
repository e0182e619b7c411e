/*
 * Shows a Vendor's short_desrciption as the company tagline; for any other model the text view
 * keeps whatever it held before.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.Vendor

class CompanyTaglineViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val companyTagLine : TextView = itemView.findViewById<TextView>(R.id.tv_company_tagline)
    override fun configure(context: Context, item: BaseItem) {
        when (val model = item.model) {
            is Vendor -> {
                companyTagLine.text = model.short_desrciption
            }
        }
    }
}
