/*
 * Binds each work-experience entry of the list to a row that shows its designation, organisation,
 * date range, address and the joined software, sector and profession names, and flags entries with
 * an incomplete section. The adapter reads the passed list directly, so callers that change it
 * must notify the adapter themselves. The edit and delete icons both forward to the same optional
 * listener callback, which tells the two actions apart by the clicked view.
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
import com.syvino.olous.model.CVEducationModel
import com.syvino.olous.utlis.TimeUtil
import com.syvino.olous.utlis.Utils

class UserExperienceAdapter(
    val context: Context,
    val orgs: ArrayList<CVEducationModel>,
    val listener: ItemClickListener<CVEducationModel>?
) : RecyclerView.Adapter<UserExperienceAdapter.ExperienceViewHolder>() {



    var authorID: String? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExperienceViewHolder {
        return ExperienceViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.row_edit_experience_list_item, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return orgs.size
    }

    override fun onBindViewHolder(holder: ExperienceViewHolder, position: Int) {
        val model = orgs[position]
        holder.itemView.findViewById<TextView>(R.id.tv_experience_no).text = ""
        holder.itemView.findViewById<TextView>(R.id.tv_company_name).text = model.designation
        // organisation must be non-null; a null value throws while the row is bound.
        holder.itemView.findViewById<TextView>(R.id.tv_designation).text = model.organisation!!.name
        // The section counts as complete once it has at least three responsibilities and every list is filled
        if (model.responsibilities.size >=3 && model.softwareProficiencies.isNotEmpty() && model.professions.isNotEmpty() && model.sectors.isNotEmpty()){
            holder.itemView.findViewById<TextView>(R.id.tv_incomplete_section).visibility = View.GONE
        }
        else{
            holder.itemView.findViewById<TextView>(R.id.tv_incomplete_section).visibility = View.VISIBLE
        }
        // The end is "Present" when current_org is set or end_date is null or blank, so a row
        // reads like "<start month-year> To Present"; otherwise both ends go through
        // TimeUtil.getMonthYear.
        holder.itemView.findViewById<TextView>(R.id.tv_experience_duration).text = String.format(
            "%s",
            TimeUtil.getMonthYear(model.start_date) + " To " + if (model.current_org) "Present" else if(model.end_date.isNullOrBlank()) "Present" else TimeUtil.getMonthYear(model.end_date)
        )
        holder.itemView.findViewById<TextView>(R.id.tv_company_location).text = String.format("%s", model.address)
        // The position is read when the click happens rather than captured at bind time, so it
        // follows moves in the list.
        holder.itemView.findViewById<ImageView>(R.id.img_edit_experience).setOnClickListener {
            listener?.onItemClicked(it, model, holder.adapterPosition)
        }
        holder.itemView.findViewById<ImageView>(R.id.img_delete_experience).setOnClickListener {
            listener?.onItemClicked(it, model, holder.adapterPosition)
        }
        // Sector and profession ids are turned into objects whose displayString values are joined
        // with ", " below.
        val sectors = Utils.getSectorsFromIds(model.sectors)
        val professions = Utils.getProfessionsFromIds(model.professions)

        holder.itemView.findViewById<TextView>(R.id.tv_softwares).text = model.softwareProficiencies.joinToString { it.software.toString()}
        holder.itemView.findViewById<TextView>(R.id.tv_sectors).text = sectors.joinToString { it.displayString.toString()}
        holder.itemView.findViewById<TextView>(R.id.tv_professions).text = professions.joinToString { it.displayString.toString()}

    }

    class ExperienceViewHolder(view:View) : RecyclerView.ViewHolder(view)
}
