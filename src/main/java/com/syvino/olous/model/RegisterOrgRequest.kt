/*
 * Plain data holder for an organisation's name, address, city and coordinates, plus flags; unset
 * coordinates default to 0.0 and listed/verified to false.
 */
package com.syvino.olous.model

import com.google.gson.annotations.SerializedName

data class RegisterOrgRequest(
    val name: String,
    val address: String,
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val city: String,
    val listed: Boolean = false,
    val verified: Boolean = false,
    @SerializedName("is_edu_institute")
    val isEduInstitute: Boolean
)
