/*
 * Runs a sign-up screen that collects name, email or phone, interests, a password and terms
 * acceptance, checks them and hands a RequestRegister to RegisterViewModel to request a one-time
 * code. The click handlers set up in onCreate feed shared fields: the chosen interests come back
 * through interestResult, the country code through onActivityResult, and switchRegistrationMethod
 * flips useEmailForRegistration. A tap on the register button runs validate, which stops at the
 * first bad field, and only then calls register, which builds the request from the current inputs
 * and that shared state. Selected interest ids and isProDetail survive recreation through
 * onSaveInstanceState and retrieveData.
 */
package com.syvino.olous.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.google.android.material.checkbox.MaterialCheckBox
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.enums.InterestMode
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Interests
import com.syvino.olous.model.RequestRegister
import com.syvino.olous.ui.login.viewmodel.RegisterViewModel
import com.syvino.olous.ui.profile.InterestsActivity
import com.syvino.olous.ui.vendor.SearchStateCityActivity
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.isValidEmail
import com.syvino.olous.utlis.isValidPassword
import com.syvino.olous.utlis.showError
import dagger.android.AndroidInjection
import javax.inject.Inject

class RegisterActivity : BaseActivity() {
    private var mIsPasswordVisible = false
    private var bDate: String? = null
    /**
     * True means email mode; switchRegistrationMethod toggles it, and validate and register both
     * branch on it.
     */
    private var useEmailForRegistration = true
    private var accountRegister: Button? = null
    /**
     * Holds interest ids for the request, while selectedInterestCategories holds the full objects
     * that are sent back to the picker on the next open.
     */
    private var selectedInterests: ArrayList<String> = ArrayList()
    private var selectedInterestCategories: ArrayList<Interests> = ArrayList()
    /**
     * Built here rather than injected; onCreate gives it a back reference through its activity
     * field.
     */
    private val mViewModel = RegisterViewModel()

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    private var isProDetail = false

    /**
     * Registered as a property initializer, so the launcher exists before the activity is started,
     * as registerForActivityResult requires.
     */
    private val interestResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    selectedInterests.clear()
                    selectedInterestCategories.clear()
                    findViewById<EditText>(R.id.editTextProfession).setText("")
                    // The returned list replaces the old one; for categories with ids "a" and "b"
                    // and display strings "Music" and "Art", the field shows "Music, Art" and
                    // selectedInterests becomes ["a", "b"].
                    selectedInterestCategories =
                        InterestsActivity.getSelectedInterest(data)

                    // Map the selected interests to display strings
                    val displayedInterests =
                        selectedInterestCategories.map { it.displayString }
                    // Update the selectedInterests list for final submission
                    selectedInterests =
                        ArrayList(selectedInterestCategories.map { it.id })

                    // Update the EditText to show selected interests
                    findViewById<EditText>(R.id.editTextProfession).setText(displayedInterests.joinToString(", "))
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        canRegisterDevice = false
        Utils.token = ""
        super.onCreate(savedInstanceState)
        mViewModel.activity = this
        // Injection runs after super.onCreate, so sharedPreferences must not be read before this
        // line.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_signup)

        // A saved state takes priority over the launch extras; only one of the two bundles is
        // read.
        if (savedInstanceState != null) {
            retrieveData(savedInstanceState)
        } else if (intent.extras != null) {
            retrieveData(intent.extras!!)
        }

        findViewById<EditText>(R.id.editTextProfession).setOnClickListener {
            // The current categories are passed as strings with the ACCOUNT_CREATION mode, so the
            // picker can open with the earlier choices.
            val intent = InterestsActivity.interestsIntent(
                this,
                Utils.convertModelListToStringArray(selectedInterestCategories),
                InterestMode.ACCOUNT_CREATION.type
            )
            interestResult.launch(intent)
        }

        findViewById<TextView>(R.id.registerButton).setOnClickListener {
            // register runs only when every check in validate has passed.
            if (validate()) {
                register()
            }
        }

        findViewById<TextView>(R.id.textSignIn).setOnClickListener {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            // Finishing here means back from the login screen does not return to this form.
            finish()
        }

        findViewById<ImageView>(R.id.back_button).setOnClickListener { finish() }

        // Handles only the lifting of the finger inside the strip as wide as the right-hand
        // compound drawable (index 2 of compoundDrawables); other touches fall through.
        findViewById<MaterialCheckBox>(R.id.chb_terms).setOnTouchListener { view, event ->
            if (event != null) {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.rawX >= findViewById<MaterialCheckBox>(R.id.chb_terms).right - findViewById<MaterialCheckBox>(
                            R.id.chb_terms
                        ).compoundDrawables[2].bounds.width()
                    ) { // Drawable Right
                        // A failure to start a viewer is caught and logged, so the tap never
                        // crashes the screen.
                        try {
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://app.example/terms/")
                            ).also { browserIntent ->
                                startActivity(
                                    browserIntent
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Returning true consumes the tap, so touching the link area does not
                        // toggle the checkbox.
                        return@setOnTouchListener true
                    }
                }
            }
            // Returning false lets the checkbox handle the touch and toggle as usual.
            return@setOnTouchListener false
        }

