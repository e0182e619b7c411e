/*
 * Gson maps this JSON, renaming knowledge_post to knowledgeId and created_at to createdAt; other
 * keys match.
 */
package com.syvino.olous.model

import com.google.gson.annotations.SerializedName

data class LikeKnowledgeResponse(
    val id: String,
    @SerializedName("knowledge_post")
    val knowledgeId: String,
    val author: String,
    @SerializedName("created_at")
    val createdAt: String,
    val uri: String
)
