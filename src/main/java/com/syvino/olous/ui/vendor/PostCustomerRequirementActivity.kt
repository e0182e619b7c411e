/*
 * Runs a two-step form for posting a customer requirement, with an optional enquiry mode for a
 * given vendor. Text fields, the spinner and several picker screens write into
 * CustomerRequirementViewModel, and sendRequest passes that state to saveRequest. Pickers report
 * back in two ways: registered result launchers, and the older onActivityResult with request
 * codes. EventBus subscribers on the main thread receive the save outcome, validation messages and
 * subcategory selections. The subcategory chips are rebuilt from the shared
 * Utils.selectedSubCategory list. Form two is shown only after validateFormOneData passes, and
 * going back from form two returns to form one instead of closing.
 */
package com.syvino.olous.ui.vendor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.chip.Chip
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.event.CreateCustomerRequirementSuccess
import com.syvino.olous.event.CustomerRequirementValidation
import com.syvino.olous.event.SubCategorySelected
import com.syvino.olous.model.CompanySubCategoryModel
import com.syvino.olous.ui.profile.PlaceSelectionActivity
import com.syvino.olous.ui.vendor.viewmodel.CustomerRequirementViewModel
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.TimeUtil
import com.syvino.olous.utlis.Utils
import java.util.Collections
import java.util.Comparator
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.activity_post_customer_requirement.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen that hosts both form steps and reacts to spinner selections through its own
 * OnItemSelectedListener implementation.
 */
class PostCustomerRequirementActivity : BaseActivity(), AdapterView.OnItemSelectedListener {
    /**
     * Built directly as a field, so each activity instance gets a fresh view model, and onCreate
     * hands it this activity.
     */
    val mViewModel = CustomerRequirementViewModel()

    /**
     * Tells which step is visible; btn_next sets it, while the back callback and the Back link
     * clear it.
     */
    var isFormTwoShowing = false

