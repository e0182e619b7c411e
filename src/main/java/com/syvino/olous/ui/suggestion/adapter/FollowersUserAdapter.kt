/*
 * Binds follower rows built from BaseItem entries, and gives every bound row except a loading row
 * the listener passed in at construction before its item is bound.
 */
package com.syvino.olous.ui.suggestion.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder
import com.syvino.olous.viewHolders.UserViewHolder

import java.util.ArrayList

class FollowersUserAdapter(context: Context, val baseItems: ArrayList<BaseItem>, private val listener: ItemClickListener<BaseItem>) :
     OlousAdapter<BaseItem>(context, baseItems) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows get nothing bound, so the listener setup, the follow option and the onBind
        // call apply only to other holders.
        if (holder is LoadingViewHolder) {
        } else {
            if (holder is BaseViewHolder)
                holder.setItemClickListener(listener)

            if (holder is UserViewHolder)
                holder.showFollowOption()

            onBind(holder, items[position], position)
        }
    }
}
