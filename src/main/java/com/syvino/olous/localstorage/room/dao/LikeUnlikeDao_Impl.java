/*
 * Stores, changes and reads rows of the SQLite table LikeUnlike through Room, each row mapped to a
 * LikeUnlikeEntity. The constructor builds one insertion adapter and four shared statements, each
 * holding fixed SQL. Every write method acquires its statement, binds arguments in the order of
 * the SQL placeholders, runs it inside a database transaction and releases the statement in a
 * finally block. The two read methods run a SELECT, look up each column index by name once, and
 * turn every cursor row into a new LikeUnlikeEntity.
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

import com.syvino.olous.localstorage.room.entity.LikeUnlikeEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements LikeUnlikeDao over the RoomDatabase given to the constructor, so all calls share that
 * database's connection and transaction state.
 */
public final class LikeUnlikeDao_Impl implements LikeUnlikeDao {
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE, so an insert that clashes with an existing key or unique
   * constraint replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<LikeUnlikeEntity> __insertionAdapterOfLikeUnlikeEntity;

  /**
   * Each shared statement is compiled once and reused; every acquire must be paired with a
   * release, which the methods below do in finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllLikeUnlike;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLikeObject;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnLikeObject;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByItemId;

  public LikeUnlikeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLikeUnlikeEntity = new EntityInsertionAdapter<LikeUnlikeEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL rather than 0; any other id is inserted as given.
        return "INSERT OR REPLACE INTO `LikeUnlike` (`id`,`objectId`,`objectTypeName`,`likeId`,`capturedTime`,`sendingTime`,`cellType`,`originalStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LikeUnlikeEntity value) {
        // Bind indexes must follow the column list in createQuery exactly; id and originalStatus
        // are primitives, so they are never bound as NULL.
        stmt.bindLong(1, value.getId());
        // Nullable fields are checked first so that a null is stored as SQL NULL instead of being
        // passed to bindString or bindLong.
        if (value.getObjectId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getObjectId());
        }
        if (value.getObjectTypeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getObjectTypeName());
        }
        if (value.getLikeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLikeId());
        }
        if (value.getCapturedTime() == null) {
          stmt.bindNull(5);
        } else {
          // capturedTime is a boxed Long and is unboxed here only after the null check, which
          // avoids a NullPointerException.
          stmt.bindLong(5, value.getCapturedTime());
        }
        if (value.getSendingTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getSendingTime());
        }
        if (value.getCellType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCellType());
        }
        stmt.bindLong(8, value.getOriginalStatus());
      }
    };
    this.__preparedStmtOfDeleteAllLikeUnlike = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM LikeUnlike";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLikeObject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by objectId, so the update can change several rows or none; it never inserts a
        // row when nothing matches.
        final String _query = "UPDATE LikeUnlike SET capturedTime=?, sendingTime=?, objectTypeName=?, likeId=? WHERE objectId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnLikeObject = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same as the like update but leaves objectTypeName unchanged.
        final String _query = "UPDATE LikeUnlike SET capturedTime=?, sendingTime=?, likeId=? WHERE objectId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most the row with this id; an unknown id deletes nothing and raises no error.
        final String _query = "DELETE FROM LikeUnlike WHERE id=?";
        return _query;
      }
    };
  }

  @Override
  public void saveNewLikeUnlike(final LikeUnlikeEntity likeUnlikeItem) {
    // Fails fast when called from inside a suspending Room transaction, where this blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
      // back.
      __insertionAdapterOfLikeUnlikeEntity.insert(likeUnlikeItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllLikeUnlike() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction, so it
    // goes back to the shared slot even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLikeUnlike.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllLikeUnlike.release(_stmt);
    }
  }

  /**
   * objectId is the third Java parameter but is bound last, because it fills the WHERE placeholder
   * at the end of the SQL.
   */
  @Override
  public void updateLikeObject(final long newCapturedTime, final long newSendingTime, final String objectId,
      final String objectTypeName, final String likeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLikeObject.acquire();
    // Indexes follow the SQL placeholders (capturedTime, sendingTime, objectTypeName, likeId,
    // objectId), not the parameter order.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newCapturedTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, newSendingTime);
    _argIndex = 3;
    if (objectTypeName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, objectTypeName);
    }
    _argIndex = 4;
    if (likeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, likeId);
    }
    _argIndex = 5;
    // A null objectId is bound as NULL, and objectId=NULL is never true in SQL, so the update then
    // changes no rows.
    if (objectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, objectId);
    }
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so callers cannot tell whether any row matched
      // objectId.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLikeObject.release(_stmt);
    }
  }

  @Override
  public void updateUnLikeObject(final long newCapturedTime, final long newSendingTime, final String objectId,
      final String likeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnLikeObject.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newCapturedTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, newSendingTime);
    _argIndex = 3;
    if (likeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, likeId);
    }
    _argIndex = 4;
    // As in updateLikeObject, a null objectId matches no rows and the call changes nothing.
    if (objectId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, objectId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUnLikeObject.release(_stmt);
    }
  }

  @Override
  public void deleteByItemId(final long itemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByItemId.acquire();
    int _argIndex = 1;
    // itemId fills the single placeholder of the delete-by-id SQL.
    _stmt.bindLong(_argIndex, itemId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByItemId.release(_stmt);
    }
  }

  @Override
  public List<LikeUnlikeEntity> getLikeUnlikeItems() {
    final String _sql = "SELECT * FROM LikeUnlike";
    // Takes a pooled query object sized for zero arguments; it must be released after use, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because SELECT * fixes no column order; a missing column throws
      // here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfObjectTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectTypeName");
      final int _cursorIndexOfLikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "likeId");
      final int _cursorIndexOfCapturedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedTime");
      final int _cursorIndexOfSendingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendingTime");
      final int _cursorIndexOfCellType = CursorUtil.getColumnIndexOrThrow(_cursor, "cellType");
      final int _cursorIndexOfOriginalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "originalStatus");
      // The list is presized to the row count; an empty table gives an empty list, never null.
      final List<LikeUnlikeEntity> _result = new ArrayList<LikeUnlikeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LikeUnlikeEntity _item;
        final long _tmpId;
        // id and originalStatus are read without a null check, matching their primitive types in
        // the entity.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpObjectId;
        if (_cursor.isNull(_cursorIndexOfObjectId)) {
          _tmpObjectId = null;
        } else {
          _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
        }
        final String _tmpObjectTypeName;
        if (_cursor.isNull(_cursorIndexOfObjectTypeName)) {
          _tmpObjectTypeName = null;
        } else {
          _tmpObjectTypeName = _cursor.getString(_cursorIndexOfObjectTypeName);
        }
        final String _tmpLikeId;
        if (_cursor.isNull(_cursorIndexOfLikeId)) {
          _tmpLikeId = null;
        } else {
          _tmpLikeId = _cursor.getString(_cursorIndexOfLikeId);
        }
        final Long _tmpCapturedTime;
        // capturedTime and sendingTime stay boxed Longs, so a NULL column remains null instead of
        // becoming 0.
        if (_cursor.isNull(_cursorIndexOfCapturedTime)) {
          _tmpCapturedTime = null;
        } else {
          _tmpCapturedTime = _cursor.getLong(_cursorIndexOfCapturedTime);
        }
        final Long _tmpSendingTime;
        if (_cursor.isNull(_cursorIndexOfSendingTime)) {
          _tmpSendingTime = null;
        } else {
          _tmpSendingTime = _cursor.getLong(_cursorIndexOfSendingTime);
        }
        final String _tmpCellType;
        if (_cursor.isNull(_cursorIndexOfCellType)) {
          _tmpCellType = null;
        } else {
          _tmpCellType = _cursor.getString(_cursorIndexOfCellType);
        }
        final int _tmpOriginalStatus;
        _tmpOriginalStatus = _cursor.getInt(_cursorIndexOfOriginalStatus);
        // Constructor arguments follow the same order as the table columns: id, objectId,
        // objectTypeName, likeId, capturedTime, sendingTime, cellType, originalStatus.
        _item = new LikeUnlikeEntity(_tmpId,_tmpObjectId,_tmpObjectTypeName,_tmpLikeId,_tmpCapturedTime,_tmpSendingTime,_tmpCellType,_tmpOriginalStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LikeUnlikeEntity> getLikeObjectById(final String myObjectId) {
    // objectId is not used as a key here, so the result can hold several rows; for example, two
    // rows sharing objectId "a" both come back.
    final String _sql = "SELECT * FROM LikeUnlike WHERE objectId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (myObjectId == null) {
      // A null myObjectId is bound as NULL, and since objectId=NULL never matches, the method then
      // returns an empty list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, myObjectId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Row mapping is the same as in getLikeUnlikeItems; changes to the entity's columns must be
      // made in both methods.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
      final int _cursorIndexOfObjectTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectTypeName");
      final int _cursorIndexOfLikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "likeId");
      final int _cursorIndexOfCapturedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "capturedTime");
      final int _cursorIndexOfSendingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendingTime");
      final int _cursorIndexOfCellType = CursorUtil.getColumnIndexOrThrow(_cursor, "cellType");
      final int _cursorIndexOfOriginalStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "originalStatus");
      final List<LikeUnlikeEntity> _result = new ArrayList<LikeUnlikeEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LikeUnlikeEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpObjectId;
        if (_cursor.isNull(_cursorIndexOfObjectId)) {
          _tmpObjectId = null;
        } else {
          _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
        }
        final String _tmpObjectTypeName;
        if (_cursor.isNull(_cursorIndexOfObjectTypeName)) {
          _tmpObjectTypeName = null;
        } else {
          _tmpObjectTypeName = _cursor.getString(_cursorIndexOfObjectTypeName);
        }
        final String _tmpLikeId;
        if (_cursor.isNull(_cursorIndexOfLikeId)) {
          _tmpLikeId = null;
        } else {
          _tmpLikeId = _cursor.getString(_cursorIndexOfLikeId);
        }
        final Long _tmpCapturedTime;
        if (_cursor.isNull(_cursorIndexOfCapturedTime)) {
          _tmpCapturedTime = null;
        } else {
          _tmpCapturedTime = _cursor.getLong(_cursorIndexOfCapturedTime);
        }
        final Long _tmpSendingTime;
        if (_cursor.isNull(_cursorIndexOfSendingTime)) {
          _tmpSendingTime = null;
        } else {
          _tmpSendingTime = _cursor.getLong(_cursorIndexOfSendingTime);
        }
        final String _tmpCellType;
        if (_cursor.isNull(_cursorIndexOfCellType)) {
          _tmpCellType = null;
        } else {
          _tmpCellType = _cursor.getString(_cursorIndexOfCellType);
        }
        final int _tmpOriginalStatus;
        _tmpOriginalStatus = _cursor.getInt(_cursorIndexOfOriginalStatus);
        _item = new LikeUnlikeEntity(_tmpId,_tmpObjectId,_tmpObjectTypeName,_tmpLikeId,_tmpCapturedTime,_tmpSendingTime,_tmpCellType,_tmpOriginalStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column maps directly to a String, long, Long or
   * int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
