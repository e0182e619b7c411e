/*
 * Binds CV rows through the inherited OlousAdapter binding and leaves loading rows untouched. It
 * attaches the click listener to each BaseViewHolder on every bind, because holders are reused.
 */
package com.syvino.olous.ui.profile.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder

class UserCVAdapter(context: Context, val baseItems : ArrayList<BaseItem>, private val listener: ItemClickListener<BaseItem>) : OlousAdapter<BaseItem>(context, baseItems) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder !is LoadingViewHolder){
            if(holder is BaseViewHolder){
                holder.setItemClickListener(listener)
            }
            // The item is fetched only for non-loading rows, so loading rows never index the list.
            val baseItem = getItems()[position]
            onBind(holder, baseItem, position)

        }
    }
}
