package com.syvino.olous.model

/**
 * Body of the password login; email holds whatever the user typed as the id.
 */
data class RequestLogin(
    val email: String,
    val password: String
)
