/*
 * Binds notification rows. Loading placeholder rows get no binding at all. Every other row gets
 * the item at its position through onBind, and BaseViewHolder rows also get the shared click
 * listener first.
 */
package com.syvino.olous.ui.Activities.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder
import java.util.ArrayList

class NotificationsAdapter(context: Context, val baseItems: ArrayList<BaseItem>, private val listener: ItemClickListener<BaseItem>) : OlousAdapter<BaseItem>(context, baseItems) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingViewHolder) {
        } else {
            if (holder is BaseViewHolder)
                holder.setItemClickListener(listener)
            // getItems()[position] assumes position is within the list.
            onBind(holder, getItems()[position], position)
        }
    }
}
