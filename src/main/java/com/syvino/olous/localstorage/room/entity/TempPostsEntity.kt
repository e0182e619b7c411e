/*
 * Pairs an integer id with post data kept as one non-null string.
 */
package com.syvino.olous.localstorage.room.entity

data class TempPostsEntity(
    var id: Int,
    var postData: String,
)
