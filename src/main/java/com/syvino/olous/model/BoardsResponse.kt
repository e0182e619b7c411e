/*
 * Paged Gson response holding a count, next and previous values, and a list of boards; Parcelize
 * generates its Parcel code.
 */
package com.syvino.olous.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BoardsResponse(
    @SerializedName("count")
    val count: String,
    @SerializedName("next")
    val next: String,
    @SerializedName("previous")
    val previous: String,
    @SerializedName("results")
    val results: List<BoardResult>
): Parcelable
