/*
 * Lists a user's organisations as rows with the organisation name. Rows flagged as education also
 * get a degree and department line, a month-year date, an address and an institute icon. When
 * authorID matches the signed-in user's id from Utils.pref, an edit icon is shown that passes the
 * organisation to the listener. authorID has to be set before rows bind, since it is read with a
 * non-null assertion.
 */
package com.syvino.olous.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.UserOrganisation
import com.syvino.olous.utlis.TimeUtil
import com.syvino.olous.utlis.Utils

class UserEducationAdapter(val context: Context, val orgs : List<UserOrganisation>, val listener: ItemClickListener<UserOrganisation>?) : RecyclerView.Adapter<UserEducationAdapter.EducationViewHolder>(){

    var authorID : String? = null

    class EducationViewHolder(view : View): RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : EducationViewHolder{
        val view = LayoutInflater.from(context).inflate(R.layout.row_organisation, parent, false)
        return EducationViewHolder(view)
    }

    override fun getItemCount(): Int {
        return orgs.size
    }

    override fun onBindViewHolder(holder: EducationViewHolder, position: Int) {
        val org = orgs[position]
        holder.itemView.findViewById<TextView>(R.id.textViewOrg).text = org.org.name
        // Cleared first so a recycled row keeps no date from its last item; it stays empty when
        // neither a year nor a start date is set.
        holder.itemView.findViewById<TextView>(R.id.textViewDuration).text = ""
        if(org.isEduDetail){
            // Degree, then a comma and the department: degree "BSc" with department "Physics"
            // gives "BSc,Physics", the department alone gives ",Physics", and neither gives empty
            // text.
            val sb = StringBuilder().apply {
                if(!org.degree.isNullOrBlank()) {
                    append(org.degree)
                }
                if(!org.department.isNullOrBlank()) {
                    append(",")
                    append(org.department)
                }
            }
            holder.itemView.findViewById<TextView>(R.id.textViewDesignation).text = sb
            // Prefer the year; fall back to the start date only when no year is set
            org.year?.let { holder.itemView.findViewById<TextView>(R.id.textViewDuration).text = TimeUtil.getMonthYear(org.year!!) }
                ?:org.startDate?.let { holder.itemView.findViewById<TextView>(R.id.textViewDuration).text = TimeUtil.getMonthYear(it) }
            holder.itemView.findViewById<TextView>(R.id.textViewAddress).text = org.address
        }
        if(authorID!!.equals(Utils.pref.user.id)){
            holder.itemView.findViewById<ImageView>(R.id.imageViewEdit).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewEdit).setOnClickListener {
                // Does nothing when no listener was given.
                listener?.onItemClicked(it, org, holder.adapterPosition)
            }
        }
        if(org.isEduDetail){
            Glide.with(context).load(R.drawable.ic_institute).into(holder.itemView.findViewById<ImageView>(R.id.imageViewOrg))
        }

    }
}
