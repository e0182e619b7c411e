/*
 * Binds headline items to their view holders and leaves loading rows untouched. Before the shared
 * onBind configures a BaseViewHolder, it hands that holder the click listener given to the
 * constructor.
 */
package com.syvino.olous.ui.headlines.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder

class HeadlinesItemAdapter(context: Context, val baseItems: ArrayList<BaseItem>, private val listener: ItemClickListener<BaseItem>) : OlousAdapter<BaseItem>(context, baseItems) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is LoadingViewHolder) {
            // This is set before onBind so that click handlers installed during configure can
            // reach the listener.
            if (holder is BaseViewHolder) holder.itemClickListener = listener
            onBind(holder, items[position], position)
        }
    }
}