        findViewById<TextView>(R.id.switchButton).setOnClickListener {
            // switch
            switchRegistrationMethod()
        }

        findViewById<AppCompatImageView>(R.id.img_view_hide_password_register).setOnClickListener {

            // The flag and the icon change together: with plain text shown the icon is
            // ic_password_hide, with masked text it is ic_password_show.
            if (mIsPasswordVisible) {
                mIsPasswordVisible = false
                findViewById<EditText>(R.id.editTextPassword).transformationMethod =
                    PasswordTransformationMethod.getInstance()

                findViewById<AppCompatImageView>(R.id.img_view_hide_password_register)?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@RegisterActivity,
                        R.drawable.ic_password_show
                    )
                )

            } else {
                mIsPasswordVisible = true
                // HideReturnsTransformationMethod shows the characters as typed, which unmasks the
                // password.
                findViewById<EditText>(R.id.editTextPassword).transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                findViewById<AppCompatImageView>(R.id.img_view_hide_password_register)?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@RegisterActivity,
                        R.drawable.ic_password_hide
                    )
                )
            }
        }

        findViewById<TextView>(R.id.tv_country_code).setOnClickListener {
            val intent = Intent(this, SearchStateCityActivity::class.java)
            intent.putExtra("search_city_state", "COUNTRY")
            // Request code REQUEST_CODE_SEARCH_COUNTRY_SIGNUP is matched in onActivityResult, which
            // stores the picked phone code, name and ISO code.
            startActivityForResult(intent, Constants.REQUEST_CODE_SEARCH_COUNTRY_SIGNUP)
        }
    }

    /**
     * The shared clearing runs before the branch, so it happens in both directions.
     */
    private fun switchRegistrationMethod() {
        findViewById<EditText>(R.id.editTextEmail).setText("")
        // Both inputs are cleared on every switch so a value typed in the hidden mode is never
        // submitted. The shown code text and mViewModel.phoneCode are both reset to "91".
        findViewById<TextView>(R.id.tv_country_code).setText("91")
        mViewModel.phoneCode = "91"
        findViewById<EditText>(R.id.editTextMobile).setText("")
        // The branch reads the old mode: leaving email mode hides the email field and shows the
        // phone row, and the button then offers the way back.
        if (useEmailForRegistration) {
            useEmailForRegistration = false
            findViewById<EditText>(R.id.editTextEmail).visibility = View.GONE
            findViewById<LinearLayout>(R.id.phoneNumberContainer).visibility = View.VISIBLE
            findViewById<TextView>(R.id.switchButton).text = "Use email instead"
        } else {
            useEmailForRegistration = true
            findViewById<EditText>(R.id.editTextEmail).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.phoneNumberContainer).visibility = View.GONE
            findViewById<TextView>(R.id.switchButton).text = "Use phone instead"
        }
    }

    /**
     * Checks run in a fixed order (first name, last name, email or phone, interests, password,
     * terms), and the first failure shows its message and returns false.
     */
    private fun validate(): Boolean {
        // show an error if the first name is empty
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.editTextFName).text)) {
            showError(
                findViewById(
                    R.id.editTextFName
                ), this, "Please enter your first name."
            )
            return false
        }

        // show an error if the last name is empty
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.editTextLName).text)) {
            showError(
                findViewById(
                    R.id.editTextLName
                ), this, "Please enter your last name."
            )
            return false
        }

        if (useEmailForRegistration) {
            // show an error if the email is empty
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.editTextEmail).text)) {
                showError(
                    findViewById(
                        R.id.editTextEmail
                    ), this, "Please enter your email."
                )
                return false
            }

            // show an error if the email is is invalid
            if (!findViewById<EditText>(R.id.editTextEmail).text.toString().isValidEmail) {
                showError(
                    findViewById(
                        R.id.editTextEmail
                    ), this, "Please enter a valid email."
                )
                return false
            }
        } else {
            if (mViewModel.phoneCode.isEmpty()) {
                showLongSnack("Please select valid country code")
            }

            // show an error if the mobile number is empty
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.editTextMobile).text.toString())) {
                showError(
                    findViewById(
                        R.id.editTextMobile
                    ), this, "Please enter valid mobile number."
                )
                return false
            }
            // Only with code "91" must the number have exactly 10 characters: "9876543210" passes,
            // while "98765" shows the error.
            if ((mViewModel.phoneCode == "91") && (findViewById<EditText>(R.id.editTextMobile).text.toString().length != 10)) {
                showError(
                    findViewById(
                        R.id.editTextMobile
                    ), this, "Please enter valid mobile number."
                )
                return false
            }
        }

        // show an error if the profession is empty
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.editTextProfession).text)) {
            showError(
                findViewById(
                    R.id.editTextProfession
                ), this, "Please choose your interests."
            )
            return false
        }

        // show an error if the password is empty
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.editTextPassword).text.toString().trim())) {
            showError(
                findViewById(
                    R.id.editTextPassword
                ), this, "Please enter a password."
            )
            return false
        }

        // validate password.
        if (!findViewById<EditText>(R.id.editTextPassword).text.toString().trim().isValidPassword()) {
            showError(
                findViewById(R.id.editTextPassword),
                this,
                "The password must be at-least 8 characters and contain one special character and one uppercase character."
            )
            return false
        }

        // The box can be unchecked again by onActivityResult after a mode change.
        if (!findViewById<MaterialCheckBox>(R.id.chb_terms).isChecked) {
            showLongSnack("Please accept the terms and condition")
            return false
        }
        return true
    }

    /**
     * Reads the inputs again rather than reusing values from validate, so it must run straight
     * after validate succeeds.
     */
    private fun register() {
        var userName: String
        var firstName: String
        var lastName: String
        val regModes = ArrayList<Int>()
        var phoneNumber: String = ""
        var countryCode: String

        if (useEmailForRegistration) {
            // Mode 0 marks email sign-up; in this branch phoneNumber stays empty and the country
            // code is fixed at "91".
            regModes.add(0)
            userName = findViewById<EditText>(R.id.editTextEmail).text.toString().trim()
            countryCode = "91"
        } else {
            phoneNumber =
                findViewById<EditText>(R.id.editTextMobile).text.toString().trim()
            // phone registrations get a synthetic e-mail as user name
            userName = "$phoneNumber@users.example"
            // Taken from the view model, where it was set by the country picker or reset by
            // switchRegistrationMethod.
            countryCode = mViewModel.phoneCode
            regModes.add(1)
        }
        firstName = findViewById<EditText>(R.id.editTextFName).text.toString().trim()
        lastName = findViewById<EditText>(R.id.editTextLName).text.toString().trim()

        // The user name fills two slots and the trimmed password fills two. The password is
        // trimmed here as in validation and at login, so the checked value is the one sent.
        val requestParams = RequestRegister(
            userName,
            userName,
            firstName,
            lastName,
            selectedInterests,
            regModes,
            findViewById<EditText>(R.id.editTextPassword).text.toString().trim(),
            findViewById<EditText>(R.id.editTextPassword).text.toString().trim(),
            phoneNumber,
            countryCode
        )

        // The loader is shown before the request goes out; the view model picks the email or
        // mobile request path from the current mode.
        addLoader(true)
        if (useEmailForRegistration)
            mViewModel.generateEmailSignupOtp(requestParams)
        else
            mViewModel.generateMobileRegistrationOtp(requestParams)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results other than RESULT_OK are ignored for both request codes, and super still
        // receives every result.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                Constants.REQUEST_CODE_SEARCH_COUNTRY_SIGNUP -> {
                    try {
                        (data?.getStringExtra("phone_code") ?: "").also {
                            mViewModel.phoneCode = it
                        }
                        (data?.getStringExtra("name") ?: "").also {
                            mViewModel.countryName = it
                        }
                        (data?.getStringExtra("country_iso2") ?: "").also {
                            mViewModel.countryIso2 = it
                        }
                        // The label shows the phone code alone, without the country name.
                        findViewById<TextView>(R.id.tv_country_code).text =
                            String.format("%s", mViewModel.phoneCode)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // On a REQUEST_CODE_CHANGE_REGISTRATION_METHOD result the registration mode flips
                // and the terms box is unchecked, so acceptance has to be given again.
                Constants.REQUEST_CODE_CHANGE_REGISTRATION_METHOD -> {
                    try {
                        switchRegistrationMethod()
                        findViewById<MaterialCheckBox>(R.id.chb_terms).isChecked =
                            false
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only isProDetail and the selected interest ids are written here. The registration mode
        // and the country fields are not restored after recreation.
        outState.putBoolean(KEY_IS_PRO_DETAIL, isProDetail)
        outState.putStringArrayList(KEY_SELECTED_INTERESTS, selectedInterests)
    }

    /**
     * Each key is read only when present, so a bundle without them leaves the defaults in place.
     */
    private fun retrieveData(parameters: Bundle) {
        if (parameters.containsKey(KEY_IS_PRO_DETAIL)) {
            isProDetail = parameters.getBoolean(KEY_IS_PRO_DETAIL, false)
        }
        parameters.getStringArrayList(KEY_SELECTED_INTERESTS)?.let {
            // Copied into a new list so later edits to selectedInterests do not change the
            // bundle's list.
            selectedInterests = ArrayList(it)
        }
    }
}

/**
 * File-private keys shared by onSaveInstanceState and retrieveData, which reads the same keys from
 * the launch extras.
 */
private const val KEY_IS_PRO_DETAIL = "category"

private const val KEY_SELECTED_INTERESTS = "selected_interests"
