/*
 * Binds news rows through OlousAdapter's onBind, giving each BaseViewHolder the activity's click
 * listener first and leaving LoadingViewHolder rows unbound.
 */
package com.syvino.olous.ui.news

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder

class NewsAdapter(
    context: Context,
    val baseItems: ArrayList<BaseItem>,
    listener: ItemClickListener<BaseItem>
) : OlousAdapter<BaseItem>(context, baseItems) {

    private val clickListener: ItemClickListener<BaseItem>

    init {
        clickListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is LoadingViewHolder) {
            if (holder is BaseViewHolder) {
                holder.setItemClickListener(clickListener)
            }
            // The listener is attached before onBind so the holder already has it while binding.
            onBind(holder, items[position], position)
        }
    }

}
