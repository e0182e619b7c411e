/*
 * Persists author profiles in a local SQLite table named author and reads them back as
 * AuthorEntity objects, working against a shared RoomDatabase handle. Writes go through one
 * reusable insert-or-replace statement that maps the entity's thirty-one fields to numbered
 * placeholders, and a reusable delete statement clears the whole table. Reads run plain SELECTs,
 * resolve each column's index by name once, and rebuild each entity field by field, keeping SQL
 * NULL as Java null. Every write runs inside its own transaction that commits only when the
 * statement finishes without throwing. Each read releases its cursor and pooled query object in a
 * finally block.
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

import com.syvino.olous.localstorage.room.entity.AuthorEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The class holds only three final fields, all set in the constructor, so one instance can serve
 * every call made on the database it was built with; it keeps no per-call state of its own.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthorDao_Impl implements AuthorDao {
  // Every method calls assertNotSuspendingTransaction on this handle, and the write methods also
  // open and close their transactions on it, so all work here shares this handle's connection and
  // transaction state.
  private final RoomDatabase __db;

  // Reusable insert statement: the binding code below fills its thirty-one placeholders from one
  // entity, and the adapter runs it once per entity it is given.
  private final EntityInsertionAdapter<AuthorEntity> __insertionAdapterOfAuthorEntity;

  // Reusable delete statement: callers must acquire it before use and release it afterwards so the
  // instance can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAuthor;

  // Only builds the two statement helpers and keeps the database handle; no SQL runs until one of
  // the DAO methods is called.
  public AuthorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose query text and bind method must agree: placeholder N in the SQL is
    // column N of the column list, and bind writes field N to exactly that position.
    this.__insertionAdapterOfAuthorEntity = new EntityInsertionAdapter<AuthorEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes with a uniqueness constraint on the table be
        // deleted and replaced by the new values instead of failing. Count of columns and of
        // question marks is thirty-one each; adding a column means adding a placeholder and a bind
        // call at the matching position.
        return "INSERT OR REPLACE INTO `author` (`id`,`about`,`birthday`,`chatId`,`chatToken`,`city`,`createdAt`,`designation`,`documentCount`,`email`,`firstName`,`followersCount`,`followingCount`,`gender`,`interest`,`isAdmin`,`isFollowing`,`lastLogin`,`lastName`,`organizations`,`phone`,`portfolioVideoUrl`,`postsCount`,`professionCat`,`professionSubCats`,`profileImage`,`secondRender`,`sectors`,`updatedAt`,`userInterestsAndProfile`,`userName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds each getter's value to its placeholder; any null getter result becomes bindNull so
      // SQL NULL is stored, while a non-null String goes through bindString and a number or flag
      // through bindLong.
      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorEntity value) {
        // Position 1 is id, which getById later matches against; a null id is stored as NULL here,
        // and such a row cannot be found again by getById.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAbout() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAbout());
        }
        if (value.getBirthday() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBirthday());
        }
        if (value.getChatId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChatId());
        }
        if (value.getChatToken() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChatToken());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedAt());
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDesignation());
        }
        // documentCount is a boxed Integer, so it is checked for null before being unboxed; the
        // int is widened to long for bindLong, e.g. 42 is bound as 42L at position 9.
        if (value.getDocumentCount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getDocumentCount());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEmail());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFirstName());
        }
        // followersCount and followingCount, positions 12 and 13, follow the same null-check and
        // widen-to-long path as documentCount.
        if (value.getFollowersCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getFollowersCount());
        }
        if (value.getFollowingCount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getFollowingCount());
        }
        if (value.getGender() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGender());
        }
        if (value.getInterest() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getInterest());
        }
        // SQLite has no boolean type, so the tri-state flag is stored as an integer: Boolean.TRUE
        // becomes 1, Boolean.FALSE becomes 0, and null stays null and is bound as NULL at position
        // 16. The null test must come before the unboxing in the inner ternary, or a null flag
        // would throw.
        final Integer _tmpAdmin;
        _tmpAdmin = value.isAdmin() == null ? null : (value.isAdmin() ? 1 : 0);
        if (_tmpAdmin == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmpAdmin);
        }
        // Same tri-state mapping for isFollowing at position 17; for example a FALSE flag is bound
        // as 0 and read back later as false because 0 is the only value treated as false.
        final Integer _tmpFollowing;
        _tmpFollowing = value.isFollowing() == null ? null : (value.isFollowing() ? 1 : 0);
        if (_tmpFollowing == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmpFollowing);
        }
        if (value.getLastLogin() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLastLogin());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLastName());
        }
        if (value.getOrganizations() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getOrganizations());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPhone());
        }
        if (value.getPortfolioVideoUrl() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getPortfolioVideoUrl());
        }
        // postsCount at position 23 is the last numeric field; every other field from 18 to 31
        // apart from it is bound as a string.
        if (value.getPostsCount() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getPostsCount());
        }
        if (value.getProfessionCat() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getProfessionCat());
        }
        if (value.getProfessionSubCats() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getProfessionSubCats());
        }
        if (value.getProfileImage() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getProfileImage());
        }
        if (value.getSecondRender() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSecondRender());
        }
        if (value.getSectors() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSectors());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUpdatedAt());
        }
        if (value.getUserInterestsAndProfile() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUserInterestsAndProfile());
        }
        // Position 31 is the final placeholder; the bind calls run in the same order as the column
        // list, so the two must change together.
        if (value.getUserName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUserName());
        }
      }
    };
    // The statement has no WHERE clause, so executing it removes every row of author; it is built
    // once and shared through acquire and release.
    this.__preparedStmtOfDeleteAllAuthor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM author";
        return _query;
      }
    };
  }

  // Saves the whole list inside one transaction: if inserting any element throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back, so none of the list is
  // kept. An empty list runs no insert and commits an empty transaction.
  @Override
  public void saveAllAuthor(final List<AuthorEntity> authorList) {
    // Library guard against running this blocking call inside a suspending transaction on the same
    // database; it comes before beginTransaction so the check happens before any transaction is
    // opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the shared insert statement once per element in list order; with OR REPLACE, a later
      // element that clashes with an earlier one on a unique column overwrites it, so the last one
      // wins.
      __insertionAdapterOfAuthorEntity.insert(authorList);
      __db.setTransactionSuccessful();
    } finally {
      // Running endTransaction in finally closes the transaction on both paths: it commits when
      // setTransactionSuccessful was reached and rolls back when the insert threw.
      __db.endTransaction();
    }
  }

  // Single-entity variant of saveAllAuthor with the same replace-on-conflict rule and the same
  // commit-or-roll-back transaction wrapping.
  @Override
  public void saveAuthor(final AuthorEntity author) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthorEntity.insert(author);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears the author table in one transaction; the number of deleted rows is not returned, and an
  // already empty table simply deletes nothing.
  @Override
  public void deleteAllAuthor() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after
    // endTransaction in the finally block, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAuthor.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed, but the count is dropped here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAuthor.release(_stmt);
    }
  }

  // Returns every stored author as a new list, empty but never null when the table has no rows.
  // The query has no ORDER BY, so the order of the list is whatever SQLite returns and should not
  // be relied on.
  @Override
  public List<AuthorEntity> getAllAuthor() {
    final String _sql = "SELECT * FROM author";
    // Takes a query object from the shared pool with zero bind arguments; it must be released in
    // the finally block so the pool gets it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor into memory first, and the null
    // argument passes no cancellation signal, so the query cannot be cancelled from here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, instead of once per row; a
      // missing column makes getColumnIndexOrThrow throw before any entity is built, so a table
      // whose columns differ from these names fails at once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfChatToken = CursorUtil.getColumnIndexOrThrow(_cursor, "chatToken");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfDocumentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "documentCount");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
      final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
      final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogin");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfOrganizations = CursorUtil.getColumnIndexOrThrow(_cursor, "organizations");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPortfolioVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolioVideoUrl");
      final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "postsCount");
      final int _cursorIndexOfProfessionCat = CursorUtil.getColumnIndexOrThrow(_cursor, "professionCat");
      final int _cursorIndexOfProfessionSubCats = CursorUtil.getColumnIndexOrThrow(_cursor, "professionSubCats");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
      final int _cursorIndexOfSecondRender = CursorUtil.getColumnIndexOrThrow(_cursor, "secondRender");
      final int _cursorIndexOfSectors = CursorUtil.getColumnIndexOrThrow(_cursor, "sectors");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUserInterestsAndProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "userInterestsAndProfile");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      // The list is sized to the cursor's row count up front, so adding rows in the loop never
      // needs to grow it.
      final List<AuthorEntity> _result = new ArrayList<AuthorEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row exactly once and does
      // not run at all for an empty result.
      while(_cursor.moveToNext()) {
        final AuthorEntity _item;
        final String _tmpId;
        // isNull is checked before each getter so a stored NULL comes back as null instead of a
        // default value such as an empty string or 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpAbout;
        if (_cursor.isNull(_cursorIndexOfAbout)) {
          _tmpAbout = null;
        } else {
          _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
        }
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        final String _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        final String _tmpChatToken;
        if (_cursor.isNull(_cursorIndexOfChatToken)) {
          _tmpChatToken = null;
        } else {
          _tmpChatToken = _cursor.getString(_cursorIndexOfChatToken);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpDesignation;
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _tmpDesignation = null;
        } else {
          _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        }
        // Counts are read with getInt into a boxed Integer so NULL can stay null; a value larger
        // than an int can hold would not survive getInt unchanged.
        final Integer _tmpDocumentCount;
        if (_cursor.isNull(_cursorIndexOfDocumentCount)) {
          _tmpDocumentCount = null;
        } else {
          _tmpDocumentCount = _cursor.getInt(_cursorIndexOfDocumentCount);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final Integer _tmpFollowersCount;
        if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
          _tmpFollowersCount = null;
        } else {
          _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
        }
        final Integer _tmpFollowingCount;
        if (_cursor.isNull(_cursorIndexOfFollowingCount)) {
          _tmpFollowingCount = null;
        } else {
          _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpInterest;
        if (_cursor.isNull(_cursorIndexOfInterest)) {
          _tmpInterest = null;
        } else {
          _tmpInterest = _cursor.getString(_cursorIndexOfInterest);
        }
        // The flag is rebuilt from the stored integer: NULL gives null, 0 gives false, and any
        // other value gives true, so for example a stored 2 reads back as true even though only 0
        // and 1 are written.
        final Boolean _tmpIsAdmin;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsAdmin);
        }
        _tmpIsAdmin = _tmp_16 == null ? null : _tmp_16 != 0;
        final Boolean _tmpIsFollowing;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfIsFollowing);
        }
        _tmpIsFollowing = _tmp_17 == null ? null : _tmp_17 != 0;
        final String _tmpLastLogin;
        if (_cursor.isNull(_cursorIndexOfLastLogin)) {
          _tmpLastLogin = null;
        } else {
          _tmpLastLogin = _cursor.getString(_cursorIndexOfLastLogin);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpOrganizations;
        if (_cursor.isNull(_cursorIndexOfOrganizations)) {
          _tmpOrganizations = null;
        } else {
          _tmpOrganizations = _cursor.getString(_cursorIndexOfOrganizations);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpPortfolioVideoUrl;
        if (_cursor.isNull(_cursorIndexOfPortfolioVideoUrl)) {
          _tmpPortfolioVideoUrl = null;
        } else {
          _tmpPortfolioVideoUrl = _cursor.getString(_cursorIndexOfPortfolioVideoUrl);
        }
        final Integer _tmpPostsCount;
        if (_cursor.isNull(_cursorIndexOfPostsCount)) {
          _tmpPostsCount = null;
        } else {
          _tmpPostsCount = _cursor.getInt(_cursorIndexOfPostsCount);
        }
        final String _tmpProfessionCat;
        if (_cursor.isNull(_cursorIndexOfProfessionCat)) {
          _tmpProfessionCat = null;
        } else {
          _tmpProfessionCat = _cursor.getString(_cursorIndexOfProfessionCat);
        }
        final String _tmpProfessionSubCats;
        if (_cursor.isNull(_cursorIndexOfProfessionSubCats)) {
          _tmpProfessionSubCats = null;
        } else {
          _tmpProfessionSubCats = _cursor.getString(_cursorIndexOfProfessionSubCats);
        }
        final String _tmpProfileImage;
        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
          _tmpProfileImage = null;
        } else {
          _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        }
        final String _tmpSecondRender;
        if (_cursor.isNull(_cursorIndexOfSecondRender)) {
          _tmpSecondRender = null;
        } else {
          _tmpSecondRender = _cursor.getString(_cursorIndexOfSecondRender);
        }
        final String _tmpSectors;
        if (_cursor.isNull(_cursorIndexOfSectors)) {
          _tmpSectors = null;
        } else {
          _tmpSectors = _cursor.getString(_cursorIndexOfSectors);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUserInterestsAndProfile;
        if (_cursor.isNull(_cursorIndexOfUserInterestsAndProfile)) {
          _tmpUserInterestsAndProfile = null;
        } else {
          _tmpUserInterestsAndProfile = _cursor.getString(_cursorIndexOfUserInterestsAndProfile);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        // Arguments are passed by position in the same order as the column list, so a change to
        // AuthorEntity's constructor order must be mirrored here and in getById.
        _item = new AuthorEntity(_tmpId,_tmpAbout,_tmpBirthday,_tmpChatId,_tmpChatToken,_tmpCity,_tmpCreatedAt,_tmpDesignation,_tmpDocumentCount,_tmpEmail,_tmpFirstName,_tmpFollowersCount,_tmpFollowingCount,_tmpGender,_tmpInterest,_tmpIsAdmin,_tmpIsFollowing,_tmpLastLogin,_tmpLastName,_tmpOrganizations,_tmpPhone,_tmpPortfolioVideoUrl,_tmpPostsCount,_tmpProfessionCat,_tmpProfessionSubCats,_tmpProfileImage,_tmpSecondRender,_tmpSectors,_tmpUpdatedAt,_tmpUserInterestsAndProfile,_tmpUserName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run after the return value is computed and also
      // when reading throws, so neither is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one author by id; it returns the entity built from the first matching row, or null
  // when nothing matches.
  @Override
  public AuthorEntity getById(final String id) {
    final String _sql = "SELECT * FROM author WHERE id = ?";
    // One bind argument is reserved for the single question mark in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and since id = NULL is never true in SQL, that lookup always
    // ends with a null result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The guard runs only after binding, so a bad id value cannot reach the query without this
    // check also being made.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same by-name index lookup as getAllAuthor, so a table whose columns differ fails here as
      // well, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAbout = CursorUtil.getColumnIndexOrThrow(_cursor, "about");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfChatToken = CursorUtil.getColumnIndexOrThrow(_cursor, "chatToken");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "designation");
      final int _cursorIndexOfDocumentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "documentCount");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfFollowersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followersCount");
      final int _cursorIndexOfFollowingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "followingCount");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
      final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
      final int _cursorIndexOfIsFollowing = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowing");
      final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "lastLogin");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfOrganizations = CursorUtil.getColumnIndexOrThrow(_cursor, "organizations");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfPortfolioVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "portfolioVideoUrl");
      final int _cursorIndexOfPostsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "postsCount");
      final int _cursorIndexOfProfessionCat = CursorUtil.getColumnIndexOrThrow(_cursor, "professionCat");
      final int _cursorIndexOfProfessionSubCats = CursorUtil.getColumnIndexOrThrow(_cursor, "professionSubCats");
      final int _cursorIndexOfProfileImage = CursorUtil.getColumnIndexOrThrow(_cursor, "profileImage");
      final int _cursorIndexOfSecondRender = CursorUtil.getColumnIndexOrThrow(_cursor, "secondRender");
      final int _cursorIndexOfSectors = CursorUtil.getColumnIndexOrThrow(_cursor, "sectors");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUserInterestsAndProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "userInterestsAndProfile");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final AuthorEntity _result;
      // Only the first row is read: if several rows matched the id, the rest are ignored, and an
      // empty result skips straight to the null branch.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpAbout;
        if (_cursor.isNull(_cursorIndexOfAbout)) {
          _tmpAbout = null;
        } else {
          _tmpAbout = _cursor.getString(_cursorIndexOfAbout);
        }
        final String _tmpBirthday;
        if (_cursor.isNull(_cursorIndexOfBirthday)) {
          _tmpBirthday = null;
        } else {
          _tmpBirthday = _cursor.getString(_cursorIndexOfBirthday);
        }
        final String _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        final String _tmpChatToken;
        if (_cursor.isNull(_cursorIndexOfChatToken)) {
          _tmpChatToken = null;
        } else {
          _tmpChatToken = _cursor.getString(_cursorIndexOfChatToken);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpDesignation;
        if (_cursor.isNull(_cursorIndexOfDesignation)) {
          _tmpDesignation = null;
        } else {
          _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        }
        final Integer _tmpDocumentCount;
        if (_cursor.isNull(_cursorIndexOfDocumentCount)) {
          _tmpDocumentCount = null;
        } else {
          _tmpDocumentCount = _cursor.getInt(_cursorIndexOfDocumentCount);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final Integer _tmpFollowersCount;
        if (_cursor.isNull(_cursorIndexOfFollowersCount)) {
          _tmpFollowersCount = null;
        } else {
          _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount);
        }
        final Integer _tmpFollowingCount;
        if (_cursor.isNull(_cursorIndexOfFollowingCount)) {
          _tmpFollowingCount = null;
        } else {
          _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpInterest;
        if (_cursor.isNull(_cursorIndexOfInterest)) {
          _tmpInterest = null;
        } else {
          _tmpInterest = _cursor.getString(_cursorIndexOfInterest);
        }
        // Same tri-state decoding as in getAllAuthor: NULL gives null, 0 gives false, any other
        // stored integer gives true.
        final Boolean _tmpIsAdmin;
        final Integer _tmp_16;
        if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getInt(_cursorIndexOfIsAdmin);
        }
        _tmpIsAdmin = _tmp_16 == null ? null : _tmp_16 != 0;
        final Boolean _tmpIsFollowing;
        final Integer _tmp_17;
        if (_cursor.isNull(_cursorIndexOfIsFollowing)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getInt(_cursorIndexOfIsFollowing);
        }
        _tmpIsFollowing = _tmp_17 == null ? null : _tmp_17 != 0;
        final String _tmpLastLogin;
        if (_cursor.isNull(_cursorIndexOfLastLogin)) {
          _tmpLastLogin = null;
        } else {
          _tmpLastLogin = _cursor.getString(_cursorIndexOfLastLogin);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpOrganizations;
        if (_cursor.isNull(_cursorIndexOfOrganizations)) {
          _tmpOrganizations = null;
        } else {
          _tmpOrganizations = _cursor.getString(_cursorIndexOfOrganizations);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpPortfolioVideoUrl;
        if (_cursor.isNull(_cursorIndexOfPortfolioVideoUrl)) {
          _tmpPortfolioVideoUrl = null;
        } else {
          _tmpPortfolioVideoUrl = _cursor.getString(_cursorIndexOfPortfolioVideoUrl);
        }
        final Integer _tmpPostsCount;
        if (_cursor.isNull(_cursorIndexOfPostsCount)) {
          _tmpPostsCount = null;
        } else {
          _tmpPostsCount = _cursor.getInt(_cursorIndexOfPostsCount);
        }
        final String _tmpProfessionCat;
        if (_cursor.isNull(_cursorIndexOfProfessionCat)) {
          _tmpProfessionCat = null;
        } else {
          _tmpProfessionCat = _cursor.getString(_cursorIndexOfProfessionCat);
        }
        final String _tmpProfessionSubCats;
        if (_cursor.isNull(_cursorIndexOfProfessionSubCats)) {
          _tmpProfessionSubCats = null;
        } else {
          _tmpProfessionSubCats = _cursor.getString(_cursorIndexOfProfessionSubCats);
        }
        final String _tmpProfileImage;
        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
          _tmpProfileImage = null;
        } else {
          _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage);
        }
        final String _tmpSecondRender;
        if (_cursor.isNull(_cursorIndexOfSecondRender)) {
          _tmpSecondRender = null;
        } else {
          _tmpSecondRender = _cursor.getString(_cursorIndexOfSecondRender);
        }
        final String _tmpSectors;
        if (_cursor.isNull(_cursorIndexOfSectors)) {
          _tmpSectors = null;
        } else {
          _tmpSectors = _cursor.getString(_cursorIndexOfSectors);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUserInterestsAndProfile;
        if (_cursor.isNull(_cursorIndexOfUserInterestsAndProfile)) {
          _tmpUserInterestsAndProfile = null;
        } else {
          _tmpUserInterestsAndProfile = _cursor.getString(_cursorIndexOfUserInterestsAndProfile);
        }
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        // Uses the same positional constructor call as getAllAuthor; the two must stay in step
        // with each other and with the column list.
        _result = new AuthorEntity(_tmpId,_tmpAbout,_tmpBirthday,_tmpChatId,_tmpChatToken,_tmpCity,_tmpCreatedAt,_tmpDesignation,_tmpDocumentCount,_tmpEmail,_tmpFirstName,_tmpFollowersCount,_tmpFollowingCount,_tmpGender,_tmpInterest,_tmpIsAdmin,_tmpIsFollowing,_tmpLastLogin,_tmpLastName,_tmpOrganizations,_tmpPhone,_tmpPortfolioVideoUrl,_tmpPostsCount,_tmpProfessionCat,_tmpProfessionSubCats,_tmpProfileImage,_tmpSecondRender,_tmpSectors,_tmpUpdatedAt,_tmpUserInterestsAndProfile,_tmpUserName);
      } else {
        // A null return is the only signal that no author with this id exists; callers must check
        // for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Cursor and pooled query are freed on every path, including when the id did not match and
      // the result is null.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every field maps directly to a String, an Integer or a
  // Boolean stored as an integer, so the list is always empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
