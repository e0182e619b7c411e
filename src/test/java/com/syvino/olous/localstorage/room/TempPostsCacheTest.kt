/*
 * Tests the Room DAO that caches raw post data, where each row is an id with a text payload, on
 * the app-named database under Robolectric. On an empty table, the single-row read gives null and
 * the list read gives an empty list. Saving under an id that is already present replaces that row.
 * A list insert stores every entry, and deleteAll removes all of them.
 */
package com.syvino.olous.localstorage.room

import android.app.Application
import androidx.room.Room
import com.syvino.olous.localstorage.room.entity.TempPostsEntity
import com.syvino.olous.utlis.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The cache of raw post data that the home feed reads before the server answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TempPostsCacheTest {

    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = Room.databaseBuilder(
            RuntimeEnvironment.getApplication(), AppDatabase::class.java, Constants.APP_DATABASE_NAME
        ).allowMainThreadQueries().build()
    }

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun anEmptyCacheHasNoPost() {
        val dao = db.getTempPostDao()
        assertNull(dao.getTempPosts() as TempPostsEntity?)
        assertTrue(dao.getAllTempPosts().isEmpty())
    }

    @Test
    fun savingTheSameIdAgainKeepsOnlyTheLatestData() {
        val dao = db.getTempPostDao()
        dao.saveTempPost(TempPostsEntity(1, "{\"page\":1}"))
        dao.saveTempPost(TempPostsEntity(1, "{\"page\":2}"))

        assertEquals(listOf(TempPostsEntity(1, "{\"page\":2}")), dao.getAllTempPosts())
        // The second save replaced the first rather than adding a row, so both reads see only the
        // page-2 payload.
        assertEquals(TempPostsEntity(1, "{\"page\":2}"), dao.getTempPosts())
    }

    @Test
    fun aListIsSavedWholeAndDeletedWhole() {
        val dao = db.getTempPostDao()
        val posts = listOf(TempPostsEntity(1, "a"), TempPostsEntity(2, "b"), TempPostsEntity(3, "c"))
        dao.saveAllTempPosts(posts)
        // The rows are sorted by id first, so the check does not depend on the order the list read
        // returns them in.
        assertEquals(posts, dao.getAllTempPosts().sortedBy { it.id })

        dao.deleteAllTempPosts()
        assertTrue(dao.getAllTempPosts().isEmpty())
        assertNull(dao.getTempPosts() as TempPostsEntity?)
    }
}
