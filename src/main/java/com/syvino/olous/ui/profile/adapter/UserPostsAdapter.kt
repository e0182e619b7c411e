/*
 * Binds a list of BaseItem through OlousAdapter, attaching the shared click listener to each
 * BaseViewHolder before delegating to onBind.
 */
package com.syvino.olous.ui.profile.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder

class UserPostsAdapter(
    context: Context,
    val baseItems: ArrayList<BaseItem>,
    private val listener: ItemClickListener<BaseItem>
) : OlousAdapter<BaseItem>(context, baseItems) {
    /**
     * Loading placeholder rows get neither the listener nor onBind; the listener is reattached on
     * every bind because holders are reused.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is LoadingViewHolder) {
            if (holder is BaseViewHolder) {
                holder.setItemClickListener(listener)
            }
            onBind(holder, items[position], position)
        }
    }

}
