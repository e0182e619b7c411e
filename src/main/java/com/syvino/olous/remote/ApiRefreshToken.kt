/*
 * Retrofit service that POSTs a RequestRefresh body to the relative token refresh path and returns
 * the raw, unparsed response body.
 */
package com.syvino.olous.remote

import com.syvino.olous.model.RequestRefresh

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiRefreshToken {

    @POST(REFRESH_TOKEN)
    fun refreshToken(@Body data: RequestRefresh?): Call<ResponseBody?>

    companion object {
        private const val REFRESH_TOKEN = "token/refresh/"
    }
}
