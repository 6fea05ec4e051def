/*
 * Downloads one media item into an encrypted persistent cache on a dedicated thread, retrying
 * transient failures and reporting state and progress to an optional listener. The init block
 * builds the worker thread but does not start it. The thread's loop asks getDownloader for a DASH
 * or progressive downloader, copies progress into atomic counters, and on errors either sleeps and
 * retries or throws to an outer handler that picks PAUSED or FAILED. changeStateAndNotify is the
 * one place that moves currentState and fires callbacks, and it skips repeated states. halt,
 * called from another thread, sets the volatile flags before cancelling, closing and interrupting,
 * so the loop treats the resulting exception as a stop rather than a failure.
 */
package ru.valvonex.exodownloader

import android.database.SQLException
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.AesCipherDataSink
import androidx.media3.datasource.AesCipherDataSource
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.dash.offline.DashDownloader
import androidx.media3.exoplayer.offline.Downloader
import androidx.media3.exoplayer.offline.ProgressiveDownloader
import java.io.FileNotFoundException
import java.io.InterruptedIOException
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import okhttp3.OkHttpClient
import ru.valvonex.download.task.FileDownloadTask
import ru.valvonex.framework.media.exoplayer.IviOkHttpDataSourceFactory
import ru.valvonex.logging.L
import ru.valvonex.player.cache.VideoCacheProvider
import ru.valvonex.tools.NamedThreadFactory
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ThreadUtils

