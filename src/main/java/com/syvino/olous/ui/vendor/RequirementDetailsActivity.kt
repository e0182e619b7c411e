/*
 * Shows one customer requirement lead and lets the user email or phone its contact. The lead comes
 * from the intent: a JSON copy under "lead_object" is shown at once, and only if that yields an
 * empty id does the view model fetch the lead by "lead_id". A CustomerRequirementEvent subscriber
 * renders any requirement posted to it through the same showDataOnUI. Injection must run before
 * sharedPreferences is read, and back navigation returns to the leads list when this screen is the
 * task root.
 */
package com.syvino.olous.ui.vendor

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.base.BaseItem
import com.syvino.olous.enums.ExpectedMinValue
import com.syvino.olous.event.CustomerRequirementEvent
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.model.CustomerRequirementModel
import com.syvino.olous.ui.vendor.viewmodel.RequirementDetailsViewModel
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Utils

import dagger.android.AndroidInjection

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

class RequirementDetailsActivity : BaseActivity() {

    /**
     * Its mLead backs the email and call buttons; getIntentData sets it directly when the intent
     * carries a parsed lead.
     */
    val mViewModel = RequirementDetailsViewModel()
    private var user : Author? = null
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit sharedPreferences; it must precede the read at the next lines or
        // access throws.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_requirement_details)
        mViewModel.activity = this
        user = sharedPreferences.user
        // Restores the auth tokens into Utils from preferences only when the in-memory token is
        // null or empty.
        if (Utils.token.isNullOrEmpty()) {
            Utils.token = sharedPreferences.getToken(Constants.TOKEN)
            Utils.refreshToken = sharedPreferences.getToken(Constants.REFRESH)
        }
        setToolbar()
        initListeners()
        getIntentData()
    }

    private fun getIntentData() {
        // Starts from a default model, so a missing, empty or malformed "lead_object" leaves it in
        // place and falls through to the id path.
        var model = CustomerRequirementModel()
        try {
            val leadString = intent.getStringExtra("lead_object")
            if (!leadString.isNullOrEmpty()) {
                model = CustomerRequirementModel(JSONObject(leadString))
            }
        } catch (_: JSONException) {

        }

        // A null extra or any exception while reading it both yield an empty id.
        val leadID = try {
            intent.getStringExtra("lead_id") ?: ""
        } catch (ex: Exception) {
            ""
        }
        AppLogger.Logger.error("RequirementDetailsActivity", "lead id : $leadID")
        // The parsed lead wins: an intent from the list carrying JSON with id "42" and lead_id
        // "42" displays at once with no fetch.
        if(model.id.isNotEmpty()){
            mViewModel.mLead = model
            showDataOnUI(model)
        }
        else if(leadID.isNotEmpty()){
            mViewModel.leadId = leadID
            mViewModel.fetchInitialData(true)
        }
    }

    private fun initListeners() {
        findViewById<ImageView>(R.id.img_back).setOnClickListener {
            if (this.isTaskRoot) {
                startActivity(Intent(this, ListCustomerRequirementsActivity::class.java))
                finish()
            }
            else {
                super.onBackPressed()
            }
        }

        findViewById<ImageView>(R.id.img_send_email).setOnClickListener {
            if (mViewModel.mLead!!.email.isNotEmpty()){
                sendEmail(mViewModel.mLead?.email)
            }
            else{
                showFlashBar ("Email id not available.", this)
            }

        }

        findViewById<ImageView>(R.id.img_call).setOnClickListener {
            if (mViewModel.mLead!!.phone.isNotEmpty()){
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call, so no call permission is needed.
                startActivity(Intent(
                    Intent.ACTION_DIAL,
                    Uri.fromParts("tel", mViewModel.mLead?.phone, null)
                ))
            }
            else{
                showFlashBar ("Phone number not available.", this)
            }

        }


    }

    /**
     * Builds a mail intent to the lead's address whose body carries the app label, device name,
     * Android release and SDK constant name, limits it to one package via setPackage, and wraps it
     * in a chooser; any exception is only printed.
     */
    private fun sendEmail(email: String?) {
        try {
            val version = "2.9.4"
            // name of the Build.VERSION_CODES constant matching the device's SDK level
            val buildVersionName: String = Build.VERSION_CODES::class.java.fields
                .lastOrNull { it.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT }
                ?.name ?: "UNKNOWN"
            // Three blank lines come first so the system details sit below whatever the user
            // types.
            val systemInformation = String.format("\n\n\nOlous v%s \n%s, %s(%s)",
                version, Utils.getDeviceName(), Build.VERSION.RELEASE, buildVersionName)

            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            intent.putExtra(Intent.EXTRA_TEXT, systemInformation)
            intent.type = "text/html"
            intent.setPackage("com.google.android.gm")
            startActivity(Intent.createChooser(intent, "Send mail"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun setToolbar() {
        findViewById<TextView>(R.id.toolbar_title).text = "Business"
        // The toolbar's pro_done action is cleared and hidden on this screen.
        findViewById<TextView>(R.id.pro_done).text = ""
        findViewById<TextView>(R.id.pro_done).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * A null event or an event without a requirement is ignored.
     */
    @Subscribe
    fun handleCustomerRequirementEvent(event: CustomerRequirementEvent?) {
        if (event?.requirement!= null) {
            showDataOnUI(event.requirement)
        }
    }
    private fun showDataOnUI(lead: CustomerRequirementModel?) {
        // Only the company name is hidden when null or empty; the other fields are set without
        // checks.
        if (!lead?.company_name.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_company_name).text = lead?.company_name
            findViewById<TextView>(R.id.tv_company_name).visibility = View.VISIBLE
        }else {
            findViewById<TextView>(R.id.tv_company_name).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_requirement_description).text = lead?.requirement
        findViewById<TextView>(R.id.tv_customer_name).text = lead?.contact_name
        // Formats as "city, state, country", e.g. "Pune, MH, India"; a null part prints as the
        // text "null".
        findViewById<TextView>(R.id.tv_customer_location).text = java.lang.String.format("%s, %s, %s",
            lead?.city,lead?.state,lead?.country)
        // A null min_work_value becomes 0 and is matched against the ExpectedMinValue type codes;
        // any value matching none of them shows empty text.
        findViewById<TextView>(R.id.tv_customer_value).text = when (lead?.min_work_value ?: 0) {
            ExpectedMinValue.ONE_LAKH.type -> "Up to 1 Lakh"
            ExpectedMinValue.ONE_TO_FIVE_LAKH.type -> "1 To 5 Lakhs"
            ExpectedMinValue.FIVE_TO_TEN_LAKH.type -> "5 To 10 Lakhs"
            ExpectedMinValue.TEN_TO_FIFTY_LAKH.type -> "10 To 50 Lakhs"
            ExpectedMinValue.FIFTY_TO_ONE_CR.type -> "50 To 1 Cr."
            ExpectedMinValue.ONE_TO_FIVE_CR.type -> "1 To 5 Cr."
            ExpectedMinValue.FIVE_CR_PLUS.type  -> "5 Cr & Above"
            else -> ""
        }

    }

    /**
     * Same rule as the img_back button: as task root it opens the leads list and finishes,
     * otherwise it goes back normally.
     */
    override fun onBackPressed() {
        if (this.isTaskRoot) {
            startActivity(Intent(this, ListCustomerRequirementsActivity::class.java))
            finish()
        }
        else {
            super.onBackPressed()
        }
    }
    private fun showContactListDialog(t: BaseItem) {

    }
}
