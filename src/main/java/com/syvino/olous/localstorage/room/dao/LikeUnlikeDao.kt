/*
 * Room access to like_unlike, where each row pairs an object_id and like_id with a status_like
 * flag (1 liked, 0 unliked) and capture and sending times. New rows go through saveNewLikeUnlike,
 * and existing rows are flipped in place by the two update queries, keyed on object_id plus
 * like_id.
 */
package com.syvino.olous.localstorage.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.syvino.olous.localstorage.room.entity.LikeUnlikeEntity

@Dao
interface LikeUnlikeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveNewLikeUnlike(likeUnlikeItem: LikeUnlikeEntity)

    /**
     * Returns every row for the object, possibly several or none.
     */
    @Query("SELECT * FROM like_unlike WHERE object_id = :myObjectId")
    fun getLikeObjectById(myObjectId: String): List<LikeUnlikeEntity>

    // update dari like ke unlike
    @Transaction
    @Query("UPDATE like_unlike SET captured_time = :newCapturedTime, " +
            "sending_time = :newSendingTime, status_like = 0 WHERE object_id = :objectId AND like_id = :likeId")
    /**
     * Only the times and the flag change; object_type_name is left as stored, unlike the like
     * update.
     */
    fun updateUnLikeObject(newCapturedTime:Long, newSendingTime:Long, objectId: String, likeId: String)

    //update dari unlike ke like
    @Transaction
    @Query("UPDATE like_unlike SET captured_time = :newCapturedTime, sending_time = :newSendingTime, status_like = 1, object_type_name = :objectTypeName WHERE object_id = :objectId AND like_id = :likeId")
    fun updateLikeObject(newCapturedTime:Long, newSendingTime:Long, objectId: String, objectTypeName: String, likeId: String)

    @Query("SELECT * FROM like_unlike")
    fun getLikeUnlikeItems(): List<LikeUnlikeEntity>

    @Query("DELETE FROM like_unlike WHERE like_id = :itemId")
    fun deleteByItemId(itemId: Long)

    @Query("DELETE FROM like_unlike")
    fun deleteAllLikeUnlike()
}
