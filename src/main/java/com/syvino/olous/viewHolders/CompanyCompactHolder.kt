/*
 * Binds a Vendor into a compact card that shows its name, short description and logo, and opens
 * CompanyInfoActivity with editing allowed when tapped. The card's width depends on how many
 * entries the shared Model.userCompanies list holds, so that list must already be filled when
 * configure runs.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.model.Vendor
import com.syvino.olous.ui.vendor.CompanyInfoActivity
import com.syvino.olous.utlis.Model

import org.jetbrains.anko.displayMetrics

class CompanyCompactHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    val compact_company_card = itemView.findViewById<CardView>(R.id.compact_company_card)
    val companyNameTV = itemView.findViewById<TextView>(R.id.textViewCompanyName)
    val companyShortDescriptionTV: TextView = itemView.findViewById(R.id.textViewCompanyShortDescription)
    val companyLogo = itemView.findViewById<ImageView>(R.id.compact_company_logo)

    fun configure(context: Context, model: Vendor) {
        // The offsets below are raw pixels, not dp. On a screen 1080px wide, one company gives a
        // width of 1034. Several companies give (1080 - 36) * 0.8, which is 835.
        val deviceWidth = context.displayMetrics.widthPixels
        if (Model.userCompanies.size == 1) {
            compact_company_card.layoutParams.width = deviceWidth - 46
        } else {
            compact_company_card.layoutParams.width = ((deviceWidth - 36) * 0.8).toInt()

        }

        // A new listener is set on every bind, so a recycled card always opens the vendor it
        // currently shows.
        compact_company_card?.setOnClickListener {
            Intent(context, CompanyInfoActivity::class.java).run {
                putExtra("vendor_id", model.id)
                putExtra("can_edit_company", true)
                putExtra("vendor_location", model.location)
                context.startActivity(this)
            }
        }

        companyNameTV.text = model.companyName
        companyShortDescriptionTV.text = model.short_desrciption
        companyLogo.clipToOutline = true
        // The logo is preferred, and the banner image is used only when the logo string is empty.
        val imageUrl = if (model.logo.isNotEmpty()) model.logo else model.bannerImage
        if (imageUrl.isNotEmpty()) {
            Glide.with(context).load(imageUrl).centerInside()
                    .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.transparent))).into(companyLogo)
        } else {
            // Clearing cancels any Glide load still pending for this recycled view, so an earlier
            // vendor's image cannot arrive later.
            Glide.with(context).clear(companyLogo)
            companyLogo.setImageResource(0)
        }
    }

}