    /**
     * Place picker result: acts only on RESULT_OK when getOlousPlace returns a place, then fills
     * city, state, ISO codes and coordinates in one go.
     */
    private val getResultFromPlaceActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            result.data?.also { data ->
                PlaceSelectionActivity.getOlousPlace(data)?.also {
                    mViewModel.mCity = it.city
                    // Coordinates are kept as strings in the view model, so the numeric values are
                    // converted here.
                    mViewModel.mLat = it.lat.toString()
                    mViewModel.mLng = it.lng.toString()
                    mViewModel.mStateIso = it.state_iso
                    mViewModel.mCountryIso = it.country_iso
                    mViewModel.mState = it.state
                    edt_city.setText(it.city)
                }
            }
        }
    }

    /**
     * Country picker result: only the COUNTRY option is acted on and any other searchOption is
     * ignored.
     */
    private val getResultFromStateCityActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            result.data?.also { data ->
                val cityStateCategory = data.getStringExtra("searchOption")
                val name = data.getStringExtra("name") ?: ""
                when {
                    TextUtils.equals(cityStateCategory, "COUNTRY") -> {
                        mViewModel.mCountry = name

                        mViewModel.mCountryCode = data.getStringExtra("phone_code") ?: ""

                        // Sets mCountry again from the same "name" extra, so the value matches the
                        // one assigned above.
                        mViewModel.mCountry = data.getStringExtra("name") ?: ""

                        mViewModel.mCountryIso = data.getStringExtra("country_iso2") ?: ""

                        edt_country.setText(String.format("%s", mViewModel.mCountry))

                        tv_country_code.setText(String.format("%s", mViewModel.mCountryCode))
                        // The old city, coordinates and state belong to the previous country, so
                        // they are wiped. This stops them being sent with the new country.
                        mViewModel.mCity = ""
                        mViewModel.mLat = ""
                        mViewModel.mLng = ""
                        mViewModel.mStateIso = ""
                        edt_city.setText("")

                        mViewModel.mState = ""
                        mViewModel.mStateIso = ""
                        edt_state.setText("")
                    }
                    else -> {
                    }
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_customer_requirement)

        val activity = this

        mViewModel.activity = activity

        mViewModel.activity = activity

        try {
            // Vendor extras are optional; if they are missing, both fields become empty strings.
            mViewModel.enquiryCompanyId = intent.getStringExtra("vendor_id") ?: ""
            mViewModel.enquiryCompanyName = intent.getStringExtra("vendor_name") ?: ""

            // A vendor_category extra switches on enquiry mode: the category is fixed and its
            // pickers are hidden. A non-numeric value such as "abc" makes toInt throw before
            // isEnquiry is set, so the catch leaves the pickers visible.
            intent.getStringExtra("vendor_category")?.also {
                mViewModel.mCategoryId = it.toInt()
                mViewModel.isEnquiry = true
                select_category_layout.visibility = View.GONE
                select_subcategory_layout.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The screen always opens on step one, whatever layout visibility the XML sets.
        ll_business_lead_form_two.visibility = View.GONE
        ll_business_lead_form_one.visibility = View.VISIBLE

        setUpExpectationRangeAdapter()
        initListener()
        mViewModel.fetchInitialData(true)
        removeLoader()
        // The subcategory list lives in Utils rather than in this activity, so it is cleared here
        // to stop chips from an earlier visit carrying over.
        Utils.selectedSubCategory.clear()
        edt_requirement_text.requestFocus()

        // Back from form two only swaps the layouts back to form one; back from form one closes
        // the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isFormTwoShowing) {
                    ll_business_lead_form_two.visibility = View.GONE
                    ll_business_lead_form_one.visibility = View.VISIBLE
                    isFormTwoShowing = false
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * Fills the minimum-value spinner from the vendor_expected_value array and routes its
     * selections to onItemSelected.
     */
    private fun setUpExpectationRangeAdapter() {
        ArrayAdapter.createFromResource(
            this, R.array.vendor_expected_value, android.R.layout.simple_spinner_item
        ).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner_min_value.adapter = adapter
            spinner_min_value.onItemSelectedListener = this
        }
    }

    /**
     * Wires every click and text listener; onCreate calls it once, after the layout is set.
     */
    private fun initListener() {
        val activity = this

        btn_send_requirement.setOnClickListener {
            activity.sendRequest()
        }

        edt_requirement_text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the typed length against 1000, for example "250/1000".
                tv_char_counter.setText(String.format("%s/1000", s?.length))
            }
        })

        // The country picker uses the registered launcher, so its result arrives in
        // getResultFromStateCityActivity.
        edt_country.setOnClickListener {
            val intent = SearchStateCityActivity.searchStateCityIntent(activity)
            intent.putExtra("search_city_state", "COUNTRY")
            getResultFromStateCityActivity.launch(intent)
        }

        // State lookup needs a chosen country and is scoped by its ISO code; its result comes back
        // through onActivityResult under REQUEST_CODE_SEARCH_CITY_STATE.
        edt_state.setOnClickListener {
            if (mViewModel.mCountry.isNotEmpty()) {
                val intent = Intent(activity, SearchStateCityActivity::class.java)
                intent.putExtra("search_city_state", "STATE")
                intent.putExtra("search_country_code", activity.mViewModel.mCountryIso)
                startActivityForResult(intent, Constants.REQUEST_CODE_SEARCH_CITY_STATE)
            } else {
                showWarningMessage("Please select country")
            }
        }

        // City selection also needs a country first, and the place picker is limited to
        // mCountryIso.
        edt_city.setOnClickListener {
            if (mViewModel.mCountry.isNotEmpty()) {
                getResultFromPlaceActivity.launch(
                    PlaceSelectionActivity.placeIntent(
                        activity,
                        mViewModel.mCountryIso
                    )
                )
            } else {
                showWarningMessage("Please select country")
            }
        }

        // Started without a request for a result, so this launch sends nothing back to
        // onActivityResult; the chips change when a SubCategorySelected event arrives.
        edt_sub_category.setOnClickListener {
            val intent = Intent(activity, SearchStateCityActivity::class.java)
            intent.putExtra("search_city_state", "SUB_CAT")
            intent.putExtra("category_id", activity.mViewModel.mCategoryId)
            activity.startActivity(intent)
        }

        // The category result is handled in onActivityResult under REQUEST_CODE_COMPANY_CAT.
        edt_category.setOnClickListener {
            val intent = Intent(activity, SearchStateCityActivity::class.java)
            intent.putExtra("search_city_state", "CATEGORIES")
            activity.startActivityForResult(intent, Constants.REQUEST_CODE_COMPANY_CAT)
        }

        btn_next.setOnClickListener {
            // The text is copied into the view model first so that validation sees what the user
            // has typed now.
            activity.mViewModel.mRequirementText = edt_requirement_text.text.toString()

            if (activity.mViewModel.validateFormOneData()) {
                ll_business_lead_form_one.visibility = View.GONE
                ll_business_lead_form_two.visibility = View.VISIBLE
                isFormTwoShowing = true
            }
        }

        // The underline span covers the whole word, from 0 to its length.
        val spanned = SpannableString("Back")
        spanned.setSpan(UnderlineSpan(), 0, spanned.length, 0)
        tv_back_text.setText(spanned)

        tv_back_text.setOnClickListener {
            ll_business_lead_form_one.visibility = View.VISIBLE
            ll_business_lead_form_two.visibility = View.GONE
            isFormTwoShowing = false
        }

        iv_close.setOnClickListener {
            finish()
        }
    }

    /**
     * Copies the free-text fields and the urgent flag from the views just before saving. City,
     * state, coordinates and category were already set by the pickers. The country name and
     * dialing code are read back from their views, so the displayed text wins. The outcome arrives
     * later as a CreateCustomerRequirementSuccess event.
     */
    private fun sendRequest() {
        mViewModel.mRequirementText = edt_requirement_text.text.toString()
        mViewModel.mCountry = edt_country.text.toString()

        mViewModel.mPin = edt_pincode.text.toString()
        mViewModel.mEmail = edt_email.text.toString()
        mViewModel.mPhone = edt_phone.text.toString()
        mViewModel.mUrgentFlag = chb_urgent.isChecked
        mViewModel.mCountryCode = tv_country_code.text.toString()
        mViewModel.mCompanyName = edt_company_name.text.toString()
        mViewModel.mCustomerName = edt_customer_name.text.toString()

        mViewModel.saveRequest()
    }

    override fun left_button_tapped() {
        finish()
    }

    /**
     * Spinner positions start at 0 but range ids start at 1, so position 2 gives
     * mExpectationRangeId 3.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.spinner_min_value -> {
                mViewModel.mExpectationRangeId = position + 1
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * On success, shows the message, records in preferences that a requirement was posted, stores
     * the next popup date, and closes the screen after 500 ms. On failure, only the message is
     * shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleCreateRequirementEvents(event: CreateCustomerRequirementSuccess) {
        if (event.isSuccess) {
            showFlashBar(event.message, this)
            Utils.pref.saveIsRequirementPosted(true)
            Utils.pref.saveNextPYRPopUpDate(TimeUtil.getNext15Days())
            val timer = Timer()
            // The one-shot task cancels its own timer before finishing, so the Timer thread does
            // not stay alive.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    timer.cancel()
                    finish()
                }
            }, 500)
        } else {
            showLongSnack(event.message)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleCreateRequirementValidationEvents(event: CustomerRequirementValidation) {
        showLongSnack(event.message)
    }

    /**
     * Handles picker results launched with request codes; any result that is not RESULT_OK is
     * ignored in every branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Result of the state picker. The searchOption extra decides which
            // fields the result fills.
            Constants.REQUEST_CODE_SEARCH_CITY_STATE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // Missing extras fall back to empty strings, so a branch that runs never
                        // sees null.
                        val name = data?.getStringExtra("name") ?: ""

                        val cityStateSubCat = data?.getStringExtra("searchOption") ?: ""

                        val stateCode = data?.getStringExtra("state_code") ?: ""
                        val countryIso = data?.getStringExtra("country_iso2") ?: ""

                        val lat = data?.getStringExtra("latitude") ?: ""
                        val lng = data?.getStringExtra("longitude") ?: ""

                        val id = data?.getStringExtra("sub_category_id") ?: ""

                        when {
                            // Matches the option ignoring case; a CITY result fills the same
                            // fields as the place picker, but takes coordinates straight from the
                            // extras.
                            cityStateSubCat.equals("CITY", true) -> {
                                mViewModel.mCity = name
                                mViewModel.mLat = lat
                                mViewModel.mLng = lng
                                mViewModel.mStateIso = stateCode
                                mViewModel.mCountryIso = countryIso

                                edt_city.setText(name)
                            }
                            cityStateSubCat.equals("STATE", true) -> {
                                mViewModel.mState = name
                                mViewModel.mStateIso = stateCode
                                edt_state.setText(name)
                            }
                            cityStateSubCat.equals("SUB_CAT", true) -> {
                                mViewModel.mSubCategoryId = id
                                mViewModel.mSubCategoryName = name
                                edt_sub_category.setText(name)
                            }
                        }
                    }
                }
            }
            // Takes a SUB_CAT result under this request code and fills the single subcategory
            // field, the same way as the SUB_CAT branch above.
            Constants.REQUEST_CODE_SEARCH_SUB_CAT -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val name = data?.getStringExtra("name") ?: ""
                        val cityStateSubCat = data?.getStringExtra("searchOption") ?: ""

                        val id = data?.getStringExtra("sub_category_id") ?: ""

                        when {
                            cityStateSubCat.equals("SUB_CAT", true) -> {
                                mViewModel.mSubCategoryId = id
                                mViewModel.mSubCategoryName = name
                                edt_sub_category.setText(name)
                            }
                        }
                    }
                }
            }

            // Result of the category picker. A new category makes earlier
            // subcategory picks invalid, so both the shared list and the chips are cleared.
            Constants.REQUEST_CODE_COMPANY_CAT -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val name = data?.getStringExtra("name") ?: ""
                        val cityStateSubCat = data?.getStringExtra("searchOption") ?: ""
                        val id = data?.getStringExtra("category_id") ?: ""

                        when {
                            cityStateSubCat.equals("CATEGORIES", true) -> {
                                // The category id arrives as a string extra and is stored as an
                                // Int.
                                mViewModel.mCategoryId = id.toInt()
                                edt_category.setText(name)
                                Utils.selectedSubCategory.clear()
                                chip_group_subcategory.removeAllViews()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the chip group from scratch on every event: it clears it, sorts the shared list,
     * then adds one chip per entry in sorted order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleSelectedSubCategory(event: SubCategorySelected) {
        chip_group_subcategory.removeAllViews()
        sortCategoryList()
        if (Utils.selectedSubCategory.isEmpty()) {
            chip_group_subcategory.removeAllViews()
        } else {
            for (index in Utils.selectedSubCategory.indices) {
                val model = Utils.selectedSubCategory[index]
                // Converts 10 dp to pixels for the chip padding; at density 2.0 this gives 20 px.
                val paddingInt: Int =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()

                val chip = layoutInflater.inflate(
                    R.layout.custom_chip_sub_category_business,
                    chip_group_subcategory,
                    false
                ) as Chip

                chip.setPadding(paddingInt, paddingInt, paddingInt, paddingInt)

                chip.text = Utils.selectedSubCategory[index].name
                // The chip is tagged with the entry's category_id, not its name.
                chip.tag = Utils.selectedSubCategory[index].category_id

                // Closing a chip removes its model from the shared list at once, but the view
                // stays in place until the 500 ms fade ends.
                chip.setOnCloseIconClickListener { view ->
                    Utils.selectedSubCategory.remove(model)

                    val fadeOut: Animation = AlphaAnimation(1f, 0f)
                    fadeOut.duration = 500
                    fadeOut.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}

                        override fun onAnimationEnd(animation: Animation?) {
                            chip_group_subcategory.removeView(chip)
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                    })

                    view.startAnimation(fadeOut)
                }
                chip_group_subcategory.addView(chip)
            }
        }
    }

    /**
     * Sorts by name length, shortest first. Collections.sort is stable, so "Paint" and "Tiles",
     * both five letters, keep their order after the four-letter "Wood".
     */
    private fun sortCategoryList() {
        Collections.sort(Utils.selectedSubCategory, Comparator<CompanySubCategoryModel> { lhs, rhs ->
            lhs.name.length.compareTo(rhs.name.length)
        })
    }
}
