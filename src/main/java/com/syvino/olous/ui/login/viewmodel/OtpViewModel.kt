/*
 * Drives the one-time-password steps of sign-up, login and contact change: each public method
 * builds a JSON or model request body, enqueues it through Retrofit, and handles the reply in its
 * callback. Results leave as EventBus events, as warnings on the host activity, or by starting a
 * new activity and finishing the current one. The flags and requestRegister held here choose which
 * branch a verification follows, so the screen must set them before calling a verify method. Login
 * and registration success store tokens and the user in pref, then copy them into Utils globals.
 * Most callbacks end by calling removeLoader.
 */
package com.syvino.olous.ui.login.viewmodel

import android.content.Intent

import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.event.GenerateOtpFailed
import com.syvino.olous.event.LoginWithOtpSuccess
import com.syvino.olous.event.MobileOtpVerified
import com.syvino.olous.event.OtpVerified
import com.syvino.olous.event.ResendLoginOtpStatus
import com.syvino.olous.interfaces.JsonHelper
import com.syvino.olous.model.Author
import com.syvino.olous.model.RequestOtpLogin
import com.syvino.olous.model.RequestRegister
import com.syvino.olous.ui.home.HomeActivity
import com.syvino.olous.ui.login.SetupProfileActivity
import com.syvino.olous.utlis.AppLogger.Logger
import com.syvino.olous.utlis.AppsFlyerUtils
import com.syvino.olous.utlis.Constants.Companion.REFRESH
import com.syvino.olous.utlis.Constants.Companion.TOKEN
import com.syvino.olous.utlis.Utils
import com.syvino.olous.utlis.Utils.ID
import com.syvino.olous.utlis.Utils.pref
import com.syvino.olous.utlis.Utils.refreshToken
import com.syvino.olous.utlis.Utils.token

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds screen state across calls, so one instance must serve the whole OTP flow for the values
 * set here to reach the later callbacks.
 */
class OtpViewModel : BaseViewModel(), JsonHelper {

    /**
     * Sent as country_code by both mobile resend methods and passed on in MobileOtpVerified; it
     * stays "91" unless the screen changes it.
     */
    var phoneCode: String = "91"
    @JvmName("phoneCodeSet") fun setPhoneCode(value: String) { phoneCode = value }

    var countryName: String = "India"

    var countryIso2: String = "IN"

    var isLoginWithOtp = false
    @JvmName("isLoginWithOtpValue") fun isLoginWithOtp() = isLoginWithOtp
    @JvmName("loginWithOtpSet") fun setLoginWithOtp(value: Boolean) { isLoginWithOtp = value }

    /**
     * Read only by verifyMobileOtp: when true, a verified number is returned to the caller instead
     * of registering.
     */
    var isChangeNumberRequest = false
    @JvmName("isChangeNumberRequestValue") fun isChangeNumberRequest() = isChangeNumberRequest
    @JvmName("changeNumberRequestSet") fun setChangeNumberRequest(value: Boolean) { isChangeNumberRequest = value }

    var isChangeEmailRequest = false
    @JvmName("isChangeEmailRequestValue") fun isChangeEmailRequest() = isChangeEmailRequest
    @JvmName("changeEmailRequestSet") fun setChangeEmailRequest(value: Boolean) { isChangeEmailRequest = value }

    /**
     * Sign-up data kept between the OTP request and verification; generateEmailSignupOtp
     * dereferences it with !!, so it must be set first, and both registration verifiers call
     * register with it after a successful check.
     */
    var requestRegister: RequestRegister? = null
    @JvmName("requestRegisterValue") fun getRequestRegister() = requestRegister
    @JvmName("requestRegisterSet") fun setRequestRegister(value: RequestRegister?) { requestRegister = value }

    /**
     * Cleared by resendOtp once a new email OTP has been sent.
     */
    var isResendOtp = false

