/*
 * Shows a Vendor's company name and loads its logo through Glide with a transparent placeholder.
 * Models of any other type are ignored.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.Vendor

class CompanyDetailedInfoTitleViewHolder(itemView: View) : BaseViewHolder(itemView) {

    private val companyTitle: TextView = itemView.findViewById<TextView>(R.id.tv_company_name)
    private val companyLogo: ImageView = itemView.findViewById<ImageView>(R.id.img_company_profile)
    fun getCompanyTitle(): TextView {
        return companyTitle
    }

    fun getCompanyLogo(): ImageView {
        return companyLogo
    }

    override fun configure(context: Context, item: BaseItem) {
        when (val model = item.model) {
            is Vendor -> {
                val vendor = model

                // An empty name leaves the previous text in place when the holder is recycled.
                if (vendor.companyName.length > 0) {
                    companyTitle.text = vendor.companyName
                }

                // The logo URL is loaded only when it is non-empty.
                if (vendor.logo.length > 0) {
                    Glide.with(context)
                            .load(vendor.logo)
                            .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.transparent))).into(companyLogo)
                } else {
                    // Resource id 0 removes the current drawable, so no logo is shown when the
                    // vendor has none.
                    companyLogo.setImageResource(0)
                }
            }
        }
    }
}
