/*
 * Screen that asks for an email, checks it against a pattern and hands it to ResetViewModel to
 * request a reset. A separate link moves on to the OTP entry screen. The view model is bound to
 * this activity before injection and layout.
 */
package com.syvino.olous.ui.login

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.ui.login.viewmodel.ResetViewModel
import com.syvino.olous.utils.SoftKeyboardUtils
import com.syvino.olous.utlis.showError
import dagger.android.AndroidInjection

class ForgotPasswordActivity : BaseActivity() {

    private val mViewModel = ResetViewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        setCanRegisterDevice(false)
        super.onCreate(savedInstanceState)
        mViewModel.setActivity(this)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_forgot_password)

        val etEmail: EditText = findViewById(R.id.editTextEmail)
        val emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+"

        val ivBack = findViewById<ImageView>(R.id.img_back)
        ivBack.setOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.buttonResetPassword).setOnClickListener {
            val email = etEmail.text.toString().trim()
            if (!email.matches(emailPattern.toRegex())) {
                showError(etEmail, this@ForgotPasswordActivity, "Please enter a valid email address.")
                return@setOnClickListener
            }
            // The loader is shown only once the email has passed the check.
            addLoader(true)
            mViewModel.userForgetPassword(email, etEmail)
        }

        findViewById<TextView>(R.id.verify_OTP).setOnClickListener {
            startActivity(Intent(this@ForgotPasswordActivity, NewPasswordActivity::class.java))
            finish()
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen refocuses the field and reopens the
        // keyboard.
        findViewById<EditText>(R.id.editTextEmail).requestFocus()
        SoftKeyboardUtils.showKeyboard(this@ForgotPasswordActivity)
    }

}
