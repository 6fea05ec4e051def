/*
 * Runs the queue's content downloads and keeps their state in step with file-level events.
 * download() hands a task's next stage to a worker thread. ExoDownloadManager then reports each
 * file's lifecycle through exoDownloadListener, which updates the FileDownloadTask and its parent
 * ContentDownloadTask before forwarding to contentDownloader. A queue listener registered in init
 * pauses or halts the exo job and manages the service and foreground notification as the queue
 * changes. Failures go through onCurrentTaskFailed, where some error types end the whole queue via
 * failAll. The lateinit fields must be assigned before the first queue change or exo callback,
 * because both paths read them.
 */
package ru.valvonex.download.process

import android.content.Context
import androidx.media3.common.util.UnstableApi
import java.io.File
import ru.valvonex.client.model.ContentDownloader
import ru.valvonex.client.utils.DownloadNotificationCenter
import ru.valvonex.download.error.IDownloadErrorDispatcher
import ru.valvonex.download.offlinecatalog.DrmLicenseRetriever
import ru.valvonex.download.quality.IDownloadQualityResolver
import ru.valvonex.download.task.ContentDownloadTask
import ru.valvonex.exodownloader.DownloadServiceManager
import ru.valvonex.exodownloader.ExoDownloadListener
import ru.valvonex.exodownloader.ExoDownloadManager
import ru.valvonex.exodownloader.ExoDownloadState
import ru.valvonex.exodownloader.ExoTask
import ru.valvonex.logging.L
import ru.valvonex.models.DownloadErrorType
import ru.valvonex.player.cache.VideoCacheProvider
import ru.valvonex.tools.OkHttpHolder
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StorageUtils
import ru.valvonex.utils.ThreadUtils

/**
 * Обрабатывает загрузку отдельных файлов (воркер и сервис).
 */
