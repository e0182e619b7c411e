/*
 * Shows a user's work and education entries in a RecyclerView, one row_organisation row per
 * UserOrganisation. The organisation name is filled for every entry, but designation, date range
 * and address only for work entries; education entries get those fields blanked and an institute
 * icon instead of a company icon. The edit icon is shown and wired to the listener only when
 * authorID matches the signed-in user's id from Utils.pref.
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

import timber.log.Timber

class UserOrganisationAdapter(val context: Context, val orgs : List<UserOrganisation>, val listener: ItemClickListener<UserOrganisation>?) : RecyclerView.Adapter<UserOrganisationAdapter.ExperienceViewHolder>() {

    /**
     * Id of the profile owner, compared with the signed-in user's id on every bind; it is
     * force-unwrapped there, so it must be assigned before the first bind or binding throws.
     */
    var authorID : String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExperienceViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.row_organisation,parent,false)
        return ExperienceViewHolder(itemView)
    }

    override fun getItemCount()= orgs.size


    override fun onBindViewHolder(holder: ExperienceViewHolder, position: Int) {
        val data = orgs[position]
        holder.itemView.findViewById<TextView>(R.id.textViewOrg).text = data.org.name
        if (!data.isEduDetail) {
            Timber.d("Check-Experience")
            holder.itemView.findViewById<TextView>(R.id.textViewDesignation).text = data.designation
            // The end of the range is "Present" when currentOrg is true or endDate is null or
            // blank, otherwise the endDate formatted by TimeUtil.getMonthYear; so an ongoing job
            // reads "<start month-year> - Present".
            holder.itemView.findViewById<TextView>(R.id.textViewDuration).text = "${TimeUtil.getMonthYear(data.startDate)} - ${
                if (data.currentOrg) "Present" else {
                    if (data.endDate!=null && data.endDate!!.isNotBlank()) TimeUtil.getMonthYear(data.endDate) else "Present"
                }}"
            holder.itemView.findViewById<TextView>(R.id.textViewAddress).text = data.address
        } else {
            // Blanking these fields matters because holders are recycled, and a row last bound to
            // a work entry would otherwise keep its text.
            holder.itemView.findViewById<TextView>(R.id.textViewDesignation).text = ""
            holder.itemView.findViewById<TextView>(R.id.textViewDuration).text = ""
            holder.itemView.findViewById<TextView>(R.id.textViewAddress).text = ""
        }
        if (authorID!! == Utils.pref.user.id){
            holder.itemView.findViewById<ImageView>(R.id.imageViewEdit).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.imageViewEdit).setOnClickListener {
                // adapterPosition is read at click time, so it reflects the row's current position
                // rather than the one it had at bind time.
                listener?.onItemClicked(it,data,holder.adapterPosition)
            }
        }

        // The icon is always reloaded on each bind, so a recycled row switches correctly between
        // institute and company.
        if (data.isEduDetail) Glide.with(context).load(R.drawable.ic_institute).into(holder.itemView.findViewById<ImageView>(R.id.imageViewOrg))
        else Glide.with(context).load(R.drawable.ic_company).into(holder.itemView.findViewById<ImageView>(R.id.imageViewOrg))
    }

    class ExperienceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
