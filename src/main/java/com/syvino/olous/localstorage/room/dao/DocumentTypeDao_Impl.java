/*
 * Stores document-type records in a local SQLite table through Room and reads them back. A list of
 * entities is written in one transaction with insert-or-replace, the table can be emptied in its
 * own transaction, and all rows can be loaded back into new entity objects. The insert and delete
 * statements are built once in the constructor and reused on every call. The read query is
 * acquired for each call and released after its cursor closes. Each method first checks that the
 * database is not inside a suspending transaction before doing any work.
 */
package com.syvino.olous.localstorage.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syvino.olous.localstorage.room.entity.DocumentTypeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentTypeDao_Impl implements DocumentTypeDao {
  private final RoomDatabase __db;

  // Because of "OR REPLACE", a row that conflicts with an existing row's unique or primary key
  // replaces that row instead of making the insert fail.
  private final EntityInsertionAdapter<DocumentTypeEntity> __insertionAdapterOfDocumentTypeEntity;

  // One compiled DELETE statement is shared: each call acquires it and then releases it back for
  // reuse.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDocumentType;

  public DocumentTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentTypeEntity = new EntityInsertionAdapter<DocumentTypeEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `document_type` (`id`,`title`,`colour`,`secondaryColour`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DocumentTypeEntity value) {
        // Each nullable getter is bound as SQL NULL when absent. The placeholder numbers 1 to 6
        // must match the column order in the INSERT text above.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getColour() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getColour());
        }
        if (value.getSecondaryColour() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSecondaryColour());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedAt());
        }
      }
    };
    this.__preparedStmtOfDeleteAllDocumentType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM document_type";
        return _query;
      }
    };
  }

  @Override
  public void saveAllDocumentType(final List<DocumentTypeEntity> documentTypeList) {
    // The whole list goes into one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row, so a partial list is never kept. An empty
    // list commits nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentTypeEntity.insert(documentTypeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDocumentType() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // after endTransaction, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDocumentType.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDocumentType.release(_stmt);
    }
  }

  @Override
  public List<DocumentTypeEntity> getAllDocumentType() {
    final String _sql = "SELECT * FROM document_type";
    // The query has no placeholders, so it takes zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop. A missing column throws here,
      // so table and entity column names must stay in step.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfColour = CursorUtil.getColumnIndexOrThrow(_cursor, "colour");
      final int _cursorIndexOfSecondaryColour = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryColour");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // Capacity is preset to the row count. An empty table yields an empty list, never null.
      final List<DocumentTypeEntity> _result = new ArrayList<DocumentTypeEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DocumentTypeEntity _item;
        final String _tmpId;
        // A NULL column becomes a null field. The same null check repeats for each of the six
        // columns.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpColour;
        if (_cursor.isNull(_cursorIndexOfColour)) {
          _tmpColour = null;
        } else {
          _tmpColour = _cursor.getString(_cursorIndexOfColour);
        }
        final String _tmpSecondaryColour;
        if (_cursor.isNull(_cursorIndexOfSecondaryColour)) {
          _tmpSecondaryColour = null;
        } else {
          _tmpSecondaryColour = _cursor.getString(_cursorIndexOfSecondaryColour);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        // The arguments must follow the entity constructor's parameter order: id, title, colour,
        // secondaryColour, createdAt, updatedAt.
        _item = new DocumentTypeEntity(_tmpId,_tmpTitle,_tmpColour,_tmpSecondaryColour,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every column is read and written as a plain string, so no type
  // converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
