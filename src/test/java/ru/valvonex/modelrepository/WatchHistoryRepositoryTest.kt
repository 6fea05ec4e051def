/*
 * Builds a WatchHistoryRepository on the app's database and calls updateWatchHistory three times
 * for video 9101, with server histories dated 2,000, 1,000 and 3,000. After each call it checks
 * the locally stored watch time and the one set on the video passed in.
 */
package ru.valvonex.modelrepository

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.valvonex.appcontext.ContextComponent
import ru.valvonex.models.content.Video
import ru.valvonex.models.content.WatchHistoryData
import ru.valvonex.storage.di.StorageComponentImpl

/** Watch history: the server's history of the loaded videos meets the one kept in the app's database; the newer wins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WatchHistoryRepositoryTest {

    /**
     * A duration_minutes value of 90 is why the stored duration is 5,400, which is 90 times 60.
     */
    private fun video(id: Int) = Video().also { it.id = id; it.duration_minutes = 90 }

    private fun history(id: Int, date: Long, time: Int) =
        WatchHistoryData().also { it.id = id; it.watch_date = date; it.watch_time = time }

    @Test
    fun aNewerHistoryIsKeptAndTheVideoShowsTheKeptWatchTime() {
        val repository = WatchHistoryRepository(StorageComponentImpl(ContextComponent(RuntimeEnvironment.getApplication())).advDatabase())

        val watched = video(9101)
        repository.updateWatchHistory(arrayOf(watched, video(9102)), arrayOf(history(9101, 2_000, 600)))
        assertEquals(600, watched.watchTime)
        assertEquals(600, repository.getLocalWatchHistory(9101).watch_time)
        // A loaded video with no history entry gets no stored row.
        assertNull(repository.getLocalWatchHistory(9102))

        val older = video(9101)
        // Date 1,000 is older than the stored 2,000, so the stored 600 stays and is copied onto
        // the new video as well.
        repository.updateWatchHistory(arrayOf(older), arrayOf(history(9101, 1_000, 60)))
        assertEquals(600, older.watchTime)
        assertEquals(600, repository.getLocalWatchHistory(9101).watch_time)

        repository.updateWatchHistory(arrayOf(video(9101)), arrayOf(history(9101, 3_000, 1_200)))
        assertEquals(1_200, repository.getLocalWatchHistory(9101).watch_time)
        assertEquals(5_400, repository.getLocalWatchHistory(9101).duration)
    }
}
