/*
 * Runs downloads one job at a time: a single SingleExoDownloadJob is current, and later requests
 * wait in a FIFO queue. Every public call goes through doInQueue onto the handler's thread, which
 * owns the current job, the queue, the job map and the trace map. Each new job receives
 * pendingTaskStarter, whose tryStart pulls the next queued task into startDownloadInner or clears
 * the current job when nothing is waiting. handler, okHttpClient, videoCacheProvider and secretKey
 * are assigned from outside before the first start, since a job is built from them.
 */
package ru.valvonex.exodownloader

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.media3.common.util.UnstableApi
import java.util.LinkedList
import okhttp3.OkHttpClient
import ru.valvonex.download.task.ContentDownloadTask
import ru.valvonex.download.task.FileDownloadTask
import ru.valvonex.models.OfflineFile
import ru.valvonex.player.cache.VideoCacheProvider
import ru.valvonex.tools.NamedThreadFactory
import ru.valvonex.tools.OkHttpHolder
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ExceptionsUtils

private const val DOWNLOAD_MANAGER_HANDLER_THREAD_NAME = "download_manager_handler_thread"

@UnstableApi
class ExoDownloadManager {
    /**
     * One download request; key identifies it in the queue, in allTasksManagers and in
     * pendingTaskTraces, and fileTask.contentTask links it to the content that pause and
     * cancelAndRemove match against.
     */
    data class PendingTask(
        val key: String,
        val url: String,
        val path: String,
        val isDash: Boolean,
        val fileTask: FileDownloadTask
    )

    /**
     * Returns true when a queued task was handed on to start, false when the queue was empty and
     * no job is current any more.
     */
    interface PendingTaskStarter {
        fun tryStart(): Boolean
    }

    var okHttpProvider: OkHttpHolder.OkHttpProvider? = null
    lateinit var okHttpClient: OkHttpClient
    val handlerThread: HandlerThread = NamedThreadFactory(DOWNLOAD_MANAGER_HANDLER_THREAD_NAME).newHandlerThread()
    var handler: Handler? = null
    var currentExoDownloadJob: SingleExoDownloadJob? = null
    /**
     * Every job started, keyed by task key; a new job for the same key replaces the old entry, and
     * only halt and cancelAndRemove remove entries, so paused jobs stay here.
     */
    val allTasksManagers = HashMap<String, SingleExoDownloadJob>()
    val pendingTaskQueue = LinkedList<PendingTask>()
    /**
     * Trace captured when each key was queued, printed if the same key is queued twice.
     */
    val pendingTaskTraces = LinkedHashMap<String, Error>()
    var exoDownloadListener: ExoDownloadListener? = null
    var exoLogger: ExoLogger? = null
    @Volatile
    lateinit var videoCacheProvider: VideoCacheProvider
    var maxRetryCount: Int = 5
    /**
     * Serves as the cause of each stored queue trace and as the throwable given to Assert.fail on
     * a duplicate key.
     */
    var debugTraceBeforeQueue = Error()
    lateinit var secretKey: ByteArray
    val pendingTaskStarter: PendingTaskStarter = object : PendingTaskStarter {
        override fun tryStart(): Boolean {
            // poll returns null on an empty queue instead of throwing.
            val remained = pendingTaskQueue.poll()
            if (remained != null) {
                startDownloadInner(remained)
                return true
            } else {
                // With no current job, the next startDownloadInner starts a job at once instead of
                // queueing.
                currentExoDownloadJob = null
                return false
            }
        }
    }

    // Runs the function right away when already on the handler thread, otherwise posts it there
    fun doInQueue(function: () -> Unit) {
        if (handler?.looper == Looper.myLooper()) {
            function()
        } else {
            // Captured on the caller's thread so that an exception thrown later on the handler
            // thread shows where the work was posted from.
            val trace = Error()
            handler?.post {
                try {
                    function()
                } catch (t: Throwable) {
                    throw ExceptionsUtils.wrapWithTrace(t, trace)
                }
            }
        }
    }

    fun pause(task: ContentDownloadTask) {
        this.doInQueue({
            val currentJob = currentExoDownloadJob
            // Tasks are matched by equals on contentTask; clearing the current job lets the next
            // start run immediately.
            if (currentJob != null && currentJob.currentTask.fileTask.contentTask == task) {
                currentJob.pause()
                currentExoDownloadJob = null
            } else {
                // When the current job is not for this task, every recorded job for it is paused,
                // but none is removed from allTasksManagers.
                val toPause = LinkedHashMap<String, SingleExoDownloadJob>()
                for (entry in allTasksManagers.entries) {
                    val manager: SingleExoDownloadJob = entry.value
                    if (manager.currentTask.fileTask.contentTask == task) {
                        toPause[entry.key] = entry.value
                    }
                }

                for (entry2 in toPause.entries) {
                    val manager: SingleExoDownloadJob = entry2.value
                    manager.pause()
                }
            }

            // Queued requests for the task are dropped so they cannot start once the current job
            // finishes.
            pendingTaskQueue.removeAll { pendingTask: PendingTask -> pendingTask.fileTask.contentTask == task }
        })
    }

