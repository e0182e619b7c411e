/*
 * Maps media items to the Room table "Media", keyed by a required string id; every other column is
 * nullable text defaulting to null.
 */
package com.syvino.olous.localstorage.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Height, width and contentSize are stored as text, so callers must parse them before using them
 * as numbers.
 */
@Entity(tableName = "Media")
data class MediaEntity(
    @PrimaryKey
    var id: String,
    var author: String? = null,
    var contentSize: String? = null,
    var height: String? = null,
    var width: String? = null,
    var mediaType: String? = null,
    var name: String? = null,
    var post: String? = null,
    var createdAt: String? = null
)
