/*
 * Runs the screen where a user enters the 4-character OTP sent while registering, by email or by
 * mobile as chosen by the caller's extras. onCreate reads the register request into an
 * OtpViewModel and starts a 120-second countdown that keeps the resend control disabled and the
 * switch-method control hidden. Submit and resend are passed to the view model, whose results come
 * back as EventBus events: OtpVerified opens profile setup or just closes, ResendLoginOtpStatus
 * shows a message, and GenerateOtpFailed stops the countdown early. The two nested listener
 * classes move focus between separate single-digit OTP fields.
 */
package com.syvino.olous.ui.login

import android.app.Activity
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

import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.event.GenerateOtpFailed
import com.syvino.olous.event.OtpVerified
import com.syvino.olous.event.ResendLoginOtpStatus
import com.syvino.olous.model.RequestRegister
import com.syvino.olous.ui.login.viewmodel.OtpViewModel

import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.activity_registration_otp.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VerifyRegistrationOTP : BaseActivity() {
    private var countDownTimer: CountDownTimer? = null
    private var mIsCounterStarted = false
    private val mViewModel =
        OtpViewModel()
    private var registerWithEmail = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is handed this activity before the injection and layout steps, so it
        // holds a reference to this screen from the start.
        mViewModel.activity = this
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_registration_otp)
        // A saved state takes priority over the launch extras; with neither, no register request
        // is set and the labels in retrieveData cannot be filled.
        if (savedInstanceState != null) {
            retrieveData(savedInstanceState)
        } else if (intent.extras != null) {
            retrieveData(intent.extras!!)
        }
        initListeners()
        startOtpTimer()
    }

    override fun onDestroy() {
        // Cancelling stops further onTick/onFinish calls, which would otherwise touch views of a
        // destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    private fun initListeners() {
        tv_resend_otp_registration.setOnClickListener {
            // Disabled straight away so a second tap cannot fire another request before
            // startOtpTimer runs.
            tv_resend_otp_registration.isEnabled = false
            // With no register request nothing is sent, but the countdown still restarts.
            if (mViewModel.getRequestRegister() != null) {
                if (registerWithEmail) {
                    mViewModel.generateEmailSignupOtp()
                } else {
                    mViewModel.resendMobileOtp()
                }
            }
            startOtpTimer()
        }
        switch_registration_method.setOnClickListener {
            // RESULT_OK tells the calling screen to switch to the other method; this control is
            // only made visible once a countdown has ended.
            setResult(Activity.RESULT_OK)
            finish()
        }
        btn_submit_otp_registration.setOnClickListener {
            // Only the length is checked, so any 4 characters are sent; for example "12" shows the
            // warning instead of a request.
            if (edt_otp_single_registration.text.toString().length == 4) {
                if (registerWithEmail) {
                    mViewModel.verifyEmailRegistrationOtp(
                        edt_otp_single_registration.text.toString(),
                        mViewModel.getRequestRegister()!!.email
                    )
                } else {
                    mViewModel.verifyMobileOtp(
                        edt_otp_single_registration.text.toString(),
                        mViewModel.getRequestRegister()!!.phone
                    )
                }
            } else {
                showWarningMessage("Please enter valid otp")
            }
        }
        back_button_reg.setOnClickListener { finish() }
    }

    private fun startOtpTimer() {
        tv_resend_otp_registration.isEnabled = false
        switch_registration_method.visibility = View.GONE
        // The flag is set on the first tick and cleared in countdownEnded, so a call while a
        // countdown runs only disables the controls and does not start a second timer.
        if (!mIsCounterStarted) {
            // 120000 ms with a tick every 1000 ms gives about 120 updates of the mm:ss label.
            countDownTimer = object : CountDownTimer(120000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    mIsCounterStarted = true
                    tv_resend_otp_registration.text =
                        convertSecondsToHMmSs(millisUntilFinished / 1000)
                }

                override fun onFinish() {
                    countdownEnded()
                }
            }.start()
        }
    }

    private fun countdownEnded() {
        tv_resend_otp_registration.text = fromHtml("Didn’t get OTP? <b>Resend OTP</b> ")
        tv_resend_otp_registration.isEnabled = true
        switch_registration_method.visibility = View.VISIBLE
        mIsCounterStarted = false
    }

    /**
     * Hours are dropped; for example 119 seconds gives s = 59 and m = 1, which formats as "01:59".
     */
    fun convertSecondsToHMmSs(seconds: Long): String {
        val s = seconds % 60
        val m = seconds / 60 % 60
        return String.format("%02d:%02d", m, s)
    }

    fun fromHtml(source: String?): Spanned {
        // FROM_HTML_MODE_LEGACY exists only from API 24; older devices use the one-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
        } else Html.fromHtml(source)
    }

    private fun retrieveData(parameters: Bundle) {
        try {
            // Both values are read from the launch intent, not from the bundle passed in; if the
            // cast fails, the exception is printed and registerWithEmail keeps its earlier value.
            mViewModel.setRequestRegister(intent.getSerializableExtra("register_object") as RequestRegister?)
            registerWithEmail = intent.getBooleanExtra("registerWithEmail", true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (registerWithEmail) {
            tv_email_note_registration.visibility = View.VISIBLE
            switch_registration_method.text = "Use phone instead"
            tv_lbl.text =
                "Please enter code sent on your email " + mViewModel.getRequestRegister()!!.email + " \n\nThank you!"
        } else {
            tv_email_note_registration.visibility = View.GONE
            switch_registration_method.text = "Use email instead"
            tv_lbl.text =
                "Please enter code sent on your mobile number " + mViewModel.getRequestRegister()!!.phone + " \n\nThank you!"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleOtpVerified(event: OtpVerified) {
        showLongSnack(event.message)
        // For a change-email request the screen just closes; otherwise profile setup is opened
        // first.
        if (!mViewModel.isChangeEmailRequest()) {
            startActivity(Intent(this, SetupProfileActivity::class.java))
        }
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleResendLoginOtpStatusEvent(event: ResendLoginOtpStatus) {
        showLongSnack(event.message)
    }

    @Subscribe
    fun handleGenerateOtpFailed(event: GenerateOtpFailed) {
        // A null timer means no countdown exists yet, so there is nothing to end.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countdownEnded()
        }
    }

    // On delete in an empty field, clears the previous field and moves focus back to it
    class GenericKeyEvent(private val currentView: EditText, private val previousView: EditText?) : View.OnKeyListener {
        override fun onKey(p0: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Only key-down DEL is handled, and never for the field with id edt_otp; the non-null
            // assertion assumes a KeyEvent is always passed.
            if (event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && currentView.id != R.id.edt_otp) {
                if (currentView.text.isEmpty()) {
                    previousView?.setText(null)
                    previousView?.requestFocus()
                    // Returning true consumes the delete so it does not also act on the
                    // now-focused previous field.
                    return true
                }
            }
            return false
        }
    }

    // Moves focus to the next field once a digit has been entered
    class GenericTextWatcher(private val currentView: View, private val nextView: View?) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            when (currentView.id) {
                // Only fields 1 to 3 advance, so a nextView must be given for them; a field with
                // any other id never moves focus.
                R.id.edt_otp_1 -> if (text.length == 1) nextView!!.requestFocus()
                R.id.edt_otp_2 -> if (text.length == 1) nextView!!.requestFocus()
                R.id.edt_otp_3 -> if (text.length == 1) nextView!!.requestFocus()
            }
        }
    }
}
