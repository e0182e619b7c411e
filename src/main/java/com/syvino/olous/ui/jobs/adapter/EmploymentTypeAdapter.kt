/*
 * Shows a nullable list of employment type models as rows inflated from the profession row layout,
 * each with one text label and its image hidden. Tapping a row hands the clicked view, the bound
 * model and the row's current adapter position to the supplied listener. A null list gives zero
 * rows.
 */
package com.syvino.olous.ui.jobs.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.EmploymentTypeModel

import kotlinx.android.synthetic.main.row_profession.view.*

class EmploymentTypeAdapter(val context: Context, val employmentTypes: List<EmploymentTypeModel>?, val listener: ItemClickListener<EmploymentTypeModel>) : RecyclerView.Adapter<EmploymentTypeAdapter.EmploymentViewHolder>() {
    var regularTypeface = Typeface.defaultFromStyle(Typeface.NORMAL)

    class EmploymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmploymentViewHolder {
        return EmploymentViewHolder(LayoutInflater.from(context).inflate(R.layout.row_profession, parent, false))
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so binding is never asked for a position.
        return employmentTypes?.size ?: 0
    }

    override fun onBindViewHolder(holder: EmploymentViewHolder, position: Int) {
        val employmentTypeModel: EmploymentTypeModel? = employmentTypes?.get(position)
        holder.itemView.textViewProfession.text = employmentTypeModel?.displayString
        // The typeface and image visibility are set on every bind because row views are recycled
        // and may carry other settings.
        holder.itemView.textViewProfession.typeface = regularTypeface
        holder.itemView.imageView.visibility = View.GONE
        // `it` is the clicked row view. The position is read at tap time, not bind time, so it
        // follows later moves of the row.
        holder.itemView.setOnClickListener { employmentTypeModel?.let { it1 -> listener.onItemClicked(it, it1, holder.adapterPosition) } }
    }

}
