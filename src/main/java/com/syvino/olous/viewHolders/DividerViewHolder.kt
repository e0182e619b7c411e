/*
 * Sets the divider row's height through applyHeight, passing 10.0 for every model since all three
 * when branches use the same value. It hides the inner divider line when the item is a
 * DividerItemBlank.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.Author
import com.syvino.olous.model.NotificationResult
import com.syvino.olous.utlis.applyHeight
import com.syvino.olous.viewHolders.HolderItems.DividerItemBlank

class DividerViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val divider : RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.dividerlayout)
    override fun configure(context: Context, item: BaseItem) {

        when(item.model){
            is Author ->{
                divider.applyHeight(10.0)
            }
            is NotificationResult ->{
                divider.applyHeight(10.0)
            }

            else -> divider.applyHeight(10.0)
        }
        // This check looks at the type of the item itself, not at its model.
        if(item is DividerItemBlank){
            itemView.findViewById<View>(R.id.item_divider).visibility = View.GONE
        }
    }
}