    /**
     * Uses the unauthenticated service, since no token exists yet during sign-up.
     */
    fun generateEmailSignupOtp() {
        val `object` = JSONObject()
        `object`.put("phone", requestRegister!!.phone)
        `object`.put("country_code", requestRegister!!.country_code)
        `object`.put("email", requestRegister!!.email)
        // Concatenating with "" turns the value into a String, so a null name is sent as the text
        // "null" instead of leaving the key out.
        `object`.put("first_name", "" + requestRegister!!.first_name)
        `object`.put("last_name", "" + requestRegister!!.last_name)
        val body = `object`.toString().toRequestBody("application/json".toMediaTypeOrNull())
        NetworkModule().apiServiceNoAuth().generateEmailSignupOtp(body)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    removeLoader()
                    if (response.isSuccessful) {
                        // Success is reported with ResendLoginOtpStatus even for this first send;
                        // a network failure posts no event, so the screen gets no error in that
                        // case.
                        EventBus.getDefault().post(ResendLoginOtpStatus(true, "Please check your email for the OTP"))
                    } else {
                        EventBus.getDefault().post(GenerateOtpFailed("Please try later"))
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    removeLoader()
                }
            })
    }

    fun resendMobileOtp() {
        val `object` = JSONObject()
        // With a null phone, org.json's put removes the key, so the request goes out without a
        // phone field.
        `object`.put("phone", requestRegister?.phone)
        `object`.put("otp_type", "3")
        `object`.put("country_code", phoneCode)
        val body = `object`.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // Passing true for isMobileOnlyOtp makes the success text mention only the mobile.
        getMobileOtp(NetworkModule().apiServiceNoAuth().generateMobileOtp(body), true, true)
    }

    fun resendChangeMobileOtp(mMobileNumber: String) {
        val `object` = JSONObject()
        `object`.put("phone", mMobileNumber)
        `object`.put("otp_type", "3")
        `object`.put("country_code", phoneCode)
        val body = `object`.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // isMobileOnlyOtp keeps its default of false here, so success reports "mobile & email"
        // although only a number was sent.
        getMobileOtp(NetworkModule().apiServiceNoAuth().generateMobileOtp(body), true)
    }

    /**
     * Shared callback for both mobile resends; isMobileOnlyOtp picks the success text, and any
     * non-2xx reply becomes GenerateOtpFailed.
     */
    private fun getMobileOtp(request: Call<ResponseBody>, isResendOtp: Boolean, isMobileOnlyOtp: Boolean = false) {
        request.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                if (response.isSuccessful) {
                    if (isMobileOnlyOtp) {
                        EventBus.getDefault().post(ResendLoginOtpStatus(true, "New otp sent on your mobile"))
                    } else {
                        EventBus.getDefault().post(ResendLoginOtpStatus(true, "New otp sent on your mobile & email"))
                    }
                } else {
                    EventBus.getDefault().post(GenerateOtpFailed("Please try later"))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }
        })
    }

    /**
     * On success this logs an analytics event, stores tokens and user, and replaces the task with
     * the profile setup screen; a 2xx reply with a null body skips everything after the analytics
     * call.
     */
    fun register(requestRegister: RequestRegister) {
        NetworkModule().apiServiceNoAuth().register(requestRegister).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                if (response.isSuccessful) {
                    // For example, an empty email records a "phone" sign-up, while any non-empty
                    // email records "email".
                    if (requestRegister.email.isNotEmpty()) {
                        AppsFlyerUtils.signupCompleteEvent(activity!!, "email")
                    } else {
                        AppsFlyerUtils.signupCompleteEvent(activity!!, "phone")
                    }
                    response.body()?.run {
                        // string() consumes the OkHttp body, so it is read once and parsed from
                        // this single JSONObject.
                        val jsonObject = JSONObject(string())
                        val tokenObject = getObject("token", jsonObject)
                        if (tokenObject != null) {
                            // Tokens are written to pref first and then read back, so the Utils
                            // globals match what was persisted.
                            pref.putToken(TOKEN, getString("access", tokenObject))
                            pref.putToken(REFRESH, getString("refresh", tokenObject))
                            token = pref.getToken(TOKEN)
                            refreshToken = pref.getToken(REFRESH)
                        }

                        val userObject = getObject("user", jsonObject)
                        if (userObject != null) {
                            val author = Author(JSONObject(userObject.toString()))
                            pref.putUser(author, true)
                            // The id is taken from the top-level response object, not from the
                            // nested user object.
                            pref.putAuthor("id", getString("id", jsonObject))
                            ID = pref.getAuthor("id")
                        }
                        // CLEAR_TASK with NEW_TASK makes the setup screen the only activity in a
                        // new task, so Back cannot return to the OTP screens.
                        activity!!.startActivity(Intent(activity!!, SetupProfileActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
                        activity!!.finish()
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }
        })
    }

    fun verifyMobileOtp(otp: String, mMobileNumber: String) {
        val `object` = JSONObject()
        `object`.put("phone", mMobileNumber)
        `object`.put("otp", otp)
        // user_id is added only when a stored user already has a non-empty id.
        if (pref.user.id.isNotEmpty()) {
            `object`.put("user_id", pref.user.id)
        }
        val body = `object`.toString().toRequestBody("application/json".toMediaTypeOrNull())
        NetworkModule().apiServiceNoAuth().verifyMobileOtp(body).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Success needs both a 2xx code and a body; the server message is only logged,
                // never shown.
                if (response.isSuccessful && response.body() != null) {
                    response.body()?.run {
                        val messageObject = getObject("message", JSONObject(string()))
                        messageObject?.run {
                            val msg = getString("message", this)
                            msg?.let {
                                Logger.error("Otp Status ", "" + it)
                            }
                        }
                    }
                    // A pending registration that is not a number change goes on to register,
                    // which then clears the loader; if requestRegister is null and the flag is
                    // false, nothing follows.
                    if (requestRegister != null && !isChangeNumberRequest) {
                        AppsFlyerUtils.signupOTPValidated(activity!!, "phone")
                        register(requestRegister!!)
                    } else if (isChangeNumberRequest) {
                        val intent = Intent()
                        intent.putExtra("mobileNumber", mMobileNumber)
                        intent.putExtra("phoneCode", phoneCode)
                        // The caller learns the verified number and code through this event before
                        // the screen closes.
                        EventBus.getDefault().post(MobileOtpVerified(true, mMobileNumber, phoneCode))
                        activity?.finish()
                    }
                } else {
                    // Only a rejected code clears the loader and warns here.
                    removeLoader()
                    activity?.showWarningMessage("Otp didn't match")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }
        })
    }

    /**
     * A null username is dropped from the JSON by put, so the server gets only the otp.
     */
    fun verifyLoginWithOtp(otp: String, username: String?) {
        val jsonObject = JSONObject()
        jsonObject.put("username", username)
        jsonObject.put("otp", otp)
        val body = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        NetworkModule().apiServiceNoAuth().verifyLoginOtp(body).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                if (response.isSuccessful) {
                    parseLoginResponse(response)
                } else {
                    // A rejected code is reported as LoginWithOtpSuccess(false); success reaches
                    // parseLoginResponse instead.
                    EventBus.getDefault().post(LoginWithOtpSuccess(false))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }
        })
    }

    fun resendLoginWithOtp(userId: String) {
        // Sends a RequestOtpLogin model rather than a hand-built JSON string, so its shape comes
        // from that class and the Retrofit converter.
        NetworkModule().apiServiceNoAuth().getLoginOtp(RequestOtpLogin(userId)).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The loader is removed on either response, and a rejected request reports an error.
                removeLoader()
                if (response.isSuccessful) {
                    EventBus.getDefault().post(ResendLoginOtpStatus(true, "New otp sent on your mobile & email"))
                } else {
                    EventBus.getDefault().post(GenerateOtpFailed("Please try later"))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }
        })
    }

    /**
     * Stores tokens and user from a login reply, posts LoginWithOtpSuccess(true) and opens the
     * home screen; a null body does none of this, so no event is posted.
     */
    fun parseLoginResponse(response: Response<ResponseBody>,) {
        response.body()?.run {
            val jsonObject = JSONObject(string())
            val tokenObject = getObject("token", jsonObject)
            if (tokenObject != null) {
                pref.putToken(TOKEN, getString("access", tokenObject))
                pref.putToken(REFRESH, getString("refresh", tokenObject))
                token = pref.getToken(TOKEN)
                refreshToken = pref.getToken(REFRESH)
            }

            val userObject = getObject("user", jsonObject)
            if (userObject != null) {
                val author = Author(JSONObject(userObject.toString()))
                pref.putUser(author, true)
                // Unlike register, the id comes from the parsed Author and the author is also
                // saved to the local database.
                pref.putAuthor("id", author.id)
                ID = pref.getAuthor("id")
                Utils.saveAuthorToLocalDB(author)
            }

            // Null values fall back to empty strings so this call always receives non-null text.
            Utils.saveContentProviderToken(
                token ?: "", refreshToken ?: "", Utils.author?.chat_token ?: "", pref.user.chat_id
                    ?: "")

            EventBus.getDefault().post(LoginWithOtpSuccess(true))
            // setFlags replaces any existing flags, and without CLEAR_TASK only the current
            // activity is finished here.
            activity!!.startActivity(Intent(activity!!, HomeActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            activity!!.finish()
        }

    }

    fun verifyEmailRegistrationOtp(otp: String, email: String) {
        // This verifier shows its own loader, unlike the mobile verifier.
        showLoader(true)
        val `object` = JSONObject()
        `object`.put("otp", otp)
        `object`.put("email", email)
        val body = `object`.toString().toRequestBody("application/json".toMediaTypeOrNull())
        NetworkModule().apiServiceNoAuth().verifyEmailSignupOtp(body).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                if (response.isSuccessful && response.body() != null) {
                    response.body()?.run {
                        val messageObject = getObject("message", JSONObject(string()))
                        messageObject?.run {
                            val msg = getString("message", this)
                            msg?.let {
                                Logger.error("Otp Status ", "" + it)
                            }
                        }
                    }
                    // Registration runs only when requestRegister is set; a rejected code clears
                    // the loader but shows no warning.
                    AppsFlyerUtils.signupOTPValidated(activity!!, "email")
                    if (requestRegister != null) {
                        register(requestRegister!!)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }
        })
    }


    /**
     * Uses apiService rather than apiServiceNoAuth, because it checks the email of an existing
     * account.
     */
    fun verifyEmailOtp(otp: String) {
        showLoader(true)
        val `object` = JSONObject()
        `object`.put("otp", otp)
        val body = `object`.toString().toRequestBody("application/json".toMediaTypeOrNull())
        apiService.verifyEmailOtp(body).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                removeLoader()
                if (response.isSuccessful && response.body() != null) {
                    response.body()?.run {
                        val messageObject = getObject("message", JSONObject(string()))
                        messageObject?.run {
                            val msg = getString("message", this)
                            msg?.let {
                                Logger.error("Otp Status ", "" + it)
                            }
                        }
                    }
                    // Success notifies listeners with OtpVerified and closes the screen, while a
                    // rejection leaves the screen open with a warning.
                    EventBus.getDefault().post(OtpVerified("Email verified successfully"))
                    activity?.finish()
                } else {
                    activity?.showWarningMessage("Otp didn't match")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                removeLoader()
            }
        })
    }

    /**
     * Neither shows nor removes a loader, and both a rejected request and a network failure post
     * GenerateOtpFailed.
     */
    fun resendOtp(email: String) {
        val `object` = JSONObject()
        `object`.put("email", email)
        val body = `object`.toString().toRequestBody("application/json".toMediaTypeOrNull())
        apiService.sendEmailForVerification(body).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && response.body() != null) {
                    // The success notice goes through showWarningMessage, the same call used for
                    // errors.
                    activity?.showWarningMessage("New Otp sent to your email")
                    isResendOtp = false
                } else {
                    EventBus.getDefault().post(GenerateOtpFailed("Please try later"))
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                EventBus.getDefault().post(GenerateOtpFailed("Please try later"))
            }
        })
    }
}