    fun halt() {
        this.doInQueue({
            val currentJob = currentExoDownloadJob
            if (currentJob != null) {
                currentJob.halt()
            }
            for (manager in allTasksManagers.values) {
                manager.halt()
            }
            allTasksManagers.clear()
            currentExoDownloadJob = null
            pendingTaskQueue.clear()
        })
    }

    // Queues the task while the current job is still active, otherwise starts a new job for it
    private fun startDownloadInner(item: PendingTask) {
        val progress = currentExoDownloadJob
        // The current job counts as busy only while it is not done, not marked to halt, not
        // awaiting interruption handling and not cancelled; in every other case the new task
        // replaces it.
        if (progress != null && !progress.isDone && !progress.currentTask.toBeHalt && !progress.currentTask.isAwaitingToHandleInterruption && progress.currentTask.currentState != ExoDownloadState.CANCELLED) {
            // A key already waiting in the queue is reported together with the trace stored when
            // it was queued.
            for (queued in pendingTaskQueue) {
                val key = queued.key
                if (item.key == key) {
                    val queuedKeys = pendingTaskQueue.map { pendingTask: PendingTask -> pendingTask.key }
                    Assert.fail(
                        "Already contains that key=" + key + " task=" + item + " queue=" + queuedKeys + " trace=" + ExceptionsUtils.getIviTrace(
                            pendingTaskTraces[key]
                        ), debugTraceBeforeQueue
                    )
                }
            }

            pendingTaskQueue.add(item)
            pendingTaskTraces[item.key] = Error(debugTraceBeforeQueue)
        } else {
            val listener = exoDownloadListener
            Assert.assertNotNull("listener must be not null", listener)

            val cacheProvider = videoCacheProvider
            val handler1 = handler
            if (listener != null && handler1 != null) {
                // A job that is no longer busy, for example one awaiting interruption handling, is
                // halted before being replaced.
                if (progress != null) {
                    progress.halt()
                }

                val downloader = SingleExoDownloadJob(
                    cacheProvider,
                    okHttpClient,
                    handler1,
                    item,
                    maxRetryCount,
                    pendingTaskStarter,
                    listener,
                    exoLogger,
                    secretKey
                )
                currentExoDownloadJob = downloader
                allTasksManagers[item.key] = downloader
                Assert.assertFalse(downloader.isDone)

                val thread = downloader.currentTask.taskThread
                // The job's thread is checked to be fresh and uninterrupted before start runs the
                // download on it.
                Assert.assertFalse(thread.isInterrupted)

                thread.start()
            } else {
                // Reached only when the listener or the handler is null, so no job can be built.
                val message = "Couldn't download task, downloader is null!"
                Assert.fail(message)
                val error = Exception(message)
                // If the failed key is the current job's key, the failure goes through that job's
                // own task; otherwise a throwaway ExoTask with an empty key array is built just to
                // carry the failure to the listener.
                val equals = item.key == progress?.currentTask?.key
                if (equals && progress != null) {
                    progress.exoDownloadListener.onFailed(progress.currentTask, error)
                } else {
                    if (listener != null) {
                        val failedExoTask = ExoTask(
                            cacheProvider,
                            okHttpClient,
                            false,
                            item.key,
                            item.url,
                            item.path,
                            null,
                            exoLogger,
                            maxRetryCount,
                            item.fileTask,
                            ByteArray(0)
                        )
                        listener.onFailed(failedExoTask, error)
                    }
                }
            }
        }
    }

    fun start(task: PendingTask) {
        this.doInQueue({
            val progress = currentExoDownloadJob
            // A request is ignored only when its key matches the current job and that job is
            // CANCELLED; for example, repeating start for a task just cancelled does nothing,
            // while any other key proceeds.
            if (progress == null || !(progress.currentTask.key == task.key && progress.currentTask.currentState == ExoDownloadState.CANCELLED)) {
                startDownloadInner(task)
            }
        })
    }

    fun cancelAndRemove(file: OfflineFile) {
        doInQueue {
            val currentJob = currentExoDownloadJob
            // Matching is by offlineFile.key, so every task belonging to the same file is covered.
            if (currentJob != null && currentJob.currentTask.fileTask.contentTask.offlineFile.key == file.key) {
                currentJob.cancelAndRemove()
                currentExoDownloadJob = null
            } else {
                // Keys are collected during forEach and removed afterwards, since removing from a
                // HashMap inside its own forEach throws ConcurrentModificationException.
                val cancelledJobKeys = LinkedHashMap<String, SingleExoDownloadJob>().apply {
                    allTasksManagers.forEach {
                        if (it.value.currentTask.fileTask.contentTask.offlineFile.key == file.key) {
                            it.value.cancelAndRemove()
                            put(it.key, it.value)
                        }
                    }
                }
                cancelledJobKeys.keys.forEach {
                    allTasksManagers.remove(it)
                }

            }
            // Queued tasks for the file are dropped as well.
            pendingTaskQueue.removeAll { it.fileTask.contentTask.offlineFile.key == file.key }
        }
    }
}
