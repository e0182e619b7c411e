/*
 * Stores and reads rows of the TempPosts table through a Room database, mapping each row to a
 * TempPostsEntity with an int id and a nullable postData string. Writes run inside a transaction
 * on the shared __db, and only commit when setTransactionSuccessful is reached before
 * endTransaction. Reads run a pooled query, walk the cursor and, in finally, close the cursor and
 * release the query even when mapping throws.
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

import com.syvino.olous.localstorage.room.entity.TempPostsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TempPostsDao_Impl implements TempPostsDao {
  private final RoomDatabase __db;

  // Insert adapter shared by both save methods; its INSERT OR REPLACE makes a row with an id
  // already in the table overwrite that row instead of failing.
  private final EntityInsertionAdapter<TempPostsEntity> __insertionAdapterOfTempPostsEntity;

  // Reusable prepared DELETE; each acquire in deleteAllTempPosts is paired with a release so the
  // statement returns to Room's pool.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTempPosts;

  public TempPostsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTempPostsEntity = new EntityInsertionAdapter<TempPostsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TempPosts` (`id`,`postData`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TempPostsEntity value) {
        // Positions 1 and 2 follow the column order `id`, `postData` in the INSERT text above.
        stmt.bindLong(1, value.getId());
        // A null postData is stored as SQL NULL, and both read methods turn NULL back into null.
        if (value.getPostData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPostData());
        }
      }
    };
    this.__preparedStmtOfDeleteAllTempPosts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TempPosts";
        return _query;
      }
    };
  }

  @Override
  public void saveAllTempPosts(final List<TempPostsEntity> postsList) {
    // Room checks that this blocking call is not made inside a suspending transaction before
    // opening its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction: if any row fails, endTransaction runs
      // without the success mark and every row of this call is rolled back; an empty list commits
      // nothing.
      __insertionAdapterOfTempPostsEntity.insert(postsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveTempPost(final TempPostsEntity posts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One entity, replacing any stored row with the same id.
      __insertionAdapterOfTempPostsEntity.insert(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTempPosts() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction, so
    // it is not handed back while still in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTempPosts.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by this call but not used; an empty table simply
      // deletes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTempPosts.release(_stmt);
    }
  }

  @Override
  public TempPostsEntity getTempPosts() {
    final String _sql = "SELECT * FROM TempPosts";
    // The query has no placeholders, hence zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once per query; a missing column throws here rather than
      // giving wrong values later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      final TempPostsEntity _result;
      // Only the first row is mapped; with no ORDER BY, which row comes first among, say, three is
      // up to SQLite, and an empty table returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPostData;
        if (_cursor.isNull(_cursorIndexOfPostData)) {
          _tmpPostData = null;
        } else {
          _tmpPostData = _cursor.getString(_cursorIndexOfPostData);
        }
        _result = new TempPostsEntity(_tmpId,_tmpPostData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TempPostsEntity> getAllTempPosts() {
    final String _sql = "SELECT * FROM TempPosts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostData = CursorUtil.getColumnIndexOrThrow(_cursor, "postData");
      // The list is sized from the row count; an empty table returns an empty list, never null.
      final List<TempPostsEntity> _result = new ArrayList<TempPostsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TempPostsEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPostData;
        if (_cursor.isNull(_cursorIndexOfPostData)) {
          _tmpPostData = null;
        } else {
          _tmpPostData = _cursor.getString(_cursorIndexOfPostData);
        }
        _item = new TempPostsEntity(_tmpId,_tmpPostData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because both columns map straight to int and String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
