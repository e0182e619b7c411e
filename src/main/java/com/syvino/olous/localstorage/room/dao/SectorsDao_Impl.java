/*
 * Persists SectorsEntity rows in the sectors table through one RoomDatabase. Saving inserts a list
 * with INSERT OR REPLACE inside one transaction, clearing deletes every row with one shared
 * statement, and reading builds one entity per row. The adapter and the delete statement are built
 * in the constructor and reused by every call, and each method checks first that it is not inside
 * a suspending transaction.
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

import com.syvino.olous.localstorage.room.entity.SectorsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SectorsDao_Impl implements SectorsDao {
  private final RoomDatabase __db;

  // Reused for every save. OR REPLACE lets a row that clashes with a stored one on a primary-key
  // or unique constraint overwrite it rather than failing the whole list.
  private final EntityInsertionAdapter<SectorsEntity> __insertionAdapterOfSectorsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSectors;

  public SectorsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSectorsEntity = new EntityInsertionAdapter<SectorsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sectors` (`id`,`displayString`,`createdAt`,`updatedAt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SectorsEntity value) {
        // Positions are 1-based in the query's column order: id 1, displayString 2, createdAt 3,
        // updatedAt 4. A null field is bound as SQL NULL, since bindString does not accept null.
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
    // Holds the compiled DELETE so later calls skip recompiling it; acquire and release must stay
    // paired.
    this.__preparedStmtOfDeleteAllSectors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sectors";
        return _query;
      }
    };
  }

  @Override
  public void saveAllSectors(final List<SectorsEntity> sectorsList) {
    __db.assertNotSuspendingTransaction();
    // One transaction for the list: if any insert throws, nothing from this call is kept, because
    // endTransaction runs without the success mark.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSectorsEntity.insert(sectorsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSectors() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSectors.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally, after the transaction closes, whether or not the delete succeeded.
      __preparedStmtOfDeleteAllSectors.release(_stmt);
    }
  }

  @Override
  public List<SectorsEntity> getAllSectors() {
    final String _sql = "SELECT * FROM sectors";
    // The query has no bind arguments; the pooled query and the cursor are both released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are fetched by name once; an absent column throws rather than shifting
      // fields.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayString = CursorUtil.getColumnIndexOrThrow(_cursor, "displayString");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<SectorsEntity> _result = new ArrayList<SectorsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SectorsEntity _item;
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
        _item = new SectorsEntity(_tmpId,_tmpDisplayString,_tmpCreatedAt,_tmpUpdatedAt);
        _result.add(_item);
      }
      // An empty table gives an empty list, never null, and NULL columns come back as null fields.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because all four columns are plain strings and need no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
