/*
 * Wraps one pending download in an ExoTask built in init, and relays that task's callbacks to an
 * outer listener on the handler's thread. Each callback checks the task key and isDone on the
 * calling thread, then again inside the queued block. Completion, failure and pause halt the task
 * and set isDone, and every write to isDone happens on the handler thread. The public controls
 * pause, halt and cancelAndRemove are queued on the same handler, so they run in order with the
 * callbacks.
 */
package ru.valvonex.exodownloader

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource
import java.util.concurrent.Callable
import okhttp3.OkHttpClient
import ru.valvonex.player.cache.VideoCacheProvider
import ru.valvonex.utils.Assert
import ru.valvonex.utils.StorageUtils

@UnstableApi
class SingleExoDownloadJob(
    cacheProvider: VideoCacheProvider,
    client: OkHttpClient,
    private val handler: Handler,
    pendingTask: ExoDownloadManager.PendingTask,
    maxRetryCount: Int,
    val pendingTaskStarter: ExoDownloadManager.PendingTaskStarter,
    val listener: ExoDownloadListener,
    private val exoLogger: ExoLogger?,
    secretKey: ByteArray,
) {
    /**
     * Assigned in the init block below, which runs after exoDownloadListener is created so that
     * listener can be handed to ExoTask; the callbacks read this field only when they are invoked.
     */
    val currentTask: ExoTask

    // Runs the function on the handler's thread, right away if already on it
    private fun doInQueue(function: () -> Unit) {
        if (handler.looper == Looper.myLooper()) {
            Assert.safe(Callable { function() })
        } else {
            handler.post {
                Assert.safe(Callable { function() })
            }
        }
    }

    /**
     * Once true it is never reset here, so a job runs a single task to one end.
     */
    var isDone = false
        private set

    val exoDownloadListener = object : ExoDownloadListener {
        override fun onPending(task: ExoTask) {
            Assert.assertEquals(task.key, currentTask.key)
            doInQueue {
                Assert.assertEquals(task.key, currentTask.key)
                listener.onPending(task)
            }
        }

        override fun onStart(task: ExoTask) {
            Assert.assertEquals(task.key, currentTask.key)
            // The checks repeat inside the queued block because isDone may have changed between
            // posting and running.
            Assert.assertFalse(isDone)
            doInQueue {
                Assert.assertFalse(isDone)
                Assert.assertEquals(task.key, currentTask.key)
                listener.onStart(task)
            }
        }

        override fun onProgress(task: ExoTask) {
            // Progress is forwarded without a key or isDone check, unlike the other callbacks.
            Log.d("downl", task.downloadedPercent.get().toInt().toString())
            doInQueue { listener.onProgress(task) }
        }

        override fun onCompleted(task: ExoTask) {
            Assert.assertEquals(task.key, currentTask.key)
            Assert.assertFalse(isDone)
            doInQueue {
                Assert.assertFalse(isDone)
                Assert.assertEquals(task.key, currentTask.key)
                Assert.assertEquals(handler.looper, Looper.myLooper())
                // Halting and marking done come before tryStart, so the starter runs only after
                // this job has finished, and the outer listener hears last.
                currentTask.halt()
                isDone = true
                pendingTaskStarter.tryStart()
                listener.onCompleted(task)
            }
        }

        override fun onFailed(task: ExoTask, e: Throwable) {
            Assert.assertEquals(task.key, currentTask.key)
            Assert.assertFalse(isDone)
            doInQueue {
                Assert.assertFalse(isDone)
                Assert.assertEquals(task.key, currentTask.key)
                Assert.assertEquals(handler.looper, Looper.myLooper())
                currentTask.halt()
                isDone = true

                val essentialForPlayback =
                    task.fileTask.isEssentialForPlayback()

                // Only a non-essential file whose error is InvalidResponseCodeException, directly
                // or as its cause, starts the next pending task; an essential file or any other
                // error leaves the queue waiting.
                if (!essentialForPlayback
                    && (e is HttpDataSource.InvalidResponseCodeException
                            || e?.cause is HttpDataSource.InvalidResponseCodeException)
                ) { // a non-essential file failed with an HTTP response code error: start the next pending task
                    pendingTaskStarter.tryStart()
                }
                listener.onFailed(task, e)
            }
        }

        override fun onPaused(task: ExoTask) {
            Assert.assertEquals(task.key, currentTask.key)
            Assert.assertFalse(isDone)
            doInQueue {
                Assert.assertFalse(isDone)
                Assert.assertEquals(task.key, currentTask.key)
                Assert.assertEquals(handler.looper, Looper.myLooper())
                // Unlike completion, a pause never asks the starter to begin another task.
                currentTask.halt()
                isDone = true
                listener.onPaused(task)
            }
        }
    }

    /**
     * Sets PAUSED through changeStateAndNotify, then halts; isDone is not set here directly.
     */
    fun pause() {
        doInQueue {
            exoLogger?.log("downloadManager pauseDownload ${currentTask.key}")
            Assert.assertFalse(currentTask.taskThread.isInterrupted)
            currentTask.exoLogger?.log("exoTask stop")
            currentTask.changeStateAndNotify(ExoDownloadState.PAUSED, null)
            currentTask.halt()
        }
    }

    /**
     * Must run on the handler's thread, as the assert checks; halt() gets there by queuing this
     * call.
     */
    fun haltInner() {
        Assert.assertEquals(handler.looper, Looper.myLooper())
        currentTask.halt()
        isDone = true
    }

    fun halt() {
        doInQueue {
            haltInner()
        }
    }

    /**
     * CANCELLED is assigned without notifying the listener, and isDone stays unchanged; the task
     * directory is then deleted asynchronously.
     */
    fun cancelAndRemove() {
        doInQueue {
            exoLogger?.log("downloadManager cancelDownload ${currentTask.key}")
            currentTask.currentState = ExoDownloadState.CANCELLED
            currentTask.halt()
            StorageUtils.clearAndDeleteDirectoryAsync(currentTask.path)
        }
    }


    init {
        currentTask = ExoTask(
            cacheProvider,
            client,
            pendingTask.isDash,
            pendingTask.key,
            pendingTask.url,
            pendingTask.path,
            exoDownloadListener,
            exoLogger,
            maxRetryCount,
            pendingTask.fileTask,
            secretKey
        )
    }

    /**
     * isRunning is true only when the job is not done, its task is not flagged to halt or awaiting
     * interruption handling, and it is not cancelled.
     */
    override fun toString(): String = "SingleExoDownloadJob, isDone=$isDone " +
            "isCancelled=${currentTask.currentState == ExoDownloadState.CANCELLED} " +
            "isRunning=${!isDone && !currentTask.toBeHalt && !currentTask.isAwaitingToHandleInterruption
                && currentTask.currentState != ExoDownloadState.CANCELLED} " +
            "key=${currentTask.key})"
}
