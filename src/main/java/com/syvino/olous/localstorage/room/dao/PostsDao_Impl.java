/*
 * Reads and writes the user_posts table for PostsEntity through one RoomDatabase. Writes bind each
 * entity's 23 fields into a reused INSERT OR REPLACE, either for a whole list or for a single
 * post, always inside a transaction. The table can be emptied with one shared DELETE. Reads return
 * every row as a new entity, sorted by posts_id descending. The insertion adapter and the delete
 * statement are created once in the constructor and shared by every later call, and each method
 * blocks the calling thread and checks it is not inside a suspending transaction first.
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

import com.syvino.olous.localstorage.room.entity.PostsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PostsDao_Impl implements PostsDao {
  private final RoomDatabase __db;

  // Serves both saveAllPosts and savePost, so a change to the column list or bind order affects
  // both paths.
  private final EntityInsertionAdapter<PostsEntity> __insertionAdapterOfPostsEntity;

  // Holds the compiled DELETE for reuse; callers must pair acquire with release so the statement
  // can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPosts;

  public PostsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostsEntity = new EntityInsertionAdapter<PostsEntity>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the parameter positions used by bind. With OR REPLACE, saving a
        // post that clashes with a stored row on a primary-key or unique constraint replaces that
        // row, which is how a refreshed post overwrites its old copy.
        return "INSERT OR REPLACE INTO `user_posts` (`posts_id`,`author`,`bookmarkDeleted`,`category`,`content`,`coverImage`,`createdAt`,`documentType`,`isViewerBookmark`,`isViewerLiked`,`likeDeleted`,`likeId`,`mediaType`,`minimisedCells`,`numberOfComments`,`numberOfLikes`,`postType`,`privacy`,`region`,`title`,`updatedAt`,`uri`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostsEntity value) {
        // Every nullable field follows the same pattern: SQL NULL when absent, otherwise the value
        // at the position of its column, because bindString does not accept null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthor());
        }
        if (value.getBookmarkDeleted() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookmarkDeleted());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getCoverImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCoverImage());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedAt());
        }
        if (value.getDocumentType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDocumentType());
        }
        // isViewerBookmark and isViewerLiked hold strings and are bound with bindString like the
        // other text fields, not as numbers.
        if (value.isViewerBookmark() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.isViewerBookmark());
        }
        if (value.isViewerLiked() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.isViewerLiked());
        }
        if (value.getLikeDeleted() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLikeDeleted());
        }
        if (value.getLikeId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLikeId());
        }
        // mediaType, numberOfComments and numberOfLikes are bound with no null check, so these
        // three columns always receive a number.
        stmt.bindLong(13, value.getMediaType());
        if (value.getMinimisedCells() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMinimisedCells());
        }
        stmt.bindLong(15, value.getNumberOfComments());
        stmt.bindLong(16, value.getNumberOfLikes());
        // postType is the one nullable number: it gets SQL NULL when absent and bindLong
        // otherwise, so a missing type is stored as NULL rather than 0.
        if (value.getPostType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPostType());
        }
        if (value.getPrivacy() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPrivacy());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRegion());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTitle());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUpdatedAt());
        }
        if (value.getUri() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUri());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAllPosts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user_posts";
        return _query;
      }
    };
  }

  @Override
  public void saveAllPosts(final List<PostsEntity> postsList) {
    __db.assertNotSuspendingTransaction();
    // A single transaction around the list means a failure on, say, the fifth post rolls back the
    // first four as well, because setTransactionSuccessful is never reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostsEntity.insert(postsList);
      __db.setTransactionSuccessful();
    } finally {
      // Closes the transaction on every path; without the success mark it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void savePost(final PostsEntity posts) {
    __db.assertNotSuspendingTransaction();
    // A single insert still runs in a transaction, so it commits or rolls back as a unit like the
    // list version.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostsEntity.insert(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPosts() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released only after it ends, in the finally
    // block, so a failing delete still returns the statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPosts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPosts.release(_stmt);
    }
  }

  @Override
  public List<PostsEntity> getAllPosts() {
    // posts_id is bound with bindString, so if it is stored as text the sort compares strings: in
    // descending order "9" comes before "10".
    final String _sql = "SELECT * FROM user_posts ORDER BY posts_id DESC";
    // The query has no bind arguments; the pooled query object is returned in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is queried without copying and with no cancellation signal, and is closed in the
    // finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The id field is read from the posts_id column, matching the first column in the insert. A
      // column missing from the result throws instead of leaving a wrong index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "posts_id");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfBookmarkDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmarkDeleted");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImage");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfDocumentType = CursorUtil.getColumnIndexOrThrow(_cursor, "documentType");
      final int _cursorIndexOfIsViewerBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewerBookmark");
      final int _cursorIndexOfIsViewerLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "isViewerLiked");
      final int _cursorIndexOfLikeDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "likeDeleted");
      final int _cursorIndexOfLikeId = CursorUtil.getColumnIndexOrThrow(_cursor, "likeId");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfMinimisedCells = CursorUtil.getColumnIndexOrThrow(_cursor, "minimisedCells");
      final int _cursorIndexOfNumberOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfComments");
      final int _cursorIndexOfNumberOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfLikes");
      final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "postType");
      final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "privacy");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // The list is presized to the row count, so an empty table gives an empty list, never null.
      final List<PostsEntity> _result = new ArrayList<PostsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PostsEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpBookmarkDeleted;
        if (_cursor.isNull(_cursorIndexOfBookmarkDeleted)) {
          _tmpBookmarkDeleted = null;
        } else {
          _tmpBookmarkDeleted = _cursor.getString(_cursorIndexOfBookmarkDeleted);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpContent;
        if (_cursor.isNull(_cursorIndexOfContent)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(_cursorIndexOfContent);
        }
        final String _tmpCoverImage;
        if (_cursor.isNull(_cursorIndexOfCoverImage)) {
          _tmpCoverImage = null;
        } else {
          _tmpCoverImage = _cursor.getString(_cursorIndexOfCoverImage);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpDocumentType;
        if (_cursor.isNull(_cursorIndexOfDocumentType)) {
          _tmpDocumentType = null;
        } else {
          _tmpDocumentType = _cursor.getString(_cursorIndexOfDocumentType);
        }
        final String _tmpIsViewerBookmark;
        if (_cursor.isNull(_cursorIndexOfIsViewerBookmark)) {
          _tmpIsViewerBookmark = null;
        } else {
          _tmpIsViewerBookmark = _cursor.getString(_cursorIndexOfIsViewerBookmark);
        }
        final String _tmpIsViewerLiked;
        if (_cursor.isNull(_cursorIndexOfIsViewerLiked)) {
          _tmpIsViewerLiked = null;
        } else {
          _tmpIsViewerLiked = _cursor.getString(_cursorIndexOfIsViewerLiked);
        }
        final String _tmpLikeDeleted;
        if (_cursor.isNull(_cursorIndexOfLikeDeleted)) {
          _tmpLikeDeleted = null;
        } else {
          _tmpLikeDeleted = _cursor.getString(_cursorIndexOfLikeDeleted);
        }
        final String _tmpLikeId;
        if (_cursor.isNull(_cursorIndexOfLikeId)) {
          _tmpLikeId = null;
        } else {
          _tmpLikeId = _cursor.getString(_cursorIndexOfLikeId);
        }
        final int _tmpMediaType;
        // No null check: mediaType, the comment count and the like count are read straight into
        // int, mirroring the unconditional bindLong calls on the write side.
        _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
        final String _tmpMinimisedCells;
        if (_cursor.isNull(_cursorIndexOfMinimisedCells)) {
          _tmpMinimisedCells = null;
        } else {
          _tmpMinimisedCells = _cursor.getString(_cursorIndexOfMinimisedCells);
        }
        final int _tmpNumberOfComments;
        _tmpNumberOfComments = _cursor.getInt(_cursorIndexOfNumberOfComments);
        final int _tmpNumberOfLikes;
        _tmpNumberOfLikes = _cursor.getInt(_cursorIndexOfNumberOfLikes);
        // Checked with isNull before getInt so that a stored NULL comes back as null, not as a
        // number.
        final Integer _tmpPostType;
        if (_cursor.isNull(_cursorIndexOfPostType)) {
          _tmpPostType = null;
        } else {
          _tmpPostType = _cursor.getInt(_cursorIndexOfPostType);
        }
        final String _tmpPrivacy;
        if (_cursor.isNull(_cursorIndexOfPrivacy)) {
          _tmpPrivacy = null;
        } else {
          _tmpPrivacy = _cursor.getString(_cursorIndexOfPrivacy);
        }
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        // Arguments must stay in the entity constructor's parameter order. Many neighbours are
        // Strings, so swapping two of them would still compile but would put values in the wrong
        // fields.
        _item = new PostsEntity(_tmpId,_tmpAuthor,_tmpBookmarkDeleted,_tmpCategory,_tmpContent,_tmpCoverImage,_tmpCreatedAt,_tmpDocumentType,_tmpIsViewerBookmark,_tmpIsViewerLiked,_tmpLikeDeleted,_tmpLikeId,_tmpMediaType,_tmpMinimisedCells,_tmpNumberOfComments,_tmpNumberOfLikes,_tmpPostType,_tmpPrivacy,_tmpRegion,_tmpTitle,_tmpUpdatedAt,_tmpUri,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even when a column lookup or a
      // read throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column is bound and read directly as a string or integer,
  // with no type converter in between.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
