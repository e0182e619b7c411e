/*
 * Room access to the sectors table, with a replacing bulk save, a full read and a delete of all
 * rows.
 */
package com.syvino.olous.localstorage.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvino.olous.localstorage.room.entity.SectorsEntity

@Dao
interface SectorsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllSectors(sectorsList: List<SectorsEntity>)

    @Query("SELECT * FROM sectors")
    fun getAllSectors(): List<SectorsEntity>

    @Query("DELETE FROM sectors")
    fun deleteAllSectors()
}
