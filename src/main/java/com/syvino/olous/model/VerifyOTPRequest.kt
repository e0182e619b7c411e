/*
 * Carries the OTP, password and email sent to verify a one-time code.
 */
package com.syvino.olous.model

data class VerifyOTPRequest(val otp : String, val password: String, val email: String) {
}
