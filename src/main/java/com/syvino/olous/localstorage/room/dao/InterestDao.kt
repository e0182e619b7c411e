/*
 * Room access to the interest table: a bulk save that overwrites rows on primary-key conflict, a
 * full read, and a delete of every row.
 */
package com.syvino.olous.localstorage.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvino.olous.localstorage.room.entity.InterestEntity

@Dao
interface InterestDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllInterest(interestList: List<InterestEntity>)

    @Query("SELECT * FROM interest")
    fun getAllInterest(): List<InterestEntity>

    @Query("DELETE FROM interest")
    fun deleteAllInterest()

}
