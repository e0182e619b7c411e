/*
 * Adapter for the nested company strip that turns each Vendor in its list into a
 * CompanyCompactHolder inflated from cell_compant_company. BaseAdapter calls onCreateHolder and
 * onBind. onBind hands the vendor to the holder's configure only when the holder has that type and
 * the vendor is not null; otherwise the cell is left unbound.
 */
package com.syvino.olous.viewHolders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseAdapter
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.Vendor

class UserCompnayAdapter(context: Context, private val data: ArrayList<Vendor>, private val listener: ItemClickListener<Vendor>?) : BaseAdapter<Vendor>(context, data) {
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * Every position reports the same view type, 1, to BaseAdapter.
     */
    override fun getViewType(position: Int): Int {
        return 1
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewCell = LayoutInflater.from(context).inflate(R.layout.cell_compant_company, parent, false)
        return CompanyCompactHolder(viewCell)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: Vendor?, position: Int) {
        if (holder is CompanyCompactHolder && model !== null) {
            holder.configure(context, model)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
