/*
 * Binds a Vendor search result into a card. Banner and logo images are loaded with Glide, and the
 * name, location, tagline and rating fill the text views and rating bar. A tap on the card opens
 * CompanyInfoActivity with the vendor's id and location. When the vendor has no logo, a text view
 * shows initials built from the company name instead. Every field is reset before it is set,
 * because the holder is reused across rows and would otherwise keep the previous vendor's values.
 * Taps on the call icon go to the shared item click listener with the current adapter position.
 */
package com.syvino.olous.viewHolders

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatRatingBar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.BaseFeedResult
import com.syvino.olous.model.Vendor
import com.syvino.olous.ui.vendor.CompanyInfoActivity

class SearchVendorViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val img_vendor_logo: ImageView = itemView.findViewById(R.id.img_vendor_logo)
    val tv_vendor_name: TextView = itemView.findViewById(R.id.tv_vendor_name)
    val tv_vendor_location: TextView = itemView.findViewById(R.id.tv_vendor_location)
    val tv_tagline: TextView = itemView.findViewById(R.id.tv_tagline)
    val rating_vendor: AppCompatRatingBar = itemView.findViewById(R.id.rating_vendor)
    val layout_vendor: CardView = itemView.findViewById(R.id.layout_vendor)
    val img_call: ImageView = itemView.findViewById(R.id.img_call)
    private val img_company_logo = itemView.findViewById<ImageView>(R.id.img_company_logo)
    private val img_company_initials = itemView.findViewById<TextView>(R.id.img_company_initials)
    val context: Context = itemView.context

    @SuppressLint("SetTextI18n")
    override fun configure(context: Context, item: BaseItem) {
        super.configure(context, item)
        val model: BaseFeedResult? = item.getModel()
        // The initials are cleared before the type check, so they never carry over from an earlier
        // row, even when the model is not a Vendor.
        img_company_initials.text = ""

        if (model is Vendor) {
            if (model.bannerImage.isNotEmpty()) {
                Glide.with(context).load(model.bannerImage).placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.transparent))).into(img_vendor_logo)
            } else {
                // Clearing cancels any Glide load still pending from the vendor this holder showed
                // before, which could otherwise finish later and overwrite the grey fill.
                Glide.with(context).clear(img_vendor_logo)
                img_vendor_logo.setImageResource(0)
                img_vendor_logo.setImageResource(android.R.color.darker_gray)
            }

            tv_vendor_name.text = ""
            tv_vendor_location.text = ""
            tv_tagline.text = ""
            if (model.companyName.isNotEmpty()) {
                tv_vendor_name.text = model.companyName
            }
            if (model.location.isNotEmpty()) {
                // Adds a space after each comma, so "Austin,TX" is shown as "Austin, TX".
                tv_vendor_location.text = "%s".format(model.location.replace(",", ", "))
            }
            if (model.short_desrciption.isNotEmpty()) {
                tv_tagline.text = model.short_desrciption
            }

            // A rating of zero or below hides the bar and resets it to 0, so a recycled holder
            // does not show the last vendor's stars.
            if (model.rating > 0.0f) {
                rating_vendor.rating = model.rating
                rating_vendor.visibility = View.VISIBLE
            } else {
                rating_vendor.rating = 0.0f
                rating_vendor.visibility = View.GONE
            }

            layout_vendor.setOnClickListener {
                val intent: Intent = Intent(context, CompanyInfoActivity::class.java)
                intent.putExtra("vendor_id", model.id)
                intent.putExtra("vendor_location", model.location)

                context.startActivity(intent)
            }

            img_call.setOnClickListener { v -> itemClickListener?.onItemClicked(v, item, adapterPosition) }

            if (model.logo.isNotEmpty()) {
                // A recycled holder may still have the logo hidden from a vendor without one
                img_company_logo.visibility = View.VISIBLE
                img_company_initials.visibility = View.GONE
                Glide.with(context).load(model.logo).centerInside().placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.transparent))).into(img_company_logo)
            } else {
                img_company_logo.visibility = View.GONE
                img_company_initials.visibility = View.VISIBLE

                // Initials take the first letter of the first two space-separated words. "Acme
                // Widgets" gives "AW". "Acme" has no second word, so the lookup throws and gives
                // "A". An empty name gives empty text.
                val first: String =
                    try { model.companyName.substring(0, 1) } catch (e: Exception) { "" }
                val last: String =
                    try { model.companyName.split(" ").get(1).substring(0, 1) } catch (e: Exception) { "" }

                img_company_initials.text = "%s%s".format(first, last)
            }
        }
    }
}
