/*
 * Binds a catalogue cell as a square sized to half the screen width after margins and shows the
 * catalogue name. Taps on the whole cell go to the shared click listener.
 */
package com.syvino.olous.ui.vendor.viewHolders

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.VendorCatalogue
import com.syvino.olous.utlis.Utils
import com.syvino.olous.viewHolders.BaseViewHolder

class CatalougeViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val catalogue_name: TextView = itemView.findViewById(R.id.catalogue_name)

    override fun configure(context: Context, item: BaseItem) {

        val model = item.model

        // Sizing runs only for an Activity context. For example, a 1080 px screen and 78 px for 26
        // dp give 1002, so each side is 501 px after integer division.
        run {
            if (context is Activity) {
                val width = Utils.getDisplayMetrix(context).widthPixels
                val finalWidth = width - Utils.dpTopixel(26)
                val params =
                    itemView.findViewById<RelativeLayout>(R.id.item_catalogue).layoutParams
                params.width = finalWidth / 2
                params.height = finalWidth / 2
                itemView.findViewById<RelativeLayout>(R.id.item_catalogue).layoutParams =
                    params
            }
        }

        when (model) {
            is VendorCatalogue -> {
                catalogue_name.text = model.name
            }
        }

        // adapterPosition is read when the tap happens, not when the cell is bound.
        itemView.setOnClickListener { view ->
            itemClickListener?.onItemClicked(
                view,
                item,
                adapterPosition
            )
        }

    }
}
