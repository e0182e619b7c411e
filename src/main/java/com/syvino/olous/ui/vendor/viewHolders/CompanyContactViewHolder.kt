package com.syvino.olous.ui.vendor.viewHolders

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.model.EmployeeContacts
import com.syvino.olous.viewHolders.BaseViewHolder

class CompanyContactViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val tv_contact_user_name: TextView = itemView.findViewById(R.id.tv_contact_user_name)
    val tv_contact_number: ImageView = itemView.findViewById(R.id.img_contact)
    val tv_email_id: ImageView = itemView.findViewById(R.id.img_email)
    val tv_contact_location: ImageView = itemView.findViewById(R.id.img_location)

    override fun configure(context: Context, item: BaseItem) {
        val employeeContacts = item.model
        // Models of any other type leave the row as a previous bind left it.
        if (employeeContacts is EmployeeContacts) {
            tv_contact_user_name.text = employeeContacts.employeeName
            // All three icons report the same item and position; only the passed view tells them
            // apart. adapterPosition is read at click time, not at bind time.
            tv_contact_number.setOnClickListener { view ->
                itemClickListener?.onItemClicked(view, item, adapterPosition)
            }

            tv_email_id.setOnClickListener { view ->
                itemClickListener?.onItemClicked(view, item, adapterPosition)
            }

            tv_contact_location.setOnClickListener { view ->
                itemClickListener?.onItemClicked(view, item, adapterPosition)
            }

        }

    }
}
