/*
 * Sets up each row of a pin list before the shared onBind fills it from the item at that position.
 * Loading rows are skipped entirely. Every BaseViewHolder gets the adapter's click listener. Clip
 * rows have their options hidden when showOptions is false.
 */
package com.syvino.olous.ui.board.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.board.viewholders.ClipsViewHolder
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder

import java.util.ArrayList

class AllPinsAdapter(
    context: Context,
    val baseItems: ArrayList<BaseItem>,
    private val listener: ItemClickListener<BaseItem>,
    private val showOptions: Boolean
) : OlousAdapter<BaseItem>(context, baseItems) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is LoadingViewHolder) {
            if (holder is BaseViewHolder) {
                holder.itemClickListener = listener
                // showOptions is fixed for the adapter's whole life, so either every clip row
                // bound here is hidden or none is touched.
                if (!showOptions && holder is ClipsViewHolder) {
                    (holder).hideOptions()
                }
            }
            onBind(holder, items[position], position)
        }
    }
}
