/*
 * Binds a list of CVAccreditationModel items into rows showing a numbered heading, the
 * accreditation text, and its month and year. The edit and delete icons both forward to the same
 * optional listener, which tells them apart by the clicked view.
 */
package com.syvino.olous.ui.editprofile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.R
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.CVAccreditationModel

class UserAccreditationAdapter(
    val context: Context,
    val accreditations: ArrayList<CVAccreditationModel>,
    val listener: ItemClickListener<CVAccreditationModel>?
) : RecyclerView.Adapter<UserAccreditationAdapter.ExperienceViewHolder>() {
    var authorID: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExperienceViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.row_edit_accreditation_list_item, parent, false)
        return ExperienceViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        return accreditations.size
    }

    override fun onBindViewHolder(holder: ExperienceViewHolder, position: Int) {
        val model = accreditations[position]
        // Numbering starts at one from the position, so the first row reads "Certification 1".
        holder.itemView.findViewById<TextView>(R.id.tv_accreditation_no).text =
            String.format("Certification %s", (position + 1))
        holder.itemView.findViewById<TextView>(R.id.tv_accreditation).text = model.accredition

        holder.itemView.findViewById<TextView>(R.id.tv_accreditation_month).text =
            String.format("%s %s", model.month, model.year)
        // holder.adapterPosition is read at click time rather than taken from the bound position,
        // so it follows later moves of the row. With a null listener the click does nothing.
        holder.itemView.findViewById<ImageView>(R.id.img_edit_accreditation)
            .setOnClickListener { view ->
                listener?.onItemClicked(
                    view,
                    model,
                    holder.adapterPosition
                )
            }
        // This makes the same call as the edit icon; only the view argument differs.
        holder.itemView.findViewById<ImageView>(R.id.img_delete_accreditation)
            .setOnClickListener { view ->
                listener?.onItemClicked(
                    view,
                    model,
                    holder.adapterPosition
                )
            }


    }

    class ExperienceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
