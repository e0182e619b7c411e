/*
 * Room access to the media table: a bulk save replacing rows on primary-key conflict, a read of
 * all rows and a delete of them all.
 */
package com.syvino.olous.localstorage.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvino.olous.localstorage.room.entity.MediaEntity

@Dao
interface MediaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllMedia(mediaList: List<MediaEntity>)

    @Query("SELECT * FROM media")
    fun getAllMedia(): List<MediaEntity>

    @Query("DELETE FROM media")
    fun deleteAllMedia()
}
