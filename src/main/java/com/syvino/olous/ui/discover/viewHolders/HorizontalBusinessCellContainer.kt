/*
 * Shows a horizontally scrolling row of vendor products under a fixed heading. configure sets the
 * heading, then turns the bound item's JSON array into feed items and hands them to the cell, but
 * only when the item is a HorizontalBusinessScrollingItem.
 */
package com.syvino.olous.ui.discover.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.VendorProducts
import com.syvino.olous.ui.discover.cells.HorizontalBusinessCell
import com.syvino.olous.ui.discover.items.HorizontalBusinessScrollingItem
import com.syvino.olous.viewHolders.BaseViewHolder

import org.json.JSONArray

class HorizontalBusinessCellContainer(itemView: View) : BaseViewHolder(itemView) {

	//UI
    val businessHorizontalCell : HorizontalBusinessCell = itemView.findViewById(R.id.businessHorizontalCell)
    val headingLabel : TextView = itemView.findViewById(R.id.headingLabel)
    
	override fun configure(context : Context, item : BaseItem) {
		headingLabel.text = "Products & Services"
        if(item is HorizontalBusinessScrollingItem) {
            renderInitialBusiness(item.productsJsonArray)
        }
    }
    
    private fun renderInitialBusiness (productsJson : JSONArray) {
        var items = arrayListOf<BaseItem>()
        for(i in 0 until productsJson.length()) {
            val jsonObject = productsJson.getJSONObject(i)
            // One JSON object can add several items, appended in array order.
            items.addAll(VendorProducts(jsonObject).getFeedItems())
        }
        // Clearing first drops items left from an earlier bind of this reused holder.
        businessHorizontalCell.items.clear()
        businessHorizontalCell.loadData(items)
    }
}
