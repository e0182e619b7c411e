/*
 * Record with a numeric id in which only likeId, capturedTime and sendingTime are nullable and
 * every other field is required.
 */
package com.syvino.olous.localstorage.room.entity

data class LikeUnlikeEntity(
    var id: Long,
    var objectId: String,
    var objectTypeName: String,
    var likeId: String?,
    var capturedTime: Long?,
    var sendingTime: Long?,
    var cellType: String,
    var originalStatus: Int
)
