package com.syvino.olous.ui.custom

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.viewHolders.BaseViewHolder

import java.util.ArrayList

/**
 * Adapter of a HorizontalScrollingCell: holders come from OlousAdapter by cell type, and every
 * content row reports its clicks to the cell's listener.
 */
class HorizontalCellSliderAdapter(context: Context,
                                  baseItems: ArrayList<BaseItem>,
                                  private val listener: ItemClickListener<BaseItem>
)
    : OlousAdapter<BaseItem>(context, baseItems) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is LoadingViewHolder) {
            if (holder is BaseViewHolder) {
                holder.setItemClickListener(listener)
            }
            onBind(holder, items[position], position)
        }
    }
}
