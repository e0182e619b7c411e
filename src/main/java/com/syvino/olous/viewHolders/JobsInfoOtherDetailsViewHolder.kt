/*
 * Turns a job's coded fields into readable summary text. The numeric level and employment strings
 * are parsed and mapped to labels through JobType and EmploymentType, with NA for anything
 * unmatched. Salary and minimum experience are shown or hidden together with their label rows, and
 * the vacancy count is shown as stored.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.EmploymentType
import com.syvino.olous.enums.JobType
import com.syvino.olous.model.JobsModel

class JobsInfoOtherDetailsViewHolder(itemView: View) : BaseViewHolder(itemView) {

    var mContext = itemView.context
    val tv_job_type = itemView.findViewById<TextView>(R.id.tv_job_type)
    val tv_salary = itemView.findViewById<TextView>(R.id.tv_salary)
    val tv_salary_lbl = itemView.findViewById<LinearLayout>(R.id.tv_salary_lbl)
    val tv_experience_required = itemView.findViewById<TextView>(R.id.tv_experience_required)
    val tv_experience_required_lbl = itemView.findViewById<LinearLayout>(R.id.tv_experience_required_lbl)
    val tv_experience_level = itemView.findViewById<TextView>(R.id.tv_experience_level)
    val tv_available_position = itemView.findViewById<TextView>(R.id.tv_available_position)

    override fun configure(context: Context, item: BaseItem) {
        val model = item.model
        mContext = context
        if (model is JobsModel) {
            // A level that fails toInt, such as an empty or non-numeric string, is silently left
            // at 0. It then maps to whichever JobType has type 0, or to NA if none does.
            var experienceLevel = 0
            try {
                experienceLevel = model.level.toInt()
            }catch (e: Exception){

            }
            // Checks each JobType in turn. For example, a level of "3" shows the label of the type
            // whose value is 3, while an unmatched number such as 99 shows NA.
            this.tv_experience_level.text = String.format(
                "%s",
                if (experienceLevel == JobType.Intern.type)"Intern" else
                    if (experienceLevel == JobType.Fresher.type)"Fresher" else
                        if (experienceLevel == JobType.Junior.type)"Junior" else
                            if (experienceLevel == JobType.Intermediate.type)"Intermediate" else
                                if (experienceLevel == JobType.Senior.type)"Senior" else "NA")
            this.tv_salary.text = String.format(
                "%s",
                model.ctc
            )
            // The text is set before this check, so when ctc is null or empty, both the value and
            // its label row are hidden rather than showing a blank or "null".
            if(model.ctc.isNullOrEmpty()){
                this.tv_salary.visibility = View.GONE
                this.tv_salary_lbl.visibility = View.GONE
            }
            this.tv_experience_required.text = String.format(
                "%s Years",
                model.min_exp
            )
            // Hides the experience row when min_exp is empty or null; the format above would
            // otherwise show " Years" or "null Years".
            if(model.min_exp.isNullOrEmpty()){
                this.tv_experience_required_lbl.visibility = View.GONE
                this.tv_experience_required.visibility = View.GONE
            }
            // An exact "0" is hidden too, so "0 Years" never shows. Strings such as "00" still
            // display.
            if(model.min_exp == "0"){
                this.tv_experience_required_lbl.visibility = View.GONE
                this.tv_experience_required.visibility = View.GONE
            }
            // Parsed the same way as the level: an employment string that fails toInt leaves
            // typeVal at 0.
            var typeVal = 0
            try {
                typeVal = model.employment.toInt()
            }catch (e: Exception){

            }
            this.tv_job_type.text = String.format(
                "%s",
                if (typeVal == EmploymentType.PART_TIME.type)"Part Time" else
                    if (typeVal == EmploymentType.FULL_TIME.type)"Full Time" else
                        if (typeVal == EmploymentType.CONTRACTS.type)"Contract" else
                            if (typeVal == EmploymentType.FREELANCER.type)"Freelancer" else "NA")
            // vacancy is shown unchanged and is never hidden, even when empty.
            this.tv_available_position.text = String.format(
                "%s",
                model.vacancy
            )
        }
    }

}
