/*
 * Keeps the interest_document table in step with lists of InterestDocumentEntity through one
 * RoomDatabase. Saving binds each entity into a reused INSERT OR REPLACE inside one transaction.
 * Clearing runs one shared DELETE. Reading maps every row back into a new entity. The insertion
 * adapter and delete statement are built once in the constructor, and every call goes through __db
 * for connections and transactions.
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

import com.syvino.olous.localstorage.room.entity.InterestDocumentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InterestDocumentDao_Impl implements InterestDocumentDao {
  private final RoomDatabase __db;

  // Compiled once and reused for every entity. Because of OR REPLACE, a row that clashes with an
  // existing one on a primary-key or unique constraint replaces it instead of aborting the batch.
  private final EntityInsertionAdapter<InterestDocumentEntity> __insertionAdapterOfInterestDocumentEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInterestDocument;

  public InterestDocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInterestDocumentEntity = new EntityInsertionAdapter<InterestDocumentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `interest_document` (`id`,`displayString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InterestDocumentEntity value) {
        // Positions are 1-based and follow the column list in the query: id is 1, displayString 2,
        // createdAt 3, updatedAt 4. A null field is bound as SQL NULL because bindString does not
        // accept null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDisplayString() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayString());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdatedAt());
        }
      }
    };
    // Shared so the compiled DELETE is reused across calls; each acquire must be matched by a
    // release.
    this.__preparedStmtOfDeleteAllInterestDocument = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM interest_document";
        return _query;
      }
    };
  }

  @Override
  public void saveAllInterestDocument(final List<InterestDocumentEntity> interestDocumentList) {
    __db.assertNotSuspendingTransaction();
    // One transaction around the whole list makes the batch all-or-nothing: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row written in this
    // call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInterestDocumentEntity.insert(interestDocumentList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllInterestDocument() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInterestDocument.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, on success or failure, so the statement can be handed
      // out again.
      __preparedStmtOfDeleteAllInterestDocument.release(_stmt);
    }
  }

  @Override
  public List<InterestDocumentEntity> getAllInterestDocument() {
    final String _sql = "SELECT * FROM interest_document";
    // The query has no bind arguments; the pooled query object is given back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop, and a missing column throws instead
      // of reading a wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayString = CursorUtil.getColumnIndexOrThrow(_cursor, "displayString");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<InterestDocumentEntity> _result = new ArrayList<InterestDocumentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InterestDocumentEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpDisplayString;
        if (_cursor.isNull(_cursorIndexOfDisplayString)) {
          _tmpDisplayString = null;
        } else {
          _tmpDisplayString = _cursor.getString(_cursorIndexOfDisplayString);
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
        _item = new InterestDocumentEntity(_tmpId,_tmpDisplayString,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      // An empty table yields an empty list, never null, and a NULL column stays null in its
      // entity.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
