/*
 * Holds one like on a post, mapping JSON "created_at" to createdAt.
 */
package com.syvino.olous.model

import com.google.gson.annotations.SerializedName

data class PostLike(
    val id: String,
    val post: String,
    val author: User,
    @SerializedName("created_at")
    val createdAt: String,
    val uri: String
)
