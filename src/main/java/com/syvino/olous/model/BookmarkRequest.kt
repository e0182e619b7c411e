package com.syvino.olous.model

import com.google.gson.annotations.SerializedName

/**
 * Data class defining the request body for a bookmark
 */
data class BookmarkRequest (

    @SerializedName("bookmark_type")
    val bookmarkType :String,

    val id :String
)
