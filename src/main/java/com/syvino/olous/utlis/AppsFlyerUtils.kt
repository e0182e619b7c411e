/*
 * Sends analytics events for the sign-up and login flow through the AppsFlyer SDK singleton. Each
 * method builds a fresh map of event values, sets the registration method when one is passed, and
 * calls logEvent with the caller's Context. Two of them also attach a listener that only prints
 * the send outcome to standard output.
 */
package com.syvino.olous.utlis

import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener

object AppsFlyerUtils {
    /**
     * Uses the SDK's predefined registration event, so the method string lands under its standard
     * registration-method parameter.
     */
    fun signupCompleteEvent(context: Context, method: String) {
        val eventName = AFInAppEventType.COMPLETE_REGISTRATION
        val eventValues = HashMap<String, Any>()
        eventValues[AFInAppEventParameterName.REGISTRATION_METHOD] = method

        AppsFlyerLib.getInstance()
            .logEvent(
                context, eventName, eventValues
            )
    }

    /**
     * Sends the predefined login event with an empty value map.
     */
    fun loginCompleteEvent(context: Context) {
        val eventName = AFInAppEventType.LOGIN
        val eventValues = HashMap<String, Any>()

        AppsFlyerLib.getInstance()
            .logEvent(
                context, eventName, eventValues
            )
    }

    /**
     * Custom event name, carrying the same registration-method parameter as the completed sign-up
     * event.
     */
    fun requestedSignupOTPEvent(context: Context, method: String) {
        val eventName = "olous_request_signup_otp"
        val eventValues = HashMap<String, Any>()
        eventValues[AFInAppEventParameterName.REGISTRATION_METHOD] = method

        AppsFlyerLib.getInstance()
            .logEvent(
                context, eventName, eventValues
            )
    }

    fun signupOTPValidated(context: Context, method: String) {
        val eventName = "olous_signup_otp_validated"
        val eventValues = HashMap<String, Any>()
        eventValues[AFInAppEventParameterName.REGISTRATION_METHOD] = method

        AppsFlyerLib.getInstance().logEvent(
            context,
            eventName,
            eventValues,
            object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    println("Event sent successfully")
                }

                // A failure is only printed with its code and description; the caller is not told
                // and nothing is retried.
                override fun onError(errorCode: Int, errorDesc: String) {
                    println(
                        """
    Event failed to be sent:
    Error code: $errorCode
    Error description: $errorDesc
    """.trimIndent()
                    )
                }
            })
    }

    /**
     * Custom event with no values, reported through the same printing listener.
     */
    fun setupInitialProfileCompleted(context: Context) {
        val eventName = "olous_setup_initial_profile"
        val eventValues = HashMap<String, Any>()

        AppsFlyerLib.getInstance().logEvent(
            context,
            eventName,
            eventValues,
            object : AppsFlyerRequestListener {
                override fun onSuccess() {
                    println("Event sent successfully")
                }

                override fun onError(errorCode: Int, errorDesc: String) {
                    println(
                        """
    Event failed to be sent:
    Error code: $errorCode
    Error description: $errorDesc
    """.trimIndent()
                    )
                }
            })
    }
}
