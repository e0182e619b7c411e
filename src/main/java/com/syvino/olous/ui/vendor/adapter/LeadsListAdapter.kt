/*
 * Shows lead items in a RecyclerView through OlousAdapter, attaching the given ItemClickListener
 * to every BaseViewHolder row and delegating the actual view filling to the inherited onBind.
 */
package com.syvino.olous.ui.vendor.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder

class LeadsListAdapter(context: Context, val baseItems: ArrayList<BaseItem>, private val listener: ItemClickListener<BaseItem>) : OlousAdapter<BaseItem>(context, baseItems) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingViewHolder) {

        } else {
            if (holder is BaseViewHolder) {
                holder.setItemClickListener(listener)
            }
            // The listener is set before onBind, so onBind runs with it already in place on the
            // holder.
            onBind(holder, items[position], position)
        }
    }

}
