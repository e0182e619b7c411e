/*
 * Holds the status and message of an OTP generation reply; both may be null.
 */
package com.syvino.olous.model

data class GenerateOtpResponse(
    val status: String?,
    val message: String?
)
