/*
 * Shows searched organisations as rows with a name, a logo and a location line built from country
 * and city. A logo URL that is not empty is loaded with Glide over a transparent placeholder;
 * otherwise a stock company icon is shown. Rows whose model is a query hide both logo and
 * location. Taps report the model and its current adapter position to the optional listener.
 */
package com.syvino.olous.ui.profile.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.SearchedOrganisation

import java.util.ArrayList

import kotlinx.android.synthetic.main.search_org_cell.view.*

class OrganisationsAdapter(context: Context, val orgs: ArrayList<SearchedOrganisation>, val listener: ItemClickListener<SearchedOrganisation>?) :
    BaseAdapter<SearchedOrganisation>(context, orgs) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.search_org_cell, parent, false)
        return OrganisationViewHolder(v)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: SearchedOrganisation?, position: Int) {
        if (holder is OrganisationViewHolder && model != null) {
            holder.itemView.company_name_tv.text = model.name
            // The location text is reset first because a recycled holder still carries the text of
            // its previous row.
            holder.itemView.company_address.text = ""
            var isAddressHidden = true
            if (model.logo.isNotEmpty()) {
                Glide.with(context)
                    .load(model.logo)
                    .placeholder(
                        ColorDrawable(
                            ContextCompat
                                .getColor(context, R.color.transparent)
                        )
                    ).into(holder.itemView.company_logo)
            } else {
                holder.itemView.company_logo.setImageResource(R.drawable.icon_company)
            }

            // Country and city give "X, Y", country alone gives "X" and city alone gives "Y"; with
            // neither, the line is hidden.
            if (model.country.isNotEmpty()) {
                holder.itemView.company_address.text = model.country

                if (model.city.isNotEmpty()) {
                    holder.itemView.company_address.text =
                        "${holder.itemView.company_address.text}, ${model.city}"
                }
                isAddressHidden = false
            } else if (model.city.isNotEmpty()) {
                holder.itemView.company_address.text = "${model.city}"
                isAddressHidden = false
            }

            if (isAddressHidden) {
                holder.itemView.company_address.visibility = View.GONE
            } else {
                holder.itemView.company_address.visibility = View.VISIBLE
            }
            // This check runs after the visibility set above, so for a query row it overrides it;
            // for other rows only the logo is made visible and the location keeps the visibility
            // just set.
            if (model.isQuery) {
                holder.itemView.company_logo.visibility = View.GONE
                holder.itemView.company_address.visibility = View.GONE
            } else {
                holder.itemView.company_logo.visibility = View.VISIBLE
            }

            holder.itemView.setOnClickListener {
                listener?.onItemClicked(it, model, holder.adapterPosition)
            }
        }
    }

    override fun getViewType(position: Int): Int {
        return 1
    }


    class OrganisationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
