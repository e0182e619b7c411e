/*
 * Room access to user_posts, saving one post or many with replace-on-conflict, reading them all
 * and clearing the table.
 */
package com.syvino.olous.localstorage.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvino.olous.localstorage.room.entity.PostsEntity

@Dao
interface PostsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllPosts(postsList: List<PostsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun savePost(posts: PostsEntity)

    /**
     * Sorted by posts_id descending, e.g. ids 3, 7, 5 come back as 7, 5, 3.
     */
    @Query("SELECT * FROM user_posts ORDER BY posts_id DESC")
    fun getAllPosts(): List<PostsEntity>

    @Query("DELETE FROM user_posts")
    fun deleteAllPosts()
}
