/*
 * Screen that collects a four-digit one-time code, sends it to one of three verification calls on
 * OtpViewModel, runs a two-minute resend countdown and starts the SMS Retriever. onCreate first
 * copies the launch extras into fields and view-model flags through retrieveData, so the submit
 * and resend handlers can branch on isMobileOtp and the login-with-OTP flag. Results arrive as
 * EventBus events: OtpVerified moves on to the next screen, and GenerateOtpFailed stops the
 * countdown and re-enables resend. startOtpTimer and countdownEnded share mIsCounterStarted so
 * that only one countdown runs at a time.
 */
package com.syvino.olous.ui.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.event.GenerateOtpFailed
import com.syvino.olous.event.OtpVerified
import com.syvino.olous.event.ResendLoginOtpStatus
import com.syvino.olous.event.SMSReceiverEvent
import com.syvino.olous.model.RequestRegister
import com.syvino.olous.receiver.MySMSBroadcastReceiver
import com.syvino.olous.receiver.SMSListener
import com.syvino.olous.ui.login.viewmodel.OtpViewModel
import com.syvino.olous.utlis.AppLogger.Logger

import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.activity_verify_otp.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.displayMetrics

class VerifyOTPActivity : BaseActivity() {

    /**
     * Built directly rather than injected; onCreate hands it this activity before anything else
     * touches it.
     */
    private val mViewModel = OtpViewModel()
    private var countDownTimer: CountDownTimer? = null
    private var mMobileNumber: String = ""
    private var email: String? = null
    private var isMobileOtp: Boolean = false
    /**
     * True from the moment a countdown starts until countdownEnded clears it; it blocks
     * startOtpTimer from replacing a running timer.
     */
    private var mIsCounterStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel.activity = this
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_verify_otp)
        set_RightCancelActiveStyle(navigationbar_verifyotp, "")

        // Center the form vertically using the remaining screen height

        otpVerifyForm.post{
            // post runs after layout, so measuredHeight is known. Half the free height goes to the
            // top spacer: a 1920 px screen with a 1200 px form leaves 720, giving a 360 px spacer.
            // If the form is taller than the screen, nothing changes.
            val topHeight = displayMetrics.heightPixels-otpVerifyForm.measuredHeight
            if(topHeight > 0){
                runOnUiThread{
                    buffertop_otp.layoutParams.height = topHeight/2
                    buffertop_otp.requestLayout()
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, autofill is turned off for the whole window and all its
            // children.
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
        }

        // Either path ends in retrieveData, which reads every value from the activity's intent
        // extras.
        if (savedInstanceState != null) {
            retrieveData(savedInstanceState)
        } else {
            if (intent.extras != null) {
                val extras = intent.extras
                retrieveData(extras!!)
            }
        }
        // initListeners already starts the countdown, so the startOtpTimer call below finds the
        // flag set and does nothing.
        initListeners()
        // Each box moves focus forward once it holds one character; the fourth box has no next
        // box.
        editText1.addTextChangedListener(GenericTextWatcher(editText1, editText2))
        editText2.addTextChangedListener(GenericTextWatcher(editText2, editText3))
        editText3.addTextChangedListener(GenericTextWatcher(editText3, editText4))
        editText4.addTextChangedListener(GenericTextWatcher(editText4, null))

        // Delete-key handlers chain backwards; the first box has nowhere to go back to.
        editText1.setOnKeyListener(GenericKeyEvent(editText1, null))
        editText2.setOnKeyListener(GenericKeyEvent(editText2, editText1))
        editText3.setOnKeyListener(GenericKeyEvent(editText3, editText2))
        editText4.setOnKeyListener(GenericKeyEvent(editText4, editText3))
        startOtpTimer()
        startsRetrieverApi()
    }

    override fun right_button_tapped() {
        countDownTimer?.cancel()
        finish()
    }

    private fun initListeners(){
        btn_submit_otp.setOnClickListener {
            // Only a code of exactly four characters is sent; any other length, including empty,
            // shows a warning instead.
            if (edt_otp_single.text.toString().length == 4){
                // The mobile flag is checked before login-with-OTP, and email verification is the
                // fallback, so a mobile flow never reaches the email calls.
                if (isMobileOtp){
                    mViewModel.verifyMobileOtp(edt_otp_single.text.toString(), mMobileNumber)
                }
                else{
                    if (mViewModel.isLoginWithOtp()){
                        mViewModel.verifyLoginWithOtp(edt_otp_single.text.toString(), email)
                    }else {
                        mViewModel.verifyEmailOtp(edt_otp_single.text.toString())
                    }
                }
            }
            else{
                showWarningMessage("Please enter valid otp")
            }

        }

        tv_resend_otp.setOnClickListener {
            // Disabled at once so repeated taps can't send several requests; startOtpTimer keeps
            // it disabled until the countdown ends. In a mobile flow with no register request and
            // no change-number request, nothing is sent but the timer still restarts.
            tv_resend_otp.isEnabled = false
            if (isMobileOtp){
                if (mViewModel.getRequestRegister() != null){
                    mViewModel.resendMobileOtp()
                }
                else if (mViewModel.isChangeNumberRequest()){
                    mViewModel.resendChangeMobileOtp(mMobileNumber)
                }
            }
            else{
                if (mViewModel.isLoginWithOtp()) {
                    mViewModel.resendLoginWithOtp(email ?: "")
                } else {
                    mViewModel.resendOtp(email ?: "")
                }
            }
            // The retriever is started again so the resent message can also be picked up.
            startsRetrieverApi()
            startOtpTimer()
        }
        startOtpTimer()
    }

    private fun startOtpTimer(){
        tv_resend_otp.isEnabled = false
        // The flag is set when a countdown starts and cleared in countdownEnded, so a call made
        // while a countdown is running leaves that timer in place.
        if(!mIsCounterStarted){
            // 120000 ms with 1000 ms ticks, so the label counts down from about 02:00 and onFinish
            // fires after two minutes.
            countDownTimer = object : CountDownTimer(120000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    mIsCounterStarted = true
                    tv_resend_otp.text = convertSecondsToHMmSs(millisUntilFinished/1000)
                }
                override fun onFinish() {
                    countdownEnded()
                }
            }.start()
            mIsCounterStarted = true
        }
    }

    private fun countdownEnded() {
        // Replaces the countdown text with the bold resend prompt; enabling the view lets the
        // resend handler run again.
        tv_resend_otp.text = fromHtml("Didn’t get OTP?"+" <b>Resend OTP</b> ")
        tv_resend_otp.isEnabled = true
        mViewModel.getRequestRegister()
        mIsCounterStarted = false
    }

    /**
     * Hours are dropped by the modulo: 119 gives "01:59", and 3725 gives "02:05".
     */
    fun convertSecondsToHMmSs(seconds: Long): String {
        val s = seconds % 60
        val m = seconds / 60 % 60
        return String.format("%02d:%02d", m, s)
    }

    fun fromHtml(source: String): Spanned {
        // API 24 and above needs the flag overload; older versions fall back to the
        // single-argument call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(source)
        }
    }

    private fun retrieveData(parameters: Bundle) {
        try {
            email = intent.getStringExtra("email")
            isMobileOtp = intent.getBooleanExtra("isMobileOtp", false)
            mMobileNumber = intent.getStringExtra("mobile") ?: ""
            // Missing strings become empty and missing booleans become false, so a bare intent
            // gives email verification with an empty address.
            mViewModel.setPhoneCode(intent.getStringExtra("phone_code") ?: "")
            mViewModel.setChangeNumberRequest(intent.getBooleanExtra("isChangeNumberRequest", false))
            mViewModel.setChangeEmailRequest(intent.getBooleanExtra("isChangeEmail", false))
            mViewModel.setLoginWithOtp(intent.getBooleanExtra("isLoginWithOtp", false))
            // The inner try means a failed cast only leaves the register request unset, and the
            // labels below are still filled in.
            try {
                mViewModel.setRequestRegister(
                    intent.getSerializableExtra(
                        "register_object"
                    ) as RequestRegister?
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The label follows the same branch order as submit: mobile first, then
            // login-with-OTP, then email.
            if (isMobileOtp){
                tv_lbl_2.text = "Please enter code sent on your mobile number $mMobileNumber"
                tv_email_note.visibility = View.INVISIBLE
            }
            else{
                if (mViewModel.isLoginWithOtp()){
                    tv_lbl_2.text = "Please enter code sent on your email/mobile number $mMobileNumber / $email"
                    tv_email_note.visibility = View.INVISIBLE

                }else {
                    if (!email.isNullOrEmpty()) {
                        tv_lbl_2?.text = "Please enter the code from the email sent to\n$email"
                    } else {
                        tv_lbl_2?.text = "Please enter the code from the email sent to your email id \n${email.orEmpty()}"
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class GenericKeyEvent internal constructor(private val currentView: EditText, private val previousView: EditText?) : View.OnKeyListener {
        override fun onKey(p0: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Acts only on a key-down of delete while the current box is empty: the previous box
            // is cleared and focused, and true consumes the key. A view with the id edt_otp is
            // left out.
            if(event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && currentView.id != R.id.edt_otp) {
                if (currentView.text.isEmpty()) {
                    //If current is empty then previous EditText's number will also be deleted
                    previousView?.setText(null)
                    previousView?.requestFocus()
                    return true
                }
            }
            return false
        }
    }

    class GenericTextWatcher internal constructor(private val currentView: View, private val nextView: View?) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }

        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            when (currentView.id) {
                // editText4 has no case, so a fourth digit keeps focus in place.
                R.id.editText1 -> if (text.length == 1) nextView!!.requestFocus()
                R.id.editText2 -> if (text.length == 1) nextView!!.requestFocus()
                R.id.editText3 -> if (text.length == 1) nextView!!.requestFocus()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the first box's activated and pressed state every time the screen resumes.
        editText1.isActivated = true
        editText1.isPressed = true
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        // Cancelled here so no tick or finish callback writes to views after destruction.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleOtpVerified(event: OtpVerified){
        showLongSnack(event.message)
        // A change-email flow only closes this screen; every other flow opens profile setup first.
        if (!mViewModel.isChangeEmailRequest()) {
            startActivity(Intent(this, SetupProfileActivity::class.java))
        }
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleResendLoginOtpStatusEvent(event: ResendLoginOtpStatus){
        showLongSnack(event.message)
    }

    private fun startsRetrieverApi(){
        val client = SmsRetriever.getClient(this)
        // Starting the retriever is asynchronous; a failure is only printed and no receiver is
        // created.
        val task = client.startSmsRetriever()

        task.addOnSuccessListener {
            // Successfully started retriever, expect broadcast intent
            val myreceiver = MySMSBroadcastReceiver()
            myreceiver.initSMSListener(object : SMSListener {
                override fun onSuccess(message: String?) {
                    if (!message.isNullOrEmpty()) {
                        try {
                            // Takes four characters from fixed offsets; a shorter message throws
                            // and is caught below. Only the code's length is logged, and it isn't
                            // stored or put into the input.
                            val code = message.substring(37, 41)
                            Logger.error("Login", "Received OTP of length ${code.length}")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(message: String?) {
                    Logger.error("Login", message.toString())
                }
            })
        }

        task.addOnFailureListener{e ->
            e.printStackTrace()
        }
    }

    @Subscribe
    fun handleGenerateOtpFailed(event: GenerateOtpFailed){
        // Does nothing if no timer was ever created; otherwise it stops the countdown and shows
        // the resend prompt straight away, without waiting two minutes.
        countDownTimer?.let {
            it.cancel()
            countdownEnded()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSmsReceivedEvent(event: SMSReceiverEvent) {
    }

}
