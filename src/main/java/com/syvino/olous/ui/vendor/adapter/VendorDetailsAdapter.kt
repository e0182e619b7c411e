/*
 * Binds vendor detail rows for a RecyclerView through OlousAdapter: each non-loading row gets the
 * constructor's listener if it is a BaseViewHolder, is filled by the inherited onBind, and a
 * CompanyEmployeeListViewHolder row is then given extra configuration.
 */
package com.syvino.olous.ui.vendor.adapter

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.custom.LoadingViewHolder
import com.syvino.olous.utlis.Utils
import com.syvino.olous.viewHolders.BaseViewHolder
import com.syvino.olous.viewHolders.CompanyEmployeeListViewHolder

class VendorDetailsAdapter(context: Context, val baseItems: ArrayList<BaseItem>, private val listener: ItemClickListener<BaseItem>) : OlousAdapter<BaseItem>(context, baseItems) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LoadingViewHolder) {

        } else {
            if (holder is BaseViewHolder) {
                holder.setItemClickListener(listener)
            }
            onBind(holder, items[position], position)
            // Runs after onBind, so this employee-list setup is applied on top of the generic
            // bind. It uses Utils.suggestedNewsFeeds with 209 passed through Utils.pixelToDp.
            if (holder is CompanyEmployeeListViewHolder) {
                // The context used here is the inherited one, since the constructor parameter is
                // not a property, and the same Utils values go to every employee-list row whatever
                // its item.
                holder.configureForMultipleItems(context, Utils.suggestedNewsFeeds, Utils.pixelToDp(209))
            }
        }
    }
}
