/*
 * Room access to the interest_document table: a bulk save that replaces key conflicts, an
 * unfiltered read and a table-wide delete.
 */
package com.syvino.olous.localstorage.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvino.olous.localstorage.room.entity.InterestDocumentEntity

@Dao
interface InterestDocumentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllInterestDocument(interestDocumentList: List<InterestDocumentEntity?>)

    /**
     * No ORDER BY, so row order is not guaranteed.
     */
    @Query("SELECT * FROM interest_document")
    fun getAllInterestDocument(): List<InterestDocumentEntity>

    @Query("DELETE FROM interest_document")
    fun deleteAllInterestDocument()
}
