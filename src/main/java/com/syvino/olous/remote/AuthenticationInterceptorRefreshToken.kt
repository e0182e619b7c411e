/*
 * Adds bearer-token and device headers to requests, recovers from rejected access tokens and
 * unwraps the server's JSON envelope. A non-exempt request with an empty token fails locally;
 * otherwise it is sent, and the status code picks the path. A 401 or 403 runs a synchronous
 * refresh, stores the new token pair and retries once, while a failed refresh clears the session
 * and opens LoginActivity. Remaining responses go through getOlousResponse, so callers get only
 * the data part, or a 400 after an APIErrorEvent is posted.
 */
package com.syvino.olous.remote

import android.content.Intent
import android.os.Build
import com.syvino.olous.di.NetworkModule
import com.syvino.olous.event.APIErrorEvent
import com.syvino.olous.interfaces.JsonHelper
import com.syvino.olous.model.RequestRefresh
import com.syvino.olous.ui.login.LoginActivity
import com.syvino.olous.utlis.AppLogger.Logger
import com.syvino.olous.utlis.Constants
import com.syvino.olous.utlis.MainApplication
import com.syvino.olous.utlis.Utils
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import java.io.IOException
import javax.inject.Inject

class AuthenticationInterceptorRefreshToken @Inject constructor(
    private val networkModule: NetworkModule

) : Interceptor, JsonHelper {

    /**
     * Local reply used when no token is stored. 600 is not a standard HTTP status, so it cannot
     * match a server reply, and the body is a fixed placeholder.
     */
    fun authFailureResponse(request: Request): Response {
        return Response.Builder().code(600)
            .protocol(Protocol.HTTP_1_0)
            .message("Token not available")
            .request(request)
            .body("test".toResponseBody("application/json".toMediaTypeOrNull()))
            .build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = synchronized(this) {

        val request = chain.request()

        val requestPath = request.url.encodedPath

        // The refresh path skips the empty-token check and gets no Authorization header, since it
        // has to go out when the access token is unusable.
        val validityCheckUrls = listOf(
            "/api/v1/token/refresh/"
        )

        var validityCheckRequired = true
        if (validityCheckUrls.contains(requestPath)) {
            validityCheckRequired = false
        }

        // If either token is empty, both are cleared and a non-exempt request fails with the 600
        // reply before reaching the network.
        if (Utils.token == "" || Utils.refreshToken == "") {
            if (validityCheckRequired) {

                Utils.refreshToken = ""
                Utils.token = ""

                Logger.error("Token", "Utils token : " + Utils.token)
                Logger.info(
                    "AuthenticationInterceptorRefreshToken",
                    "Utils token : " + Utils.token
                )
                return authFailureResponse(request)
            }
        }

        val newRequest =
            request.newBuilder()
        if (validityCheckRequired)
            newRequest.addHeader("Authorization", "Bearer ${Utils.token}")
        newRequest.addHeader("device", "Android")
        newRequest.addHeader("Api-Version", "2.0")
        newRequest.addHeader("device", "Android")
        newRequest.addHeader("app_version", "2.9.4")
        newRequest.addHeader(
            "deviceInfo",
            "${Build.MANUFACTURER}.${Build.MODEL}.${Build.VERSION.RELEASE}"
        )


        val response: Response =
            chain.proceed(newRequest.build())
        Logger.error("Request", "req : " + request.url);

        /* Server errors are returned as they are; a failed token refresh logs the user out */
        if (response.code == 500) {
            // A 500 from the refresh call ends the session. Tokens and preferences are cleared,
            // and LoginActivity starts as a new task that clears the back stack, as required when
            // starting from the application context. Any 500 is then returned unchanged, without
            // unwrapping.
            if (requestPath == "/api/v1/token/refresh/") {

                Utils.refreshToken = ""
                Utils.token = ""

                Utils.pref.clear()
                val intent = Intent(MainApplication.getContext(), LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                MainApplication.getContext().startActivity(intent)
            }

            return response
        }


        // The device path and plain 400s come back untouched, and a rejected refresh logs the user
        // out as above. Only a 401 or 403 on other paths tries a refresh.
        if (response.code == 403 || response.code == 401 || response.code == 400) {
            if (requestPath == "/api/v1/users/device/") {
                return response
            } else if (requestPath == "/api/v1/token/refresh/") {

                Utils.token = ""
                Utils.refreshToken = ""

                Utils.pref.clear()
                val intent = Intent(MainApplication.getContext(), LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                MainApplication.getContext().startActivity(intent)
                return response
            } else if (response.code == 400) {
                return response
            } else {

                // Try to get a new access token and repeat the request with it
                val responseRef = runBlocking {
                    // Runs the refresh synchronously through a separate Retrofit service while
                    // this thread holds the lock.
                    networkModule.provideRetrofitInterface()
                        .create(ApiRefreshToken::class.java)
                        .refreshToken(RequestRefresh(Utils.refreshToken))
                        .execute()
                }

                if (responseRef != null) {
                    if (responseRef.code() == 200) {


                        val json = responseRef.body()?.string()
                        // optString gives an empty string for a missing key, so a reply without
                        // access or refresh makes the next request fail the empty-token check.
                        val jsonObject = JSONObject(json)

                        val token = jsonObject.optString("access")
                        val refreshToken = jsonObject.optString("refresh")

                        Utils.token = token
                        Utils.refreshToken = refreshToken

                        Utils.pref.putToken(Constants.TOKEN, token)
                        Utils.pref.putToken(Constants.REFRESH, refreshToken)


                        Utils.saveContentProviderToken(
                            Utils.token ?: "", Utils.refreshToken ?: "",
                            Utils.pref.user.chat_token, Utils.pref.user.chat_id ?: ""
                        )


                        val deviceInfo =
                            "${Build.MANUFACTURER}.${Build.MODEL}.${Build.VERSION.RELEASE}"
                        // Built from the original request rather than newRequest. It carries
                        // Authorization, device, app_version and deviceInfo, but not Api-Version.
                        val newRequestWithToken =
                            request.newBuilder().addHeader(
                                "Authorization",
                                "Bearer ${Utils.token}"
                            ).addHeader("device", "Android")
                                .addHeader("app_version", "2.9.4")
                                .addHeader(
                                    "deviceInfo",
                                    deviceInfo
                                ).build()
                        // The retry's response is returned as is, without unwrapping. If the retry
                        // throws, the first 401 or 403 is closed and the request is sent once
                        // more, and a second failure propagates.
                        return try {
                            chain.proceed(newRequestWithToken)
                        } catch (e: Exception) {
                            response.close()
                            return chain.proceed(newRequestWithToken)
                        }

                    }
                }
                // Any refresh reply other than 200 leaves the caller with the original 401 or 403.
                return response
            }
        }


        // Every other code reaches here, including 2xx and 404. string() reads and closes the
        // body, so a new body is attached to either reply.
        val responseBody = response.body
        if (responseBody != null) {
            val mediaType = responseBody.contentType()
            val content = responseBody.string()
            val olousResponseJson = getOlousResponse(content, request.url.encodedPath)
            val status = this.getString("status", olousResponseJson)
            // Success replaces the body with the data text. For example,
            // {"status":"200","data":{"id":1}} reaches the caller as {"id":1} with its original
            // code.
            if (status == "success") {
                val body = ResponseBody.create(
                    mediaType,
                    this.getString("data", olousResponseJson)
                )
                return response.newBuilder().body(body).build()
            } else {
                // Any other status posts the message and returns a synthetic 400, whatever the
                // server's code was.
                val message = this.getString("message", olousResponseJson)
                EventBus.getDefault()
                    .post(APIErrorEvent(message, false))
                return Response.Builder().code(400)
                    .protocol(Protocol.HTTP_1_0)
                    .message("Failure")
                    .request(newRequest.build())
                    .body("test".toResponseBody("application/json".toMediaTypeOrNull()))
                    .build()
            }
        }
        return response

    }

    /**
     * True only for non-empty, all-digit text: "200" gives true, while "" and "-1" give false.
     */
    private fun isNumber(text: String): Boolean {
        return if (text.isEmpty()) {
            false
        } else {
            text.forEach {
                if (!it.isDigit()) {
                    return false
                }
            }
            true
        }
    }


    /**
     * Normalises a body into an object with data, status and message. It starts as an error with a
     * generic message, so text that is not JSON stays an error. A JSON object becomes success,
     * with its data object, or else the whole object, as the data text. A non-numeric server
     * status then replaces success, so {"status":"failed","message":["Bad input"]} ends with
     * status failed and message Bad input. A top-level array becomes success, with the raw text as
     * data and an empty message.
     */
    private fun getOlousResponse(jsonString: String, requesturl: String): JSONObject {
        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("data", JSONObject())
        jsonObject.put("status", "error")
        jsonObject.put("message", "OOPs! Something went wrong.")
        val value = try {
            JSONTokener(jsonString).nextValue()
        } catch (e: JSONException) {
            null
        }
        if (value is JSONObject) {
            val json = JSONObject(jsonString)
            val dataObject = this.getObject("data", json)
            if (dataObject != null) {
                jsonObject.put(
                    "data",
                    dataObject.toString()
                )
                if (jsonObject.put("status", "success") == null) {
                    jsonObject.put(
                        "data",
                        json.toString()
                    )
                    jsonObject.put("status", "success")
                }
            } else {
                jsonObject.put("data", json.toString())
                jsonObject.put("status", "success")
            }

            // A non-numeric status sent by the server replaces the default one
            val status = this.getString("status", json)
            if (status != null && status.isNotEmpty() && !isNumber(status)) {
                jsonObject.put("status", status)
            }

            val array = this.getArray("message", json)

            // Takes the first element of a message array. An empty array falls back to the
            // plain message.
            if (array == null || array.length() == 0 || jsonObject.put(
                    "message",
                    array[0]
                ) == null
            ) {
                val message = this.getString("message", json)
                if (message != null) {
                    jsonObject.put("message", message)
                }
            }

        } else if (value is JSONArray) {
            jsonObject.put("data", jsonString)
            jsonObject.put("status", "success")
            jsonObject.put("message", "")
        }
        return jsonObject
    }
}
