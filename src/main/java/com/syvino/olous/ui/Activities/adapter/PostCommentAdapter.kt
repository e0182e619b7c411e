/*
 * Binds rows for a post's comments. Loading rows are skipped; every other row gets the item at its
 * position through onBind.
 */
package com.syvino.olous.ui.Activities.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder
import com.syvino.olous.viewHolders.VideoViewHolder
import java.util.ArrayList

class PostCommentAdapter(context: Context, val baseItems: ArrayList<BaseItem>, private val listener: ItemClickListener<BaseItem>) : OlousAdapter<BaseItem>(context, baseItems) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingViewHolder) {
        } else {
            if (holder is BaseViewHolder)
                // The listener is set before the item is bound.
                holder.setItemClickListener(listener)
            if (holder is VideoViewHolder) {
                // Playback starts each time a video row is bound, before its item is handed to
                // onBind, including when a recycled holder is bound again.
                holder.play()
            }
            onBind(holder, getItems()[position], position)
        }
    }
}
