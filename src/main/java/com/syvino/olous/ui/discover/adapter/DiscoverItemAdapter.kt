/*
 * Binds rows of the discover feed. Every holder except a loading placeholder first gets the shared
 * click listener if it is a BaseViewHolder, and has its options hidden if it is a ClipsViewHolder.
 * It is then passed to onBind with the item at its position.
 */
package com.syvino.olous.ui.discover.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.board.viewholders.ClipsViewHolder
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder

class DiscoverItemAdapter(
    context: Context,
    val baseItems: ArrayList<BaseItem>,
    private val listener: ItemClickListener<BaseItem>
) : OlousAdapter<BaseItem>(context, baseItems) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows get no listener and no onBind call, so they show no item data.
        if (holder !is LoadingViewHolder) {
            if (holder is BaseViewHolder) {
                holder.setItemClickListener(listener)
            }

            if (holder is ClipsViewHolder) {
                holder.hideOptions()
            }

            onBind(holder, items[position], position)
        }
    }
}
