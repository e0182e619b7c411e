/*
 * Room access to the author table: saves replace rows with a matching primary key, reads return
 * all rows or one by id, and one call empties the table.
 */
package com.syvino.olous.localstorage.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.syvino.olous.localstorage.room.entity.AuthorEntity

@Dao
interface AuthorDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAllAuthor(authorList: List<AuthorEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveAuthor(author: AuthorEntity)

    @Query("SELECT * FROM author")
    fun getAllAuthor(): List<AuthorEntity>

    /**
     * Null when no row matches the id.
     */
    @Query("SELECT * FROM author WHERE id = :id")
    fun getById(id: String): AuthorEntity?

    @Query("DELETE FROM author")
    fun deleteAllAuthor()
}
