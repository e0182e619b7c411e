/*
 * Runs the login screen, where a user signs in with an email or numeric phone identifier and
 * either a password or a one-time code. A checkbox switches between the two modes, and the chosen
 * mode is kept in the view model's with-password flag. Text fields, filters and input types are
 * changed to match the mode. Button clicks go to the view model, and its results come back as
 * EventBus events handled on the main thread. Those handlers start a two-minute resend countdown
 * and, once a received SMS holds a four-digit code, fill it in and submit it for verification.
 */
package com.syvino.olous.ui.login

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsApi
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.event.InvalidUserIdStatus
import com.syvino.olous.event.LoginWithOtpSuccess
import com.syvino.olous.event.ResendLoginOtpStatus
import com.syvino.olous.event.SMSReceiverEvent
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.receiver.MySMSBroadcastReceiver
import com.syvino.olous.receiver.SMSListener
import com.syvino.olous.ui.landing.ImagesModel
import com.syvino.olous.ui.landing.adapter.ImageSlideAdapter
import com.syvino.olous.ui.login.viewmodel.LoginViewModel
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.showError

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_login.*

import me.relex.circleindicator.CircleIndicator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity() {

    lateinit var indicator: CircleIndicator
    var numPage: Int? = null
    var currentPage: Int? = 0

    lateinit var viewPagerAdapter: ImageSlideAdapter
    private var imagesModel: ImagesModel? = null

    /**
     * Stays true until the first successful send or resend event, so only the first check of the
     * OTP box sends a code automatically; later checks just show the resend link or the running
     * countdown.
     */
    private var mIsFirstTimeOTPSent: Boolean = true
    private var loginWithOTP: Boolean = false

    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    /**
     * Created together with the activity rather than injected; onCreate hands it this activity
     * before any click can call it.
     */
    private val mViewModel: LoginViewModel = LoginViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // These calls come before super.onCreate, so stored tokens are already cleared when the
        // base class sets up.
        setCanRegisterDevice(false)
        Utils.token = ""
        Utils.refreshToken = ""
        super.onCreate(savedInstanceState)
        mViewModel.setActivity(this)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_login)

        buttonLoginNow.setOnClickListener {
            onLogin()
        }

        eventSignupNow.setOnClickListener {
            val intent = Intent(this, RegisterActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        // The link's current label picks the action: "Forgot Password" (any case) opens password
        // recovery, and any other label resends a code for the entered identifier. A blank
        // identifier only shows a message.
        tv_resend_otp.setOnClickListener {
            if (tv_resend_otp.text.toString()
                    .equals("Forgot Password", ignoreCase = true)
            ) {
                startActivity(Intent(this, ForgotPasswordActivity::class.java))
            } else {
                if (editTextEmail.text.toString().isNotEmpty()) {
                    startsRetrieverApi()
                    mViewModel.resendLoginWithOtp(editTextEmail.text.toString())
                } else
                    showFlashBar("Please enter valid email or phone", this)
            }
        }
        // Toggles between masked and plain display of the password. The icon is swapped each time,
        // so it always offers the opposite of the current state.
        img_view_hide_password.setOnClickListener {
            if (mIsPasswordVisible == true) {
                mIsPasswordVisible = false
                editTextPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                img_view_hide_password?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_password_show
                    )
                )
            } else {
                mIsPasswordVisible = true
                editTextPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
                img_view_hide_password?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_password_hide
                    )
                )
            }
        }

        // In OTP mode the field takes only digits, at most 4 of them, to match the code length
        // read from SMS. In password mode it takes masked text of up to 30 characters.
        chb_login_password.setOnCheckedChangeListener { buttonView, isChecked ->

            if (isChecked) {
                println("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxchecked")
                loginWithOTP = true
                editTextPassword.setHint("Enter OTP")
                tv_resend_otp.setText("Resend OTP")
                img_view_hide_password.setVisibility(View.GONE)
                // A countdown that is still running hides the resend link, so the user can't
                // request another code before it finishes.
                if (!mIsTimerStarted) {
                    tv_resend_otp.setEnabled(true)
                    tv_resend_otp.setVisibility(View.VISIBLE)
                    tv_countdown.setVisibility(View.GONE)
                } else {
                    tv_resend_otp.setVisibility(View.GONE)
                    tv_countdown.setVisibility(View.VISIBLE)
                }
                editTextPassword.filters =
                    arrayOf<InputFilter>(LengthFilter(4))
                editTextPassword.inputType = InputType.TYPE_CLASS_NUMBER
                if (mIsFirstTimeOTPSent) {
                    validateAndSendOTP()
                }

            } else {
                println("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxnotchecked")
                loginWithOTP = false
                editTextPassword.setHint("Password")
                tv_resend_otp.setText("Forgot Password")
                editTextPassword.setTypeface(Typeface.create("@font/sfprotext", Typeface.NORMAL))
                tv_resend_otp.setVisibility(View.VISIBLE)
                tv_resend_otp.setEnabled(true)
                tv_countdown.setVisibility(View.GONE)
                img_view_hide_password.setVisibility(View.VISIBLE)
                editTextPassword.filters = arrayOf<InputFilter>(LengthFilter(30))
                editTextPassword.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Reads the checkbox's state at this point rather than isChecked. If
            // validateAndSendOTP unchecked the box after a bad identifier, the mode returns to
            // password login.
            mViewModel.setMIsLoginWithPassword(!chb_login_password.isChecked)
        }

        back_button.setOnClickListener { finish() }
    }

    /**
     * Starts the Play services SMS retriever before a code is requested, so the incoming message
     * can be picked up. A listener is attached only once the retriever has started; a failure to
     * start is only printed.
     */
    private fun startsRetrieverApi() {
        val client = SmsRetriever.getClient(this)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {  // API successfully started
            // Now start listening to MySMSBroadcastReceiver
            val mySMSBroadcastReceiver = MySMSBroadcastReceiver()
            mySMSBroadcastReceiver.initSMSListener(object : SMSListener {
                override fun onSuccess(message: String?) {
                    if (!message.isNullOrEmpty()) {
                        try {
                            message.substring(37, 41)
                            AppLogger.Logger.error("Login", "OTP received")
                        } catch (ie: Exception) {
                            (ie).printStackTrace()
                        }
                    }
                }

                override fun onError(message: String?) {
                    AppLogger.Logger.error("Login", message.toString())
                }
            })
        }

        task.addOnFailureListener { e -> // Fail to start API
            e.printStackTrace()
        }
    }

    /**
     * Opens the Play services hint picker, which offers saved phone numbers and email addresses.
     * The choice comes back in onActivityResult under CREDENTIAL_PICKER_REQUEST.
     */
    private fun mobileNumberHint() {
        val hintRequest: HintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .setEmailAddressIdentifierSupported(true)
            .build()
        val options = CredentialsOptions.Builder().forceEnableSaveDialog().build()
        val credentialsClient = Credentials.getClient(this, options)
        val intent = credentialsClient.getHintPickerIntent(hintRequest)
        try {
            startIntentSenderForResult(
                intent.intentSender,
                CREDENTIAL_PICKER_REQUEST,
                null,
                0,
                0,
                0
            )
        } catch (e: IntentSender.SendIntentException) {
            AppLogger.Logger.error("LoginActivity", "" + e.message.toString())
            e.printStackTrace()
        }
    }

    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Becomes true on the first tick and false in onFinish. The checkbox listener and
     * showCountDownTimer read it to decide between showing the resend link and the countdown.
     */
    private var mIsTimerStarted: Boolean = false

    /**
     * Shows the countdown in place of the resend link. A new timer is created only when none is
     * running, so a second send event during a countdown leaves the current one running.
     */
    private fun showCountDownTimer() {
        tv_countdown.setVisibility(View.VISIBLE)
        tv_resend_otp.setVisibility(View.GONE)

        if (!mIsTimerStarted) {
            // 2 * 60 * 1000 = 120000 ms, ticking every 1000 ms, so the label counts down from
            // about "02:00" to "00:00".
            val timeLeft = 2 * 60 * 1000
            mCountDownTimer = object : CountDownTimer(timeLeft.toLong(), 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    mIsTimerStarted = true
                    tv_countdown.text =
                        convertSecondsToHMmSs((millisUntilFinished / 1000))
                }

                override fun onFinish() {
                    tv_countdown.visibility = View.GONE
                    tv_resend_otp.visibility = View.VISIBLE
                    // The label is switched back to "Resend OTP" only while the view model is
                    // still in OTP mode; in password mode the "Forgot Password" label stays.
                    if (!mViewModel.getMIsLoginWithPassword()) {
                        tv_resend_otp.text = "Resend OTP"
                    }
                    tv_resend_otp.isEnabled = true
                    mIsTimerStarted = false
                }
            }.start()
        }
    }

    /**
     * Formats minutes and seconds only, and any whole hours are dropped. For example, 125 gives m
     * = 2 and s = 5, so "02:05", and 3725 also gives "02:05".
     */
    fun convertSecondsToHMmSs(seconds: Long): String {
        val s = seconds % 60
        val m = seconds / 60 % 60
        return String.format("%02d:%02d", m, s)
    }

    /**
     * Hides the keyboard and checks the identifier before asking the view model for a first code.
     * Input matching the numeric pattern (for example "9876543210" or "-12.5") counts as a phone
     * number and skips the email check.
     */
    private fun validateAndSendOTP() {
        val inputMethodManager = getSystemService(
            INPUT_METHOD_SERVICE
        ) as InputMethodManager
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
        val userEmail = editTextEmail?.text.toString().trim()
        if (!userEmail.matches(Regex("-?\\d+(\\.\\d+)?"))) {
            // Email Pattern
            if (userEmail.isEmpty() || !android.util.Patterns.EMAIL_ADDRESS.matcher(userEmail)
                    .matches()
            ) {
                // A bad identifier rolls the screen back to password entry by hand: the box is
                // unchecked and the password hint, label, filter and input type are restored.
                img_view_hide_password.setVisibility(View.VISIBLE)
                editTextPassword.setHint("Password*")
                tv_resend_otp.setText("Forgot Password")
                chb_login_password.setChecked(false)
                editTextPassword.filters = arrayOf<InputFilter>(LengthFilter(30))
                editTextPassword.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                showError(editTextEmail, this, "Please enter a valid email address.")
                return
            }
        }
        // The mode is set to OTP and the retriever is started before the request goes out, so the
        // reply SMS can be caught.
        mViewModel.setMIsLoginWithPassword(false)
        startsRetrieverApi()
        mViewModel.firstOTP(userEmail)
    }

    private var mIsPasswordVisible: Boolean? = false

    /**
     * Validates according to the view model's mode and stops at the first failure with a message.
     * Only input that passes clears the field errors, shows the loader and calls the view model's
     * login with identifier and secret.
     */
    private fun onLogin() {
        val inputMethodManager = getSystemService(
            INPUT_METHOD_SERVICE
        ) as InputMethodManager
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
        val userEmail = editTextEmail?.text.toString().trim()
        val userPassword = editTextPassword?.text.toString().trim()
        // OTP mode: the identifier must be numeric or a valid email, and a failure switches the
        // screen back to password mode. The code field must not be empty.
        if (!mViewModel.getMIsLoginWithPassword()) {
            if (!userEmail.matches(Regex("-?\\d+(\\.\\d+)?"))) {
                // Email Pattern
                if (userEmail.isEmpty() || !android.util.Patterns.EMAIL_ADDRESS.matcher(userEmail)
                        .matches()
                ) {
                    img_view_hide_password.setVisibility(View.VISIBLE)
                    editTextPassword.setHint("Password*")
                    tv_resend_otp.setText("Forgot Password")
                    chb_login_password.setChecked(false)
                    editTextPassword.filters = arrayOf<InputFilter>(LengthFilter(30))
                    editTextPassword.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    showError(editTextEmail, this, "Please enter a valid email address.")
                    return
                }
            }

            if (userPassword.isEmpty()) {
                showFlashBar("Please enter otp", this)
                return
            }
        } else {
            if (userEmail.isEmpty()) {
                showFlashBar("Please enter a valid username.", this)
                return
            }
            if (userPassword.isEmpty()) {
                showFlashBar("Please enter password", this)
                return
            }
            if ((!userEmail.matches(Regex("-?\\d+(\\.\\d+)?")))
                && (!android.util.Patterns.EMAIL_ADDRESS.matcher(userEmail).matches())
            ) {
                showError(editTextEmail, this, "Please enter a valid username.")
                return
            }
        }
        editTextEmail.setError(null)
        editTextPassword.setError(null)
        addLoader(true)
        mViewModel.login(userEmail, userPassword)
    }

    /**
     * Request code shared by the hint picker launch and onActivityResult, so results from other
     * requests are ignored.
     */
    private val CREDENTIAL_PICKER_REQUEST = 1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CREDENTIAL_PICKER_REQUEST && resultCode == Activity.RESULT_OK) {
            val credentials: Credential? =
                data?.getParcelableExtra<Credential>(Credential.EXTRA_KEY)
            var mobile: String? = null

            try {
                // Drops the first three characters of the chosen credential's id before filling
                // the identifier field. An id shorter than three characters throws and leaves the
                // field empty, and a missing credential sets null text.
                val no = credentials?.id
                if (no != null) {
                    mobile = no.substring(3)
                }
            } catch (e: Exception) {
                mobile = ""
            }
            editTextEmail.setText(mobile)
        } else if (requestCode == CREDENTIAL_PICKER_REQUEST && resultCode == CredentialsApi.ACTIVITY_RESULT_NO_HINTS_AVAILABLE) {
            Toast.makeText(this, "No phone numbers found", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * A true status means the first code was sent: the countdown starts and the password row is
     * set up for a four-digit numeric code. A false status changes nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleInvalidUserEvent(invalidUserIdStatus: InvalidUserIdStatus) {
        if (invalidUserIdStatus.status) {
            if (mIsFirstTimeOTPSent) {
                println("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx")
                mIsFirstTimeOTPSent = false
            }
            showFlashBar("OTP Send successfully", this)
            showCountDownTimer()
            layout_password.setVisibility(View.VISIBLE);
            editTextPassword.setHint("Enter OTP")
            img_view_hide_password.setVisibility(View.GONE)
            tv_resend_otp.setVisibility(View.GONE)
            tv_resend_otp.setText("Resend OTP")
            chb_login_password.setVisibility(View.VISIBLE)
            editTextPassword.filters =
                arrayOf<InputFilter>(LengthFilter(4))
            editTextPassword.inputType = InputType.TYPE_CLASS_NUMBER
            buttonLoginNow.setText("Sign In")
            ll_signup_view.setVisibility(View.VISIBLE)
        }
    }

    /**
     * The server message is always shown. On success the resend link is disabled and the countdown
     * starts, and the link is enabled again in the timer's onFinish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleResendLoginOtpStatusEvent(resendLoginOtpStatus: ResendLoginOtpStatus) {
        showFlashBar(resendLoginOtpStatus.message, this)
        if (resendLoginOtpStatus.status) {
            if (mIsFirstTimeOTPSent) {
                mIsFirstTimeOTPSent = false
            }
            tv_resend_otp.setEnabled(false)
            showCountDownTimer()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleLoginWithOtpSuccessEvent(event: LoginWithOtpSuccess) {
    }

    /**
     * Cancelling the timer keeps onTick and onFinish from touching this activity's views after it
     * is destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        mCountDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Takes characters 13 to 16 of the message as the code, and a shorter message is caught and
     * gives an empty code. Only a non-empty, all-digit code is used: it disables the login button,
     * fills the field and is verified together with the entered identifier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSmsReceivedEvent(event: SMSReceiverEvent) {
        var otp = ""
        try {
            otp = event.getMessage().substring(13, 17)
        } catch (e: Exception) {
            otp = ""
        }
        AppLogger.Logger.error("Login", "SMS received")

        if (otp.isNotEmpty() && TextUtils.isDigitsOnly(otp)) {
            buttonLoginNow.setEnabled(false)
            editTextPassword.setText(String.format("%s", otp))
            val userEmail = editTextEmail?.text.toString().trim()
            mViewModel.verifyLoginWithOtp(otp, userEmail)
        }
    }
}
