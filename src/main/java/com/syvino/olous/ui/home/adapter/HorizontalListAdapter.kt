/*
 * Binds items for a horizontal list. Loading rows are skipped. Any other holder gets the click
 * listener if it is a BaseViewHolder, and is then bound through onBind to the item at its
 * position.
 */
package com.syvino.olous.ui.home.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder

import java.util.ArrayList

class HorizontalListAdapter(context: Context,
                            val baseItems: ArrayList<BaseItem>,
                            private val listener: ItemClickListener<BaseItem>
)
    : OlousAdapter<BaseItem>(context, baseItems) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows get neither the listener nor an item.
        if (holder !is LoadingViewHolder) {
            if (holder is BaseViewHolder) {
                holder.setItemClickListener(listener)
            }
            onBind(holder, getItems()[position], position)
        }
    }
}
