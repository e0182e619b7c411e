/*
 * Sets up feed comment rows in a RecyclerView by extending OlousAdapter. Each non-loading holder
 * gets the click listener passed to the constructor, and video holders start playing before the
 * item at that position goes to onBind.
 */
package com.syvino.olous.ui.feedcomment.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder
import com.syvino.olous.viewHolders.VideoViewHolder
import java.util.ArrayList

class FeedCommentsAdapter(
    context: Context,
    val baseItems: ArrayList<BaseItem>,
    private val listener: ItemClickListener<BaseItem>
) : OlousAdapter<BaseItem>(context, baseItems) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading holders skip listener wiring, playback and onBind entirely.
        if (holder !is LoadingViewHolder) {
            if (holder is BaseViewHolder) {
                // The listener is set again on every bind, so a recycled holder always reports
                // clicks to this adapter's listener.
                holder.setItemClickListener(listener)
            }

            if (holder is VideoViewHolder) {
                // play() runs on each bind of a video holder, including rebinds after scrolling.
                holder.play()
            }

            onBind(holder, items[position], position)
        }
    }
}
