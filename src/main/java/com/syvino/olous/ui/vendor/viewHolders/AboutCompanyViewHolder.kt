/*
 * Shows a vendor's long description and a list of employee contacts. Taps on a contact's phone,
 * email or location icon become dial, mail or navigation intents. configure fills the text and
 * builds a ContactListAdapter from the vendor's employee list. The adapter reports clicks through
 * an ItemClickListener, which picks the action from the tapped view's id. The mail and map helpers
 * launch an activity directly on the given context.
 */
package com.syvino.olous.ui.vendor.viewHolders

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvino.olous.R
import com.syvino.olous.base.BaseItem
import com.syvino.olous.interfaces.ItemClickListener
import com.syvino.olous.model.CoordinatesModel
import com.syvino.olous.model.EmployeeContacts
import com.syvino.olous.model.Vendor
import com.syvino.olous.ui.vendor.adapter.ContactListAdapter
import com.syvino.olous.utlis.Utils
import com.syvino.olous.viewHolders.BaseViewHolder

class AboutCompanyViewHolder (itemView: View) : BaseViewHolder(itemView) {

    private lateinit var employeeContactListAdapter: ContactListAdapter

    val tv_about_company: TextView = itemView.findViewById(R.id.tv_about_company)
    val contacts_list: RecyclerView = itemView.findViewById(R.id.contacts_list)

    /**
     * Only a Vendor model is bound; any other model leaves the text and the contact list as they
     * were.
     */
    override fun configure(context: Context, item: BaseItem) {

        val model = item.model

        when (model) {
            is Vendor -> {

                tv_about_company.text = model.long_description
                setupContactListAdapter(context, model)

            }
        }

    }

    private fun setupContactListAdapter(context: Context, vendor: Vendor) {

        // A new adapter is created on every configure call and replaces the one from any earlier
        // binding.
        employeeContactListAdapter = ContactListAdapter(
            context,
            vendor.employeeList,
            object : ItemClickListener<BaseItem> {
            override fun onItemClicked(view: View, t: BaseItem, position: Int) {

                // Clicks whose item is not an EmployeeContacts are ignored.
                val model = t.model as? EmployeeContacts ?: return

                when (view.id) {
                    R.id.img_contact -> {
                        // ACTION_DIAL with a tel URI opens the dialer with the number filled in,
                        // without placing the call.
                        val intent = Intent(Intent.ACTION_DIAL,
                            Uri.fromParts("tel", model.employeePhone, null))
                        context.startActivity(intent)
                    }
                    R.id.img_email -> sendEmail(context, model.employeeEmail)
                    R.id.img_location -> showContactOnMap(context, model.coordinates)
                }

            }
        })

        employeeContactListAdapter.notifyDataSetChanged()
        contacts_list.layoutManager = LinearLayoutManager(context)
        contacts_list.adapter = employeeContactListAdapter
    }

    internal fun showContactOnMap(context: Context, coordinates: CoordinatesModel) {
        // For example, coordinates 12.5 and 77.6 give "google.navigation:q=12.5,77.6". setPackage
        // limits the intent to that one app, and nothing here catches an exception from
        // startActivity.
        val gmmIntentUri =
            Uri.parse("google.navigation:q=" + coordinates.latitude.toString() + "," + coordinates.longitude.toString())
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        context.startActivity(mapIntent)
    }

    internal fun sendEmail(context: Context, employeeEmail: String) {

        try {
            //send email
            val fields = Build.VERSION_CODES::class.java.fields
            var codeName = "UNKNOWN"
            for (field in fields) {
                if (field.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT) {
                    codeName = field.name
                }
            }

            val message = String.format(
                "\n\n\nOlous v%s \n%s, %s(%s)",
                "2.9.4",
                Utils.getDeviceName(),
                Build.VERSION.RELEASE,
                codeName
            )

            val emailSelectorIntent = Intent(Intent.ACTION_SEND)
            val mailTo = arrayOf(employeeEmail)

            // EXTRA_EMAIL expects a String array, which is why a one-element array is used.
            emailSelectorIntent.putExtra(Intent.EXTRA_EMAIL, mailTo)
            emailSelectorIntent.putExtra(Intent.EXTRA_TEXT, message)
            emailSelectorIntent.type = "text/html"
            emailSelectorIntent.setPackage("com.google.android.gm")
            // Any exception, including the case where no app handles the intent, is caught and
            // only printed.
            context.startActivity(Intent.createChooser(emailSelectorIntent, "Send mail"))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
