/*
 * Adds a device header to each request and turns the server's JSON envelope into what callers see.
 * On success the body is replaced by the data part; otherwise an APIErrorEvent carries the message
 * and the body becomes a placeholder. getOlousResponse does the parsing, and it also posts a
 * ShowOlousMessageEvent whenever a reply holds an update_resp object with show set. No token is
 * added and no refresh is attempted here.
 */
package com.syvino.olous.remote

import com.syvino.olous.event.APIErrorEvent
import com.syvino.olous.event.ShowOlousMessageEvent
import com.syvino.olous.interfaces.JsonHelper
import com.syvino.olous.utlis.AppLogger.Logger
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import timber.log.Timber
import java.io.IOException

class OlousResponseInterceptor : Interceptor, JsonHelper {


    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val requestBuilder = chain.request().newBuilder()

        requestBuilder.addHeader("device", "Android")
        val request = requestBuilder.build()

        // Declared var because the failure branch replaces it with a synthetic response.
        var response: Response = chain.proceed(request)


        // Logs the body object, not its content, so the body is still unread here.
        Timber.d("RESPONSE ________ ${response.body}")

        Logger.error("OlousResponseInterceptor", "Request : ${request.url}")

        val responseBody = response.body

        if (responseBody != null) {
            val mediaType = responseBody.contentType()
            // string() consumes and closes the body, so each branch that returns afterwards
            // attaches a new body.
            val content = responseBody.string()

            val olousResponseJson = getOlousResponse(content, request.url.encodedPath)
            val status = this.getString("status", olousResponseJson)
            val errorCode = response.code
            if (status == "success") {
                val body = ResponseBody.create(
                    mediaType,
                    this.getString("data", olousResponseJson)
                )
                return response.newBuilder().body(body).build()
            } else {

                // 401 and 403 post no error event. Other failures do, and the event is flagged
                // when a path segment is delete_account.
                if (errorCode != 401 && errorCode != 403) {
                    val message = this.getString("message", olousResponseJson)
                    val isDeleteAccount = request.url.pathSegments.contains("delete_account")
                    EventBus.getDefault().post(APIErrorEvent(message, isDeleteAccount))
                }

                Logger.info("Response", "")
                // The synthetic response keeps the server's code. A 200 whose envelope status is
                // not success therefore still reports 200, now with a placeholder body.
                response = Response.Builder().code(errorCode)
                    .protocol(Protocol.HTTP_1_0)
                    .message("Failure")
                    .request(request)
                    .body("test".toResponseBody("application/json".toMediaTypeOrNull()))
                    .build()
            }
        }


        return response
    }

    /**
     * True only for non-empty, all-digit text: "404" gives true, while "" and "4a" give false.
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
     * Works like the normalisation in AuthenticationInterceptorRefreshToken, with two differences.
     * The default error message includes the request path, e.g. OOPs!/api/v1/x/ for a body that is
     * not JSON, and update_resp is checked first.
     */
    private fun getOlousResponse(jsonString: String, requesturl: String): JSONObject {

        val jsonObject: JSONObject = JSONObject()
        jsonObject.put("data", JSONObject())
        jsonObject.put("status", "error")
        jsonObject.put("message", "OOPs!${requesturl}")
        val value = try {
            JSONTokener(jsonString).nextValue()
        } catch (e: JSONException) {
            null
        }
        if (value is JSONObject) {
            val json = JSONObject(jsonString)
            //  check if it is an updater response

            val updateResp = this.getObject("update_resp", json)

                // The update notice is read before the status and independently of it, so it can
                // accompany a success or an error reply. update_message, show and show_store_link
                // are read with getters that throw when a key is missing.
                updateResp?.let {

                    val message = it.getString("update_message")
                    val show = it.getBoolean("show")
                    val storeLink = it.getBoolean("show_store_link")

                    if (show) {
                        EventBus.getDefault()
                            .post(ShowOlousMessageEvent(message = message, updateApp = storeLink))
                    }
                }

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

            // An empty message array falls back to the plain message.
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
