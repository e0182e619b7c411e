/*
 * Shows a horizontally scrolling row of library documents under a fixed heading. configure sets
 * the heading and, only for a HorizontalLibraryScrollingItem, builds document items from each JSON
 * object and loads them into the cell.
 */
package com.syvino.olous.ui.discover.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.FeedResult
import com.syvino.olous.ui.discover.cells.HorizontalLibraryCell
import com.syvino.olous.ui.discover.items.HorizontalLibraryScrollingItem
import com.syvino.olous.viewHolders.BaseViewHolder

import org.json.JSONArray

class HorizontalLibraryCellContainer(itemView: View) : BaseViewHolder(itemView) {

	//UI
    val libraryHorizontalCell : HorizontalLibraryCell = itemView.findViewById(R.id.libraryHorizontalCell)
    val headingLabel : TextView = itemView.findViewById(R.id.headingLabel)

	override fun configure(context : Context, item : BaseItem) {
		headingLabel.text = "Library"
        if(item is HorizontalLibraryScrollingItem) {
            renderInitialLibrary(item.libraryJsonArray)
        }
    }
    
    private fun renderInitialLibrary (libraryJson : JSONArray) {
        val items = arrayListOf<BaseItem>()
        for(i in 0 until libraryJson.length()) {
            val jsonObject = libraryJson.getJSONObject(i)
            // Each object can give several document items; all are kept in array order.
            items.addAll(FeedResult(jsonObject).getDocumentItems())
        }
        // Clearing first drops items left from an earlier bind of this reused holder.
        libraryHorizontalCell.items.clear()
        libraryHorizontalCell.loadData(items)
    }
        
}
