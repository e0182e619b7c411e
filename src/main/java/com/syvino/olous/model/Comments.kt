/*
 * Immutable payload for a comment: its type, target object, text, tagged users and post.
 */
package com.syvino.olous.model

data class Comments( val comment_type: String, val object_id: String, val content: String, val tagged_users: List<TaggedUserList>, val post_id: String)
