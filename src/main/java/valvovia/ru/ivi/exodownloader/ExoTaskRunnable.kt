/*
 * Runs an ExoTask download. When classId is 0, it takes a persistent cache and keeps building a
 * downloader and running it, retrying failed attempts with longer and longer sleeps. It then turns
 * the final outcome into a PAUSED, FAILED or COMPLETED state. Progress goes into
 * task.downloadedBytes, and the listener is told about it at most once per
 * ExoTask.UPDATE_NOTIFICATION_INTERVAL. The errorOccurred flag is shared by the retry loop, the
 * progress callback and the final completion check. Any other classId only fails an assertion if
 * the task thread is still alive.
 */
package valvovia.ru.ivi.exodownloader

import android.database.SQLException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.exoplayer.offline.Downloader
import com.google.android.gms.cast.internal.`zzd$$ExternalSyntheticOutline0`
import java.io.FileNotFoundException
import java.io.InterruptedIOException
import java.util.concurrent.atomic.AtomicLong
import ru.valvonex.exodownloader.ExoDownloadState
import ru.valvonex.exodownloader.ExoOutOfSpaceException
import ru.valvonex.exodownloader.ExoTask
import ru.valvonex.logging.L
import ru.valvonex.utils.Assert

class ExoTaskRunnable(
    val task: ExoTask,
    val classId: Int
) : Runnable {

    override fun run() {
        when(classId) {
            0 -> {
                // Counts consecutive failed attempts. It goes back to 0 when downloadedBytes has
                // changed since the previous failure.
                var retryAttempt = 0
                var errorOccurred = false
                // Starts at -1, so the first failure that is not a cache-sink failure counts as
                // progress unless downloadedBytes itself reads -1.
                var prevDownloadedValue = -1L
                // The random part keeps this run's cache key unique, and the finally block
                // releases the cache under the same key.
                val downloadUid = "ExoDownloadManagerImpl ${task.path} ${Math.random()}"
                val cache = task.videoCacheProvider.getPersistentCache(task.path, downloadUid)
                try {
                    // The loop ends through the break after an attempt that was finished or
                    // skipped, or through an exception.
                    while (!Thread.currentThread().isInterrupted) {
                        try {
                            // a halted task is not downloaded
                            if (!task.toBeHalt) {
                                val downloader: Downloader = task.getDownloader(
                                    task.url, task.isDash, task.sourceHolder, cache
                                )
                                task.downloader = downloader

                                // Cleared on each new attempt, so a retry that succeeds can still
                                // reach COMPLETED.
                                errorOccurred = false
                                task.changeStateAndNotify(ExoDownloadState.STARTED, null)

                                val systemTime = System.currentTimeMillis()
                                val lastNotifyTime = AtomicLong(systemTime)
                                downloader.download { contentLength: Long, bytesDownloaded: Long, percentDownloaded: Float ->
                                    task.downloadedBytes.lazySet(bytesDownloaded)
                                    // Throttles notifications. For example, with an interval of
                                    // 1000 ms, callbacks 300 ms and 1200 ms after the last
                                    // notification give one notification, at 1200 ms.
                                    val notify = !errorOccurred && System.currentTimeMillis() - lastNotifyTime.get() > ExoTask.UPDATE_NOTIFICATION_INTERVAL
                                    if (notify) {
                                        lastNotifyTime.set(System.currentTimeMillis())
                                        if (task.notPaused()) {
                                            try {
                                                task.listener?.onProgress(task)
                                            } catch (e: Exception) {
                                                L.e(e)
                                            }
                                        }
                                    }
                                }
                                // Sends one final progress report after download() returns,
                                // whatever the throttle says.
                                if (!errorOccurred && task.notPaused()) {
                                    task.listener?.onProgress(task)
                                }
                            }
                            break
                        } catch (e: Exception) {
                            if (task.notPaused()) {
                                task.listener?.onProgress(task)
                            }
                            errorOccurred = true
                            // When an interruption is pending, any error becomes an
                            // InterruptedException. The flag is cleared first, so the outer
                            // handler can still set PAUSED.
                            if (task.isAwaitingToHandleInterruption) {
                                task.isAwaitingToHandleInterruption = false
                                throw InterruptedException("Task stopped. " + e + " " + e.message)
                            }
                            // These exception types are never retried and go straight to the outer
                            // handler.
                            if (e is IllegalStateException) {
                                throw e
                            }
                            if (e is HttpDataSource.InvalidResponseCodeException) {
                                throw e
                            }
                            if (e is InterruptedException || e is InterruptedIOException) {
                                throw e
                            }
                            // If the thread was interrupted while the exception was being made,
                            // that also stops retrying.
                            if (Thread.currentThread().isInterrupted) {
                                throw InterruptedException()
                            }
                            //if there was progress - reset retry count
                            val downloadedValue = task.downloadedBytes.get()
                            // The task stays IDLE while it waits for the next attempt.
                            task.changeStateAndNotify(ExoDownloadState.IDLE, null)
                            // Cache-sink failures never reset the count, so repeated disk write
                            // errors use up the retries even when some progress was made.
                            if (downloadedValue != prevDownloadedValue && e !is CacheDataSink.CacheDataSinkException) {
                                prevDownloadedValue = downloadedValue
                                retryAttempt = 0
                            }
                            if (e is CacheDataSink.CacheDataSinkException && e.cause != null) {
                                val message = e.cause!!.message
                                if (message != null) {
                                    // Running out of disk space inside the sink fails at once,
                                    // without any retry.
                                    if (message.contains("ENOSPC")) {
                                        throw ExoOutOfSpaceException(e)
                                    }
                                }
                            }
                            if (e is SQLException) {
                                L.e(e, "exo download sql error")
                                L.l4("problem with database, trying to ignore it ...", e)
                                // The decrement cancels the increment below, so database errors
                                // are retried without using up maxRetryCount.
                                retryAttempt--
                            }
                            // After the increment, attempt n sleeps (n-1)*DELAY_VALUE +
                            // RETRY_PERIOD ms. The first failure waits RETRY_PERIOD, and the third
                            // waits 2*DELAY_VALUE + RETRY_PERIOD.
                            retryAttempt++
                            if (retryAttempt <= task.maxRetryCount) {
                                // the delay grows with the attempt number before the increment
                                Thread.sleep(((retryAttempt - 1) * ExoTask.DELAY_VALUE + ExoTask.RETRY_PERIOD).toLong())
                            } else {
                                // When the retries are used up, some errors are sorted before
                                // rethrowing. Cache creation failures and sink failures whose
                                // cause is not FileNotFoundException become
                                // ExoOutOfSpaceException.
                                if (e is FileNotFoundException) throw e
                                if (e is Cache.CacheException && e.message?.startsWith("Failed to create") == true) throw ExoOutOfSpaceException(e)
                                if (e is CacheDataSink.CacheDataSinkException && e.cause !is FileNotFoundException) throw ExoOutOfSpaceException(e)
                                throw e
                            }
                        }
                    }
                } catch (e: Throwable) {
                    if (task.notPaused()) {
                        task.listener?.onProgress(task)
                    }
                    errorOccurred = true
                    // The state changes only when the task is not halted and no interruption is
                    // still pending.
                    if (!task.toBeHalt && !task.isAwaitingToHandleInterruption) {
                        // Interruptions, including a wrapped InterruptedIOException, pause the
                        // task. Every other throwable marks it FAILED and passes the error along.
                        if (e is InterruptedIOException || e is InterruptedException || e.cause is InterruptedIOException) {
                            task.exoLogger?.log("exoTask pause because error $e")
                            task.changeStateAndNotify(
                                ExoDownloadState.PAUSED,
                                null
                            )
                        } else {
                            task.changeStateAndNotify(ExoDownloadState.FAILED, e)
                        }
                    }
                } finally {
                    task.exoLogger?.log("task finished, error?=$errorOccurred, path=${task.path}")
                    // Paired with getPersistentCache above, so the cache is released on every way
                    // out of the loop.
                    task.videoCacheProvider.releasePersistentCache(task.path, downloadUid)
                    task.isAwaitingToHandleInterruption = false
                }
                // Completion needs the state still STARTED and the last attempt in this run not to
                // have failed.
                if (task.currentState == ExoDownloadState.STARTED && !errorOccurred) {
                    task.changeStateAndNotify(ExoDownloadState.COMPLETED, null)
                }
            }
            else -> {
                // This branch only checks that the task's thread has stopped.
                if (task.taskThread.isAlive) {
                    val isInterrupted = task.taskThread.isInterrupted
                    val isAlive = task.taskThread.isAlive
                    // The failure message includes the thread's interrupted and alive flags,
                    // followed by the task key and the task.
                    Assert.fail(
                        `zzd$$ExternalSyntheticOutline0`.m("Thread is not yet caught interrupted", " ", " ", isInterrupted, isAlive)
                            .append(task.key).append(" ").append(task).toString()
                    )
                }
            }
        }

    }

}
