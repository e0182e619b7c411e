/*
 * Room database implementation for nine tables. createOpenHelper wraps a RoomOpenHelper whose
 * delegate creates, drops and checks the tables and records the schema hash.
 * createInvalidationTracker lists the same nine tables so observers learn of writes, and
 * clearAllTables empties them in one transaction. Each DAO getter builds its implementation on
 * first call and caches it in a volatile field. Room calls createOpenHelper and
 * createInvalidationTracker while the database object is set up; onOpen then stores the connection
 * in mDatabase and starts the tracker before user callbacks run.
 */
package com.syvino.olous.localstorage.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.syvino.olous.localstorage.room.dao.AuthorDao;
import com.syvino.olous.localstorage.room.dao.AuthorDao_Impl;
import com.syvino.olous.localstorage.room.dao.DocumentTypeDao;
import com.syvino.olous.localstorage.room.dao.DocumentTypeDao_Impl;
import com.syvino.olous.localstorage.room.dao.InterestDao;
import com.syvino.olous.localstorage.room.dao.InterestDao_Impl;
import com.syvino.olous.localstorage.room.dao.InterestDocumentDao;
import com.syvino.olous.localstorage.room.dao.InterestDocumentDao_Impl;
import com.syvino.olous.localstorage.room.dao.LikeUnlikeDao;
import com.syvino.olous.localstorage.room.dao.LikeUnlikeDao_Impl;
import com.syvino.olous.localstorage.room.dao.PostsDao;
import com.syvino.olous.localstorage.room.dao.PostsDao_Impl;
import com.syvino.olous.localstorage.room.dao.ProfessionsDao;
import com.syvino.olous.localstorage.room.dao.ProfessionsDao_Impl;
import com.syvino.olous.localstorage.room.dao.SectorsDao;
import com.syvino.olous.localstorage.room.dao.SectorsDao_Impl;
import com.syvino.olous.localstorage.room.dao.TempPostsDao;
import com.syvino.olous.localstorage.room.dao.TempPostsDao_Impl;
import com.syvino.olous.utlis.Constants;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Table and column names follow the SQL of the DAO implementations: LikeUnlike and TempPosts with
 * camelCase columns as their checked-in implementations query them, the other tables under the
 * names of the DAO queries (author, document_type, interest, interest_document, user_posts,
 * professions, sectors) with one column per entity field.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set once inside synchronized(this); volatile lets the
  // unlocked fast-path read see a fully constructed instance written by another thread.
  private volatile DocumentTypeDao _documentTypeDao;

  private volatile InterestDao _interestDao;

  private volatile InterestDocumentDao _interestDocumentDao;

  private volatile LikeUnlikeDao _likeUnlikeDao;

  private volatile PostsDao _postsDao;

  private volatile TempPostsDao _tempPostsDao;

  private volatile AuthorDao _authorDao;

  private volatile ProfessionsDao _professionsDao;

  private volatile SectorsDao _sectorsDao;

  // Called by Room during setup with the builder's configuration. The returned helper opens the
  // file named there and runs the callback below on create, upgrade and open.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries the schema version from Constants. The two strings after it are the
    // identity hash and the legacy hash. RoomOpenHelper compares them with the value stored in
    // room_master_table when the database opens, and fails with an error when neither matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(Constants.APP_DATABASE_VERSION) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // createAllTables runs when SQLite creates the file and when destructive fallback rebuilds
        // it; IF NOT EXISTS makes each statement a no-op for a table already present. LikeUnlike
        // is the only table with AUTOINCREMENT, so its ids keep growing and a deleted row's id is
        // not reused. Every column here must match the TableInfo built in onValidateSchema, or
        // validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LikeUnlike` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `objectId` TEXT NOT NULL, `objectTypeName` TEXT NOT NULL, `likeId` TEXT, `capturedTime` INTEGER, `sendingTime` INTEGER, `cellType` TEXT NOT NULL, `originalStatus` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `document_type` (`id` TEXT NOT NULL, `title` TEXT, `colour` TEXT, `secondaryColour` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `interest` (`id` TEXT NOT NULL, `displayString` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `interest_document` (`id` TEXT NOT NULL, `displayString` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        // author is the widest table, with 31 columns; only id is NOT NULL, so every count and
        // flag column may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `author` (`id` TEXT NOT NULL, `about` TEXT, `birthday` TEXT, `chatId` TEXT, `chatToken` TEXT, `city` TEXT, `createdAt` TEXT, `designation` TEXT, `documentCount` INTEGER, `email` TEXT, `firstName` TEXT, `followersCount` INTEGER, `followingCount` INTEGER, `gender` TEXT, `interest` TEXT, `isAdmin` INTEGER, `isFollowing` INTEGER, `lastLogin` TEXT, `lastName` TEXT, `organizations` TEXT, `phone` TEXT, `portfolioVideoUrl` TEXT, `postsCount` INTEGER, `professionCat` TEXT, `professionSubCats` TEXT, `profileImage` TEXT, `secondRender` TEXT, `sectors` TEXT, `updatedAt` TEXT, `userInterestsAndProfile` TEXT, `userName` TEXT, PRIMARY KEY(`id`))");
        // The key column here is posts_id, not id. mediaType, numberOfComments and numberOfLikes
        // are NOT NULL, so a row without them is rejected by the constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_posts` (`posts_id` TEXT NOT NULL, `author` TEXT, `bookmarkDeleted` TEXT, `category` TEXT, `content` TEXT, `coverImage` TEXT, `createdAt` TEXT, `documentType` TEXT, `isViewerBookmark` TEXT, `isViewerLiked` TEXT, `likeDeleted` TEXT, `likeId` TEXT, `mediaType` INTEGER NOT NULL, `minimisedCells` TEXT, `numberOfComments` INTEGER NOT NULL, `numberOfLikes` INTEGER NOT NULL, `postType` INTEGER, `privacy` TEXT, `region` TEXT, `title` TEXT, `updatedAt` TEXT, `uri` TEXT, `url` TEXT, PRIMARY KEY(`posts_id`))");
        // TempPosts keeps each post as one NOT NULL text value keyed by an integer id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TempPosts` (`id` INTEGER NOT NULL, `postData` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `professions` (`id` TEXT NOT NULL, `subCategories` TEXT, `displayString` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sectors` (`id` TEXT NOT NULL, `displayString` TEXT, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds the schema identity hash, and INSERT OR REPLACE on a fixed id
        // keeps it to one row. The hash written here must equal the identity hash passed to
        // RoomOpenHelper, or the next open fails the identity check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eaa222dc6b19c050ded8b2c828339ad5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the nine entity tables but leaves room_master_table, which createAllTables then
        // rewrites. Order does not matter, as no table declares foreign keys.
        _db.execSQL("DROP TABLE IF EXISTS `LikeUnlike`");
        _db.execSQL("DROP TABLE IF EXISTS `document_type`");
        _db.execSQL("DROP TABLE IF EXISTS `interest`");
        _db.execSQL("DROP TABLE IF EXISTS `interest_document`");
        _db.execSQL("DROP TABLE IF EXISTS `author`");
        _db.execSQL("DROP TABLE IF EXISTS `user_posts`");
        _db.execSQL("DROP TABLE IF EXISTS `TempPosts`");
        _db.execSQL("DROP TABLE IF EXISTS `professions`");
        _db.execSQL("DROP TABLE IF EXISTS `sectors`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs each RoomDatabase.Callback in list order after the tables exist; mCallbacks is null
        // when none were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase keeps the open connection for RoomDatabase. The tracker is initialised on the
        // same connection before user callbacks run, so callbacks see it ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Before any migration runs, removes Room's FTS content-sync triggers from the file; no
        // FTS table is declared here, so none are recreated afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing runs after migrations, since no FTS triggers need restoring.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in turn against the schema the entities expect. The expected TableInfo
      // is built from the column map, and the actual one is read from SQLite's table metadata. The
      // first mismatch returns an invalid result, which Room turns into an exception. Room runs
      // this after migrations, so a migration that leaves any column wrong makes opening fail.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity 8 is the LikeUnlike column count. Each put is keyed by column name, so
        // a repeated name would overwrite rather than add.
        final HashMap<String, TableInfo.Column> _columnsLikeUnlike = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, SQL type, not-null flag, position in the primary key (1 for
        // the first key column, 0 for none), default value and origin. Here id is INTEGER, not
        // null, key position 1, matching the CREATE statement.
        _columnsLikeUnlike.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeUnlike.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeUnlike.put("objectTypeName", new TableInfo.Column("objectTypeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeUnlike.put("likeId", new TableInfo.Column("likeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // capturedTime and sendingTime are nullable INTEGER; the false not-null flag must match
        // the file's declaration exactly.
        _columnsLikeUnlike.put("capturedTime", new TableInfo.Column("capturedTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeUnlike.put("sendingTime", new TableInfo.Column("sendingTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // cellType and originalStatus are NOT NULL, so their flag is true, as for objectId and
        // objectTypeName.
        _columnsLikeUnlike.put("cellType", new TableInfo.Column("cellType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLikeUnlike.put("originalStatus", new TableInfo.Column("originalStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so an index added to the file by other means
        // would make this table fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLikeUnlike = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLikeUnlike = new HashSet<TableInfo.Index>(0);
        // The expected description for LikeUnlike is assembled from its eight columns and the
        // empty key and index sets.
        final TableInfo _infoLikeUnlike = new TableInfo("LikeUnlike", _columnsLikeUnlike, _foreignKeysLikeUnlike, _indicesLikeUnlike);
        // TableInfo.read queries the live file's columns, foreign keys and indices for this table
        // name.
        final TableInfo _existingLikeUnlike = TableInfo.read(_db, "LikeUnlike");
        // Example: if the file's likeId column were NOT NULL, its Column would differ in the
        // not-null flag. This branch would then return failure before any later table is checked.
        if (! _infoLikeUnlike.equals(_existingLikeUnlike)) {
          // The text names the table and its entity class and prints both schemas, so the
          // exception shows which column differs.
          return new RoomOpenHelper.ValidationResult(false, "LikeUnlike(com.syvino.olous.localstorage.room.entity.LikeUnlikeEntity).\n"
                  + " Expected:\n" + _infoLikeUnlike + "\n"
                  + " Found:\n" + _existingLikeUnlike);
        }
        // document_type has six columns: a text primary key, id, and everything else nullable.
        final HashMap<String, TableInfo.Column> _columnsDocumentType = new HashMap<String, TableInfo.Column>(6);
        _columnsDocumentType.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentType.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentType.put("colour", new TableInfo.Column("colour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentType.put("secondaryColour", new TableInfo.Column("secondaryColour", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentType.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocumentType.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocumentType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocumentType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocumentType = new TableInfo("document_type", _columnsDocumentType, _foreignKeysDocumentType, _indicesDocumentType);
        final TableInfo _existingDocumentType = TableInfo.read(_db, "document_type");
        if (! _infoDocumentType.equals(_existingDocumentType)) {
          return new RoomOpenHelper.ValidationResult(false, "document_type(com.syvino.olous.localstorage.room.entity.DocumentTypeEntity).\n"
                  + " Expected:\n" + _infoDocumentType + "\n"
                  + " Found:\n" + _existingDocumentType);
        }
        // interest and interest_document expect the same four columns under different table names;
        // each is checked separately.
        final HashMap<String, TableInfo.Column> _columnsInterest = new HashMap<String, TableInfo.Column>(4);
        _columnsInterest.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterest.put("displayString", new TableInfo.Column("displayString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterest.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterest.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInterest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInterest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInterest = new TableInfo("interest", _columnsInterest, _foreignKeysInterest, _indicesInterest);
        final TableInfo _existingInterest = TableInfo.read(_db, "interest");
        if (! _infoInterest.equals(_existingInterest)) {
          return new RoomOpenHelper.ValidationResult(false, "interest(com.syvino.olous.localstorage.room.entity.InterestEntity).\n"
                  + " Expected:\n" + _infoInterest + "\n"
                  + " Found:\n" + _existingInterest);
        }
        final HashMap<String, TableInfo.Column> _columnsInterestDocument = new HashMap<String, TableInfo.Column>(4);
        _columnsInterestDocument.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestDocument.put("displayString", new TableInfo.Column("displayString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestDocument.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterestDocument.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInterestDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInterestDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInterestDocument = new TableInfo("interest_document", _columnsInterestDocument, _foreignKeysInterestDocument, _indicesInterestDocument);
        final TableInfo _existingInterestDocument = TableInfo.read(_db, "interest_document");
        if (! _infoInterestDocument.equals(_existingInterestDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "interest_document(com.syvino.olous.localstorage.room.entity.InterestDocumentEntity).\n"
                  + " Expected:\n" + _infoInterestDocument + "\n"
                  + " Found:\n" + _existingInterestDocument);
        }
        // Capacity 31 equals the number of author columns put below.
        final HashMap<String, TableInfo.Column> _columnsAuthor = new HashMap<String, TableInfo.Column>(31);
        _columnsAuthor.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("about", new TableInfo.Column("about", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("chatId", new TableInfo.Column("chatId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("chatToken", new TableInfo.Column("chatToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("designation", new TableInfo.Column("designation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("documentCount", new TableInfo.Column("documentCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("followersCount", new TableInfo.Column("followersCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("followingCount", new TableInfo.Column("followingCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("interest", new TableInfo.Column("interest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("isFollowing", new TableInfo.Column("isFollowing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("lastLogin", new TableInfo.Column("lastLogin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("organizations", new TableInfo.Column("organizations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("portfolioVideoUrl", new TableInfo.Column("portfolioVideoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("postsCount", new TableInfo.Column("postsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("professionCat", new TableInfo.Column("professionCat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("professionSubCats", new TableInfo.Column("professionSubCats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("profileImage", new TableInfo.Column("profileImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("secondRender", new TableInfo.Column("secondRender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("sectors", new TableInfo.Column("sectors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("userInterestsAndProfile", new TableInfo.Column("userInterestsAndProfile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAuthor.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthor = new TableInfo("author", _columnsAuthor, _foreignKeysAuthor, _indicesAuthor);
        final TableInfo _existingAuthor = TableInfo.read(_db, "author");
        if (! _infoAuthor.equals(_existingAuthor)) {
          return new RoomOpenHelper.ValidationResult(false, "author(com.syvino.olous.localstorage.room.entity.AuthorEntity).\n"
                  + " Expected:\n" + _infoAuthor + "\n"
                  + " Found:\n" + _existingAuthor);
        }
        // Primary key position 1 goes to posts_id. The three NOT NULL integer columns must also be
        // NOT NULL in the file, or this check fails.
        final HashMap<String, TableInfo.Column> _columnsUserPosts = new HashMap<String, TableInfo.Column>(23);
        _columnsUserPosts.put("posts_id", new TableInfo.Column("posts_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("bookmarkDeleted", new TableInfo.Column("bookmarkDeleted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("documentType", new TableInfo.Column("documentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("isViewerBookmark", new TableInfo.Column("isViewerBookmark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("isViewerLiked", new TableInfo.Column("isViewerLiked", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("likeDeleted", new TableInfo.Column("likeDeleted", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("likeId", new TableInfo.Column("likeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // mediaType is INTEGER and not null; postType is also INTEGER but nullable, so the two
        // differ only in this flag.
        _columnsUserPosts.put("mediaType", new TableInfo.Column("mediaType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("minimisedCells", new TableInfo.Column("minimisedCells", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("numberOfComments", new TableInfo.Column("numberOfComments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("numberOfLikes", new TableInfo.Column("numberOfLikes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("postType", new TableInfo.Column("postType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("privacy", new TableInfo.Column("privacy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPosts.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPosts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPosts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPosts = new TableInfo("user_posts", _columnsUserPosts, _foreignKeysUserPosts, _indicesUserPosts);
        final TableInfo _existingUserPosts = TableInfo.read(_db, "user_posts");
        if (! _infoUserPosts.equals(_existingUserPosts)) {
          return new RoomOpenHelper.ValidationResult(false, "user_posts(com.syvino.olous.localstorage.room.entity.PostsEntity).\n"
                  + " Expected:\n" + _infoUserPosts + "\n"
                  + " Found:\n" + _existingUserPosts);
        }
        // In TempPosts both columns are not null, with id as the integer key.
        final HashMap<String, TableInfo.Column> _columnsTempPosts = new HashMap<String, TableInfo.Column>(2);
        _columnsTempPosts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTempPosts.put("postData", new TableInfo.Column("postData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempPosts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempPosts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempPosts = new TableInfo("TempPosts", _columnsTempPosts, _foreignKeysTempPosts, _indicesTempPosts);
        // TableInfo.read finds no columns for a missing table, so a dropped table also fails
        // equality.
        final TableInfo _existingTempPosts = TableInfo.read(_db, "TempPosts");
        if (! _infoTempPosts.equals(_existingTempPosts)) {
          return new RoomOpenHelper.ValidationResult(false, "TempPosts(com.syvino.olous.localstorage.room.entity.TempPostsEntity).\n"
                  + " Expected:\n" + _infoTempPosts + "\n"
                  + " Found:\n" + _existingTempPosts);
        }
        // professions has one more column than sectors, subCategories, stored as nullable text.
        final HashMap<String, TableInfo.Column> _columnsProfessions = new HashMap<String, TableInfo.Column>(5);
        _columnsProfessions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfessions.put("subCategories", new TableInfo.Column("subCategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfessions.put("displayString", new TableInfo.Column("displayString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfessions.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfessions.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfessions = new TableInfo("professions", _columnsProfessions, _foreignKeysProfessions, _indicesProfessions);
        final TableInfo _existingProfessions = TableInfo.read(_db, "professions");
        if (! _infoProfessions.equals(_existingProfessions)) {
          return new RoomOpenHelper.ValidationResult(false, "professions(com.syvino.olous.localstorage.room.entity.ProfessionsEntity).\n"
                  + " Expected:\n" + _infoProfessions + "\n"
                  + " Found:\n" + _existingProfessions);
        }
        // sectors has four columns, the same shape as interest, and is validated last.
        final HashMap<String, TableInfo.Column> _columnsSectors = new HashMap<String, TableInfo.Column>(4);
        _columnsSectors.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectors.put("displayString", new TableInfo.Column("displayString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectors.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSectors.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSectors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSectors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSectors = new TableInfo("sectors", _columnsSectors, _foreignKeysSectors, _indicesSectors);
        final TableInfo _existingSectors = TableInfo.read(_db, "sectors");
        if (! _infoSectors.equals(_existingSectors)) {
          return new RoomOpenHelper.ValidationResult(false, "sectors(com.syvino.olous.localstorage.room.entity.SectorsEntity).\n"
                  + " Expected:\n" + _infoSectors + "\n"
                  + " Found:\n" + _existingSectors);
        }
        // Reached only when all nine tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eaa222dc6b19c050ded8b2c828339ad5", "f9c6309d79f718bc771f1ac3b46d693a");
    // The helper opens the file named by the configuration, with the RoomOpenHelper as its
    // callback; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder, so the SQLite implementation is chosen there, not
    // here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views exist. The table names that follow
    // are the ones whose writes notify observers; a table missing from this list would never
    // invalidate a query on it.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These nine names must each name a table created in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LikeUnlike","document_type","interest","interest_document","author","user_posts","TempPosts","professions","sectors");
  }

  // clearAllTables deletes every row from the nine tables but keeps their schema.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // The writable database is fetched before the transaction, so the finally block can checkpoint
    // and vacuum on it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes share one transaction, so a failure part-way rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LikeUnlike`");
      _db.execSQL("DELETE FROM `document_type`");
      _db.execSQL("DELETE FROM `interest`");
      _db.execSQL("DELETE FROM `interest_document`");
      _db.execSQL("DELETE FROM `author`");
      _db.execSQL("DELETE FROM `user_posts`");
      _db.execSQL("DELETE FROM `TempPosts`");
      _db.execSQL("DELETE FROM `professions`");
      _db.execSQL("DELETE FROM `sectors`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise the deletes
      // roll back.
      super.endTransaction();
      // Runs even after a failed delete, being in finally. The checkpoint copies the write-ahead
      // log into the main file before VACUUM shrinks it. VACUUM cannot run inside a transaction,
      // so when this call is nested in an outer transaction the connection is still in one and the
      // vacuum is skipped.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the unlocked read returns the cached DAO once it is set. The
  // second null check under the lock keeps two threads from each constructing one. The other eight
  // getters repeat this pattern with their own field.
  @Override
  public DocumentTypeDao getDocumentTypeDao() {
    if (_documentTypeDao != null) {
      return _documentTypeDao;
    } else {
      synchronized(this) {
        if(_documentTypeDao == null) {
          _documentTypeDao = new DocumentTypeDao_Impl(this);
        }
        return _documentTypeDao;
      }
    }
  }

  // The interest DAO follows the same lazy pattern, using the field _interestDao.
  @Override
  public InterestDao getInterestDao() {
    if (_interestDao != null) {
      return _interestDao;
    } else {
      synchronized(this) {
        if(_interestDao == null) {
          _interestDao = new InterestDao_Impl(this);
        }
        return _interestDao;
      }
    }
  }

  // Returns the InterestDocumentDao cached in _interestDocumentDao, built with this database like
  // every implementation here.
  @Override
  public InterestDocumentDao getInterestDocumentTypeDao() {
    if (_interestDocumentDao != null) {
      return _interestDocumentDao;
    } else {
      synchronized(this) {
        if(_interestDocumentDao == null) {
          _interestDocumentDao = new InterestDocumentDao_Impl(this);
        }
        return _interestDocumentDao;
      }
    }
  }

  // The LikeUnlike DAO is created on first use, like the others, and reused for the life of this
  // database object.
  @Override
  public LikeUnlikeDao getLikeUnlikeDao() {
    if (_likeUnlikeDao != null) {
      return _likeUnlikeDao;
    } else {
      synchronized(this) {
        if(_likeUnlikeDao == null) {
          _likeUnlikeDao = new LikeUnlikeDao_Impl(this);
        }
        return _likeUnlikeDao;
      }
    }
  }

  // PostsDao_Impl is built with this database on the first call; later calls return that instance.
  @Override
  public PostsDao getPostsDao() {
    if (_postsDao != null) {
      return _postsDao;
    } else {
      synchronized(this) {
        if(_postsDao == null) {
          _postsDao = new PostsDao_Impl(this);
        }
        return _postsDao;
      }
    }
  }

  // Cached in _tempPostsDao; the first call constructs TempPostsDao_Impl under the lock.
  @Override
  public TempPostsDao getTempPostDao() {
    if (_tempPostsDao != null) {
      return _tempPostsDao;
    } else {
      synchronized(this) {
        if(_tempPostsDao == null) {
          _tempPostsDao = new TempPostsDao_Impl(this);
        }
        return _tempPostsDao;
      }
    }
  }

  // AuthorDao uses the same double-checked pattern.
  @Override
  public AuthorDao getAuthorDao() {
    if (_authorDao != null) {
      return _authorDao;
    } else {
      synchronized(this) {
        if(_authorDao == null) {
          _authorDao = new AuthorDao_Impl(this);
        }
        return _authorDao;
      }
    }
  }

  // getProfessionDao returns the cached ProfessionsDao from _professionsDao.
  @Override
  public ProfessionsDao getProfessionDao() {
    if (_professionsDao != null) {
      return _professionsDao;
    } else {
      synchronized(this) {
        if(_professionsDao == null) {
          _professionsDao = new ProfessionsDao_Impl(this);
        }
        return _professionsDao;
      }
    }
  }

  // Last of the nine getters; the sectors DAO is created and cached the same way.
  @Override
  public SectorsDao getSectorsDao() {
    if (_sectorsDao != null) {
      return _sectorsDao;
    } else {
      synchronized(this) {
        if(_sectorsDao == null) {
          _sectorsDao = new SectorsDao_Impl(this);
        }
        return _sectorsDao;
      }
    }
  }
}
