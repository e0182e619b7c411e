/*
 * Binds a vendor product row from a VendorProducts model. It loads the cover image with Glide, or
 * clears it to gray when the address is blank, and fills the name, company, description and
 * location text. Tapping the row opens the product details screen, and tapping the enquiry label
 * opens a vendor enquiry web page. Every view is reset on each bind, so recycled rows show no
 * leftover content.
 */
package com.syvino.olous.ui.products.viewHolders

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.VendorProducts
import com.syvino.olous.ui.products.ProductDetailsActivity
import com.syvino.olous.ui.vendor.WebViewLinkActivity
import com.syvino.olous.viewHolders.BaseViewHolder

class ProductListViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val img_product_logo: ImageView = itemView.findViewById(R.id.img_product_logo)
    val tv_product_name: TextView = itemView.findViewById(R.id.tv_product_name)
    val tv_vendor_name: TextView = itemView.findViewById(R.id.tv_vendor_name)
    val tv_product_description: TextView = itemView.findViewById(R.id.tv_product_description)
    val tv_vendor_location: TextView = itemView.findViewById(R.id.tv_vendor_location)
    val layout_product: ConstraintLayout = itemView.findViewById(R.id.layout_product)
    val tv_enquiry: TextView = itemView.findViewById(R.id.tv_enquiry)
    /**
     * Inside configure this field is shadowed by the context parameter, so the click listeners
     * there use the parameter instead.
     */
    val context: Context = itemView.context

    override fun configure(context: Context, item: BaseItem) {
        super.configure(context, item)
        val model = item.model

        // Other model types leave every view and listener just as the last bind set them.
        if (model is VendorProducts) {
            val vendorProducts = model
            if(!vendorProducts.productCoverImage.isBlank()){
                Glide.with(context)
                        .load(vendorProducts.productCoverImage)
                        .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
                        .into(img_product_logo)
            }else{
                // Clearing the Glide target cancels any load still pending for this recycled view,
                // so an older image cannot arrive later and replace the gray fill.
                Glide.with(context).clear(img_product_logo)
                img_product_logo.setImageResource(0)
                img_product_logo.setImageResource(android.R.color.darker_gray)

            }
            // An empty name, description or location clears the text of that view.
            if (vendorProducts.productName.length > 0) {
                tv_product_name.setText(vendorProducts.productName)
            } else {
                tv_product_name.setText("")
            }
            if (vendorProducts.productCompanyName.length > 0) {
                tv_vendor_name.setText(vendorProducts.productCompanyName)
            } else {
                tv_vendor_name.setText("")
            }
            if (vendorProducts.productDescription.length > 0) {
                tv_product_description.setText(vendorProducts.productDescription)
            } else {
                tv_product_description.setText("")
            }
            if (vendorProducts.productCompanyLocation.length > 0) {
                tv_vendor_location.setText(vendorProducts.productCompanyLocation)
            } else {
                tv_vendor_location.setText("")
            }

            // A new listener replaces the old one on each bind, so a tap always opens the product
            // now bound to the row.
            layout_product.setOnClickListener { view ->
                val intent = Intent(context, ProductDetailsActivity::class.java)
                // The product id and company name travel as the extras product_id and
                // company_name. The details screen must read these exact keys.
                intent.putExtra("product_id", model.getId())
                intent.putExtra("company_name", model.productCompanyName)
                context.startActivity(intent)

            }

            // Opens the enquiry form through WebViewLinkActivity.getVendorInstance. It passes the
            // fixed form address through serverUrl, together with the company id, name and
            // category, the title Enquiry and a true flag.
            tv_enquiry.setOnClickListener {
                context.startActivity(
                        WebViewLinkActivity.getVendorInstance(
                                context,
                                com.syvino.olous.utlis.serverUrl("https://forms.vendor-app.example/enquire/"), vendorProducts.productCompanyId,
                                vendorProducts.productCompanyName,
                                vendorProducts.productCompanyCatgeory, "Enquiry", true
                        )
                )
            }


        }

    }
}
