package com.syvino.olous.model

/**
 * Asks for a login code; username is the email or phone number the code goes to.
 */
data class RequestOtpLogin(
    val username: String?
)
