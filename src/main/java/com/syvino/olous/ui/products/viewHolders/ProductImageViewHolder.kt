/*
 * Binds a product image cell and makes the image view a square sized from the screen width. It
 * loads the image named by a ProductMediasModel with Glide, or shows a gray fill when the name is
 * blank. A tap goes to the listener that the adapter set.
 */
package com.syvino.olous.ui.products.viewHolders

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.ProductMediasModel
import com.syvino.olous.utlis.Utils
import com.syvino.olous.viewHolders.BaseViewHolder

class ProductImageViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val img_product: ImageView = itemView.findViewById(R.id.img_product)

    override fun configure(context: Context, item: BaseItem) {
        super.configure(context, item)
        val model = item.model

        val width = Utils.getDisplayMetrix(context).widthPixels
        val pixels = Utils.dpTopixel(34)
        val params = img_product.layoutParams
        // Uses integer division. For example, if dpTopixel(34) returns 102, a 1080-pixel display
        // gives (1080 - 102) / 2 = 489 pixels.
        params.width = (width-  pixels) / 2
        // Setting the height equal to the width keeps every cell square.
        params.height = params.width
        // The changed params are assigned back so the view is laid out again at the new size.
        img_product.layoutParams= params
        // Other model types leave the image as it was.
        if (model is ProductMediasModel) {
            if (!model.name.isBlank()) {
                Glide.with(context)
                        .load(model.name)
                        .placeholder(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
                        .into(img_product)
            } else {
                img_product.setImageResource(0)
                img_product.setImageResource(android.R.color.darker_gray)
            }
        }

        //Setting the click callback listener
        img_product.setOnClickListener { view ->
            itemClickListener?.onItemClicked(view, item, adapterPosition)
        }
    }
}
