/*
 * Shows a horizontally scrolling row of user cards under a fixed heading. configure sets the
 * heading and, for a HorizontalUsersScrollingItem, loads cards built from its JSON array. It then
 * calls the cell's fetchInitialData whatever the item type.
 */
package com.syvino.olous.ui.discover.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.Author
import com.syvino.olous.ui.discover.cells.HorizontalUsersCell
import com.syvino.olous.ui.discover.items.HorizontalUsersScrollingItem
import com.syvino.olous.viewHolders.BaseViewHolder

import org.json.JSONArray

class HorizontalUsersCellContainer(itemView: View) : BaseViewHolder(itemView) {

	//UI
    val usersHorizontalCell : HorizontalUsersCell = itemView.findViewById(R.id.usersHorizontalCell)
    val headingLabel : TextView = itemView.findViewById(R.id.headingLabel)

	override fun configure(context : Context, item : BaseItem) {
		headingLabel.text = "Community Connections"
        if(item is HorizontalUsersScrollingItem) {
            renderInitialUsers(item.userJsonArray)
        }
        
        // Runs after the JSON cards are loaded, and also for items of any other type.
        usersHorizontalCell.fetchInitialData()
    }
    
    private fun renderInitialUsers (userJson : JSONArray) {
        val items = arrayListOf<BaseItem>()
        for(i in 0 until userJson.length()) {
            val jsonObject = userJson.getJSONObject(i)
            items.addAll(Author(jsonObject).getCardItem())
        }
        
        // Clearing first drops cards left from an earlier bind.
        usersHorizontalCell.items.clear()
        usersHorizontalCell.loadData(items)
    }
}
