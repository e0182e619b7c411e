/*
 * ContentProvider over a private SQLite file. onCreate makes the open helper, and query, insert,
 * update and delete open the database on demand and pass their arguments straight to the fixed
 * table. insert alone builds a result uri from the new row id.
 */
package com.syvino.olous.localstorage

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.net.Uri

/**
 * Keeps the session tokens (token, refresh_token, chat_token, chat_id) in one SQLite table, so
 * they can be read through a content uri. Every uri of this authority reaches the same table.
 */
class CoreContentProvider : ContentProvider() {

    companion object {
        const val AUTHORITY = "com.syvino.olous.localstorage.CoreContentProvider"
        val CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY")
        private const val TABLE = "tokens"
    }

    private lateinit var helper: SQLiteOpenHelper

    override fun onCreate(): Boolean {
        // context!! throws if the provider has no Context yet; the database file itself is opened
        // only on first access.
        helper = TokenDatabase(context!!)
        return true
    }

    /**
     * Selection, arguments and sort order go to SQLite unchanged; groupBy and having are always
     * null.
     */
    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? = helper.readableDatabase.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val id = helper.writableDatabase.insert(TABLE, null, values)
        // SQLiteDatabase.insert returns -1 on failure, which gives null; for example, row id 5
        // yields CONTENT_URI with /5 appended.
        return if (id < 0) null else ContentUris.withAppendedId(CONTENT_URI, id)
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?
    ): Int = helper.writableDatabase.update(TABLE, values, selection, selectionArgs)

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        helper.writableDatabase.delete(TABLE, selection, selectionArgs)

    override fun getType(uri: Uri): String = "vnd.android.cursor.dir/vnd.$AUTHORITY.$TABLE"

    /**
     * Its onCreate runs only when core_tokens.db does not yet exist.
     */
    private class TokenDatabase(context: Context) : SQLiteOpenHelper(context, "core_tokens.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE $TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT, token TEXT, " +
                        "refresh_token TEXT, chat_token TEXT, chat_id TEXT)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }
}
