/*
 * Plain data holder pairing a user with a device's OS code, token, active flag and device id.
 */
package com.syvino.olous.model

data class RegisterDeviceRequest(
    val user: String,
    val os: Int,
    val active: Boolean,
    val token: String,
    val device_id: String
)
