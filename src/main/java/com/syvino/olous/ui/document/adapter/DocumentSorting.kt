/*
 * Binds each Sort into a row that shows its display name, and shows a toggle on rows whose Sort is
 * in selectedSortItem. Clicks go to the listener with the Sort and its position. Nothing in this
 * class adds to selectedSortItem, so the owner fills it and must trigger a rebind for the toggles
 * to change.
 */
package com.syvino.olous.ui.document.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.R
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.Sort
import kotlinx.android.synthetic.main.row_sorting.view.*
import timber.log.Timber

class DocumentSorting(
    val context: Context,
    val sortListing: List<Sort>,
    val listener: ItemClickListener<Sort>
) : RecyclerView.Adapter<DocumentSorting.ViewHolder>() {
    /**
     * Membership is tested with contains, so a Sort counts as selected by equality, not by
     * identity.
     */
    var selectedSortItem = ArrayList<Sort>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_sorting, parent, false)
        return ViewHolder(view)
    }

    /**
     * @return the size of the dataSet (invoked by the layout manager)
     */
    override fun getItemCount(): Int = sortListing.size

    /**
     * Binds the sort name and shows the toggle for selected sort items
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sort = sortListing[position]
        holder.itemView.textSortName.text = sort.displayName

        // Both branches set visibility because row views are recycled; without the else, a reused
        // row would keep the previous item's toggle.
        if (selectedSortItem.contains(sort)) {
            Timber.d("CHECK--------------:VISIBLE")
            holder.itemView.item_toggle.visibility = View.VISIBLE
        } else {
            Timber.d("CHECK--------------:GONE")
            holder.itemView.item_toggle.visibility = View.GONE
        }

        // The position is the one captured at bind time, not holder.adapterPosition, so it is only
        // current until the list shifts without a rebind.
        holder.itemView.setOnClickListener {
            listener.onItemClicked(it, sort, position)
        }
    }


    /**
     * ViewHolder class
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
