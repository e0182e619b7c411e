/*
 * Handles two password flows: requesting a reset code by email, and changing a password given the
 * old one. userForgetPassword calls the unauthenticated service and updates the UI itself. It
 * clears the field, opens NewPasswordActivity with the email and finishes the current screen.
 * resetPassword instead reports its result as a ResetPasswordEvent on the default EventBus, so a
 * subscriber must be registered to see it. A network failure there posts no event at all.
 */
package com.syvino.olous.ui.login.viewmodel

import android.content.Intent
import android.widget.EditText
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.event.ResetPasswordEvent
import com.syvino.olous.localstorage.CoreSharedPreferences
import com.syvino.olous.model.ResetPasswordRequest
import com.syvino.olous.ui.login.NewPasswordActivity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResetViewModel : BaseViewModel(){
    fun userForgetPassword(email: String, editTextEmail: EditText) {
        val apiService = NetworkModule().apiServiceNoAuth()
        val call: Call<ResponseBody> = apiService.resetPassword(ResetPasswordRequest(email))
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {

                removeLoader()
                // A successful status with an empty body is treated like a failure, and only the
                // loader is removed.
                if (response.isSuccessful && response.body() != null)
                {

                    (activity)?.showFlashBar("OTP successfully sent to your email.", (activity)!!)
                    // Clears the field the caller passed in before the activity is finished below.
                    editTextEmail.setText("")
                    (activity)?.startActivity(
                        Intent(activity, NewPasswordActivity::class.java).putExtra(
                            "email",
                            email
                        )
                    )
                    (activity)?.finish()
                }
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                // Network errors are only logged, and the user sees no message.
                t.printStackTrace()
                removeLoader()
            }
        })
    }

    fun resetPassword(
        oldPassword: String,
        newPassword: String,
        confirmPassword: String,
        sharedPreferences: CoreSharedPreferences
    ) {
        // This call is paired with removeLoader, which every callback path below calls.
        showLoader(true)

        val jsonObject = JSONObject()
        jsonObject.put("old_password", oldPassword)
        jsonObject.put("new_password", newPassword)
        jsonObject.put("confirm_new_password", confirmPassword)

        val body: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // Uses getApiService from BaseViewModel rather than the NoAuth service used for the email
        // reset, though both call an endpoint named resetPassword with different bodies.
        getApiService().resetPassword(body).enqueue(object : Callback<ResponseBody?> {

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                removeLoader()
                if (response.isSuccessful) {
                    val stringResponse = response.body()?.string()
                    val jsonObject1 = JSONObject(stringResponse)
                    // The message and the true flag are fixed. The parsed body is not consulted,
                    // so any successful status counts as a changed password.
                    EventBus.getDefault().post(ResetPasswordEvent("Password changed successfully", true))
                } else {
                    // The try and the catch post the same event. Every non-success status,
                    // whatever its body, reaches subscribers as a mismatched old password with
                    // false.
                    try {
                        val stringResponse = response.body()?.string()
                        val jsonObject1 = JSONObject(stringResponse)
                        EventBus.getDefault().post(ResetPasswordEvent("Old password didn't match", false))

                    } catch(ex: Exception) {
                        EventBus.getDefault().post(ResetPasswordEvent("Old password didn't match", false))
                        ex.printStackTrace()
                    }
                }
            }

            // No event is posted here, so a subscriber waiting on ResetPasswordEvent hears nothing
            // after a network failure.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
                t.printStackTrace()
            }
        })
    }
}
