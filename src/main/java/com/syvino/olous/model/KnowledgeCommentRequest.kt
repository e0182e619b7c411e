/*
 * Gson serializes this with knowledgeId sent under the JSON key knowledge_post.
 */
package com.syvino.olous.model

import com.google.gson.annotations.SerializedName

data class KnowledgeCommentRequest(
    val content: String,
    @SerializedName("knowledge_post")
    val knowledgeId: String,
    val author: String
)