@UnstableApi
open class FilesDownloadProcessHandler(
    val downloadErrorDispatcher: IDownloadErrorDispatcher,
    val downloadQualityResolver: IDownloadQualityResolver,
    val downloadsQueue: DownloadsQueue,
    val videoCacheProvider: VideoCacheProvider,
    val okHttpProvider: OkHttpHolder.OkHttpProvider
) {

    /**
     * Its currentExoDownloadJob is the only way the queue listener learns which content task is
     * actually running.
     */
    val exoDownloadManager: ExoDownloadManager = ExoDownloadManager()

    /**
     * Until they are assigned, reading any of these lateinit fields throws
     * UninitializedPropertyAccessException, and the listener in init reads downloadServiceManager,
     * notificationCenter and contentDownloader.
     */
    lateinit var context: Context
    lateinit var contentDownloader: ContentDownloader
    lateinit var preferencesManager: PreferencesManager
    lateinit var drmLicenseRetriever: DrmLicenseRetriever
    lateinit var downloadStorageHandler: DownloadStorageHandler
    lateinit var downloadServiceManager: DownloadServiceManager
    lateinit var notificationCenter: DownloadNotificationCenter

    lateinit var session: String

    var appVersion: Int = 0

    init {
        // The branches are checked in order, so removing the running task takes priority over the
        // empty-queue case even when both hold.
        downloadsQueue.addListener { currentTask, queue, deletedTasks ->
            val noTask = currentTask == null

            // If any link in this chain is null, currentContentTask is null and the first branch
            // below cannot fire.
            val currentExoDownloadJob = exoDownloadManager.currentExoDownloadJob
            val currentExoTask = currentExoDownloadJob?.currentTask
            val currentFileTask = currentExoTask?.fileTask
            val currentContentTask = currentFileTask?.contentTask

            // The running task was removed, so only its exo job is paused; the manager is not
            // halted and the rest of the queue is left alone.
            if (currentContentTask != null && deletedTasks.contains(currentContentTask)) {
                exoDownloadManager.pause(currentContentTask)
                downloadServiceManager.dismissNotification()
                downloadServiceManager.stopServiceIfNeed()
            } else if (noTask && queue.isEmpty()) {
                exoDownloadManager.halt()
                downloadServiceManager.dismissNotification()
                downloadServiceManager.stopServiceIfNeed()
            } else {
                // When the queue still has work, the foreground notification is rebuilt from the
                // active task's offline file, if there is one.
                downloadServiceManager.onQueueChanged()
                if (currentTask != null) {
                    val notification = notificationCenter.onQueueChanged(currentTask.offlineFile)
                    downloadServiceManager.startForeground(55050, notification)
                }
            }

            // The running task is excluded because the exo pause above reports it separately. For
            // every other removed task, onPaused() runs for its side effects, and only tasks whose
            // call returns true are reported together in one batch.
            val downloadedPausedTasks = deletedTasks
                .filter { it != currentContentTask && it.onPaused() }

            if (downloadedPausedTasks.isNotEmpty()) {
                contentDownloader.onPausedMany(downloadedPausedTasks)
            }

            // onPending() returns false for tasks that are already pending, so only newly pending
            // ones are reported.
            val downloadedPendingTasks = queue
                .filter { it != currentContentTask && it.onPending() }

            if (downloadedPendingTasks.isNotEmpty()) {
                contentDownloader.onPendingMany(downloadedPendingTasks)
            }
        }
    }

    /**
     * Each callback first drops events whose content task is no longer in downloadsQueue, so late
     * events from a removed task cannot change its state.
     */
    val exoDownloadListener: ExoDownloadListener = object : ExoDownloadListener {
        override fun onPending(exoDownloadTask: ExoTask) {
            L.l4(exoDownloadTask)

            if (!downloadsQueue.contains(exoDownloadTask.fileTask.contentTask)) {
                L.l4("task is no longer in queue", exoDownloadTask)
                return
            }

            // Any fraction is dropped when converting to Int; for example, 42.7 becomes 42.
            val percent = (exoDownloadTask.downloadedPercent.get()).toFloat().toInt()
            val fileTask = exoDownloadTask.fileTask
            val contentTask = fileTask.contentTask
            fileTask.progress = percent

            // The status is false when the content task was already pending, so the receiver can
            // skip a redundant update.
            val status = contentTask.onPending()

            contentDownloader.onPendingCurrent(contentTask, status)
        }

        override fun onStart(exoDownloadTask: ExoTask) {
            L.l4(exoDownloadTask)

            if (!downloadsQueue.contains(exoDownloadTask.fileTask.contentTask)) {
                L.l4("task is no longer in queue", exoDownloadTask)
                return
            }

            val fileTask = exoDownloadTask.fileTask
            // Only the main file stamps times. A non-zero downloadProgress means an earlier
            // attempt made progress, so the resume time is set instead of the start time. The
            // pause and completion duration sums read both values.
            if (fileTask.isMain) {
                val contentTask = fileTask.contentTask
                val offlineFile = contentTask.offlineFile

                if (offlineFile.downloadProgress != 0) {
                    offlineFile.downloadResumeTime = System.currentTimeMillis()
                } else {
                    offlineFile.downloadStartTime = System.currentTimeMillis()
                }

                contentDownloader.onStartCurrent(contentTask)
            }
        }

        override fun onPaused(exoDownloadTask: ExoTask) {
            L.l4(exoDownloadTask)

            if (!downloadsQueue.contains(exoDownloadTask.fileTask.contentTask)) {
                L.l4("task is no longer in queue", exoDownloadTask)
                return
            }

            val percent = (exoDownloadTask.downloadedPercent.get()).toFloat().toInt()
            val fileTask = exoDownloadTask.fileTask
            val contentTask = fileTask.contentTask
            fileTask.progress = percent

            val status = contentTask.onPaused()

            contentDownloader.onPausedCurrent(contentTask, status)
        }

        // Unlike the other callbacks, this one also ignores events while the exo task is not in
        // the STARTED state.
        override fun onProgress(exoDownloadTask: ExoTask) {
            if (!downloadsQueue.contains(exoDownloadTask.fileTask.contentTask)) {
                L.l4("task is no longer in queue", exoDownloadTask)
                return
            }
            if (exoDownloadTask.currentState != ExoDownloadState.STARTED) {
                L.l4("task is not running", exoDownloadTask)
                return
            }

            val fileTask = exoDownloadTask.fileTask
            val oldPercent = fileTask.progress
            val newPercent = (exoDownloadTask.downloadedPercent.get()).toFloat().toInt()

            fileTask.progress = newPercent
            fileTask.downloadedBytes = exoDownloadTask.downloadedBytes.get()

            // This throttles logging. Every report logs while the previous percent is 0; after
            // that, a report logs only when it crosses 1, 25, 50 or 75. For example, 24 to 26
            // logs, but 26 to 30 does not.
            if (oldPercent == 0 ||
                newPercent >= 1 && oldPercent < 1 ||
                newPercent >= 25 && oldPercent < 25 ||
                newPercent >= 50 && oldPercent < 50 ||
                newPercent >= 75 && oldPercent < 75) {
                val parent = fileTask.contentTask
                L.l5(
                    "\nPROGRESS",
                    "\nkey: " + fileTask.key,
                    "\nparent key: " + parent.offlineFile.key,
                    "\nsdcard?", fileTask.isOnSdCard,
                    "\ncurrentPercent", newPercent,
                    "\ndownloadedBytes", exoDownloadTask.downloadedBytes.get()
                )
            }

            // A total of 0 or less leaves the last known size in place.
            val currentSize = exoDownloadTask.totalBytes.get()
            if (currentSize > 0) {
                fileTask.sizeInBytes = currentSize
            }

            val contentTask = fileTask.contentTask
            // onProgress() updates the offline file for every in-queue task, but the result is
            // forwarded only for the queue's active task.
            val status = contentTask.onProgress()

            if (downloadsQueue.isActive(contentTask)) {
                contentDownloader.onProgressCurrent(contentTask, status)
            }
        }

        override fun onFailed(exoDownloadTask: ExoTask, throwable: Throwable) {
            L.l4(exoDownloadTask, throwable)

            if (!downloadsQueue.contains(exoDownloadTask.fileTask.contentTask)) {
                L.l4("task is no longer in queue", exoDownloadTask)
                return
            }

            val errorType = downloadErrorDispatcher.getErrorType(throwable)
            val fileTask = exoDownloadTask.fileTask
            // A non-essential file (previews, watermark) whose destination is missing is reported,
            // then treated as completed so that the content task can still finish. Any other
            // failure fails the whole content task.
            if (!fileTask.isEssentialForPlayback() &&
                errorType == DownloadErrorType.DESTINATION_FILE_NOT_FOUND
            ) {
                Assert.fail(
                    """
				Не удалось загрузить файл, не обязательный для загрузки.
				Если это файл сториборда, то о проблеме нужно сообщить в пачка канал #ingest.
				Иногда сториборды "теряются" https://tracker.example/browse/ANDROID-8153

				url: ${fileTask.url}

				task key: ${fileTask.key}
				""",
                    throwable
                )

                onCompleted(exoDownloadTask)
            } else {
                onCurrentTaskFailed(fileTask.contentTask, errorType)
            }
        }

        override fun onCompleted(exoDownloadTask: ExoTask) {
            L.l4(exoDownloadTask)

            if (!downloadsQueue.contains(exoDownloadTask.fileTask.contentTask)) {
                L.l4("task is no longer in queue", exoDownloadTask)
                return
            }

            val fileTask = exoDownloadTask.fileTask
            // For the main file, the total cache size is measured from the folder at its path on
            // disk.
            if (fileTask.isMain) {
                fileTask.contentTask.offlineFile.totalExoCacheSize =
                    StorageUtils.getFileFolderSize(File(fileTask.path))
            }

            // Both the size and the downloaded count are set to the bytes actually fetched, so the
            // parent's sums match what is on disk.
            fileTask.progress = 100
            fileTask.sizeInBytes = exoDownloadTask.downloadedBytes.get()
            fileTask.downloadedBytes = exoDownloadTask.downloadedBytes.get()

            fileTask.onCompleted()

            val contentTask = fileTask.contentTask
            // The downloader is notified before the queue, and only once every child, the
            // descriptor and the license are downloaded.
            if (contentTask.isDownloaded()) {
                contentDownloader.onCompleted(contentTask)
                downloadsQueue.onCompleted(contentTask)
            }
        }
    }

    fun download(task: ContentDownloadTask) {
        L.l4(task.offlineFile.key)
        // Already downloaded tasks must not be passed. The next stage of the queue's active task
        // (space check, descriptor, licence, files) runs on a worker thread.
        Assert.assertFalse(task.isDownloaded())
        ThreadUtils.runOnWorker(DownloadsPairRunnable(this, task, DownloadsPairRunnable.NEXT_STAGE), true)
    }

    /**
     * Every queued task is marked no longer pending; it is marked as an error unless the type is
     * NONE. The batch is reported before the queue is cleared and the exo manager halted. A null
     * list skips the reporting but still clears and halts.
     */
    fun failAll(lastExceptionType: DownloadErrorType) {
        L.l4(lastExceptionType)
        val tasks: List<ContentDownloadTask>? = downloadsQueue.getQueuedTasks()
        if (tasks != null) {
            for (task in tasks) {
                val offlineFile = task.offlineFile
                offlineFile.isPending = false
                offlineFile.lastExceptionType = lastExceptionType
                offlineFile.isError = lastExceptionType != DownloadErrorType.NONE
            }
            contentDownloader.onFailedMany(tasks, lastExceptionType)
        }
        downloadsQueue.clear()
        exoDownloadManager.halt()
    }

    /**
     * If the SD card is selected but its folder is missing or read-only, the path falls back to
     * storage 1.
     */
    fun generatePath(s: String): String {
        val storageHandler = downloadStorageHandler
        // 2 is the SD card storage; it is used only while its downloads folder is writable
        if (storageHandler.mTargetStorage == 2) {
            val sdCardDownloadsDir = storageHandler.mSdCardDownloadsDir
            if (sdCardDownloadsDir != null && sdCardDownloadsDir.exists()
                && storageHandler.mSdCardDownloadsDir.canWrite()) {
                return storageHandler.generatePath(2, s)
            }
        }
        return storageHandler.generatePath(1, s)
    }

    /**
     * The offline file's error state is set and reported before the queue is touched.
     */
    fun onCurrentTaskFailed(task: ContentDownloadTask, lastExceptionType: DownloadErrorType) {
        L.l4(lastExceptionType, task)
        val offlineFile = task.offlineFile
        offlineFile.isPending = false
        offlineFile.lastExceptionType = lastExceptionType
        offlineFile.isError = lastExceptionType != DownloadErrorType.NONE

        contentDownloader.onFailedCurrent(task, lastExceptionType)

        // These four types end every queued download via failAll. Any other type is passed to
        // downloadsQueue.onFailed for this task alone.
        when (lastExceptionType) {
            DownloadErrorType.LOCAL_FILES_NOT_FOUND,
            DownloadErrorType.OUT_OF_FREE_SPACE_ERROR,
            DownloadErrorType.NETWORK_ERROR,
            DownloadErrorType.WIFI_ONLY_ERROR -> failAll(lastExceptionType)
            else -> downloadsQueue.onFailed(task)
        }
    }

    companion object
}
