/*
 * Plain data holder pairing a user with a device's OS code, token, active flag and arn.
 */
package com.syvino.olous.model

data class RegisterDeviceResult(
    val user:String,
    val os:Int,
    val active:Boolean,
    val token:String,
    val arn:String
)
