/*
 * Carries the inputs for creating a post as one immutable record apart from its media list.
 */
package com.syvino.olous.model

import java.util.ArrayList

/**
 * Only medias is a var, so it can be replaced after construction; the three string lists must be
 * non-null but may be empty.
 */
data class CreatePost (
    val title: String?,
    val content: String?,
    val url: String?,
    val cover_image: String?,
    var medias: ArrayList<DTContent>?,
    val interest_category: ArrayList<String>,
    val taggedUsers: ArrayList<String>,
    val profession_category: ArrayList<String>,
    val post_type: Int,
    val media_type: Int,
    val video_duration: Long?,
    val author:String?,
    val is_company_post:Boolean?)
