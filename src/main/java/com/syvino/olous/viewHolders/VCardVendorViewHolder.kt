/*
 * Fills a vendor card from a Vendor model with a category name looked up in the shared category
 * list, the company name, the location and the short description, and makes the whole card open an
 * enquiry page for that vendor. Items whose model is not a Vendor leave the views as they were.
 * Every text view is set on each bind, to empty when its source is empty, so a recycled card never
 * keeps an earlier vendor's text.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.CityStateModel
import com.syvino.olous.model.Vendor
import com.syvino.olous.ui.vendor.WebViewLinkActivity
import com.syvino.olous.utlis.Model

class VCardVendorViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val img_vendor_logo: ImageView = itemView.findViewById(R.id.img_dummy_logo)
    val tv_vendor_name: TextView = itemView.findViewById(R.id.tv_vendor_name)
    val tv_vendor_location: TextView = itemView.findViewById(R.id.tv_vendor_location)
    val tv_tagline: TextView = itemView.findViewById(R.id.tv_tagline)
    val tv_category: TextView = itemView.findViewById(R.id.tv_vendor_category)
    val layout_vendor: CardView = itemView.findViewById(R.id.layout_vendor)
    val context = itemView.context

    override fun configure(context: Context, item: BaseItem) {
        super.configure(context, item)
        val vendor = item.model
        when (vendor) {
            is Vendor -> {
                // Cleared first so that when no category id matches, the card shows nothing
                // instead of the previous vendor's category.
                tv_category.text = ""
                if (Model.companyCategories.size > 0) {
                    // The loop never stops early, so if several entries share the vendor's
                    // category id, the last one's name is shown.
                    Model.companyCategories.forEach {
                        if (it.model is CityStateModel) {
                            val cat = it.model as CityStateModel
                            if (cat.id == vendor.category) {
                                tv_category.text = cat.name
                            }
                        }
                    }
                }

                if (vendor.companyName.length > 0)
                    tv_vendor_name.text = vendor.companyName
                else
                    tv_vendor_name.text = ""

                if (vendor.location.length > 0) {
                    // Adds a space after each comma, e.g. "Pune,India" becomes "Pune, India"; a
                    // location already written as "Pune, India" would get two spaces.
                    val location = vendor.location.replace(",", ", ")
                    tv_vendor_location.text = String.format("%s", location)
                } else {
                    tv_vendor_location.text = ""
                }

                if (vendor.short_desrciption.length > 0) {
                    tv_tagline.text = vendor.short_desrciption
                } else {
                    tv_tagline.text = ""
                }

                // The listener is replaced on every bind and captures this vendor, so a recycled
                // card opens the vendor it currently shows.
                layout_vendor.setOnClickListener {
                    context.startActivity(
                            WebViewLinkActivity.getVendorInstance(
                                    context, com.syvino.olous.utlis.serverUrl("https://forms.example/enquire/"), vendor.id, vendor.companyName, vendor.category, "Enquiry", true))
                }
            }
        }
    }
}
