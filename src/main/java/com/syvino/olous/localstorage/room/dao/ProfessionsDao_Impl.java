/*
 * Mirrors the professions table as ProfessionsEntity objects through one RoomDatabase. A list is
 * stored with a reused INSERT OR REPLACE inside one transaction. The table is cleared with one
 * shared DELETE. Every row is read back into a fresh list. The insertion adapter and delete
 * statement are built once in the constructor and reused on each call, all going through __db, and
 * each method refuses to run inside a suspending transaction.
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

import com.syvino.olous.localstorage.room.entity.ProfessionsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfessionsDao_Impl implements ProfessionsDao {
  private final RoomDatabase __db;

  // Binds each entity into one compiled insert. OR REPLACE means a row that clashes with an
  // existing one on a primary-key or unique constraint replaces it, so saving a fresh list updates
  // entries already stored.
  private final EntityInsertionAdapter<ProfessionsEntity> __insertionAdapterOfProfessionsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProfessions;

  public ProfessionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfessionsEntity = new EntityInsertionAdapter<ProfessionsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `professions` (`id`,`subCategories`,`displayString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfessionsEntity value) {
        // Five 1-based parameters in the query's column order: id 1, subCategories 2,
        // displayString 3, createdAt 4, updatedAt 5. Null fields become SQL NULL because
        // bindString does not accept null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSubCategories() == null) {
          stmt.bindNull(2);
        } else {
          // subCategories is stored as a single text value, bound and read back as a String like
          // the other columns.
          stmt.bindString(2, value.getSubCategories());
        }
        if (value.getDisplayString() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayString());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAt());
        }
      }
    };
    // Compiled once and shared; each acquire must be followed by a release.
    this.__preparedStmtOfDeleteAllProfessions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM professions";
        return _query;
      }
    };
  }

  @Override
  public void saveAllProfessions(final List<ProfessionsEntity> professionsList) {
    __db.assertNotSuspendingTransaction();
    // The whole list commits as a unit: an exception from any insert skips
    // setTransactionSuccessful, and endTransaction then undoes every row from this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfessionsEntity.insert(professionsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllProfessions() {
    __db.assertNotSuspendingTransaction();
    // Taken before the transaction begins and handed back in finally after it ends, so a failed
    // delete does not leave the statement out of use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProfessions.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProfessions.release(_stmt);
    }
  }

  @Override
  public List<ProfessionsEntity> getAllProfessions() {
    final String _sql = "SELECT * FROM professions";
    // The query has no bind arguments; the pooled query object is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once per query; a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSubCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategories");
      final int _cursorIndexOfDisplayString = CursorUtil.getColumnIndexOrThrow(_cursor, "displayString");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<ProfessionsEntity> _result = new ArrayList<ProfessionsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProfessionsEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpSubCategories;
        if (_cursor.isNull(_cursorIndexOfSubCategories)) {
          _tmpSubCategories = null;
        } else {
          _tmpSubCategories = _cursor.getString(_cursorIndexOfSubCategories);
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
        // Arguments follow the entity constructor's order, which matches the column order used
        // when inserting.
        _item = new ProfessionsEntity(_tmpId,_tmpSubCategories,_tmpDisplayString,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      // Empty when the table has no rows; NULL columns stay null in each entity.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, since each of the five columns is a plain string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
