package com.syvino.olous.model

import com.google.gson.annotations.SerializedName

/**
 * Data class representing the result struct
 * of a book on a board
 */
data class BookBoardResult(
    @SerializedName("id")
    val id : String,

    @SerializedName("board")
    val boardResult : BoardResult,

    @SerializedName("bookmark")
    val bookmark : String
)
