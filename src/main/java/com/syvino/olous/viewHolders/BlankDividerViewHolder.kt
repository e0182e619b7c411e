/*
 * Binds a blank spacer row. Each configure sets the divider layout's height with applyHeight(10.0)
 * and hides item_divider, whatever the item is.
 */
package com.syvino.olous.viewHolders

import android.view.View
import android.widget.RelativeLayout
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.utlis.applyHeight
import android.content.Context

class BlankDividerViewHolder : BaseViewHolder {
    val divider: RelativeLayout

    constructor(itemView: View) : super(itemView) {
        divider = itemView.findViewById<RelativeLayout>(R.id.dividerlayout)
    }

    override fun configure(context: Context, item: BaseItem) {
        divider.applyHeight(10.0)
        // The lookup runs on every bind, and the layout must contain item_divider.
        itemView.findViewById<View>(R.id.item_divider).visibility = View.GONE
    }
}
