/*
 * Final reset step: the user enters the OTP, a new password and its confirmation. These are
 * checked locally, then sent to the no-auth API together with the email from the launching intent.
 * The click handler stores the trimmed inputs in the fields, stops at the first failed check, and
 * shows the loader before updateNewPassword enqueues the call. The response handler hides the
 * loader and, on success, opens login and closes this screen.
 */
package com.syvino.olous.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.model.VerifyOTPRequest
import com.syvino.olous.utlis.isValidPassword
import com.syvino.olous.utlis.showError
import dagger.android.AndroidInjection
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewPasswordActivity : BaseActivity() {
    /**
     * These are filled from the inputs on each tap of the update button; mEmail comes from the
     * intent.
     */
    var checkOTP: String? = null
    var updatePassword: String? = null
    var mEmail: String? = null
    var confirmPassword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setCanRegisterDevice(false)
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)

        setContentView(R.layout.activity_new_password)

        retrieveData(savedInstanceState)

        val myActionBar: View = findViewById(R.id.navigationbar_setpassword)
        set_backOnlyStyle(myActionBar)

        findViewById<Button>(R.id.updateResetPassword).setOnClickListener {
            // The values are trimmed here, but the later confirm, match and strength checks read
            // the raw EditText text, so surrounding spaces count there.
            checkOTP = findViewById<EditText>(R.id.editTextOtp).text.toString().trim()
            updatePassword = findViewById<EditText>(R.id.editNewPassword).text.toString().trim()
            confirmPassword = findViewById<EditText>(R.id.editConfirmPassword).text.toString().trim()
            if (TextUtils.isEmpty(checkOTP)) {
                findViewById<EditText>(R.id.editTextOtp).error = "Please enter otp"
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(updatePassword)) {
                findViewById<EditText>(R.id.editNewPassword).error = "Please enter password"
                return@setOnClickListener
            }
            else if(findViewById<EditText>(R.id.editConfirmPassword).getText().length==0)
            {
                showError(findViewById<EditText>(R.id.editConfirmPassword),this@NewPasswordActivity,"Please confirm your password")
                return@setOnClickListener

            }
            else if(findViewById<EditText>(R.id.editNewPassword).text.toString() != findViewById<EditText>(R.id.editConfirmPassword).text.toString())
            {
                // On a mismatch the confirm field is cleared so the user retypes it. For example,
                // Abcdef1! against Abcdef1 fails here.
                showError(findViewById<EditText>(R.id.editConfirmPassword),this@NewPasswordActivity,"Password doesn't match. Please re-enter password.")
                findViewById<EditText>(R.id.editConfirmPassword).setText("")
                return@setOnClickListener

            }
            else if(!findViewById<EditText>(R.id.editNewPassword).text.toString().isValidPassword())
            {
                showError(findViewById<EditText>(R.id.editNewPassword),this@NewPasswordActivity,"The password must be at-least 8 characters and contain one special character and one uppercase character.")
                return@setOnClickListener

            }

            addLoader()

            // Both values were assigned non-null strings on this tap and checked non-empty, so the
            // !! operators hold.
            updateNewPassword(checkOTP!!,updatePassword!!)
        }
    }

    override fun left_button_tapped() {
        onBackPressed()
    }

    /**
     * savedInstanceState is not read. The email comes only from the email extra and stays null if
     * that extra is absent.
     */
    private fun retrieveData(savedInstanceState: Bundle?) {
        mEmail = intent.getStringExtra("email")
    }
    override fun onResume() {
        super.onResume()
        findViewById<EditText>(R.id.editTextOtp).requestFocus()
    }


    private fun updateNewPassword(chechOTP: String, updatePassword: String) {
        val apiService = NetworkModule().apiServiceNoAuth()
        // A null mEmail is sent as an empty string.
        apiService.verifyOTPChangePassword(VerifyOTPRequest(chechOTP,updatePassword, mEmail?:"")).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                // Only a successful response with a non-null body shows the message and moves to
                // login. Any other response just hides the loader.
                if (response.isSuccessful) {
                    response.body()?.let {
                        showSuccessMessage("Yay! your password has been reset.")
                        val intent = Intent(this@NewPasswordActivity, LoginActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                }
            }

            // Network errors are logged, the loader is hidden and the user is told the reset failed.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                removeLoader()
                Toast.makeText(this@NewPasswordActivity, "Password reset failed. Please check your connection and try again.", Toast.LENGTH_LONG).show()
            }
        })
    }
}
