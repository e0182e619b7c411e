/*
 * Binds feed items to view holders: every holder except a loading one gets the shared click
 * listener if it is a BaseViewHolder, and the layout-adjust flag if it is a default video cell,
 * before onBind receives the item at that position; recycled default video holders also get their
 * own viewRecycled call.
 */
package com.syvino.olous.ui.videos.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.ui.videos.viewholders.DefaultVideoViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder

class VideoListItemAdapter(context: Context, val baseItems: ArrayList<BaseItem>, private val listener: ItemClickListener<BaseItem>, private val shouldAdjustCellLayout: Boolean) : OlousAdapter<BaseItem>(context, baseItems) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading holders receive no listener, no flag and no onBind call.
        if (holder !is LoadingViewHolder) {

            if (holder is BaseViewHolder) {
                holder.setItemClickListener(listener)
            }

            if (holder is DefaultVideoViewHolder) {
                // The constructor flag is set again on each bind because holders are reused across
                // positions.
                holder.setAdjustVideoLayoutForPopupOTV(value = shouldAdjustCellLayout)
            }

            onBind(holder, getItems()[position], position)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The superclass handling runs before the video holder's own cleanup.
        super.onViewRecycled(holder)
        if (holder is DefaultVideoViewHolder) {
            holder.viewRecycled()
        }
    }
}
