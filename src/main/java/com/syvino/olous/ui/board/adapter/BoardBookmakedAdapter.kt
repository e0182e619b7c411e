/*
 * Binds the rows of a bookmarked-items list: every non-loading row that is a BaseViewHolder gets
 * the adapter's listener, then the shared onBind fills it from the item at that position, while
 * loading rows are left untouched.
 */
package com.syvino.olous.ui.board.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder

import java.util.ArrayList

class BoardBookmakedAdapter(
    context: Context,
    val baseItems: ArrayList<BaseItem>,
    private val listener: ItemClickListener<BaseItem>
) : OlousAdapter<BaseItem>(context, baseItems) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is LoadingViewHolder) {
            if (holder is BaseViewHolder) {
                holder.itemClickListener = listener
            }
            onBind(holder, items[position], position)
        }
    }
}
