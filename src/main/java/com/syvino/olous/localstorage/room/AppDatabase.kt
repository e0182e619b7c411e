/*
 * Declares the Room database that holds the listed entity tables and hands out DAOs through
 * abstract getters that Room implements. The companion keeps a single instance per process:
 * calling AppDatabase(context) returns the existing one or builds it under a lock, so concurrent
 * first calls still create only one.
 */
package com.syvino.olous.localstorage.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.syvino.olous.localstorage.room.dao.AuthorDao
import com.syvino.olous.localstorage.room.dao.DocumentTypeDao
import com.syvino.olous.localstorage.room.dao.InterestDao
import com.syvino.olous.localstorage.room.dao.InterestDocumentDao
import com.syvino.olous.localstorage.room.dao.LikeUnlikeDao
import com.syvino.olous.localstorage.room.dao.PostsDao
import com.syvino.olous.localstorage.room.dao.ProfessionsDao
import com.syvino.olous.localstorage.room.dao.SectorsDao
import com.syvino.olous.localstorage.room.dao.TempPostsDao
import com.syvino.olous.localstorage.room.entity.*
import com.syvino.olous.utlis.Constants

/**
 * exportSchema = false stops Room from writing a schema file at build time; raising the version
 * from Constants without a migration triggers the destructive fallback below.
 */
@Database(
    entities = [LikeUnlikeEntity::class, DocumentTypeEntity::class, InterestEntity::class, InterestDocumentEntity::class, AuthorEntity::class, PostsEntity::class, TempPostsEntity::class, ProfessionsEntity::class, SectorsEntity::class],
    version = Constants.APP_DATABASE_VERSION,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getDocumentTypeDao(): DocumentTypeDao
    abstract fun getInterestDao(): InterestDao
    abstract fun getInterestDocumentTypeDao(): InterestDocumentDao
    abstract fun getLikeUnlikeDao(): LikeUnlikeDao
    abstract fun getPostsDao(): PostsDao
    abstract fun getTempPostDao(): TempPostsDao
    abstract fun getAuthorDao(): AuthorDao
    abstract fun getProfessionDao(): ProfessionsDao
    abstract fun getSectorsDao(): SectorsDao

    companion object {

        @Volatile
        private var instance: AppDatabase? = null
        private val LOCK = Any()

        /**
         * The second null check inside synchronized catches a thread that waited on LOCK while
         * another thread built the database.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        /**
         * applicationContext keeps the singleton from holding a shorter-lived Activity context;
         * fallbackToDestructiveMigration drops and recreates the tables when no migration path
         * exists for the stored version, so their rows are lost.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                context.applicationContext, AppDatabase::class.java,
                Constants.APP_DATABASE_NAME
            ).fallbackToDestructiveMigration()
                .build()
    }
}
