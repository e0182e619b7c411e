/*
 * Declares the Retrofit endpoints used before or outside an authenticated session: password login
 * and OTP login, phone and email verification during signup, password reset, registration, and
 * lookup lists such as interests, professions, document types, sectors and languages. Each method
 * only builds a Call, and nothing is sent until the caller executes or enqueues it. Most endpoints
 * return the raw ResponseBody, so the caller parses the JSON itself. generateOtp is the exception
 * and is converted to GenerateOtpResponse.
 */
package com.syvino.olous.remote

import com.syvino.olous.model.GenerateOtpResponse
import com.syvino.olous.model.RequestLogin
import com.syvino.olous.model.RequestOtpLogin
import com.syvino.olous.model.RequestRegister
import com.syvino.olous.model.ResetPasswordRequest
import com.syvino.olous.model.VerifyOTPRequest
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiServiceNoAuth {

    @POST("login/")
    fun login(@Body requestBody: RequestLogin): Call<ResponseBody>

    @GET("users/interests/")
    fun getInterests(): Call<ResponseBody>

    @GET("users/prof_cats/")
    fun getProfessions(): Call<ResponseBody>

    @GET("document/doctypes/")
    fun getDocumentTypes(): Call<ResponseBody>

    @GET("users/interests/some/")
    fun getDocInterest(): Call<ResponseBody>

    @GET("users/sectors/?is_org_sector=true/")
    fun getSectors(): Call<ResponseBody>

    @GET("vendors/jobs/languages/")
    fun getLanguages(): Call<ResponseBody>

    /**
     * The text goes in the q parameter. For example, "ind" requests search/vendors/country/?q=ind.
     */
    @GET("search/vendors/country/")
    fun searchVendorCountry(@Query("q") query: String): Call<ResponseBody>

    /**
     * Posts to the same login/ path as login. It takes a prebuilt RequestBody, so the caller
     * decides the JSON sent for OTP login.
     */
    @POST("login/")
    fun verifyLoginOtp(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("users/get_phone_otp/")
    fun generateMobileOtp(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("users/verify_phone_otp/")
    fun verifyMobileOtp(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("users/send_signup_email_for_verification/")
    fun generateEmailSignupOtp(@Body requestBody: RequestBody): Call<ResponseBody>

    @POST("users/verify_signup_email_otp/")
    fun verifyEmailSignupOtp(@Body requestBody: RequestBody): Call<ResponseBody>


    @POST("email_verification/")
    fun generateOtp(@Body requestBody: RequestBody): Call<GenerateOtpResponse>

    @POST("users/forgot_pwd/")
    fun resetPassword(@Body request: ResetPasswordRequest): Call<ResponseBody>

    @POST("users/otp/validate/")
    fun verifyOTPChangePassword(@Body request: VerifyOTPRequest): Call<ResponseBody>

    @POST("users/get_login_otp/")
    fun getLoginOtp(@Body requestBody: RequestOtpLogin): Call<ResponseBody>

    @POST("accounts/registration/")
    fun register(@Body requestBody: RequestRegister): Call<ResponseBody>

}
