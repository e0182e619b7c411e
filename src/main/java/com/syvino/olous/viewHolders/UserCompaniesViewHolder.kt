/*
 * Shows the user's companies as a horizontal list nested inside a row. The bound item is not read.
 * Each configure copies the current Model.userCompanies into a fresh list and attaches a new
 * UserCompnayAdapter with a horizontal LinearLayoutManager, so the list reflects the global state
 * at bind time.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.Vendor
import com.syvino.olous.utlis.Model

class UserCompaniesViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val companyRecycleView: RecyclerView = itemView.findViewById(R.id.companyRecycler)

    override fun configure(context: Context, item: BaseItem) {
        setupRecyclerView(context)
    }

    private fun setupRecyclerView(context: Context) {
        val dataModel: ArrayList<Vendor> = ArrayList()
        dataModel.addAll(Model.userCompanies)

        // Clicks reported to this listener do nothing.
        val adapter = UserCompnayAdapter(context, dataModel, object : ItemClickListener<Vendor> {
            override fun onItemClicked(view: View, t: Vendor, position: Int) {}
        })
        companyRecycleView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        companyRecycleView.adapter = adapter
    }
}
