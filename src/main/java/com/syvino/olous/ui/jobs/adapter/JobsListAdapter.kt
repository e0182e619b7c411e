/*
 * Binds job list rows through OlousAdapter. Loading placeholder holders are skipped, and each
 * BaseViewHolder gets the click listener before the base onBind fills it.
 */
package com.syvino.olous.ui.jobs.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder

class JobsListAdapter(context: Context, val baseItems: ArrayList<BaseItem>, private val listener: ItemClickListener<BaseItem>) : OlousAdapter<BaseItem>(context, baseItems) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows get no item binding, so items is not indexed for them.
        if (holder !is LoadingViewHolder) {
            if (holder is BaseViewHolder) {
                // The listener is attached on each bind since a recycled holder may come from
                // another position.
                holder.setItemClickListener(listener)
            }
            onBind(holder, items[position], position)
        }
    }
}
