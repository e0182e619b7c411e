package com.syvino.olous.model

import com.google.gson.annotations.SerializedName

/**
 * Data class to create request body carrying a board
 */
data class BookmarkBoardRequest (
    @SerializedName("board")
    val board : String
)
