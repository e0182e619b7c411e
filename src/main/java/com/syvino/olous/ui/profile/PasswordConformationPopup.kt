/*
 * A dialog that asks for the account password and sends a delete-account request together with a
 * reason and message set earlier through setValue. Tapping the delete area with a non-empty
 * password calls deleteUser, which disables the controls and shows a Lottie loader over the layout
 * before posting the request. On failure or on any response, removeLoader restores the controls.
 * Only a successful response posts LogoutSuccessEvent on the default EventBus and dismisses the
 * dialog. setValue has to be called before the user taps delete, or the defaults below are sent.
 */
package com.syvino.olous.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.syvino.olous.R
import com.syvino.olous.base.BaseActivity
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.event.LogoutSuccessEvent
import com.syvino.olous.remote.ApiService
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.showCustomToast
import kotlinx.android.synthetic.main.popup_password_confirm.view.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PasswordConformationPopup : DialogFragment() {


    /**
     * These defaults, reason 1 and an empty message, are sent if setValue was never called.
     */
    private var deleteReason = 1
    private var deleteMessage = ""
    private var lottieLoader: LottieAnimationView? = null

    private val apiService =
        NetworkModule().provideRetrofitInterface().create(ApiService::class.java)

    private var listener: PasswordConformationPopupInterface? = null

    interface PasswordConformationPopupInterface {
        fun dismissPasswordPopup()
    }

    fun handleListeners(listener: PasswordConformationPopupInterface) {
        this.listener = listener
    }

    fun setValue(deleteReason: Int, deleteMessage: String) {
        this.deleteReason = deleteReason
        this.deleteMessage = deleteMessage
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // dialog is non-null only while the fragment is shown as a dialog, so this line assumes it
        // is never embedded as a plain fragment.
        dialog!!.window?.setBackgroundDrawableResource(R.drawable.background_popup)
        val view = inflater.inflate(R.layout.popup_password_confirm, container, false)

        val density = resources.displayMetrics.density

        view.iv_close_password_popup.setOnClickListener {
            dialog?.dismiss()
        }
        view.deleteAccountLayout.setOnClickListener {
            val accPassword = view.editTextAccountPassword.text.toString()
            // Only an empty field is rejected; a password made of spaces is sent as typed.
            if(accPassword.isEmpty()) {
                showCustomToast(Toast(requireActivity()), "Please enter your account password", requireActivity())
            } else {
                deleteUser(accPassword)
            }
        }
        return view
    }


    override fun onStart() {
        super.onStart()
        // The dialog gets 90% of the screen width and wraps its content's height; for example, a
        // 1080 px wide screen gives 972 px.
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt()
        val height = (resources.displayMetrics.heightPixels)
        dialog!!.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Controls are disabled so a second tap cannot start another delete request while one is
     * running.
     */
    private fun addLoader() {
        view?.editTextAccountPassword?.isEnabled = false
        view?.deleteAccountLayout?.isEnabled = false
        view?.iv_close_password_popup?.isEnabled = false

        // The loader position comes from the screen size, not the dialog size: on a 1080×2400
        // screen, width 918 and height 1440 give x = (918 − 100) / 2 = 409 and y = (1440 − 400) /
        // 2 = 520.
        val width = (resources.displayMetrics.widthPixels * 0.85).toInt()
        val height = (resources.displayMetrics.heightPixels * 0.60).toInt()
        lottieLoader = LottieAnimationView(activity)
        view?.findViewById<ConstraintLayout>(R.id.confirmPasswordParentLayout)?.addView(lottieLoader)
        // layoutParams is read after addView, which gives the view default params that can then be
        // sized to 100 px.
        lottieLoader!!.layoutParams.height = 100
        lottieLoader!!.layoutParams.width = 100
        lottieLoader!!.x = (width - 100) / 2f
        lottieLoader!!.y = (height - 400) / 2f
        lottieLoader!!.setAnimation("progress_loader_2.json")
        lottieLoader!!.visibility = View.VISIBLE
        // A large repeat count keeps the animation looping while the request runs.
        lottieLoader!!.repeatCount = 200
        lottieLoader!!.playAnimation()
    }

    private fun removeLoader(){

        view?.editTextAccountPassword?.isEnabled = true
        view?.deleteAccountLayout?.isEnabled = true
        view?.iv_close_password_popup?.isEnabled = true
        (activity as BaseActivity?)?.enableUserInteraction()
        // The check lets removeLoader run safely even if addLoader never created a loader.
        if (lottieLoader != null) {
            lottieLoader!!.visibility = View.GONE
            view?.findViewById<ConstraintLayout>(R.id.confirmPasswordParentLayout)?.removeView(lottieLoader)
        }
    }

    private fun deleteUser(password:String) {
        addLoader()
        val jsonObject = JSONObject()
        // Request body is {"reason": deleteReason, "message": deleteMessage, "password":
        // password}, sent as application/json.
        jsonObject.put("reason", deleteReason)
        jsonObject.put("message", deleteMessage)
        jsonObject.put("password", password)

        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val call = apiService.deleteUser(requestBody)
        AppLogger.Logger.error("DeleteUser","DeleteUser Request : ${call.request().url}")
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // The loader is removed for every response, whether it succeeded or not.
                removeLoader()
               // On a non-2xx response the dialog stays open with its controls re-enabled, and no
               // message is shown.
               if(response.isSuccessful){
                   // Subscribers to LogoutSuccessEvent are notified before the dialog closes.
                   EventBus.getDefault().post(LogoutSuccessEvent())
                   dismiss()
               }
            }
        })
    }

}
