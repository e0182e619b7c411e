/*
 * Binds BaseItem rows through the OlousAdapter base class. It skips loading placeholder holders
 * and gives each BaseViewHolder the click listener before delegating to onBind.
 */
package com.syvino.olous.ui.jobs.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder

class JobInfoAdapter(context: Context, val baseItems: ArrayList<BaseItem>, private val listener: ItemClickListener<BaseItem>) : OlousAdapter<BaseItem>(context, baseItems) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A LoadingViewHolder is left unbound, so items[position] is never read for it.
        if (holder !is LoadingViewHolder) {
            if (holder is BaseViewHolder) {
                // This is set on every bind because holders are reused across positions.
                holder.setItemClickListener(listener)
            }
            onBind(holder, items[position], position)
        }
    }
}
