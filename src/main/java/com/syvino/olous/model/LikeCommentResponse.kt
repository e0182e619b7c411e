/*
 * Gson maps this JSON; only created_at is renamed, here to createdAt.
 */
package com.syvino.olous.model

import com.google.gson.annotations.SerializedName

data class LikeCommentResponse(
    val id: String,
    val comment: String,
    val author: String,
    @SerializedName("created_at")
    val createdAt: String,
    val uri: String
)
