/*
 * Holds the single email field sent in a password reset request.
 */
package com.syvino.olous.model

data class ResetPasswordRequest(
    val email: String
)
