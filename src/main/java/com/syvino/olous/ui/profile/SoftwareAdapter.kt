/*
 * Shows SoftwareModel items in RecyclerView rows that reuse the search_org_cell layout, filling
 * only the name, blanking the address and hiding the logo. BaseAdapter drives creation and binding
 * through onCreateHolder and onBind. Each bound row forwards taps to the optional listener with
 * its item and current adapter position.
 */
package com.syvino.olous.ui.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvino.olous.R
import com.syvino.olous.base.BaseAdapter
import com.syvino.olous.interfaces.ItemClickListener

class SoftwareAdapter(context: Context, val softwares: ArrayList<SoftwareModel>, val listener: ItemClickListener<SoftwareModel>?) :
    BaseAdapter<SoftwareModel>(context, softwares) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view : View = LayoutInflater.from(context).inflate(R.layout.search_org_cell, parent, false)
        return SoftwaresViewHolder(view)
    }

    /**
     * A row bound with a null model gets no new text or click handler, so a recycled holder keeps
     * what its previous bind set.
     */
    override fun onBind(holder: RecyclerView.ViewHolder, model: SoftwareModel?, position: Int) {
        if (holder is SoftwaresViewHolder) {
            if (model != null) {
                holder.itemView.findViewById<TextView>(R.id.company_name_tv).text = model.name
                holder.itemView.findViewById<TextView>(R.id.company_address).text = ""
                holder.itemView.findViewById<ImageView>(R.id.company_logo).visibility = View.GONE
                holder.itemView.setOnClickListener {
                    if (listener != null) {
                        listener.onItemClicked(it, model, holder.adapterPosition)
                    }
                }
            }
        }
    }
    /**
     * Every position returns view type 1, so all rows share one holder kind.
     */
    override fun getViewType(position: Int): Int {
        return 1
    }

    class SoftwaresViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
