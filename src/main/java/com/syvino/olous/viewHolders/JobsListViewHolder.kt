/*
 * Binds one job posting into a recycled list row. configure reads a JobsModel from the BaseItem
 * and fills the title, company, location, work mode, logo, bookmark icon, experience, employment
 * type, vacancy, salary row and application status. Views found once in the constructor are reused
 * across binds, so each branch sets or hides its view explicitly to overwrite what the previous
 * job left. Row and bookmark taps go to the inherited itemClickListener with the item and the
 * adapter position read at tap time.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.EmploymentType
import com.syvino.olous.enums.WorkLocation
import com.syvino.olous.model.JobsModel
import com.syvino.olous.utlis.TimeUtil

class JobsListViewHolder : BaseViewHolder {

    val tv_job_title: TextView
    val tv_company_name: TextView
    val tv_company_location: TextView

    var tv_job_status: TextView? = null
    val parent_layout: ConstraintLayout
    var img_job_status: ImageView? = null
    val img_bookmark: ImageView
    var img_company_logo: ImageView? = null
    val lin_is_urgent: LinearLayout
    var img_work_location: ImageView? = null
    var wfh: ImageView? = null

    /**
     * Set from the item view at construction, then replaced by the context passed to each
     * configure call.
     */
    var mContext: Context? = null

    constructor(itemView: View) : super(itemView) {
        tv_job_title = itemView.findViewById(R.id.tv_job_title)
        tv_company_name = itemView.findViewById(R.id.tv_company_name)
        tv_company_location = itemView.findViewById(R.id.tv_company_location)
        parent_layout = itemView.findViewById(R.id.parent_layout)
        lin_is_urgent = itemView.findViewById(R.id.lin_is_urgent)
        img_bookmark = itemView.findViewById(R.id.img_bookmark)
        tv_job_status = itemView.findViewById(R.id.tv_job_status)
        img_job_status = itemView.findViewById(R.id.img_job_status)
        img_company_logo = itemView.findViewById(R.id.img_company_logo)
        img_work_location = itemView.findViewById(R.id.img_work_location)
        wfh = itemView.findViewById(R.id.wfh_icon)
        mContext = itemView.context

    }

    /**
     * Items whose model is not a JobsModel leave the row untouched, so it keeps whatever the last
     * bind showed.
     */
    override fun configure(context: Context, item: BaseItem) {
        val model = item.model
        mContext = context
        if (model is JobsModel) {
            tv_job_title.text = String.format("%s", model.job_title)
            tv_company_name.text = String.format("%s", model.company)

            // Hidden on every bind; nothing in configure shows it again.
            wfh!!.visibility = View.GONE

            // Only the first city is shown even when several are listed: country "India" with
            // cities Pune and Mumbai gives "India - Pune". With no locations, the model's own
            // country and city are used instead.
            if (model.locations.length() > 0) {
                val country = model.country
                val locations = ArrayList<String>()
                for (i in 0 until model.locations.length())
                    locations.add(model.locations.getJSONObject(i).getString("city"))

                locations.joinToString(transform = { it })
                tv_company_location.text = String.format("%s - %s", country, locations[0])
            } else {
                tv_company_location.text = String.format("%s - %s", model.country, model.city)
            }

            // Office is the default so a recycled row never keeps the previous job's icon or
            // label; the ON_SITE and REMOTE checks below then override it.
            img_work_location!!.setImageResource(R.drawable.ic_jobs_office)
            var location = "Office"
            if (model.work_location == WorkLocation.ON_SITE.type) {
                img_work_location!!.setImageResource(R.drawable.ic_jobs_onsite)
                location = "OnSite"
            }
            if (model.work_location == WorkLocation.REMOTE.type) {
                img_work_location!!.setImageResource(R.drawable.ic_jobs_wfh)
                location = "WFH"
            }
            // Appends a trailing space to whichever location text was set above.
            tv_company_location.text = String.format("%s ", tv_company_location.text)
            val txt_location = itemView.findViewById<TextView>(R.id.tv_work_location)
            txt_location.text = String.format("%s ", location)


            if (!model.company_logo.isBlank()) {
                Glide.with(context).load(model.company_logo).placeholder(R.drawable.ic_company_default_icon).into(img_company_logo!!)
            } else {
                // Clearing cancels any pending Glide request on this reused view, so an earlier
                // job's logo cannot arrive after the default icon is set.
                Glide.with(context).clear(img_company_logo!!)
                img_company_logo!!.setImageResource(0)
                img_company_logo!!.setImageResource(R.drawable.ic_company_default_icon)
            }

            if (model.is_bookmarked)
                img_bookmark.setImageResource(R.drawable.ic_clips)
            else
                img_bookmark.setImageResource(R.drawable.ic_clips_1)

            var experienceText = ""
            // Null or empty min gives "Min 0 yrs". Min "2" with max null, empty or "0" gives "Min
            // 2 yrs". Min "2" with max "5" gives "Min 2 yrs - Max 5 yrs".
            if (model.min_exp.isNullOrEmpty()) {
                experienceText = "Min 0 yrs"
            } else {
                val max_exp = model.max_exp
                if (max_exp.isNullOrEmpty() || max_exp == "0") {
                    experienceText = String.format("Min %s yrs", model.min_exp)
                } else {
                    experienceText = String.format("Min %s yrs - Max %s yrs", model.min_exp, model.max_exp)
                }
            }

            var job_type = 0
            // A non-numeric employment value leaves job_type at 0. That shows "NA" unless an
            // EmploymentType uses type 0.
            try {
                job_type = model.employment.toInt()
            } catch (e: Exception) {
            }

            val employmentType = String.format(
                    "%s",
                    when {
                        job_type == EmploymentType.PART_TIME.type -> "Part Time"
                        job_type == EmploymentType.FULL_TIME.type -> "Full Time"
                        job_type == EmploymentType.CONTRACTS.type -> "Contract"
                        job_type == EmploymentType.FREELANCER.type -> "Freelancer"
                        else -> "NA"
                    })

            //JOb Vacancy
            var job_vacancy = ""
            // Only the exact string "1" is singular, giving "1 Position"; "3" gives "3 Positions".
            job_vacancy = if( model.vacancy == "1") {
                "${model.vacancy} Position"
            } else {
                "${model.vacancy} Positions"
            }
            val txt_exp = itemView.findViewById<TextView>(R.id.txt_exp)
            txt_exp.text = String.format("%s ", experienceText)

            val txt_job_type = itemView.findViewById<TextView>(R.id.job_type)
            txt_job_type.text = String.format("%s ", employmentType)

            val txt_vacancy_list = itemView.findViewById<TextView>(R.id.txt_vacancy_list)
            txt_vacancy_list.text = String.format("%s ", job_vacancy)


            // The salary row is shown only for a non-blank ctc and hidden otherwise, so a recycled
            // row cannot keep another job's salary.
            if (!model.ctc.isNullOrBlank()) {
                val txt_job_ctc = itemView.findViewById<TextView>(R.id.txt_ctc)
                txt_job_ctc.text = if (model.ctc == null) "" else model.ctc

                val row_ctc = itemView.findViewById<LinearLayout>(R.id.row_ctc)
                row_ctc.visibility = View.VISIBLE

            } else {
                val row_ctc = itemView.findViewById<LinearLayout>(R.id.row_ctc)
                row_ctc.visibility = View.GONE
            }

            // Listeners are reattached on each bind so they capture the current item; the adapter
            // position is read only when the row is tapped.
            parent_layout!!.setOnClickListener { v ->
                if (itemClickListener != null) {
                    itemClickListener!!.onItemClicked(v, item, getAdapterPosition())
                }
            }

            // Only the icon flips here, to the opposite of model.is_bookmarked. The holder does
            // not change the model itself, so the next bind shows whatever state the model then
            // holds.
            img_bookmark.setOnClickListener { v ->
                if (model.is_bookmarked)
                    img_bookmark.setImageResource(R.drawable.ic_clips_1)
                else
                    img_bookmark.setImageResource(R.drawable.ic_clips)
                if (itemClickListener != null) {
                    itemClickListener!!.onItemClicked(v, item, getAdapterPosition())
                }
            }


            // Applied jobs show "Applied on" plus a date from TimeUtil when applied_on is
            // non-empty, otherwise just "Applied".
            if (model.is_applied) {
                if (model.applied_on.length > 0)
                    tv_job_status!!.text = "Applied on " + TimeUtil.getSimpleDate(model.applied_on)
                else
                    tv_job_status!!.text = "Applied"
                img_job_status!!.setImageResource(R.drawable.ic_jobs_already_applied_black)
            } else {
                // For jobs not yet applied to, 5 or more days left shows "Open" with the open
                // icon, 1 to 4 days shows "Closing soon" with its own icon, and 0 or fewer shows
                // "Closed".
                if (model.daysToExpire > 0) {
                    tv_job_status!!.text = "Open"
                    if (model.daysToExpire >= 5)
                        img_job_status!!.setImageResource(R.drawable.ic_jobs_open_black)
                    else {
                        tv_job_status!!.text = "Closing soon"
                        img_job_status!!.setImageResource(R.drawable.ic_jobs_closing_soon_black)
                    }

                    if (model.daysToExpire == 1) {
                        tv_job_status!!.text = "Closing soon"
                    }
                } else {
                    tv_job_status!!.text = "Closed"
                    img_job_status!!.setImageResource(R.drawable.ic_jobs_closed_black)
                }
            }

        }


    }


    companion object {
        val TAG = "JobsListViewHolder"
    }


}
