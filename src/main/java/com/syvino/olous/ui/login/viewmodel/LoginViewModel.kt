/*
 * Handles the login screen's network work: password login, requesting an OTP, verifying it and
 * resending it, each as an async Retrofit call to the no-auth API. Every callback first removes
 * the loader, then posts an EventBus event for the screen or, on a successful login, parses the
 * response. Password login and OTP verification share parseLoginResponse, which saves the tokens
 * and user to preferences and Utils, stores tokens for the content provider and replaces the task
 * with the home screen. The host activity must be set before a successful login response arrives.
 */
package com.syvino.olous.ui.login.viewmodel

import android.content.Intent

import com.syvino.olous.base.BaseViewModel
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.event.InvalidUserIdStatus
import com.syvino.olous.event.LoginWithOtpSuccess
import com.syvino.olous.event.ResendLoginOtpStatus
import com.syvino.olous.interfaces.JsonHelper
import com.syvino.olous.model.Author
import com.syvino.olous.model.RequestLogin
import com.syvino.olous.model.RequestOtpLogin
import com.syvino.olous.ui.home.HomeActivity
import com.syvino.olous.utlis.AppLogger
import com.syvino.olous.utlis.AppsFlyerUtils
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.Utils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginViewModel : BaseViewModel(), JsonHelper {
    var mIsLoginWithPassword = true
    @JvmName("mIsLoginWithPasswordValue") fun getMIsLoginWithPassword() = mIsLoginWithPassword
    @JvmName("mIsLoginWithPasswordSet") fun setMIsLoginWithPassword(value: Boolean) { mIsLoginWithPassword = value }
    fun login(userId: String, password: String) {
        if (mIsLoginWithPassword) {
            loginWithUserIdPassword(userId, password)
        } else {
            // In OTP mode the password argument carries the OTP, so the arguments are swapped to
            // match verifyLoginWithOtp's order.
            verifyLoginWithOtp(password, userId)
        }
    }

    fun firstOTP(userId: String) {
        getOtpForLogin(userId)
    }

    private fun loginWithUserIdPassword(email: String, password: String) {
        val retrofitCall =
            NetworkModule().apiServiceNoAuth().login(RequestLogin(email, password))
        AppLogger.Logger.error("LoginViewModel", "Login User : " + retrofitCall.request().url)
        retrofitCall.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                removeLoader()
                // A non-success response ends with only the loader removed; no event is posted.
                if (!response.isSuccessful) {
                    return
                }
                parseLoginResponse(response)
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
            }
        })
    }

    fun parseLoginResponse(response: Response<ResponseBody?>) {
        val body = response.body()
        if (body != null) {
            // body.string() reads the body once, so the response cannot be parsed again
            // afterwards.
            val obj = JSONObject(body.string())
            val jObjectToken = getObject("token", obj)
            if (jObjectToken != null) {
                Utils.pref.putToken(Constants.TOKEN, getString("access", jObjectToken))
                Utils.pref.putToken(Constants.REFRESH, getString("refresh", jObjectToken))
                // The tokens are read back from preferences, so Utils holds exactly what was
                // stored.
                Utils.token = Utils.pref.getToken(Constants.TOKEN)
                Utils.refreshToken = Utils.pref.getToken(Constants.REFRESH)
            }
            val jObjectUser = getObject("user", obj)
            if (jObjectUser != null) {
                // The user object is serialized and reparsed into a new JSONObject before building
                // the Author.
                val author = Author(jObjectUser.toString().let { JSONObject(it) })
                Utils.pref.putUser(author, true)
                Utils.pref.putAuthor("id", author.id)
                Utils.ID = Utils.pref.getAuthor("id")
                Utils.saveAuthorToLocalDB(author)
            }
            // Missing values are passed as empty strings; the chat token comes from Utils.author,
            // which is set elsewhere.
            Utils.saveContentProviderToken(
                Utils.token ?: "",
                Utils.refreshToken ?: "",
                Utils.author?.chat_token ?: "",
                Utils.pref.user.chat_id ?: ""
            )
            // activity must be non-null here or the assertion throws inside the callback.
            AppsFlyerUtils.loginCompleteEvent(activity!!)
            val homeIntent = Intent(activity!!, HomeActivity::class.java)
            homeIntent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity!!.startActivity(homeIntent)
            activity!!.finish()
        }
    }

    fun verifyLoginWithOtp(otp: String, username: String?) {
        val `object` = JSONObject()
        `object`.put("username", username)
        `object`.put("otp", otp)
        // The request body is JSON text, for example {"username":"u","otp":"1234"}.
        val body = `object`.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val retrofitCall = NetworkModule().apiServiceNoAuth().verifyLoginOtp(body)
        retrofitCall.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                removeLoader()
                // A success posts no event because parseLoginResponse moves on to the home screen;
                // the failure event is posted for both HTTP errors and network failures.
                if (response.isSuccessful)
                    parseLoginResponse(response)
                else
                    EventBus.getDefault().post(LoginWithOtpSuccess(false))
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
                EventBus.getDefault().post(LoginWithOtpSuccess(false))
            }
        })
    }

    private fun getOtpForLogin(userId: String?) {
        val retrofitCall =
            NetworkModule().apiServiceNoAuth().getLoginOtp(RequestOtpLogin(userId))
        retrofitCall.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                removeLoader()
                // The event carries true only for a successful HTTP response, and false for errors
                // and network failures.
                EventBus.getDefault().post(InvalidUserIdStatus(response.isSuccessful))
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
                EventBus.getDefault().post(InvalidUserIdStatus(false))
            }
        })
    }

    fun resendLoginWithOtp(userId: String) {
        val retrofitCall =
            NetworkModule().apiServiceNoAuth().getLoginOtp(RequestOtpLogin(userId))
        retrofitCall.enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>
            ) {
                removeLoader()
                // Uses the same endpoint as getOtpForLogin, but only success posts an event;
                // errors and failures leave the screen with no message.
                if (response.isSuccessful)
                    EventBus.getDefault()
                        .post(ResendLoginOtpStatus(true, "New otp sent on your mobile & email"))
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                removeLoader()
            }
        })
    }
}
