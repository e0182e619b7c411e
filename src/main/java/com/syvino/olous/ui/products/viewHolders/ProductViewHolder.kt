/*
 * Binds a VendorProducts item to a row with a cover image, a name and a description, and forwards
 * taps on the image to the shared item click listener. Views are looked up once, and configure
 * fills them on each bind.
 */
package com.syvino.olous.ui.products.viewHolders

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.VendorProducts
import com.syvino.olous.viewHolders.BaseViewHolder

/**
 * A product on the company page: cover image, name and description. A tap on the image is passed
 * to the adapter's click listener, which opens the product.
 */
class ProductViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Lookups run once, when the holder is built. If an id is missing from the inflated layout,
     * findViewById returns null, and the non-null Kotlin type throws at construction.
     */
    val img_item: ImageView = itemView.findViewById(R.id.img_item)
    val tv_product_name: TextView = itemView.findViewById(R.id.tv_product_name)
    val tv_product_description: TextView = itemView.findViewById(R.id.tv_product_description)

    /**
     * Only VendorProducts models are bound. For any other model the views keep whatever an earlier
     * bind left in them.
     */
    override fun configure(context: Context, item: BaseItem) {
        super.configure(context, item)
        val model = item.model

        if (model is VendorProducts) {
            if (model.productCoverImage.isNotBlank()) {
                Glide.with(context)
                        .load(model.productCoverImage)
                        .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
                        .into(img_item)
            } else {
                // Clearing first cancels any load still pending from the row's previous item.
                // Otherwise that load could finish later and cover the gray fill.
                Glide.with(context).clear(img_item)
                img_item.setImageResource(android.R.color.darker_gray)
            }
            tv_product_name.text = model.productName
            tv_product_description.text = model.productDescription

            // The listener is set again on each bind so it captures this item. adapterPosition is
            // read at tap time, and with no listener set the tap does nothing.
            img_item.setOnClickListener { view ->
                itemClickListener?.onItemClicked(view, item, adapterPosition)
            }
        }
    }
}
