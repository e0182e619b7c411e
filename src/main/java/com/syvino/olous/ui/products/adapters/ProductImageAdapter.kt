/*
 * Binds the rows of a RecyclerView list of BaseItem entries. For each position it gives any
 * BaseViewHolder the listener passed in, then hands the holder to the inherited onBind.
 */
package com.syvino.olous.ui.products.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder

class ProductImageAdapter(
        context: Context,
        baseItems: ArrayList<BaseItem>,
        private val listener: ItemClickListener<BaseItem>
) : OlousAdapter<BaseItem>(context, baseItems) {
    val baseItems: ArrayList<BaseItem>

    init {
        this.baseItems = baseItems
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        // Loading rows get no listener and no binding, so they stay as they were created.
        if (holder is LoadingViewHolder) return
        if (holder is BaseViewHolder) {
            // This runs before onBind, so by the time a holder's configure runs, its listener is
            // already set.
            holder.setItemClickListener(listener)
        }
        onBind(holder, items[position], position)

    }
}
