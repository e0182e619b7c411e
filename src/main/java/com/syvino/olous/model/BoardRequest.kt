/*
 * Gson request body for a board, whose JSON keys are fixed by the SerializedName annotations.
 */
package com.syvino.olous.model

import com.google.gson.annotations.SerializedName

data class BoardRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("cover_image")
    val cover_image: String,
    @SerializedName("is_private")
    val is_private: Boolean
)
