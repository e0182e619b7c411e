/*
 * Fills the long description, headquarters and website text views from a Vendor. Models of any
 * other type leave the views untouched.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.Vendor

class CompanyDetailedInfoDescriptionViewHolder(itemView: View) : BaseViewHolder(itemView) {


    private val tv_company_long_desc: TextView = itemView.findViewById<TextView>(R.id.tv_company_long_desc)
    private val tv_head_quarter: TextView = itemView.findViewById<TextView>(R.id.tv_head_quarter)
    private val tv_company_website: TextView = itemView.findViewById<TextView>(R.id.tv_company_website)

    fun getTv_company_long_desc(): TextView {
        return tv_company_long_desc
    }

    fun getTv_head_quarter(): TextView {
        return tv_head_quarter
    }

    fun getTv_company_website(): TextView {
        return tv_company_website
    }

    override fun configure(context: Context, item: BaseItem) {
        when (val model = item.model) {
            is Vendor -> {
                val vendor: Vendor = model

                // An empty field skips the assignment, so a recycled holder keeps the previous
                // vendor's text for that field.
                if (vendor.long_description.length > 0) {
                    tv_company_long_desc.text = vendor.long_description
                }

                if (vendor.location.length > 0) {
                    // A space is put after each comma, so "Pune,India" becomes "Pune, India". The
                    // "%s" format returns the string unchanged.
                    val headQuarters: String = String.format("%s", vendor.location.replace(",",", "))
                    tv_head_quarter.text = headQuarters
                }

                // Only non-empty websites are written; otherwise the view keeps whatever it showed
                // before.
                if (vendor.website.length > 0) {
                    tv_company_website.text = vendor.website
                }
            }
        }
    }


}
