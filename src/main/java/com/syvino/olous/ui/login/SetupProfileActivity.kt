/*
 * Prefills designation, about and city from the stored user, lets the city come from the place
 * picker, and sends the edited fields through EditProfileViewModel.updateUser. The view model
 * answers through the CompletionInterface registered in onCreate: success opens home, failure
 * shows a warning and keeps the form.
 */
package com.syvino.olous.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.ui.home.HomeActivity
import com.syvino.olous.ui.profile.OlousPlace
import com.syvino.olous.ui.profile.PlaceSelectionActivity
import com.syvino.olous.ui.profile.viewmodel.EditProfileViewModel

import dagger.android.AndroidInjection

import javax.inject.Inject

import org.json.JSONObject

/**
 * First stop after signing up: the new user adds a designation, a short tagline and a city, then
 * lands on the home screen. Skipping goes home without saving.
 */
class SetupProfileActivity : BaseActivity() {

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences

    /**
     * Made here rather than injected; onCreate sets its activity before any request.
     */
    private val mViewModel = EditProfileViewModel()
    private lateinit var user: Author
    /**
     * Stays null until a place comes back from the picker.
     */
    private var place: OlousPlace? = null

    private val getResultFromPlaceActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    PlaceSelectionActivity.getOlousPlace(data)?.let {
                        place = it
                        findViewById<EditText>(R.id.edt_setup_city).setText(it.city)
                        // Clears the required-field error validate may have set on the city.
                        findViewById<EditText>(R.id.edt_setup_city).error = null
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_setup_profile)
        mViewModel.activity = this
        // Reads sharedPreferences, so it must come after inject.
        user = sharedPreferences.getUser()

        set_TitleOnlyStyle(findViewById(R.id.navigationbar_setup_profile), "Set up your profile")
        findViewById<TextView>(R.id.tv_setup_greeting).text =
            String.format("Welcome %s! Tell people what you do.", user.first_name)
        findViewById<EditText>(R.id.edt_setup_designation).setText(user.designation)
        findViewById<EditText>(R.id.edt_setup_about).setText(user.about)
        findViewById<EditText>(R.id.edt_setup_city).setText(user.city)

        findViewById<EditText>(R.id.edt_setup_city).setOnClickListener {
            getResultFromPlaceActivity.launch(PlaceSelectionActivity.placeIntent(this, ""))
        }

        mViewModel.handleListeners(object : EditProfileViewModel.CompletionInterface {
            override fun userUpdated(success: Boolean) {
                removeLoader()
                if (success) {
                    // Home opens only once a save succeeds; on failure the filled form stays for
                    // another try.
                    openHome()
                } else {
                    showWarningMessage("Your profile could not be saved. Please try again.")
                }
            }
        })

        findViewById<Button>(R.id.btn_setup_continue).setOnClickListener {
            // Nothing is sent until designation and city are non-blank; about may stay empty.
            if (validate()) {
                hideKeypad()
                saveProfile()
            }
        }
        findViewById<TextView>(R.id.tv_setup_skip).setOnClickListener { openHome() }
    }

    private fun validate(): Boolean {
        val designation = findViewById<EditText>(R.id.edt_setup_designation)
        val city = findViewById<EditText>(R.id.edt_setup_city)
        // Designation is checked first and returns early, so with both blank only designation
        // shows an error.
        if (designation.text.isNullOrBlank()) {
            designation.error = getString(R.string.field_required)
            return false
        }
        if (city.text.isNullOrBlank()) {
            city.error = getString(R.string.field_required)
            return false
        }
        return true
    }

    /**
     * The picked place supplies the country; without a new pick the stored one is kept.
     */
    private fun saveProfile() {
        val json = JSONObject()
        json.put("designation", findViewById<EditText>(R.id.edt_setup_designation).text.toString().trim())
        json.put("about", findViewById<EditText>(R.id.edt_setup_about).text.toString().trim())
        json.put("city", findViewById<EditText>(R.id.edt_setup_city).text.toString().trim())
        // Typing a city by hand after a pick still sends the picked country, since place is not
        // reset when the text changes.
        json.put("country", place?.country ?: user.country)
        json.put("country_iso", place?.country_iso ?: user.country_iso)
        mViewModel.updateUser(json)
    }

    /**
     * Home becomes the only screen in the task, so back does not return to signup.
     */
    private fun openHome() {
        // CLEAR_TASK only takes effect together with NEW_TASK; finish also closes this screen in
        // case the flags are ignored.
        startActivity(Intent(this, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }
}
