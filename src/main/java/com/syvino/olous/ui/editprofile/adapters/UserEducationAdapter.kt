/*
 * Binds CVEducationModel items into rows of the experience row layout. Each row shows the degree,
 * the organisation name, a date range, the address, and joined lists of softwares, sectors and
 * professions. Utils turns sector and profession ids into display objects before they are joined.
 * The edit and delete icons both forward the model and the current adapter position to one
 * optional listener, which separates them by the clicked view.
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

class UserEducationAdapter(
    val context: Context,
    val orgs: ArrayList<CVEducationModel>,
    val listener: ItemClickListener<CVEducationModel>?,
) : RecyclerView.Adapter<UserEducationAdapter.ExperienceViewHolder>() {
    var authorID: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExperienceViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.row_edit_experience_list_item, parent, false)
        return ExperienceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return orgs.size
    }

    override fun onBindViewHolder(holder: ExperienceViewHolder, position: Int) {
        val model = orgs[position]
        // These views are cleared first because rows are recycled. Without this, a model with no
        // organisation would keep the previous row's designation, and tv_experience_no would keep
        // whatever it last held.
        holder.itemView.findViewById<TextView>(R.id.tv_designation).text = ""
        holder.itemView.findViewById<TextView>(R.id.tv_experience_no).text = ""
        holder.itemView.findViewById<TextView>(R.id.tv_company_name).text = model.degree

        model.organisation?.let { it1 ->
            holder.itemView.findViewById<TextView>(R.id.tv_designation).text =
                it1.name
        }
        // The label stays "Present" when current_org is true or when end_date is null or blank.
        // Otherwise TimeUtil formats end_date, so the duration reads "<start> To <end>".
        var endLabel = "Present"
        if (!(model.current_org)) {
            if (!model.end_date.isNullOrBlank())
                endLabel = TimeUtil.getMonthYear(model.end_date!!)
        }
        val duration = String.format("%s To %s", TimeUtil.getMonthYear(model.start_date), endLabel)
        holder.itemView.findViewById<TextView>(R.id.tv_experience_duration).text =
            String.format("%s", duration)

        holder.itemView.findViewById<TextView>(R.id.tv_company_location).text =
            String.format("%s", model.address)

        val sectors = Utils.getSectorsFromIds(model.sectors)
        val professions = Utils.getProfessionsFromIds(model.professions)

        // Hints show only when the joined text is empty, for example when there are no softwares
        // or no sectors.
        holder.itemView.findViewById<TextView>(R.id.tv_softwares).hint =
            "Which softwares do you know?"
        holder.itemView.findViewById<TextView>(R.id.tv_sectors).hint =
            "Please add sectors of your interest"
        holder.itemView.findViewById<TextView>(R.id.tv_professions).hint =
            "Please add professions of your interest"

        // joinToString uses its default ", " separator, so two entries A and B read "A, B".
        holder.itemView.findViewById<TextView>(R.id.tv_softwares).text =
            model.softwareProficiencies.joinToString {  it.software + "" }
        holder.itemView.findViewById<TextView>(R.id.tv_sectors).text =
            sectors.joinToString {  it.displayString.toString() }
        holder.itemView.findViewById<TextView>(R.id.tv_professions).text =
            professions.joinToString {  it.displayString.toString() }


        // adapterPosition is read when the icon is clicked, so it follows later moves of the row.
        // With a null listener nothing happens.
        holder.itemView.findViewById<ImageView>(R.id.img_edit_experience).setOnClickListener { view ->
            listener?.onItemClicked(
                view,
                model,
                holder.adapterPosition
            )
        }
        holder.itemView.findViewById<ImageView>(R.id.img_delete_experience).setOnClickListener { view ->
            listener?.onItemClicked(
                view,
                model,
                holder.adapterPosition
            )
        }

    }

    class ExperienceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
