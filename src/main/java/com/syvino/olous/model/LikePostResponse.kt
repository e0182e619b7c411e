/*
 * Gson maps this JSON; post and the other keys match, except created_at, which becomes createdAt.
 */
package com.syvino.olous.model

import com.google.gson.annotations.SerializedName

data class LikePostResponse(
    val id: String,
    val post: String,
    val author: String,
    @SerializedName("created_at")
    val createdAt: String,
    val uri: String
)
