/*
 * Runs the change-password screen, where the user enters their old password, a new one and a
 * confirmation. The save button first runs local validation, and only if it passes are the three
 * strings and the injected preferences handed to ResetViewModel. The outcome comes back as a
 * ResetPasswordEvent on EventBus, which shows its message and closes the screen on success. The
 * activity is registered on EventBus from onCreate until onDestroy.
 */
package com.syvino.olous.ui.login

import android.os.Bundle
import android.os.Environment
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.syvino.olous.R
import com.syvino.olous.event.ResetPasswordEvent
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.ui.login.viewmodel.ResetViewModel
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.isValidPassword
import com.syvino.olous.utlis.showError
import com.syvino.olous.utlis.toast
import dagger.android.AndroidInjection
import java.io.File
import java.io.FileWriter
import java.io.IOException
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ResetPasswordActivity : AppCompatActivity() {
    @Inject
    lateinit var sharedPreferences: CoreSharedPreferences
    private var mIsPasswordVisible = false
    /**
     * Created along with the activity rather than injected, so it lives exactly as long as this
     * instance.
     */
    private val mViewModel = ResetViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before any click can reach sharedPreferences, or reading the
        // lateinit field would throw.
        AndroidInjection.inject(this)
        // Registering here and unregistering in onDestroy keeps events arriving while the activity
        // exists, even when it is paused.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_reset_password)

        findViewById<Button>(R.id.btn_save_password).setOnClickListener {
            val isValid = validateInput()
            if (isValid) {
                // Reads the field texts at click time, so it sends whatever validateInput just
                // approved.
                mViewModel.resetPassword( findViewById<EditText>(R.id.edt_old_password).text.toString(), findViewById<EditText>(R.id.edt_new_password).text.toString(), findViewById<EditText>(R.id.edt_confirm_password).text.toString(), sharedPreferences)
            }
        }

        // This toggle affects only the new-password field, so the old and confirm fields stay
        // masked. The icon is swapped to show the action the next tap will perform.
        findViewById<AppCompatImageView>(R.id.img_view_hide_password).setOnClickListener {
            if (mIsPasswordVisible) {
                mIsPasswordVisible = false
                findViewById<EditText>(R.id.edt_new_password).transformationMethod = PasswordTransformationMethod.getInstance()
                findViewById<AppCompatImageView?>(R.id.img_view_hide_password)?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_password_show))
            } else {
                mIsPasswordVisible = true
                findViewById<EditText>(R.id.edt_new_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
                findViewById<AppCompatImageView?>(R.id.img_view_hide_password)?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_password_hide))
            }
        }

        findViewById<ImageView>(R.id.previous_).setOnClickListener { finish() }
    }

    /**
     * Checks run in order and the first failure wins, marking only that field. For example, new
     * "Abcdefg!" with confirm "Abcdefg" fails the match check, which clears the confirm field
     * before the strength check is reached.
     */
    private fun validateInput(): Boolean {
        if (findViewById<EditText>(R.id.edt_old_password).text.isNullOrEmpty()) {
            showError(findViewById<EditText>(R.id.edt_old_password), this, "Enter your old password")
            return false
        } else if (findViewById<EditText>(R.id.edt_new_password).text.isNullOrEmpty()) {
            showError(findViewById<EditText>(R.id.edt_new_password), this, "Enter your new password")
            return false
        } else if (findViewById<EditText>(R.id.edt_confirm_password).text.isNullOrEmpty()) {
            showError(findViewById<EditText>(R.id.edt_confirm_password), this, "Please confirm your password")
            return false
        } else if (findViewById<EditText>(R.id.edt_new_password).text.toString() != findViewById<EditText>(R.id.edt_confirm_password).text.toString()) {
            showError(findViewById<EditText>(R.id.edt_confirm_password), this, "Password doesn't match. Please re-enter password.")
            findViewById<EditText>(R.id.edt_confirm_password).setText("")
            return false
        } else if (!findViewById<EditText>(R.id.edt_new_password).text.toString().isValidPassword()) {
            showError(findViewById<EditText>(R.id.edt_new_password), this, "The password must be at-least 8 characters and contain one special character and one uppercase character.")
            return false
        }
        return true
    }

    /**
     * The MAIN thread mode lets the toast and finish touch the UI whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleResetPasswordEvent(event: ResetPasswordEvent) {
        // Both outcomes show the message, but only success closes the screen, so after a failure
        // the user can retry with the fields intact.
        if (event.isSuccess) {
            event.message.toast(this)
            finish()
        }else{
            event.message.toast(this)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // Truncates the app's text file on external storage, creating its folder if missing
    private fun clearExternalFileData() {
        try {
            val root = File(Environment.getExternalStorageDirectory(), "Olous")
            if (!root.exists()) {
                root.mkdirs()
            }
            val file = File(root, "Olous.txt")
            // FileWriter opened without the append flag truncates any existing content at this
            // point.
            val writer = FileWriter(file)
            writer.append("")
            writer.flush()
            writer.close()
        } catch (e: IOException) {
            AppLogger.Logger.error("ResetViewModel", e.message)
        }
    }
}
