/*
 * Binds an EmployeeContacts item into a contact row that shows the employee name and three action
 * icons, and hands every icon tap to the shared item click listener.
 */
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
    val img_contact: ImageView = itemView.findViewById(R.id.img_contact)
    val img_email: ImageView = itemView.findViewById(R.id.img_email)
    val img_location: ImageView = itemView.findViewById(R.id.img_location)

    /**
     * Does nothing unless item.model is EmployeeContacts. All three icons report the tapped view,
     * the item and the adapterPosition read at tap time to one itemClickListener, so the listener
     * tells the actions apart by view. With no listener set, taps are ignored.
     */
    override fun configure(context: Context, item: BaseItem) {
        val employeeContacts = item.model
        if (employeeContacts is EmployeeContacts) {
            tv_contact_user_name.text = employeeContacts.employeeName
            img_contact.setOnClickListener { view ->
                itemClickListener?.onItemClicked(view, item, adapterPosition)
            }

            img_email.setOnClickListener { view ->
                itemClickListener?.onItemClicked(view, item, adapterPosition)
            }

            img_location.setOnClickListener { view ->
                itemClickListener?.onItemClicked(view, item, adapterPosition)
            }

        }

    }
}
