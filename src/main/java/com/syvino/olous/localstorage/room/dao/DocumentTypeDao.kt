/*
 * Room access to document_type: a replacing bulk save, a read of all rows, and a delete that
 * clears the table.
 */
package com.syvino.olous.localstorage.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvino.olous.localstorage.room.entity.DocumentTypeEntity

@Dao
interface DocumentTypeDao {

    /**
     * Conflicting primary keys overwrite existing rows instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllDocumentType(documentTypeList: List<DocumentTypeEntity?>)

    @Query("SELECT * FROM document_type")
    fun getAllDocumentType(): List<DocumentTypeEntity>

    @Query("DELETE FROM document_type")
    fun deleteAllDocumentType()
}
