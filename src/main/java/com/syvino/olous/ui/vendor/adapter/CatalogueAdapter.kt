/*
 * Binds catalogue rows for a RecyclerView through OlousAdapter, wiring the click listener passed
 * to the constructor into each non-loading row before the inherited onBind fills it.
 */
package com.syvino.olous.ui.vendor.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder

class CatalogueAdapter(context: Context, val baseItems: ArrayList<BaseItem>, private val listener: ItemClickListener<BaseItem>) : OlousAdapter<BaseItem>(context, baseItems) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows are left as they are: no item is read from items and no listener is set.
        if (holder is LoadingViewHolder) {

        } else {
            if (holder is BaseViewHolder) {
                holder.setItemClickListener(listener)
            }
            onBind(holder, items[position], position)
        }
    }

}
