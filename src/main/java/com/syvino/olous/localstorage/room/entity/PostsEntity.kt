package com.syvino.olous.localstorage.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table "user_posts" keyed by id. Viewer flags are nullable text, not booleans. Counts and
 * mediaType default to 0, while postType defaults to -1 and can also be null.
 */
@Entity(tableName = "user_posts")
data class PostsEntity(
    @PrimaryKey @ColumnInfo(name = "posts_id")
    var id: String,
    var author: String? = null,
    var bookmarkDeleted: String? = null,
    var category: String? = null,
    var content: String? = null,
    var coverImage: String? = null,
    var createdAt: String? = null,
    var documentType: String? = null,
    var isViewerBookmark: String? = null,
    var isViewerLiked: String? = null,
    var likeDeleted: String? = null,
    var likeId: String? = null,
    var mediaType: Int = 0,
    var minimisedCells: String? = null,
    var numberOfComments: Int = 0,
    var numberOfLikes: Int = 0,
    var postType: Int? = -1,
    var privacy: String? = null,
    var region: String? = null,
    var title: String? = null,
    var updatedAt: String? = null,
    var uri: String? = null,
    var url: String? = null
)
