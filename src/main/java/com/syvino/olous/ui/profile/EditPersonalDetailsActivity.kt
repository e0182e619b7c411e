/*
 * Lets the stored user edit their profile fields, verify a changed email or mobile number, and
 * replace the profile photo before saving to the server. onCreate fills the form from the stored
 * user, wires the listeners, hands EditProfileViewModel a set of callbacks and asks it to fetch
 * the user again, and the userFetched callback refreshes the text fields. Save runs validate and
 * then updateInfo. When no new photo is pending, updateInfo sends the JSON body straight to the
 * view model; otherwise it first uploads the cropped photo through AWS3FileUploadHelper and adds
 * the photo's URL to the body. A successful update reaches updateUser, which broadcasts
 * AuthorUpdatedEvent and closes the screen after a short delay. The photo flow chains the camera,
 * crop and preview steps to fill the cropped field that updateInfo checks, and EventBus OTP events
 * write a verified email or phone back into the stored user.
 */
package com.syvino.olous.ui.profile

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.DatePicker
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.event.AuthorUpdatedEvent
import com.syvino.olous.event.MobileOtpVerified
import com.syvino.olous.event.OtpVerified
import com.syvino.olous.interfaces.JsonHelper
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.Author
import com.syvino.olous.repository.AWS3FileUploadHelper
import com.syvino.olous.third_party.crop.CropUtil
import com.syvino.olous.ui.camera.CameraActivity
import com.syvino.olous.ui.image.CropImageActivity
import com.syvino.olous.ui.login.VerifyOTPActivity
import com.syvino.olous.ui.profile.viewmodel.EditProfileViewModel
import com.syvino.olous.ui.vendor.SearchStateCityActivity
import com.syvino.olous.utils.SoftKeyboardUtils
import com.syvino.olous.utlis.AppLogger.Logger
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.ImageCompressionUtility
import com.syvino.olous.utlis.TimeUtil
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.longSnack
import com.syvino.olous.utlis.showError
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_edit_personal_details.*
import java.io.File
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class EditPersonalDetailsActivity : BaseActivity(), JsonHelper {

    private var mGeocoder: Geocoder? = null

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    /**
     * Created directly, not injected; onCreate gives it this activity and its callbacks before any
     * request goes out. The pickers and OTP handlers write its phone, phoneCode, countryName and
     * countryIso2 fields.
     */
    private val mViewModel = EditProfileViewModel()
    /**
     * File from the last successful crop. While it is non-null, updateInfo routes the save through
     * the photo upload instead of calling updateUser on the view model directly. It is not reset
     * after a save.
     */
    private var cropped: File? = null
    /**
     * Birth date in the form TimeUtil.getSDFDate produces; it is seeded from the stored user,
     * seeds the date picker, and is added to the request body only when non-null.
     */
    var bDate: String? = null
    /**
     * Set by Save so that userFetched knows to close the screen; userFetched clears it first so a
     * second fetch does not call finish again.
     */
    private var mIsSaveClicked: Boolean = false
    /**
     * Assigned in onCreate before any listener can read it, then reloaded in onResume,
     * userFetched, updateUser and both OTP handlers, so the verified-state checks compare against
     * the latest stored copy.
     */
    private lateinit var user: Author
    /**
     * ISO code of the chosen country. While it is empty the city picker refuses to open, and
     * choosing a new country clears the city.
     */
    private var countryISO: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already in place while BaseActivity's
        // onCreate runs.
        canRegisterDevice = false
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before any use of sharedPreferences, which
        // updateUser needs.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_edit_personal_details)

        set_RightTextActiveStyle(
            navigationbar_editprofile,
            "Edit Profile",
            "Save"
        )
        mViewModel.activity = this
        // The stored copy fills the form at once; the server copy requested at the end of onCreate
        // later overwrites the text fields through userFetched.
        user = Utils.pref.getUser()

        editTextFName.setText(user.first_name)
        editTextLName.setText(user.last_name)
        editTextDesignation.setText(user.designation)
        editTextCity.setText(user.city)
        editTextTagLine.setText(user.about)
        editTextCountry.setText(user.country)
        countryISO = user.country_iso
        // Generated placeholder addresses are not shown to the user
        if (!user.email.contains("@placeholder-mail.example", ignoreCase = true)) {
            tv_email_id.setText(user.email)
        }
        editTextBirthDate.setText(TimeUtil.getSimpleDate(user.birthday.toString()))
        // The field is cleared first and gets a value only when the stored phone code is
        // non-empty.
        edt_phone_code.setText("")
        if (user.phoneCode.isNotEmpty()) {
            edt_phone_code.setText(user.phoneCode)
        }
        edt_mobile_number.setText(user.phone)
        bDate = user.birthday
        setContactInformationButton()

        // A stored image URL shows the photo; otherwise initials are shown, e.g. first name "Ann"
        // and last name "Lee" give "AL".
        if (!user.profile_image.isNullOrEmpty()) {
            Glide.with(this)
                .load(user.profile_image)
                .placeholder(R.drawable.ic_user_dummy_photo)
                .into(imageViewUser)
            avatar_placeholder_ep.visibility = View.INVISIBLE
            imageViewUser.visibility = View.VISIBLE
        } else {
            avatar_placeholder_ep.text = String.format(
                "%s%s",
                user.first_name?.take(1),
                user.last_name?.take(1)
            )
            avatar_placeholder_ep.visibility = View.VISIBLE
            imageViewUser.visibility = View.INVISIBLE
        }
        initializeListener()
        // The view model reports back only through these callbacks, so they must be registered
        // before getUser or any OTP request is made.
        mViewModel.handleListeners(object : EditProfileViewModel.CompletionInterface {

            // Only success is handled here; a failed update leaves the form as it is.
            override fun userUpdated(success: Boolean) {
                if (success) {
                    updateUser()
                }
            }

            // Refreshes the text fields and the verify labels from the stored user, but not the
            // birth date, phone, email or photo. If Save is still pending, the screen closes here.
            override fun userFetched() {
                user = Utils.pref.getUser()
                editTextFName.setText(user.first_name)
                editTextLName.setText(user.last_name)
                editTextDesignation.setText(user.designation)
                editTextCity.setText(user.city)
                editTextTagLine.setText(user.about)
                editTextCountry.setText(user.country)
                countryISO = user.country_iso
                setContactInformationButton()
                if (mIsSaveClicked) {
                    mIsSaveClicked = false
                    finish()
                }
            }

            // The typed email goes to VerifyOTPActivity. The verified result comes back through
            // handleOtpVerified when an OtpVerified event is posted.
            override fun emailOtpGenerated(success: Boolean, error: String) {
                if (success) {
                    startActivity(
                        Intent(
                            this@EditPersonalDetailsActivity,
                            VerifyOTPActivity::class.java
                        ).putExtra("email", tv_email_id.text.toString())
                            .putExtra("isChangeEmail", true)
                    )
                } else {
                    showWarningMessage(error)
                }
            }

            // The typed number and code go to VerifyOTPActivity, and the outcome comes back
            // through handleMobileOtpVerified.
            override fun mobileOtpGenerated(success: Boolean, error: String) {
                if (success) {
                    startActivity(
                        Intent(
                            this@EditPersonalDetailsActivity,
                            VerifyOTPActivity::class.java
                        ).putExtra("isMobileOtp", true)
                            .putExtra("mobile", edt_mobile_number.text.toString())
                            .putExtra("phone_code", edt_phone_code.text.toString())
                            .putExtra("isChangeNumberRequest", true)
                    )
                } else {
                    showWarningMessage(error)
                }
            }

        })
        // The fetch uses the id of the user currently stored in preferences.
        mViewModel.getUser(Utils.pref.getUser().id)
    }

    /**
     * The right button is the one labelled "Save". The loader and the save flag are set only after
     * validate passes, because validate stops at the first bad field and shows its error.
     */
    override fun right_button_tapped() {
        if (validate()) {
            addLoader(true)
            mIsSaveClicked = true
            updateInfo()
        }
    }

    override fun left_button_tapped() {
        finish()
    }

    /**
     * Called after a successful update. RESULT_OK tells the caller that something changed, and
     * AuthorUpdatedEvent reaches any EventBus subscriber.
     */
    private fun updateUser() {
        removeLoader()
        user = Utils.pref.getUser()
        setResult(Activity.RESULT_OK)
        EventBus.getDefault().post(AuthorUpdatedEvent())
        sharedPreferences.putIsEditProfile(true)
        showSuccessMessage("Details updated successfully")
        // TimerTask runs on the Timer's own thread, so finish is posted to the main looper.
        // Cancelling inside run ends the timer after this single run, and the 500 ms delay leaves
        // the success message visible briefly.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                val handler = Handler(Looper.getMainLooper())
                handler.post(Runnable {
                    finish()
                })
            }

        }, 500)
    }

    private fun initializeListener() {

        // The place search is built with countryISO, and its result arrives in
        // getResultFromPlaceActivity.
        editTextCity.setOnClickListener {
            if (countryISO.isNotEmpty()) {
                getResultFromPlaceActivity.launch(
                    PlaceSelectionActivity.placeIntent(
                        this,
                        countryISO
                    )
                )
            } else {
                showWarningMessage("Please select your country.")
            }

        }

        // Starts the camera, then crop, then preview chain that ends by setting cropped.
        iamgeViewEdit.setOnClickListener {
            checkForCameraPermissions()
        }

        // The picker opens on the date parsed from bDate. DatePicker months are zero-based, and
        // the value is passed unchanged to both getMonthName and getSDFDate; e.g. day 5, month 2,
        // year 1990 is shown as "5 " + getMonthName(2) + " 1990".
        editTextBirthDate.setOnClickListener {
            TimeUtil.showDatePicker(this, object :
                DatePickerDialog.OnDateSetListener {
                @SuppressLint("SetTextI18n")
                override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {

                    editTextBirthDate.setText(
                        day.toString() + " " + TimeUtil.getMonthName(month) + " " + year
                    )
                    bDate = TimeUtil.getSDFDate(year, month, day)
                    if (bDate != null) {
                        editTextBirthDate.error = null
                    }
                }
            }, TimeUtil.getDateFromSDF(bDate))
        }
        // The checks run in order: blank, then already verified with the same address (compared
        // case-insensitively with the stored email), then a "Verify" or "Change" label, which
        // requests an OTP. Any other label does nothing.
        btn_verify_email.setOnClickListener {
            if (tv_email_id.text.isNullOrBlank()) {
                showWarningMessage("Please enter the email address.")
            } else if (user.isEmailVerified && tv_email_id.text.toString()
                    .equals(Utils.pref.getUser().email, ignoreCase = true)
            ) {
                showWarningMessage("Your email has already been verified")
            } else if (btn_verify_email.text.toString()
                    .equals("Verify", ignoreCase = true) || btn_verify_email.text.toString()
                    .equals("Change", ignoreCase = true)
            ) {
                mViewModel.generateEmailOtp(tv_email_id.text.toString())
            }
        }
        // The first matching branch wins, so blank fields are reported before the verified-number
        // check runs.
        btn_verify_mobile.setOnClickListener {
            when {
                edt_phone_code.text.isNullOrBlank() -> {
                    showWarningMessage("Please enter the country code.")
                }
                edt_mobile_number.text.isNullOrBlank() -> {
                    showWarningMessage("Please enter the phone number.")
                }
                // The number is compared case-insensitively, but the phone code must match
                // exactly.
                user.isPhoneVerified && edt_mobile_number.text.toString()
                    .equals(Utils.pref.getUser().phone, ignoreCase = true) &&
                    edt_phone_code.text.toString() == Utils.pref.getUser().phoneCode -> {
                    showWarningMessage("Your mobile has already been verified")
                }
                btn_verify_mobile.text.toString()
                    .equals("Verify", ignoreCase = true) && edt_mobile_number.text.toString().isEmpty() -> {
                    showWarningMessage("Please enter a valid phone number")
                }
                btn_verify_mobile.text.toString()
                    .equals("Change", ignoreCase = true)  && edt_mobile_number.text.toString().isEmpty() -> {
                    showWarningMessage("Please enter a valid phone number")
                }
                btn_verify_mobile.text.toString()
                    .equals("Verify", ignoreCase = true) || btn_verify_mobile.text.toString()
                    .equals("Change", ignoreCase = true) -> {

                    // generateMobileOtp takes no arguments and reads the number and code from the
                    // view model, so both are set first.
                    mViewModel.phone = edt_mobile_number.text.toString()
                    mViewModel.phoneCode = edt_phone_code.text.toString()
                    // Numbers with country code 91 are only sent when they have 10 digits
                    if (mViewModel.phoneCode == "91") {
                        if (mViewModel.phone.length == 10) {
                            mViewModel.generateMobileOtp()
                        }
                    } else {
                        mViewModel.generateMobileOtp()
                    }
                }
            }

        }
        // The pencil icons only move focus to their fields; editing starts from there.
        img_edt_email.setOnClickListener {
            tv_email_id.requestFocus()
        }
        img_edt_mobile.setOnClickListener {
            edt_mobile_number.requestFocus()
        }
        // Keeps the email button label in step with the typed text. A changed address shows
        // "Change" when the stored email is verified and "Verify" otherwise. An unchanged,
        // unverified address leaves the label as it is.
        tv_email_id.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (!user.email.equals(s.toString(), ignoreCase = true)) {
                    if (user.isEmailVerified) {
                        btn_verify_email.text = "Change"
                    } else {
                        btn_verify_email.text = "Verify"
                    }
                } else {
                    if (user.isEmailVerified) {
                        btn_verify_email.text = "Change"
                    }
                }
            }
        })
        // Both pickers open the same search screen in different modes: "COUNTRY" returns a phone
        // code and "COUNTRY_NO_PHONE" returns a country name and ISO code.
        // getResultFromStateCityActivity tells the two apart by the returned searchOption.
        edt_phone_code.setOnClickListener {
            val intent = SearchStateCityActivity.searchStateCityIntent(this)
            intent.putExtra("search_city_state", "COUNTRY")
            getResultFromStateCityActivity.launch(intent)
        }
        editTextCountry.setOnClickListener {
            val intent = SearchStateCityActivity.searchStateCityIntent(this)
            intent.putExtra(
                "search_city_state",
                "COUNTRY_NO_PHONE"
            )
            getResultFromStateCityActivity.launch(intent)
        }
    }

    /**
     * With the permission already granted, the camera opens directly. Otherwise AndPermission asks
     * first, and a denial shows a dialog whose Yes button opens the app's permission settings only
     * when the permission has been permanently denied.
     */
    private fun checkForCameraPermissions() {
        if (checkSelfPermission(Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            AndPermission.with(this)
                .runtime()
                .permission(*arrayOf(Permission.Group.CAMERA))
                .onGranted {
                    SoftKeyboardUtils.hideKeyboard(this)
                    val intent: Intent = CameraActivity.newIntent(this, true)
                    getResultFromCameraActivity.launch(intent)
                }
                .onDenied {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle("")
                    builder.setMessage("Please grant the required permissions for the Camera")
                    builder.setPositiveButton(android.R.string.yes) { _, _ ->
                        if (AndPermission.hasAlwaysDeniedPermission(this, it)) {
                            AndPermission.with(this)
                                .runtime()
                                .setting()
                                .start(234)
                        }
                    }
                    builder.setNegativeButton(android.R.string.no) { _, _ ->

                    }
                    builder.show()
                }
                .start()
        } else {
            SoftKeyboardUtils.hideKeyboard(this)
            val intent: Intent = CameraActivity.newIntent(this, true)
            getResultFromCameraActivity.launch(intent)
        }
    }

    /**
     * Reloads the stored user whenever the screen returns, so the checks use whatever another
     * screen saved in the meantime.
     */
    override fun onResume() {
        super.onResume()
        user = Utils.pref.getUser()
    }

    /**
     * Only the first failing field in this order gets an error. The tag line uses isEmpty, so a
     * tag line of only spaces passes, while the other fields reject blanks. Birth date, email and
     * phone are not checked.
     */
    private fun validate(): Boolean {
        return when {
            editTextFName.text.isNullOrBlank() -> {
                editTextFName.showError(this, "Please enter your first name.")
                false
            }
            editTextLName.text.isNullOrBlank() -> {
                editTextLName.showError(this, "Please enter your last name.")
                false
            }
            editTextTagLine.text.toString().isEmpty() -> {
                editTextTagLine.showError(this, "Please enter professional tag line.")
                false
            }
            editTextDesignation.text.isNullOrBlank() -> {
                editTextDesignation.showError(this, "Please enter your designation.")
                false
            }
            editTextCountry.text.isNullOrBlank() -> {
                editTextCountry.showError(this, "Please enter your country.")
                false
            }
            editTextCity.text.isNullOrBlank() -> {
                editTextCity.showError(this, "Please enter your city.")
                false
            }


            else -> {
                true
            }
        }
    }

    /**
     * With a pending photo, the body is built later in onCompleteAws and gets profile_image as
     * well. Here the fields are trimmed except city, birthday is left out when bDate is null, and
     * JSONObject turns the map into a flat object such as {"first_name":"Ann",...}.
     */
    private fun updateInfo() {
        hideKeypad()
        if (cropped != null) {
            updateProfilePicture()
        } else {
            val map: MutableMap<String, String> = HashMap()
            map["first_name"] = editTextFName.text.toString().trim()
            map["last_name"] = editTextLName.text.toString().trim()
            map["designation"] = editTextDesignation.text.toString().trim()
            map["city"] = editTextCity.text.toString()
            map["about"] = editTextTagLine.text.toString().trim()
            map["country"] = editTextCountry.text.toString().trim()
            map["country_iso"] = countryISO
            bDate?.let { map["birthday"] = it }
            Logger.error("Request Body", "" + map)

            val json = JSONObject(map)
            Logger.error("Request Body json", "" + json)
            mViewModel.updateUser(json)
        }
    }

    /**
     * The labels follow only the stored verified flags; the email TextWatcher may change the email
     * label afterwards.
     */
    private fun setContactInformationButton() {
        if (user.isEmailVerified) {
            btn_verify_email.text = "Change"
        } else {
            btn_verify_email.text = "Verify"
        }
        if (user.isPhoneVerified) {
            btn_verify_mobile.text = "Change"
        } else {
            btn_verify_mobile.text = "Verify"
        }
    }


    /**
     * Credentials and the transfer utility are set up before the listener is registered and the
     * upload starts. The listener is cleared on both error and completion, so a later upload does
     * not call back into this screen.
     */
    private fun updateProfilePicture() {
        AWS3FileUploadHelper.s3credentialsProvider(this)
        AWS3FileUploadHelper.setTransferUtility(this)
        AWS3FileUploadHelper.registerOnCompleteListener(object : AWS3FileUploadHelper.OnCompleteListener {
            override fun onError(e: java.lang.Exception) {
                removeLoader()
                longSnack(e.localizedMessage.toString(), findViewById<View>(android.R.id.content))
                AWS3FileUploadHelper.registerOnCompleteListener(null)
            }

            override fun onProgressChanged(i: Int) {

            }

            // Only the first uploaded key is used, appended to Constants.IMG_BASE_URL. An empty
            // result list sends no update.
            override fun onCompleteAws(complete: ArrayList<String>) {
                AWS3FileUploadHelper.registerOnCompleteListener(null)
                if (complete.isNotEmpty()) {
                    val map: MutableMap<String, String> = HashMap()
                    map["profile_image"] = Constants.IMG_BASE_URL + complete[0]
                    map["first_name"] = editTextFName.text.toString().trim()
                    map["last_name"] = editTextLName.text.toString().trim()
                    map["designation"] = editTextDesignation.text.toString().trim()
                    map["city"] = editTextCity.text.toString()
                    map["about"] = editTextTagLine.text.toString().trim()
                    map["country"] = editTextCountry.text.toString().trim()
                    map["country_iso"] = countryISO
                    bDate?.let { map["birthday"] = it }
                    Logger.error("Request Body", "" + map)

                    val json = JSONObject(map)
                    Logger.error("Request Body json", "" + json)
                    mViewModel.updateUser(json)
                }
            }
        })
        // cropped is non-null here because updateInfo calls this method only after checking it.
        // The image is compressed to Constants.MAX_PROFILE_IMAGE_SIZE before upload, and the
        // compressed file's path is the one sent.
        val fileImage = ArrayList<String>()
        val compressImageUtility = ImageCompressionUtility()
        fileImage.add(compressImageUtility.compressImage(cropped!!.path, Constants.MAX_PROFILE_IMAGE_SIZE).path)
        AWS3FileUploadHelper.uploadFileToS3(fileImage)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 626 stores the phone code, country name and ISO in the view model, but only the phone
        // code field is updated. REQUEST_CODE_PLACE fills the city with the place's full address,
        // whereas the launcher path uses its city.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                626 -> try {
                    mViewModel.phoneCode = data.getStringExtra("phone_code") ?: ""
                    mViewModel.countryName =
                        data.getStringExtra("name") ?: ""
                    mViewModel.countryIso2 = data.getStringExtra("country_iso2") ?: ""
                    edt_phone_code.text = String.format("%s", mViewModel.phoneCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // A result without a "place" extra leaves the city unchanged.
                Constants.REQUEST_CODE_PLACE -> {
                    val olousPlace: OlousPlace? = data.extras?.getParcelable("place")
                    if (olousPlace != null) {
                        editTextCity.setText(olousPlace.address)
                    }
                }
            }
        }
        // super runs for every request code and result, including those not matched above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * MEDIA_DATA holds a serialized list of file paths. Each path is turned into a file URI and
     * sent to CropImageActivity, whose result lands in getResultFromCropPhoto.
     */
    private val getResultFromCameraActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    if (data.hasExtra("MEDIA_DATA")) {
                        val images = data.getSerializableExtra("MEDIA_DATA")
                                as ArrayList<String>
                        if (images.size > 0) {
                            for (image in images) {
                                val photoFile = File(image)
                                val photoURI = Uri.fromFile(photoFile)
                                getResultFromCropPhoto.launch(
                                    CropImageActivity.newIntent(
                                        this,
                                        photoURI,
                                        false
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

    /**
     * Fills the city from the chosen place's city, unlike the REQUEST_CODE_PLACE path in
     * onActivityResult, which uses the full address.
     */
    private val getResultFromPlaceActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    val olousPlace: OlousPlace? = PlaceSelectionActivity.getOlousPlace(data)
                    if (olousPlace != null) {
                        editTextCity.setText(olousPlace.city)
                    }
                }
            }
        }

    /**
     * Crops the image to 500 by 500 into a new cache file and shows it in place of the initials.
     * If CropUtil.crop throws IOException, cropped keeps its earlier value and the preview loads
     * that value instead.
     */
    private val getResultFromCropPhoto =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    val imageUri = CropImageActivity.getImageUriFromResult(data)
                    val cropRectF = CropImageActivity.getCropRectFromResult(data)
                    // cropped takes the new file only once the crop succeeds. The timestamp in the name
                    // keeps each crop in the external cache dir from overwriting an earlier one.
                    val croppedFile = File(
                        externalCacheDir,
                        "cropped-image-view" + System.currentTimeMillis() + ".jpg"
                    )
                    if (imageUri != null && cropRectF != null) {
                        try {
                            CropUtil.crop(
                                this,
                                imageUri,
                                cropRectF,
                                500,
                                500,
                                croppedFile
                            )
                            cropped = croppedFile
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        Glide.with(this)
                            .load(cropped)
                            .placeholder(R.drawable.ic_user_dummy_photo)
                            .into(imageViewUser)
                        imageViewUser.visibility = View.VISIBLE
                        avatar_placeholder_ep.visibility = View.INVISIBLE
                    }
                }
            }
        }

    /**
     * Runs on the main thread. The typed email becomes both the email and the username of the
     * stored user, which is marked verified and saved, so later checks against Utils.pref.getUser
     * see the new address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleOtpVerified(event: OtpVerified) {
        btn_verify_email.text = "Change"
        tv_email_id.clearFocus()
        val user = Utils.pref.getUser()
        user.isEmailVerified = true
        user.username = tv_email_id.text.toString()
        user.email = tv_email_id.text.toString()
        this.user = user
        Utils.pref.putUser(this.user, false)
        tv_email_id.setText(user.email)
        setContactInformationButton()
        showSuccessMessage("Email address verified.")
    }

    /**
     * Both modes of SearchStateCityActivity return here. "COUNTRY" fills only the phone code,
     * while "COUNTRY_NO_PHONE" sets the country name and ISO code and clears the city, since the
     * old city belongs to the old country.
     */
    private val getResultFromStateCityActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                if (data != null) {
                    val selectOption = data.getStringExtra("searchOption")

                    if (selectOption == "COUNTRY") {
                        mViewModel.phoneCode = data.getStringExtra("phone_code") ?: ""
                        edt_phone_code.text = String.format("%s", mViewModel.phoneCode)
                    }
                    if (selectOption == "COUNTRY_NO_PHONE") {
                        mViewModel.countryName =
                            data.getStringExtra("name") ?: ""
                        mViewModel.countryIso2 = data.getStringExtra("country_iso2") ?: ""
                        countryISO = data.getStringExtra("country_iso2") ?: ""
                        editTextCountry.setText(String.format("%s", mViewModel.countryName))
                        editTextCity.setText("")
                    }

                }
            }
        }


    /**
     * Only a successful event changes anything. The verified number and code go into the view
     * model, the stored user (marked phone-verified) and both fields, and then the button labels
     * are refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMobileOtpVerified(event: MobileOtpVerified) {
        if (event.status) {
            mViewModel.phone = event.mobile
            mViewModel.phoneCode = event.phoneCode
            val user = Utils.pref.getUser()
            user.phone = event.mobile
            user.phoneCode = event.phoneCode
            user.isPhoneVerified = true
            Utils.pref.putUser(user, false)
            this.user = user
            edt_phone_code.text = event.phoneCode
            edt_mobile_number.setText(event.mobile)
            setContactInformationButton()
            showSuccessMessage("Phone number verified.")
        }
    }

    /**
     * Unregisters from EventBus before super.onDestroy, so neither OTP handler runs on this
     * activity after it is destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Builds a plain intent with no extras; everything the screen shows comes from the stored
         * user.
         */
        fun editPersonalDetailsIntent(context: Context): Intent {
            return Intent(context, EditPersonalDetailsActivity::class.java)
        }

        const val INTEREST_MODE = "INTEREST_MODE"
        const val SELECTED_INTEREST = "SELECTED_INTEREST"
    }

}
