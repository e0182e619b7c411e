/*
 * Gson maps this JSON, renaming knowledge_post to knowledgeId and created_at to createdAt;
 * updated_at keeps its key.
 */
package com.syvino.olous.model

import com.google.gson.annotations.SerializedName

data class KnowledgeComment(
    val id: String,
    @SerializedName("knowledge_post")
    val knowledgeId: String,
    val content: String,
    val author: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updated_at: String,
    val uri: String
)
