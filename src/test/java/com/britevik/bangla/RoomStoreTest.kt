/*
 * Checks the Room DAOs for saved news and saved videos directly, with no screen involved. Every
 * DAO call goes through onWorker, which runs it on one single-thread executor and blocks until it
 * finishes, so the calls run one after another and off the test thread. Both tests use the
 * database that AppDatabase.getDatabase returns for the Robolectric application.
 */
package com.britevik.bangla

import com.britevik.bangla.room.AppDatabase
import com.britevik.bangla.room.entity.NewsTable
import com.britevik.bangla.room.entity.Video
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The saved-items store: Room refuses the main thread, so each step runs on a worker. */
@RunWith(RobolectricTestRunner::class)
class RoomStoreTest {
    private val worker = Executors.newSingleThreadExecutor()
    private val db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())

    /**
     * Future.get blocks until the step ends and rethrows any exception from the step inside an
     * ExecutionException, so a failing DAO call fails the test instead of being lost on the
     * worker.
     */
    private fun <T> onWorker(step: () -> T): T = worker.submit(step).get()

    @Test
    fun saveCheckDeleteOneAndAll() {
        val news = db.newsDao()
        // Two rows, with ids 1 and 2, are needed so that deleting id 1 can be told apart from
        // clearing the whole table.
        for (id in 1L..2L) {
            onWorker { news.insert(NewsTable().apply { contentId = id; contentHeading = "Heading $id" }) }
        }
        assertTrue(onWorker { news.isContentAvailable(1) })
        // delete returns the number of rows removed, which is 1 here because id 1 was inserted
        // exactly once.
        assertEquals(1, onWorker { news.delete(1) })
        assertFalse(onWorker { news.isContentAvailable(1) })
        // Only the row with id 2 may be left, so its heading is the single entry.
        assertEquals(listOf("Heading 2"), onWorker { news.allNewsData.map { it.contentHeading } })
        onWorker { news.deleteAllData() }
        assertTrue(onWorker { news.allNewsData.isEmpty() })
    }

    @Test
    fun theProjectsVideoDaoWritesAndReads() {
        val videos = db.videoDao()
        // single() fails if the table holds anything other than exactly this one video.
        onWorker { videos.insert(Video().apply { id = 7; videoTitle = "Final" }) }
        assertEquals("Final", onWorker { videos.allData.single().videoTitle })
        assertTrue(onWorker { videos.isContentAvailable(7) })
        // After deleteAllData, isContentAvailable must report false for the id that was present.
        onWorker { videos.deleteAllData() }
        assertFalse(onWorker { videos.isContentAvailable(7) })
    }
}
