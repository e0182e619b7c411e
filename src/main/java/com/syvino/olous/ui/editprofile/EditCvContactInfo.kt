/*
 * Loads the user's CV contact details (email, phone, country code, date of birth) from the API
 * into an edit form and sends the edited values back. onCreate sets up the navigation bar and
 * listeners, then getInfo fills the fields when the response arrives. right_button_tapped
 * validates the form, posts JSON through updateCvInfo, and on success posts a UserUpdateEvent and
 * closes. bDate holds the date of birth as produced by TimeUtil.getSDFDate and is shared by the
 * loader, every date-picker listener and the save step. Country codes come back from
 * SearchStateCityActivity under request code 626, and codes 1001 to 1003 come from the credential
 * check in authenticatePattern.
 */
package com.syvino.olous.ui.editprofile

import android.app.Activity
import android.app.DatePickerDialog
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.event.UserUpdateEvent
import com.syvino.olous.remote.ApiService
import com.syvino.olous.ui.vendor.SearchStateCityActivity
import com.syvino.olous.utils.SoftKeyboardUtils
import com.syvino.olous.utlis.TimeUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.text.contains

class EditCvContactInfo : BaseActivity() {

    /**
     * Built when the activity is constructed and used by both the load in getInfo and the save in
     * right_button_tapped.
     */
    val apiService = NetworkModule().provideRetrofitInterface().create(ApiService::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cv_contact_info)
        val navBar = findViewById<View>(R.id.navigationbar_editcvinfo)
        set_RightTextActiveStyle(navBar, "CV Contact Info", "Save")
        findViewById<TextView>(R.id.edt_phone_code).setOnClickListener {
            val countryIntent = Intent(this, SearchStateCityActivity::class.java)
            countryIntent.putExtra("search_city_state", "COUNTRY")
            // The chosen code comes back in onActivityResult under 626, where the phone_code extra
            // is written into this field.
            startActivityForResult(countryIntent, 626)
        }
        initListeners()
        // The load is asynchronous, so anything typed before the response arrives can be
        // overwritten by the server values.
        getInfo()
    }

    override fun right_button_tapped() {
        // Every check runs even after one fails, so each missing field shows its own warning;
        // success only decides whether the request is sent.
        var success = true
        SoftKeyboardUtils.hideKeyboard(this)
        if (findViewById<EditText>(R.id.tv_email_id).text.isEmpty()) {
            showWarningMessage("Please enter your email")
            success = false
        }
        if (findViewById<EditText>(R.id.edt_mobile_number).text.isEmpty()) {
            showWarningMessage("Please enter your phone number")
            success = false
        }
        if (findViewById<TextView>(R.id.edt_phone_code).text.isEmpty()) {
            showWarningMessage("Please select your country code")
            success = false
        }
        // Only bDate is checked, not the text of editTextDOB; bDate is set only by getInfo or a
        // date picker.
        if (bDate == null || bDate!!.isEmpty()) {
            showWarningMessage("Please enter your date of birth")
            success = false
        }
        // The JSON is built before success is tested; when bDate is null, bDate!! throws, the
        // catch below swallows it, and the body has no dob.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("cv_email", findViewById<EditText>(R.id.tv_email_id).text)
            jsonObject.put("cv_phone", findViewById<EditText>(R.id.edt_mobile_number).text)
            jsonObject.put("cv_country_code", findViewById<TextView>(R.id.edt_phone_code).text)
            jsonObject.put("dob", bDate!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        if (success) {
            addLoader(true)
            // A non-successful response only removes the loader, so the screen stays open with no
            // message.
            apiService.updateCvInfo(requestBody).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    removeLoader()
                    if (response.isSuccessful) {
                        // The event is posted before finish so that subscribers can refresh the
                        // profile once the server has accepted the change.
                        EventBus.getDefault().post(UserUpdateEvent())
                        finish()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                }
            })
        }
    }

    override fun left_button_tapped() {
        SoftKeyboardUtils.hideKeyboard(this)
        finish()
    }

    /**
     * Shows the loader until the callback runs, then copies each returned field into its view;
     * onFailure only removes the loader.
     */
    private fun getInfo() {
        addLoader(true)
        apiService.getCvContactInfo().enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                if (response.isSuccessful) {
                    val jsonObject = JSONObject(response.body()?.string())
                    // A JSON null read with getString comes back as the text "null", so it is
                    // filtered here to keep the phone field empty.
                    jsonObject.getString("cv_phone")?.let {
                        if (it != "null") {
                            findViewById<EditText>(R.id.edt_mobile_number).setText(it)
                        }
                    }
                    jsonObject.getString("cv_country_code")?.let {
                        findViewById<TextView>(R.id.edt_phone_code).text = it
                    }
                    jsonObject.getString("cv_email")?.let {
                        // Emails containing "@mail.example" in any letter case are not shown,
                        // which leaves the field empty and makes the save step ask for an email.
                        if (!it.contains("@mail.example", true))
                            findViewById<EditText>(R.id.tv_email_id).setText(it)
                    }
                    // optString returns an empty string when dob is absent, so bDate can become
                    // "", which the isEmpty check in right_button_tapped rejects.
                    jsonObject.optString("dob")?.let {
                        bDate = it
                        findViewById<EditText>(R.id.editTextDOB).setText(TimeUtil.getSimpleDate(bDate!!))
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }
        })
    }

    /**
     * Date of birth in the format returned by TimeUtil.getSDFDate; this value, not the displayed
     * text, is sent as dob.
     */
    private var bDate : String? = null

    /**
     * The email and mobile icons only move focus; the date icon and the date field both open a
     * picker preset from bDate through TimeUtil.getDateFromSDF.
     */
    private fun initListeners() {
        findViewById<ImageView>(R.id.img_edt_email_cv).setOnClickListener{
            findViewById<EditText>(R.id.tv_email_id).requestFocus()
        }
        findViewById<ImageView>(R.id.img_edt_mobile_cv).setOnClickListener{
            findViewById<EditText>(R.id.edt_mobile_number).requestFocus()
        }
        findViewById<ImageView>(R.id.img_edt_dob_cv).setOnClickListener{
            TimeUtil.showDatePicker(this, object : DatePickerDialog.OnDateSetListener{
                override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dateOfMonth: Int) {
                    // The displayed text is day, month name and year, for example "7 <month name>
                    // 1990", while bDate gets the getSDFDate form of the same date.
                    findViewById<EditText>(R.id.editTextDOB).setText("$dateOfMonth ${TimeUtil.getMonthName(monthOfYear)} $year")
                    bDate = TimeUtil.getSDFDate(year, monthOfYear, dateOfMonth)
                    // The field's error is cleared only when getSDFDate returns a value; a null
                    // leaves any earlier error in place.
                    if (bDate != null)
                        findViewById<EditText>(R.id.editTextDOB).error = null

                }
            }, TimeUtil.getDateFromSDF(bDate))
        }

        findViewById<EditText>(R.id.editTextDOB).setOnClickListener{
            TimeUtil.showDatePicker(this, object : DatePickerDialog.OnDateSetListener{
                override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dateOfMonth: Int) {
                    findViewById<EditText>(R.id.editTextDOB).setText("$dateOfMonth ${TimeUtil.getMonthName(monthOfYear)} $year")
                    bDate = TimeUtil.getSDFDate(year, monthOfYear, dateOfMonth)
                    if (bDate != null)
                        findViewById<EditText>(R.id.editTextDOB).error = null
                }
            }, TimeUtil.getDateFromSDF(bDate))
        }

        findViewById<TextView>(R.id.edt_phone_code).setOnClickListener{
            val countryIntent = Intent(this, SearchStateCityActivity::class.java)
            countryIntent.putExtra("search_city_state", "COUNTRY")
            startActivityForResult(countryIntent, 626)
        }
    }

    /**
     * Acts only when the result is RESULT_OK and carries an Intent; a cancelled picker or
     * credential check leaves the fields unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                // Reached after a confirmed device credential for the email field: it enables the
                // field, focuses it and opens the keyboard.
                1001 -> {
                    findViewById<EditText>(R.id.tv_email_id).isEnabled = true
                    findViewById<EditText>(R.id.tv_email_id).requestFocus()
                    findViewById<EditText>(R.id.tv_email_id).isFocusable = true
                    SoftKeyboardUtils.forceShowKeyboard(findViewById<EditText>(R.id.tv_email_id))
                }
                1002 -> {
                    findViewById<TextView>(R.id.edt_phone_code).isEnabled = true
                    findViewById<EditText>(R.id.edt_mobile_number).isEnabled = true
                    findViewById<EditText>(R.id.edt_mobile_number).requestFocus()
                    findViewById<EditText>(R.id.edt_mobile_number).isFocusable = true
                    SoftKeyboardUtils.forceShowKeyboard(findViewById<EditText>(R.id.tv_email_id))
                }
                626 -> {
                    try {
                        val result : String? = data.getStringExtra("phone_code")
                        // A missing phone_code extra becomes "", so the country code field is
                        // cleared rather than keeping its old value.
                        findViewById<TextView>(R.id.edt_phone_code).text = java.lang.String.format("%s", result ?: "")

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // After the credential check for the date of birth, this opens the same picker as
                // the form's date controls.
                1003 -> {
                    TimeUtil.showDatePicker(this, object : DatePickerDialog.OnDateSetListener{
                        override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dateOfMonth: Int) {
                            findViewById<EditText>(R.id.editTextDOB).setText("$dateOfMonth ${TimeUtil.getMonthName(monthOfYear)} $year")
                            bDate = TimeUtil.getSDFDate(year, monthOfYear, dateOfMonth)
                            if (bDate != null)
                                findViewById<EditText>(R.id.editTextDOB).error = null
                        }
                    }, TimeUtil.getDateFromSDF(bDate))
                }
            }
        }
        // The superclass is called for every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * When the lock screen is secured, asks for the device credential and passes the same
     * requestCode through, so onActivityResult can unlock the matching field. Otherwise it unlocks
     * the field at once through enableTextFields.
     */
    private fun authenticatePattern(requestCode: Int) {
        SoftKeyboardUtils.hideKeyboard(this)
        // createConfirmDeviceCredentialIntent needs API level 21, so older devices skip the
        // credential check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            if (keyguardManager.isKeyguardSecure) {
                val intent = keyguardManager.createConfirmDeviceCredentialIntent(getString(R.string.app_name), getString(R.string.app_name))
                startActivityForResult(intent, requestCode)
            } else {
               enableTextFields(requestCode)
            }
        } else {
            enableTextFields(requestCode)
        }
    }

    /**
     * Does the same unlocking as the 1001 to 1003 branches of onActivityResult, except that it
     * does not force the keyboard open; any other request code does nothing.
     */
    private fun enableTextFields(requestCode: Int) {
        if (requestCode == 1001) {
            findViewById<EditText>(R.id.tv_email_id).isEnabled = true
            findViewById<EditText>(R.id.tv_email_id).requestFocus()
            findViewById<EditText>(R.id.tv_email_id).isFocusable = true

        }
        if (requestCode == 1002) {
            findViewById<TextView>(R.id.edt_phone_code).isEnabled = true
            findViewById<EditText>(R.id.edt_mobile_number).isEnabled = true
            findViewById<EditText>(R.id.edt_mobile_number).requestFocus()
        }
        if (requestCode == 1003) {
            TimeUtil.showDatePicker(this, object : DatePickerDialog.OnDateSetListener{
                override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dateOfMonth: Int) {
                    findViewById<EditText>(R.id.editTextDOB).setText("$dateOfMonth ${TimeUtil.getMonthName(monthOfYear)} $year")
                    bDate = TimeUtil.getSDFDate(year, monthOfYear, dateOfMonth)
                    if (bDate != null)
                        findViewById<EditText>(R.id.editTextDOB).error = null
                }
            }, TimeUtil.getDateFromSDF(bDate))
        }
    }

}
