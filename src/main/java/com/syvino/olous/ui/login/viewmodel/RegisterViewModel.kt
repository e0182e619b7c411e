/*
 * Requests a signup OTP for a new user by phone or by email and, when the server accepts, opens
 * VerifyRegistrationOTP to check the code. Both methods store the RequestRegister, copy its fields
 * into a JSON body and send it through the unauthenticated API service. The answer arrives in an
 * asynchronous callback. Every outcome removes the loader, but only a successful HTTP status logs
 * the signup event and starts the verification screen for a result. Network failures and error
 * statuses show no message.
 */
package com.syvino.olous.ui.login.viewmodel

import android.content.Intent
import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.interfaces.JsonHelper
import com.syvino.olous.model.RequestRegister
import com.syvino.olous.ui.login.VerifyRegistrationOTP
import com.syvino.olous.utlis.AppsFlyerUtils
import com.syvino.olous.utlis.Constants
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterViewModel : BaseViewModel(), JsonHelper {



    /**
     * Holds the last registration data sent for an OTP; both generate methods overwrite it before
     * building their request.
     */
    var requestRegister: RequestRegister? = null
    /**
     * These hold a default dialling code, country name and ISO code, starting as 91, India and IN.
     * Neither generate method reads them, because the country code comes from the RequestRegister.
     */
    var phoneCode = "91"
    var countryName = "India"
    var countryIso2 = "IN"

    fun generateMobileRegistrationOtp(requestRegister: RequestRegister) {
        this.requestRegister = requestRegister
        val jsonObject = JSONObject()
        jsonObject.put("phone", requestRegister.phone)
        // Only the phone request sends otp_type; the email request leaves it out.
        jsonObject.put("otp_type", "3")
        jsonObject.put("country_code", requestRegister.country_code)
        jsonObject.put("email", requestRegister.email)
        jsonObject.put("first_name", requestRegister.first_name.toString())
        jsonObject.put("last_name", requestRegister.last_name.toString())
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val apiService = NetworkModule().apiServiceNoAuth()
        val call: Call<ResponseBody> = apiService.generateMobileOtp(body)
        // enqueue returns at once and the callback runs later, so code after this call cannot
        // assume the OTP was sent.
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                removeLoader()
                if (response.isSuccessful) {
                    // activity must still be set when the response arrives, since each !! here
                    // throws on null.
                    AppsFlyerUtils.requestedSignupOTPEvent(activity!!,
                        "phone"
                    )
                    val verifyOtpIntent = Intent(activity!!, VerifyRegistrationOTP::class.java)
                    // false marks the phone channel; the email flow puts true under the same key.
                    verifyOtpIntent.putExtra("registerWithEmail", false)
                    // This is the method parameter, not the field; putExtra accepts it because
                    // RequestRegister is Parcelable or Serializable.
                    verifyOtpIntent.putExtra("register_object", requestRegister)
                    // The result comes back to this activity's onActivityResult with request code
                    // REQUEST_CODE_CHANGE_REGISTRATION_METHOD, which the email flow also uses.
                    activity!!.startActivityForResult(verifyOtpIntent, Constants.REQUEST_CODE_CHANGE_REGISTRATION_METHOD)
                }
            }
        })
    }



    fun generateEmailSignupOtp(requestRegister: RequestRegister) {
        this.requestRegister = requestRegister
        val jsonObject = JSONObject()
        // The field was assigned two lines above, so these !! checks cannot fail here.
        jsonObject.put("phone", this.requestRegister!!.phone)
        jsonObject.put("country_code", this.requestRegister!!.country_code)
        jsonObject.put("email", this.requestRegister!!.email)
        jsonObject.put("first_name", this.requestRegister!!.first_name.toString())
        jsonObject.put("last_name", this.requestRegister!!.last_name.toString())
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val apiService = NetworkModule().apiServiceNoAuth()
        val call: Call<ResponseBody> =
            apiService.generateEmailSignupOtp(body)
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                removeLoader()
                // These are the same steps as the phone flow, except that the event tag is email
                // and registerWithEmail is true. That extra is the only thing that tells the two
                // flows apart, since both return under the same request code.
                if (response.isSuccessful) {
                    AppsFlyerUtils.requestedSignupOTPEvent(activity!!,
                        "email"
                    )
                    val verifyOtpIntent = Intent(activity!!, VerifyRegistrationOTP::class.java)
                    verifyOtpIntent.putExtra("registerWithEmail", true)
                    verifyOtpIntent.putExtra("register_object", requestRegister)
                    activity!!.startActivityForResult(verifyOtpIntent, Constants.REQUEST_CODE_CHANGE_REGISTRATION_METHOD)
                }
            }
        })
    }
}
