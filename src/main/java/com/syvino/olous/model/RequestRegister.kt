/*
 * Holds registration form data as a Serializable value; the secondary constructor fills
 * profile_image, city, about and otp with null.
 */
package com.syvino.olous.model

import java.io.Serializable

data class RequestRegister(
    val email: String,
    val username: String,
    val first_name: String,
    val last_name: String,
    val interests: List<String>,
    var verified_credentials: List<Int>,
    val password1: String,
    val password2: String,
    val profile_image: String?,
    val phone: String,
    val city: String?,
    val about: String?,
    var otp: String?,
    var country_code:String?
):Serializable {
    /**
     * The mobile argument becomes phone; verified_credentials, otp and country_code are var, so
     * they can be changed after construction.
     */
    constructor(
        email: String,
        username: String,
        first_name: String,
        last_name: String,
        interests: List<String>,
        verified_credentials: List<Int>,
        password1: String,
        password2: String,
        mobile: String,
        country_code:String
    ) : this(email, username, first_name,
        last_name, interests, verified_credentials, password1,
        password2, null, mobile, null, null, null,country_code)
}
