/*
 * Tests the Room DAO for queued like and unlike rows, on a database built with Robolectric's
 * application context and main-thread queries allowed. setUp opens the database under the app's
 * own name and tearDown closes it. like() builds entities with a fixed type, fixed times and a
 * fixed tag, so rows can be compared whole with equals. The tests cover id generation on insert,
 * replacement on a repeated id, lookup and bulk update by object id, deletion by row id, clearing
 * the queue, and rows surviving a close and reopen.
 */
package com.syvino.olous.localstorage.room

import android.app.Application
import androidx.room.Room
import com.syvino.olous.localstorage.room.entity.LikeUnlikeEntity
import com.syvino.olous.utlis.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The queue of likes and unlikes that BaseViewModel keeps in the LikeUnlike table until they are
 * sent to the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LikeUnlikeQueueTest {

    private lateinit var db: AppDatabase

    /**
     * The database is built under the app's constant name rather than in memory, so closing and
     * reopening it within a test reaches the same stored rows. Main-thread queries are allowed
     * because the tests call the DAO directly.
     */
    private fun open(): AppDatabase = Room.databaseBuilder(
        RuntimeEnvironment.getApplication(), AppDatabase::class.java, Constants.APP_DATABASE_NAME
    ).allowMainThreadQueries().build()

    /**
     * With the default id of 0, the tests below get a fresh positive id for each saved row. The
     * other defaults are an empty like id and status 0.
     */
    private fun like(objectId: String, id: Long = 0, likeId: String? = "", status: Int = 0) =
        LikeUnlikeEntity(id, objectId, "post", likeId, 1000L, 2000L, "\"ACTIONS_CELL\"", status)

    @Before
    fun setUp() {
        db = open()
    }

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun savedRowsAreQueuedWithGeneratedIdsAndAllTheirFields() {
        val dao = db.getLikeUnlikeDao()
        dao.saveNewLikeUnlike(like("post-1"))
        dao.saveNewLikeUnlike(like("post-2", likeId = null, status = 1))

        val queued = dao.getLikeUnlikeItems()
        assertEquals(listOf("post-1", "post-2"), queued.map { it.objectId })
        // Both rows were saved with id 0 and came back with distinct positive ids.
        assertTrue(queued.all { it.id > 0 })
        assertNotEquals(queued[0].id, queued[1].id)
        // Comparing against a copy that carries the generated id checks that the null like id and
        // status 1 were stored exactly as given.
        assertEquals(like("post-2", id = queued[1].id, likeId = null, status = 1), queued[1])
    }

    @Test
    fun savingUnderAnExistingIdReplacesThatRow() {
        val dao = db.getLikeUnlikeDao()
        dao.saveNewLikeUnlike(like("post-1", id = 7))
        // A second save under id 7 replaces the first row instead of adding another.
        dao.saveNewLikeUnlike(like("post-1", id = 7, likeId = "like-9", status = 1))

        assertEquals(listOf(like("post-1", id = 7, likeId = "like-9", status = 1)), dao.getLikeUnlikeItems())
    }

    @Test
    fun lookupByObjectIdReturnsOnlyThatObjectsRows() {
        val dao = db.getLikeUnlikeDao()
        dao.saveNewLikeUnlike(like("post-1"))
        dao.saveNewLikeUnlike(like("post-2"))
        dao.saveNewLikeUnlike(like("post-1"))

        // Two rows may share an object id; an object with no rows gives an empty list.
        assertEquals(listOf("post-1", "post-1"), dao.getLikeObjectById("post-1").map { it.objectId })
        assertTrue(dao.getLikeObjectById("post-3").isEmpty())
    }

    @Test
    fun updatesRewriteEveryRowOfTheObjectAndNoOther() {
        val dao = db.getLikeUnlikeDao()
        dao.saveNewLikeUnlike(like("post-1"))
        dao.saveNewLikeUnlike(like("post-2"))

        // Rewrites both times, the object type and the like id on every row of post-1.
        dao.updateLikeObject(5000L, 7000L, "post-1", "comment", "")
        var row = dao.getLikeObjectById("post-1").single()
        assertEquals(listOf(5000L, 7000L), listOf(row.capturedTime, row.sendingTime))
        assertEquals("comment", row.objectTypeName)
        assertEquals("", row.likeId)

        // An unlike keeps the object type and records the like id that is to be removed.
        dao.updateUnLikeObject(8000L, 9000L, "post-1", "like-3")
        row = dao.getLikeObjectById("post-1").single()
        assertEquals(listOf(8000L, 9000L), listOf(row.capturedTime, row.sendingTime))
        assertEquals("comment", row.objectTypeName)
        assertEquals("like-3", row.likeId)

        val other = dao.getLikeObjectById("post-2").single()
        // The other object's row still holds every value that like() gave it.
        assertEquals(like("post-2", id = other.id), other)
    }

    @Test
    fun sentRowsAreDeletedByTheirRowIdAndClearingEmptiesTheQueue() {
        val dao = db.getLikeUnlikeDao()
        dao.saveNewLikeUnlike(like("post-1", likeId = "like-1"))
        dao.saveNewLikeUnlike(like("post-2", likeId = "like-2"))
        val first = dao.getLikeUnlikeItems()[0]

        // Deletion goes by the generated row id, not by the object id.
        dao.deleteByItemId(first.id)
        assertEquals(listOf("post-2"), dao.getLikeUnlikeItems().map { it.objectId })

        dao.deleteAllLikeUnlike()
        assertTrue(dao.getLikeUnlikeItems().isEmpty())
    }

    @Test
    fun queuedRowsSurviveReopeningTheDatabase() {
        db.getLikeUnlikeDao().saveNewLikeUnlike(like("post-1", likeId = "like-1"))
        db.close()

        db = open()
        // The like id saved before closing is read back after reopening.
        assertEquals(listOf("like-1"), db.getLikeUnlikeDao().getLikeUnlikeItems().map { it.likeId })
    }
}