@UnstableApi
class ExoTask(
        val videoCacheProvider: VideoCacheProvider,
        val okHttpClient: OkHttpClient,
        val isDash: Boolean,
        val key: String,
        val url: String,
        val path: String,
        val listener: ExoDownloadListener?,
        val exoLogger: ExoLogger?,
        val maxRetryCount: Int,
        val fileTask: FileDownloadTask,
        val secretKey: ByteArray,
) {
    /**
     * Replaced on every attempt and cleared by halt, so halt only cancels the attempt that is
     * currently running.
     */
    var downloader: Downloader? = null
    /**
     * Set only when the state moves to FAILED with a non-null throwable; toString prints it.
     */
    var error: Throwable? = null
    /**
     * Raised by halt before it cancels anything, so the loop's catch turns the next exception into
     * an InterruptedException instead of retrying. The catch or the finally block lowers it again.
     */
    @Volatile
    var isAwaitingToHandleInterruption = false
    @Volatile
    var toBeHalt = false // user cancelled task

    /**
     * Written by the worker thread and read from other threads by halt, notPaused and toString,
     * hence volatile.
     */
    @Volatile
    var currentState = ExoDownloadState.IDLE
    /**
     * The three progress counters are written by the downloader callback on the worker thread and
     * read through the listener. They are not reset between retries, so they keep the last values
     * reported.
     */
    val totalBytes = AtomicLong(0)
    val downloadedBytes = AtomicLong(0)
    val downloadedPercent = AtomicReference(0f)
    /**
     * Created in init but never started there; whoever owns the task must start it.
     */
    val taskThread: NamedThreadFactory.NamedThread
    /**
     * Holds the most recent OkHttpDataSource made by getDownloader, so halt can close it and
     * unblock a pending network read.
     */
    val sourceHolder: AtomicReference<OkHttpDataSource?> = AtomicReference<OkHttpDataSource?>()

    init {
        val currentStartTimestamp = System.currentTimeMillis()
        val taskName = "exo download loop key:$key url:$url $currentStartTimestamp"
        val threadFactory = NamedThreadFactory(taskName)
        threadFactory.ofPriority(Thread.NORM_PRIORITY)
        taskThread = threadFactory.newThread {
            // Cleared at the start of each attempt and set on any failure. While set, it silences
            // progress callbacks and blocks the COMPLETED transition after the loop.
            val hasError = Ref.BooleanRef()

            // The same name is passed to releasePersistentCache in the finally block, pairing
            // acquire and release. The random suffix keeps two tasks on the same path from sharing
            // a name.
            val tempCacheName = "ExoDownloadManagerImpl " + path + " " + Math.random()
            val cache = videoCacheProvider.getPersistentCache(path, tempCacheName)
            try {
                var tryCount = 0
                var failedBytes: Long = -1

                // A successful download ends the loop through the break below; failures either
                // loop again after a sleep or throw to the outer catch.
                while (!Thread.currentThread().isInterrupted) {
                    try {
                        if (!toBeHalt) {
                            val currentDownloader = getDownloader(url, isDash, sourceHolder, cache)
                            downloader = currentDownloader
                            hasError.element = false
                            changeStateAndNotify(ExoDownloadState.STARTED, null)
                            val lastProgressTime = AtomicLong(System.currentTimeMillis())
                            currentDownloader.download { contentLength: Long, bytesDownloaded: Long, percentDownloaded: Float ->
                                totalBytes.set(contentLength)
                                downloadedBytes.set(bytesDownloaded)
                                downloadedPercent.set(percentDownloaded)

                                // The counters are always updated, but listeners hear nothing
                                // after a failure in this attempt or while a halt is being handled.
                                if (hasError.element || !notPaused()) {
                                    return@download
                                }
                                lastProgressTime.set(System.currentTimeMillis())
                                listener?.onProgress(this)
                            }
                            // Sends one final progress event after download returns, unless this
                            // attempt failed or a halt is in progress.
                            if (!hasError.element && notPaused()) {
                                listener?.onProgress(this)
                            }
                        }
                        break
                    } catch (ex: Exception) {
                        // Listeners see the counters as they stood at the moment of failure before
                        // the failure is classified.
                        if (notPaused()) {
                            listener?.onProgress(this)
                        }
                        hasError.element = true

                        // halt caused this exception, so it is rethrown as an interruption. The
                        // outer catch then stays silent because toBeHalt is still true.
                        if (isAwaitingToHandleInterruption) {
                            isAwaitingToHandleInterruption = false
                            throw InterruptedException("Task stopped. $ex ${ex.message}")
                        }

                        // An IllegalStateException or a bad HTTP response code is not retried and
                        // reaches the outer catch as FAILED.
                        if (ex is IllegalStateException) {
                            throw ex
                        }

                        if (ex is HttpDataSource.InvalidResponseCodeException) {
                            throw ex
                        }

                        when (ex) {
                            is InterruptedException,
                            is InterruptedIOException ->
                                throw ex

                            else -> {
                                if (Thread.currentThread().isInterrupted) {
                                    throw InterruptedException()
                                }
                            }
                        }

                        val currentDownloadedBytes = downloadedBytes.get()
                        // Fires onPending between attempts; the next attempt's STARTED then fires
                        // onStart again.
                        changeStateAndNotify(ExoDownloadState.IDLE, null)
                        // Progress since the previous failure resets the retry counter
                        if (currentDownloadedBytes != failedBytes && ex !is CacheDataSink.CacheDataSinkException) {
                            failedBytes = currentDownloadedBytes
                            tryCount = 0
                        }

                        // A cause message containing the POSIX no-space error name fails at once
                        // as out of space, without using any retries.
                        if (ex is CacheDataSink.CacheDataSinkException && ex.cause != null) {
                            val escapedMessage = ex.cause?.message
                            if (escapedMessage?.contains("ENOSPC") == true) {
                                throw ExoOutOfSpaceException(ex)
                            }
                        }

                        if (ex is SQLException) {
                            L.e("exo download sql error", ex)
                            L.l4("problem with database, trying to ignore it ...", ex)
                            // Offsets the increment after the sleep, so database errors never use
                            // up retries. For example, tryCount 0 becomes -1, the sleep is 1000 +
                            // 200 × -1 = 800 ms, and tryCount is back to 0.
                            tryCount--
                        }

                        // The delay grows linearly: tryCount 0, 1 and 2 sleep 1000, 1200 and 1400
                        // ms. With maxRetryCount 3, the fourth failure in a row without new bytes
                        // falls to the else branch.
                        if (tryCount + 1 <= maxRetryCount) {
                            Thread.sleep((RETRY_PERIOD + DELAY_VALUE * tryCount).toLong())
                            tryCount++
                        } else {
                            // Once retries are exhausted, the exception is mapped:
                            // FileNotFoundException passes unchanged, cache-creation and most
                            // cache-sink failures become ExoOutOfSpaceException, and anything else
                            // is rethrown as is.
                            if (ex is FileNotFoundException) {
                                throw ex
                            }

                            if (ex is Cache.CacheException && ex.message?.startsWith("Failed to create") == true) {
                                throw ExoOutOfSpaceException(ex)
                            }

                            if (ex is CacheDataSink.CacheDataSinkException && ex.cause !is FileNotFoundException) {
                                throw ExoOutOfSpaceException(ex)
                            }

                            throw ex
                        }
                    }
                }
            } catch (ex: Throwable) {
                if (notPaused()) {
                    listener?.onProgress(this)
                }
                hasError.element = true
                // When halt triggered the stop, no state event is sent at all. Otherwise
                // interruptions, including one wrapped as the cause, become PAUSED and everything
                // else becomes FAILED with the exception.
                if (!toBeHalt && !isAwaitingToHandleInterruption) {
                    // if an exception was handled for pause, no not throw the FAIL event
                    if (ex is InterruptedIOException
                            || ex is InterruptedException
                            || ex.cause is InterruptedIOException
                    ) {
                        exoLogger?.log("exoTask pause because error $ex")
                        changeStateAndNotify(ExoDownloadState.PAUSED, null)
                    } else {
                        changeStateAndNotify(ExoDownloadState.FAILED, ex)
                    }
                }
            } finally {
                exoLogger?.log("task finished, error?=${hasError.element}, path=$path")
                videoCacheProvider.releasePersistentCache(path, tempCacheName)
                // Cleared here so that a flag raised after the loop's catch last ran is not left
                // set.
                isAwaitingToHandleInterruption = false
            }

            // Only a loop that ended by the break after a clean download still has STARTED and no
            // error, so only that path reports completion.
            if (currentState == ExoDownloadState.STARTED && !hasError.element) {
                changeStateAndNotify(ExoDownloadState.COMPLETED, null)
            }
        } as NamedThreadFactory.NamedThread
    }

    /**
     * Repeating the current state does nothing, so callbacks are not duplicated. FAILED with a
     * null throwable changes the state without a callback, and FAILED during a halt stores the
     * error but stays silent.
     */
    fun changeStateAndNotify(value: ExoDownloadState, throwable: Throwable?) {
        if (currentState != value) {
            currentState = value

            when (currentState) {
                ExoDownloadState.IDLE -> listener?.onPending(this)
                ExoDownloadState.STARTED -> listener?.onStart(this)
                ExoDownloadState.PAUSED -> listener?.onPaused(this)
                ExoDownloadState.FAILED -> {
                    if (throwable != null) {
                        error = throwable
                        if (!toBeHalt) {
                            listener?.onFailed(this, throwable)
                        }
                    }
                }

                ExoDownloadState.COMPLETED -> listener?.onCompleted(this)
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Every call builds a fresh factory chain over the shared cache. Network data is written
     * encrypted with secretKey and read back through the matching cipher source.
     */
    fun getDownloader(
            url: String,
            isDash: Boolean,
            sourceReference: AtomicReference<OkHttpDataSource?>,
            cache: SimpleCache
    ): Downloader {
        val okHttpClient = okHttpClient
        // The subclass records each upstream source it creates in sourceReference.
        val factory = object : IviOkHttpDataSourceFactory(okHttpClient, "MovieAndroid", null, null) {
            override fun createDataSourceInternal(properties: HttpDataSource.RequestProperties): OkHttpDataSource {
                val source = super.createDataSourceInternal(properties)
                sourceReference.set(source)
                return source
            }
        }
        val cacheSourceFactory =
                CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(factory)
        // Cached data is read back decrypted with the secret key
        val cacheReaderFactory = DataSource.Factory {
            val fileDataSource = FileDataSource()
            AesCipherDataSource(secretKey, fileDataSource)
        }
        cacheSourceFactory.setCacheReadDataSourceFactory(cacheReaderFactory)
        // Each cache write goes through an AES sink that encrypts into a SCRATCH_SIZE buffer
        // before handing the bytes to a CacheDataSink.
        cacheSourceFactory.setCacheWriteDataSinkFactory {
            AesCipherDataSink(
                    secretKey,
                    CacheDataSink(cache, CacheDataSink.DEFAULT_FRAGMENT_SIZE),
                    ByteArray(SCRATCH_SIZE)
            )
        }
        // A DASH URL is treated as a manifest whose segments are all fetched; any other URL is
        // fetched as one progressive stream.
        return if (isDash) {
            DashDownloader(MediaItem.Builder().setUri(url).build(), cacheSourceFactory)
        } else {
            ProgressiveDownloader(MediaItem.Builder().setUri(url).build(), cacheSourceFactory)
        }
    }

    /**
     * The flags are set before cancel and close, because those calls make the running download
     * throw, and the loop's catch must already see the flags.
     */
    fun halt() {
        isAwaitingToHandleInterruption = true
        toBeHalt = true
        downloader?.cancel()
        downloader = null
        val source = sourceHolder.get()
        try {
            source?.close()
        } catch (error: Throwable) {
            error.printStackTrace()
        }
        // Interrupts only once, and only a live thread. Ten seconds later it asserts if the thread
        // is still running.
        if (!taskThread.isInterrupted && taskThread.isAlive) {
            taskThread.interrupt()
            exoLogger?.log(" downloadManager cancelTask")
            ThreadUtils.postOnSlowWorkerDelayed(10000) {
                if (taskThread.isAlive) {
                    Assert.fail(
                            "Thread is not yet caught interrupted" +
                                    taskThread.isInterrupted + " " +
                                    taskThread.isAlive + " " +
                                    key + " " + this
                    )
                }
            }
        }
    }

    /**
     * Returns false only when PAUSED, a halt is pending and the task is cancelled, all at once.
     * Progress callbacks are suppressed only in that case.
     */
    fun notPaused() = !(currentState == ExoDownloadState.PAUSED && isAwaitingToHandleInterruption && toBeHalt)

    /**
     * Multi-line debug summary; error is shown only when set.
     */
    override fun toString() = """
        ExoTask@${hashCode()}
        $currentState $key${" "}
        downloaded=$downloadedBytes percent=$downloadedPercent total=$totalBytes${" "}
        cancelled=$toBeHalt ${if (error == null) "" else "error=$error"}
        $url
        $path${" "}
    """.trimIndent()

    companion object {
        // Scratch buffer for AesCipherDataSink: 10 × 1024 = 10240 bytes.
        const val SCRATCH_SIZE: Int = 10 * 1024
        // Base retry sleep in milliseconds; DELAY_VALUE adds this many more milliseconds per
        // earlier retry.
        const val RETRY_PERIOD = 1000
        const val DELAY_VALUE = 200
    }
}
