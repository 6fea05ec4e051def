/*
 * Wires a DownloadsQueue, a FilesDownloadProcessHandler, a ContentDownloader and one
 * DownloadNotificationCenter into each other by hand, after EventBus, PreferencesManager and the
 * offline catalog are initialised. It queues a task far too large for any storage, followed by a
 * small one. It polls until the first task is in error and the queue is empty, then checks that
 * both tasks carry the out-of-free-space error.
 */
package ru.valvonex.download.process

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.valvonex.client.appcore.entity.PushNotificationsController
import ru.valvonex.client.model.ContentDownloader
import ru.valvonex.client.utils.DownloadNotificationCenter
import ru.valvonex.download.error.DownloadErrorDispatcher
import ru.valvonex.models.DownloadErrorType
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager
import ru.valvonex.download.quality.DownloadQualityResolver
import ru.valvonex.download.task.ContentDownloadTask
import ru.valvonex.download.task.FileDownloadTask
import ru.valvonex.exodownloader.DownloadServiceManager
import ru.valvonex.models.OfflineFile
import ru.valvonex.player.cache.VideoCacheProviderImpl
import ru.valvonex.tools.EventBus
import ru.valvonex.tools.OkHttpHolder
import ru.valvonex.tools.PreferencesManager

/** The download queue wired as the app wires it: the active task's first stage runs, and a content larger than the free space fails the whole queue. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DownloadsQueueStageTest {

    /**
     * Builds a content task holding one video file task of the given size, keyed by the offline
     * file's key, so each id gives its own file key.
     */
    private fun task(id: Int, bytes: Long) = ContentDownloadTask(OfflineFile().also { it.id = id }).also { task ->
        task.childrenFileTasks.add(FileDownloadTask(task, "${task.offlineFile.key}_video", "http://127.0.0.1/video", "/tmp/video", false)
            .also { it.sizeInBytes = bytes })
    }

    @Test
    fun theActiveTasksFirstStageRunsAndALackOfSpaceFailsTheQueue() {
        val app = RuntimeEnvironment.getApplication()
        EventBus.initInstance(app)
        PreferencesManager.initInstance(app)
        val queue = DownloadsQueue()
        val handler = FilesDownloadProcessHandler(DownloadErrorDispatcher.instance, DownloadQualityResolver.instance, queue,
            VideoCacheProviderImpl.getInstance(), OkHttpHolder.sProvider)
        // The handler, downloader, queue and notification center refer to one another, so each is
        // constructed first and the back-references are set afterwards as fields.
        queue.downloader = handler
        val downloader = ContentDownloader(handler, queue)
        handler.contentDownloader = downloader
        handler.context = app
        handler.downloadServiceManager = DownloadServiceManager(app)
        handler.downloadStorageHandler = DownloadStorageHandler(app).also { it.mTargetStorage = 1 }
        OfflineCatalogManager.INSTANCE.init(app)
        val center = DownloadNotificationCenter(app, queue, PushNotificationsController())
        downloader.mOfflineCatalogManager = OfflineCatalogManager.INSTANCE
        downloader.mForegroundNotificationCenter = center
        queue.notifications = center
        handler.notificationCenter = center

        // Long.MAX_VALUE / 4 is about 2.3e18 bytes, beyond any free space, yet still far enough
        // from overflow to be added to a few other sizes.
        val tooBig = task(601, Long.MAX_VALUE / 4)
        // This 1,000-byte task fits on its own, but it is still expected to end with the same
        // error as the first.
        val next = task(602, 1_000)
        queue.addTasks(listOf(tooBig, next))
        // Up to 50 polls of 100 ms allow about five seconds; if the queue never settles, the loop
        // just ends and the assertions report the state.
        for (i in 1..50) {
            // the queue fails its tasks, then lets them go: both are awaited
            if (tooBig.offlineFile.isError && queue.getQueuedTasks().isEmpty()) break
            Thread.sleep(100)
        }
        assertEquals(DownloadErrorType.OUT_OF_FREE_SPACE_ERROR, tooBig.offlineFile.lastExceptionType)
        assertEquals(DownloadErrorType.OUT_OF_FREE_SPACE_ERROR, next.offlineFile.lastExceptionType)
        assertTrue(queue.getQueuedTasks().isEmpty())
    }
}
