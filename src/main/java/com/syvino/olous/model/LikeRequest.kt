/*
 * Property names are already snake_case, so they need no SerializedName renaming.
 */
package com.syvino.olous.model

data class LikeRequest(
    val like_type: String,
    val object_id: String,
    val post_id: String
)
