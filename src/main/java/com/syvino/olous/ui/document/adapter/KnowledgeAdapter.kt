package com.syvino.olous.ui.document.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder

class KnowledgeAdapter(
    context: Context, val baseItems: ArrayList<BaseItem>,
    private val listener: ItemClickListener<BaseItem>
) : OlousAdapter<BaseItem>(context, baseItems) {

    var filters:String?=null


    /**
     * [onBindViewHolder] leaves loading rows as they are; every other row
     * gets the click listener (if it is a [BaseViewHolder]) and is bound
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is LoadingViewHolder) {
            if (holder is BaseViewHolder) {
                // The listener is set on every bind, so a recycled holder always carries this
                // adapter's listener.
                holder.setItemClickListener(listener)
            }
            // Loading rows are filtered out above, so onBind never receives a LoadingViewHolder.
            onBind(holder, items[position], position)
        }
    }

}
