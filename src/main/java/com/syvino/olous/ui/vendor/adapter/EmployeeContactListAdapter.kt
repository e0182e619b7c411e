/*
 * Shows employee contacts in a RecyclerView with its own plain adapter: each row inflates
 * row_company_employee_item, and onBindViewHolder copies name, phone, email and country into its
 * TextViews, looking each one up by id on every bind.
 */
package com.syvino.olous.ui.vendor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.EmployeeContacts

class EmployeeContactListAdapter(
    val context: Context,
    private val employeeContact: List<EmployeeContacts>,
    val listener: ItemClickListener<EmployeeContacts>?
) : RecyclerView.Adapter<EmployeeContactListAdapter.EmployeeContactsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmployeeContactsViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params from the row XML apply.
        val view =
            LayoutInflater.from(context).inflate(R.layout.row_company_employee_item, parent, false)
        return EmployeeContactsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return employeeContact.size
    }

    override fun onBindViewHolder(holder: EmployeeContactsViewHolder, position: Int) {
        val contacts = employeeContact[position]
        holder.itemView.findViewById<TextView>(R.id.tv_employee_name).text =
            contacts.employeeName
        holder.itemView.findViewById<TextView>(R.id.tv_employee_phone).text =
            contacts.employeePhone
        holder.itemView.findViewById<TextView>(R.id.tv_employee_email).text =
            contacts.employeeEmail
        holder.itemView.findViewById<TextView>(R.id.tv_employee_location).text =
            contacts.employeeCountry

        // The last row hides its divider, e.g. with three contacts only position 2 does; INVISIBLE
        // keeps the divider's space, and the else branch restores it on recycled holders.
        if (position == employeeContact.size - 1) {
            holder.itemView.findViewById<View>(R.id.item_divider).visibility = View.INVISIBLE
        } else {
            holder.itemView.findViewById<View>(R.id.item_divider).visibility = View.VISIBLE
        }
    }

    class EmployeeContactsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
