/*
 * Binds profile detail rows through the inherited OlousAdapter binding and skips loading rows. It
 * attaches the click listener to BaseViewHolder rows. After the generic bind, horizontal-list rows
 * receive the user's documents from Utils and a size from Utils.pixelToDp(200).
 */
package com.syvino.olous.ui.profile.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.utlis.Utils
import com.syvino.olous.viewHolders.BaseViewHolder
import com.syvino.olous.viewHolders.HorizontalListViewHolder

class ProfileDetailsAdapter(context: Context, val baseItems : ArrayList<BaseItem>, private val listener: ItemClickListener<BaseItem>) : OlousAdapter<BaseItem>(context, baseItems) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder !is LoadingViewHolder){
            if(holder is BaseViewHolder){
                // Set on every bind because holders are reused across positions.
                holder.setItemClickListener(listener)
            }
            val baseItem = getItems()[position]
            onBind(holder, baseItem, position)
            if(holder is HorizontalListViewHolder){
                holder.configureForMultipleItems(context, Utils.userDocuments, Utils.pixelToDp(200))
            }
        }
    }
}
