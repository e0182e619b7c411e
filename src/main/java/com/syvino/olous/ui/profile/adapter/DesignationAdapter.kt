/*
 * Shows each searched designation as one text row inflated from search_designation_cell and hands
 * row taps, with the tapped model and its position, to the optional listener.
 */
package com.syvino.olous.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.SearchedDesignation

import java.util.ArrayList

import kotlinx.android.synthetic.main.search_designation_cell.view.*

class DesignationAdapter(
    context: Context,
    val designations: ArrayList<SearchedDesignation>,
    val listener: ItemClickListener<SearchedDesignation>?
) :
    BaseAdapter<SearchedDesignation>(context, designations) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.search_designation_cell, parent, false)
        return DesignationViewHolder(v)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: SearchedDesignation?, position: Int) {
        // A row whose model is null, or whose holder is of another type, keeps the inflated layout
        // with no text or click listener set.
        if (holder is DesignationViewHolder && model != null) {
            holder.itemView.designation_tv.text = model.designation

            holder.itemView.setOnClickListener {
                // The position is read when the tap happens, not when the row was bound; with a
                // null listener the tap does nothing.
                listener?.onItemClicked(it, model, holder.adapterPosition)
            }
        }
    }

    // Every row shares one view type, so onCreateHolder ignores viewType.
    override fun getViewType(position: Int): Int = 1

    class DesignationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
