/*
 * Sets a minimum height on the row and fills its inner RecyclerView with the given items, shown in
 * a vertical list.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.base.OlousAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.ui.home.adapter.HorizontalListAdapter

class CompanyEmployeeListViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Set only by configureForMultipleItems; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: OlousAdapter<BaseItem>

    fun configureForMultipleItems(context: Context, items: ArrayList<BaseItem>, _height: Int) {

        // The caller-supplied height keeps the row at least that tall even when the list is short
        // or empty.
        itemView.minimumHeight = _height
        val layoutManager = LinearLayoutManager(itemView.findViewById<RecyclerView>(R.id.recycler_employee_list).context,
                LinearLayoutManager.VERTICAL, false)

        // Each call replaces the adapter with a new one. The click callback is empty, so tapping
        // an item does nothing.
        adapter = HorizontalListAdapter(context, items, object : ItemClickListener<BaseItem> {
            override fun onItemClicked(view: View, t: BaseItem, position: Int) {

            }

        })

        itemView.findViewById<RecyclerView>(R.id.recycler_employee_list).layoutManager = layoutManager
        itemView.findViewById<RecyclerView>(R.id.recycler_employee_list).adapter = adapter


    }


}
