/*
 * Shows Interests as rows holding a name and a check mark, and reports taps to the listener. On
 * each bind, bindItems first looks up the row's check mark. Then two checks set its visibility:
 * one against the tapped position held in selectedPosition, and one against
 * Model.filterSelectedId. Each tap changes selectedPosition and then rebinds the whole list.
 */
package com.syvino.olous.ui.document.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.R
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.Interests
import com.syvino.olous.objects.Model

/**
 * Binds the listing of documents
 */
class DocumentsAdapter(
    val context: Context,
    val documentLists: ArrayList<Interests>,
    val listener: ItemClickListener<Interests>
) : RecyclerView.Adapter<DocumentsAdapter.ViewHolder>() {

    /**
     * -1 means no row is tapped; tapping the tapped row again sets it back to -1.
     */
    var selectedPosition = -1

    // Usually involves inflating a layout from XML and returning the holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the custom layout
        val inflater = LayoutInflater.from(parent.context)

        val rowView = inflater.inflate(R.layout.row_documents, parent, false)

        // Return a new holder instance
        return ViewHolder(rowView)
    }

    /**
     * ViewHolder
     *
     * @property [checkMark] check mark of the row
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Must run before checkMark is read, because checkMark stays null until this lookup.
         * onBindViewHolder relies on that order when it uses !!.
         */
        fun bindItems(interest: Interests) {
            val docName = itemView.findViewById<View>(R.id.doc_name) as TextView
            checkMark = itemView.findViewById<View>(R.id.img_check_mark) as ImageView
            docName.text = interest.displayString
        }

        var checkMark: ImageView? = null
    }

    /**
     * @return the size of the dataSet (invoked by the layout manager)
     */
    override fun getItemCount(): Int = documentLists.size


    /**
     * Invoke on bind view
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val interests = documentLists[position]
        holder.bindItems(interests)

        if (selectedPosition == position) {
            holder.checkMark!!.visibility = View.VISIBLE
        } else {
            holder.checkMark!!.visibility = View.GONE
        }

        // This check runs last and sets visibility in both branches, so it alone decides what
        // stays shown. For example, with selectedPosition 2 and filterSelectedId matching the item
        // at row 4, row 4 shows the mark and row 2 does not.
        if (interests.id == Model.filterSelectedId) {
            holder.checkMark!!.visibility = View.VISIBLE
        } else {
            holder.checkMark!!.visibility = View.GONE
        }

        //click listener
        holder.itemView.setOnClickListener {

            // A second tap on the same row reports -1 as the position. A tap on another row
            // reports its adapter position.
            if (selectedPosition == position) {
                selectedPosition = -1
                listener.onItemClicked(it, interests, -1)
            } else {
                selectedPosition = position
                holder.checkMark!!.visibility = View.VISIBLE
                listener.onItemClicked(it, interests, holder.adapterPosition)
            }
            // Rebinds every row, so the mark on the row tapped before is checked again.
            notifyDataSetChanged()
        }
    }

    /**
     * Show visibility only on selected checkbox
     */
    private fun showSelectedIcon(position: Int, holder: ViewHolder) {
        for (i in 0 until documentLists.size - 1) {
            if (i != position) {
                holder.checkMark!!.visibility = View.GONE
            } else {
                holder.checkMark!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The id equals the position, so an item that moves gets a different id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
