/*
 * Room access to temp_posts, with single and bulk saves that replace on key conflict, reads of all
 * rows or a single one, and a clear.
 */
package com.syvino.olous.localstorage.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvino.olous.localstorage.room.entity.TempPostsEntity

@Dao
interface TempPostsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllTempPosts(postsList: List<TempPostsEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveTempPost(posts: TempPostsEntity)

    @Query("SELECT * FROM temp_posts")
    fun getAllTempPosts(): List<TempPostsEntity>

    /**
     * LIMIT 1 without ORDER BY, so which row comes back is not fixed.
     */
    @Query("SELECT * FROM temp_posts limit 1")
    fun getTempPosts(): TempPostsEntity

    @Query("DELETE FROM temp_posts")
    fun deleteAllTempPosts()
}
