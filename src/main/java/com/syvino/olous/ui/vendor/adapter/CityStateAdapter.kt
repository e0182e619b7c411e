/*
 * Binds city and state search rows for a RecyclerView through OlousAdapter; each non-loading row
 * gets the listener from the constructor if it is a BaseViewHolder and is then filled by the
 * inherited onBind with its item and position.
 */
package com.syvino.olous.ui.vendor.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.viewHolders.BaseViewHolder
import com.syvino.olous.viewHolders.SearchCityStateViewHolder

class CityStateAdapter(
    context: Context,
    val baseItems: ArrayList<BaseItem>,
    private val showCountryCode: Boolean,
    private val listener: ItemClickListener<BaseItem>
) : OlousAdapter<BaseItem>(context, baseItems) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingViewHolder) {

        } else {
            if (holder is BaseViewHolder) {
                holder.setItemClickListener(listener)
            }
            if (holder is SearchCityStateViewHolder) {
            }
            // Every non-loading holder reaches this call, whatever its type.
            onBind(holder, items[position], position)
        }
    }

}
