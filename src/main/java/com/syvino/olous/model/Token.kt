/*
 * Holds the access and refresh strings, read by Gson from matching JSON keys.
 */
package com.syvino.olous.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor fields.
 */
@Parcelize
data class Token(
    @SerializedName("access")
    val access: String,
    @SerializedName("refresh")
    val refresh: String
) : Parcelable
