/*
 * Binds a JobsModel into a job summary row: title, company, salary, location, experience,
 * employment type, work place, openings, logo and the apply button label. configure does nothing
 * unless item.model is a JobsModel. On each call it looks every view up by id and overwrites its
 * content, so one holder can be reused for a different job. Taps on the apply button go to
 * itemClickListener along with the item and its adapter position.
 */
package com.syvino.olous.viewHolders

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.EmploymentType
import com.syvino.olous.enums.WorkLocation
import com.syvino.olous.model.JobsModel

class JobsInfoTitleViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * Starts as the view's own context and is replaced by the context passed to every configure
     * call.
     */
    var mContext = itemView.context
    @SuppressLint("SetTextI18n")
    override fun configure(context: Context, item: BaseItem) {
        val itemModel = item.model
        mContext = context
        if (itemModel is JobsModel) {
            itemView.findViewById<TextView>(R.id.tv_job_title).text = String.format("%s", itemModel.job_title)
            itemView.findViewById<TextView>(R.id.tv_company_name).text = String.format("%s", itemModel.company)
            // The salary row is shown only for a non-blank ctc, so an empty or whitespace-only
            // value hides the whole row rather than showing a blank amount.
            if (itemModel.ctc != null && itemModel.ctc!!.isNotBlank()) {
                itemView.findViewById<LinearLayout>(R.id.row_ctc).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.txt_salary).text = itemModel.ctc
            } else {
                itemView.findViewById<LinearLayout>(R.id.row_ctc).visibility = View.GONE
            }
            // locations is read as a JSON array of objects with a "city" key, and only the first
            // city is shown; for example, country "India" with cities Pune and Delhi shows "India
            // - Pune". With an empty array, the model's single city field is used instead.
            if (itemModel.locations.length() > 0) {
                val country: String = itemModel.country
                val cityList = arrayListOf<String>()
                for (k in 0 until itemModel.locations.length()) {
                    cityList.add(itemModel.locations
                            .getJSONObject(k).getString("city"))
                }
                var cities: String = cityList.joinToString { it -> it }

                itemView.findViewById<TextView>(R.id.location_text).text = String.format("%s - %s", itemModel.country, cityList[0])
            } else {
                itemView.findViewById<TextView>(R.id.location_text).text = String.format("%s - %s", itemModel.country, itemModel.city)
            }
            // For example, min "2" with max "" or "0" gives "Min 2 yrs", and min "2" with max "5"
            // gives "Min 2 yrs - Max 5 yrs". An empty min gives "0 yrs" whatever max holds.
            if (itemModel.min_exp.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.txt_exp).text = "0 yrs"
            } else if (itemModel.max_exp.isNullOrEmpty() or itemModel.max_exp.equals("0")) {
                itemView.findViewById<TextView>(R.id.txt_exp).text = String.format("Min %s yrs", itemModel.min_exp)
            } else {
                itemView.findViewById<TextView>(R.id.txt_exp).text = String.format("Min %s yrs - Max %s yrs", itemModel.min_exp, itemModel.max_exp)
            }
            // If employment is not a number, the value stays 0. It then gets a label only if some
            // EmploymentType has type 0; otherwise it shows "NA".
            var employment = 0
            try {
                employment = itemModel.employment.toInt()
            } catch (e: Exception) {

            }
            itemView.findViewById<TextView>(R.id.job_type).text = String.format("%s", if (employment == EmploymentType.PART_TIME.type) "Part Time"
            else if (employment == EmploymentType.FULL_TIME.type) "Full Time"
            else if (employment == EmploymentType.CONTRACTS.type) "Contract"
            else if (employment == EmploymentType.FREELANCER.type) "Freelancer"
            else "NA")

            // These are three separate checks, not an else chain. A work_location matching none of
            // them leaves the icon and label as they were.
            if (itemModel.work_location == WorkLocation.REMOTE.type) {
                itemView.findViewById<ImageView>(R.id.img_work_location).setImageResource(R.drawable.ic_jobs_wfh)
                itemView.findViewById<TextView>(R.id.tv_work_location).text = "WFH"
            }
            if (itemModel.work_location == WorkLocation.ON_SITE.type) {
                itemView.findViewById<ImageView>(R.id.img_work_location).setImageResource(R.drawable.ic_jobs_onsite)
                itemView.findViewById<TextView>(R.id.tv_work_location).text = "OnSite"
            }
            if (itemModel.work_location == WorkLocation.OFFICE.type) {
                itemView.findViewById<ImageView>(R.id.img_work_location).setImageResource(R.drawable.ic_jobs_office)
                itemView.findViewById<TextView>(R.id.tv_work_location).text = "Office"
            }
            // Only the exact string "1" is singular, so "0" or an empty value reads as
            // "Positions".
            if (itemModel.vacancy == "1") {
                itemView.findViewById<TextView>(R.id.txt_vacancy).text = String.format("%s Position", itemModel.vacancy)
            } else {
                itemView.findViewById<TextView>(R.id.txt_vacancy).text = String.format("%s Positions", itemModel.vacancy)
            }
            if (itemModel.company_logo.isNotBlank()) {
                Glide.with(context)
                        .load(itemModel.company_logo)
                        .placeholder(R.drawable.ic_company_default_icon)
                        .into(itemView.findViewById<ImageView>(R.id.img_company_logo))
            } else {
                itemView.findViewById<ImageView>(R.id.img_company_logo).setImageResource(0)
                itemView.findViewById<ImageView>(R.id.img_company_logo).setImageResource(R.drawable.ic_company_default_icon)
            }
            // The checks run in order, so an expired job shows "Closed" even when is_applied is
            // true.
            if (itemModel.daysToExpire <= 0) {
                itemView.findViewById<TextView>(R.id.btn_apply).text = "Closed"
            } else if (itemModel.is_applied) {
                itemView.findViewById<TextView>(R.id.btn_apply).text = "Applied"
            } else {
                itemView.findViewById<TextView>(R.id.btn_apply).text = "Apply"
            }
            // The listener is attached whatever the label says, so a "Closed" or "Applied" button
            // still forwards taps. adapterPosition is read when the tap happens, not when the row
            // is bound.
            itemView.findViewById<TextView>(R.id.btn_apply).setOnClickListener { itemClickListener?.onItemClicked(it, item, adapterPosition) }
        }
    }

}
