/*
 * Binds user rows for the likes and suggestions screens on top of OlousAdapter's binding. Loading
 * placeholders are skipped. Every other holder that is a BaseViewHolder receives the activity's
 * click listener, and a UserViewHolder also shows its follow option before the shared onBind fills
 * it from the item at that position.
 */
package com.syvino.olous.ui.UserList

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder
import com.syvino.olous.viewHolders.UserViewHolder

import java.util.ArrayList

class LikesAdapter(
    context: Context,
    val baseItems: ArrayList<BaseItem>,
    private val listener: ItemClickListener<BaseItem>
) : OlousAdapter<BaseItem>(
    context,
    baseItems
) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is LoadingViewHolder) {
            if (holder is BaseViewHolder) {
                holder.setItemClickListener(listener)
            }
            if (holder is UserViewHolder) {
                holder.showFollowOption()
            }
            onBind(holder, items[position], position)
        }
    }
}
