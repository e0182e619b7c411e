/*
 * Handles the profile-edit network calls: requesting an email OTP, requesting a mobile OTP,
 * fetching the current user and saving profile changes, each sent through Retrofit with a JSON
 * body where one is needed. Outcomes go to a single CompletionInterface listener registered
 * through handleListeners. Until that listener is set, every result is dropped without error.
 * generateMobileOtp reads the phone and phoneCode fields, so the screen must assign them before
 * calling it. Successful user fetches and updates are parsed into an Author and written to
 * Utils.pref before the listener is told.
 */
package com.syvino.olous.ui.profile.viewmodel

import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.model.Author
import com.syvino.olous.utlis.Utils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class EditProfileViewModel : BaseViewModel() {
    /**
     * Holds only one listener; each handleListeners call replaces the previous one, and it stays
     * null until the first call.
     */
    private var listener: CompletionInterface? = null
    /**
     * Read by generateMobileOtp together with phoneCode, which becomes the "country_code" field of
     * the request.
     */
    var phone: String = ""
    var phoneCode: String = ""
    var countryName: String = ""
    var countryIso2: String = ""

    /**
     * Every callback except userUpdated has an empty default body, so an implementer only has to
     * override userUpdated.
     */
    interface CompletionInterface {
        fun mobileOtpGenerated(success:Boolean, error:String="") {}
        fun emailOtpGenerated(success:Boolean, error:String="") {}
        fun userFetched(){}
        fun userUpdated(success:Boolean)
    }

    fun handleListeners(listener: CompletionInterface) {
        this.listener = listener
    }

    fun generateEmailOtp(email: String) {
        showLoader(true)
        val jsonObject = JSONObject()
        jsonObject.put("email", email)

        val rBody: RequestBody = jsonObject.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )

        // An OTP request counts as sent only on a 2xx status with a non-null body; a network
        // failure only removes the loader and produces no listener callback.
        getApiService().sendEmailForVerification(rBody).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                if (response.isSuccessful && response.body()!=null) {
                    listener?.emailOtpGenerated(true)
                } else {
                    // The server's "message" field replaces this fallback only when the error body
                    // parses as JSON and has that key; a missing body or any parse error keeps the
                    // fallback text.
                    var apiError = "Something went wrong. Please try again"
                    try {
                        val errorJson = JSONObject(response.errorBody()!!.string())
                        apiError = errorJson.getString("message")
                    } catch (e:Exception){}
                    listener?.emailOtpGenerated(false, apiError)
                }
            }
        })
    }


    fun generateMobileOtp() {
        showLoader(true)
        val jsonObject = JSONObject()
        jsonObject.put("phone", phone)
        jsonObject.put("otp_type", "3")
        jsonObject.put("country_code", phoneCode)

        val rBody: RequestBody = jsonObject.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )
        // Goes through the client from apiServiceNoAuth rather than getApiService, and any 2xx
        // status counts as success whatever the body holds.
        NetworkModule().apiServiceNoAuth().generateMobileOtp(rBody).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                if (response.isSuccessful) {
                    listener?.mobileOtpGenerated(true)
                } else {
                    var apiError = "Something went wrong. Please try again"
                    try {
                        val errorJson = JSONObject(response.errorBody()!!.string())
                        apiError = errorJson.getString("message")
                    } catch (e:Exception){}
                    listener?.mobileOtpGenerated(false, apiError)
                }
            }
        })
    }

    /**
     * Shows no loader and reports neither failures nor error statuses, so the listener hears back
     * only on a successful fetch.
     */
    fun getUser(id:String){
        getApiService().getCurrentUser(id).enqueue(object : retrofit2.Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if(response.isSuccessful){
                    val apiResponse = JSONObject(response.body()?.string())
                    val author = Author(apiResponse)
                    // The cached user is overwritten only when the fetched id matches the stored
                    // user's id, so fetching any other id leaves the stored profile and the
                    // listener untouched.
                    if (author.id == Utils.pref.user.id){
                        Utils.pref.putUser(author, false)
                        listener?.userFetched()
                    }
                }
            }
        })
    }

    fun updateUser(jsonObject:JSONObject){
        showLoader(true)
        val rbody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        // On success the response is parsed and stored before userUpdated(true) fires, so the
        // listener can read the new user from Utils.pref.
        getApiService().updateCvInfo(rbody).enqueue(object: Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                listener?.userUpdated(false)
                removeLoader()
            }
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if(response.isSuccessful) {
                    val responseJson = JSONObject(response.body()?.string())
                    val user = Author(responseJson)
                    Utils.pref.putUser(user, false)
                    listener?.userUpdated(true)
                }else{
                    // Failure statuses and network errors both remove the loader and report
                    // userUpdated(false).
                    removeLoader()
                    listener?.userUpdated(false)
                }
            }
        })
    }
}
