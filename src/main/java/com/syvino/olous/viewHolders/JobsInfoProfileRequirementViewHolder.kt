/*
 * Builds a job's profile requirements block: the requirement text plus comma-separated lists of
 * sectors, software and professions. Sector and profession ids stored on the job are resolved to
 * names through the shared Model.sectors and Model.professions catalogues. Software entries are
 * joined as stored, with no lookup. Each list's layout is hidden when the job's matching list is
 * empty.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.CatgeoryModel
import com.syvino.olous.model.JobsModel
import com.syvino.olous.utlis.Model

class JobsInfoProfileRequirementViewHolder(itemView: View) : BaseViewHolder(itemView) {

    var mContext = itemView.context
    val tv_profile_requirement = itemView.findViewById<TextView>(R.id.tv_profile_requirement)
    val tv_profession = itemView.findViewById<TextView>(R.id.tv_professions)
    val tv_softwares = itemView.findViewById<TextView>(R.id.tv_softwares)
    val tv_sectors = itemView.findViewById<TextView>(R.id.tv_sectors)
    val professionsLayout = itemView.findViewById<ConstraintLayout>(R.id.professionsLayout)
    val softwaresLayout = itemView.findViewById<ConstraintLayout>(R.id.softwaresLayout)
    val sectorsLayout = itemView.findViewById<ConstraintLayout>(R.id.sectorsLayout)

    override fun configure(context: Context, item: BaseItem) {
        val model = item.model
        mContext = context
        if (model is JobsModel) {
            this.tv_profile_requirement.text = String.format(
                "%s",
                model.profile_req,
            )
            if (!model.sectors.isEmpty()) {
                var selSectors: MutableList<CatgeoryModel> = mutableListOf()
                // Filters the catalogue by the job's ids, so output follows catalogue order and
                // unknown ids are skipped. For example, ids [2, 5] against a catalogue holding
                // only id 5 show just that sector's name.
                Model.sectors.forEach { sector ->
                    if (model.sectors.contains(sector.id)) {
                        selSectors.add(sector)
                    }
                }
                // If no id matches, joinToString returns an empty string and the section stays
                // visible but blank.
                this.tv_sectors.setText(
                    selSectors.joinToString(", ") {
                        it.displayString.toString()
                    }
                )
            }else{
                this.sectorsLayout.visibility = View.GONE
            }

            // Software entries need no catalogue lookup and are joined directly, so [a, b] becomes
            // "a, b".
            if (model.softwares.isEmpty()) {
                this.softwaresLayout.visibility = View.GONE
            } else {
                this.tv_softwares.text = model.softwares.joinToString(", ")
            }

            // Resolved the same way as sectors, using the professions catalogue and the job's
            // profession ids.
            if (!model.professions.isEmpty()) {
                val selProfession: MutableList<CatgeoryModel> = mutableListOf()
                Model.professions.forEach { profession ->
                    if (model.professions.contains(profession.id)) {
                        selProfession.add(profession)
                    }
                }
                this.tv_profession.setText(
                    selProfession.joinToString(", ") {
                        it.displayString.toString()
                    }
                )
            }else{
                this.professionsLayout.visibility = View.GONE
            }
        }
    }

}
