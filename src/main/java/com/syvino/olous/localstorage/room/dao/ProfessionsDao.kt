/*
 * Room access to the professions table: a bulk save that overwrites rows on primary-key conflict,
 * an unordered read of every row and a table-wide delete.
 */
package com.syvino.olous.localstorage.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvino.olous.localstorage.room.entity.ProfessionsEntity
import com.syvino.olous.localstorage.room.entity.SectorsEntity

@Dao
interface ProfessionsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllProfessions(professionsList: List<ProfessionsEntity>)

    @Query("SELECT * FROM professions")
    fun getAllProfessions(): List<ProfessionsEntity>

    @Query("DELETE FROM professions")
    fun deleteAllProfessions()
}
