@file:JvmName("BracketKt")

package ru.valvonex.client.telemetry.utils

import android.content.res.TypedArray
import android.media.MediaMetadataRetriever
import java.io.Closeable
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

/**
 * Runs block with a Bracket receiver and returns its value or its exception as a Result;
 * registered closeables are closed afterwards.
 */
fun <T> bracket(block: Bracket.() -> T): Result<T> {
    val bracket = BracketImpl()

    val result = runCatching {
        bracket.block()
    }

    // Closing runs after both success and failure. An exception thrown here is captured in the
    // Result and does not stop the remaining closes.
    var closeError: Throwable? = null
    for (closeable in bracket.closeables.asReversed()) {
        try {
            closeAll(listOf(closeable))
        } catch (e: Throwable) {
            if (closeError == null) closeError = e else closeError.addSuppressed(e)
        }
    }

    if (closeError != null) {
        val error = result.exceptionOrNull() ?: return Result.failure(closeError)
        error.addSuppressed(closeError)
    }

    return result
}

/**
 * Closes in reverse registration order.
 */
private fun closeAll(closeables: List<Closeable>) {
    for (closeable in closeables.asReversed()) {
        when (closeable) {
            is AutoCloseable -> closeable.close()

            is ExecutorService -> {
                if (closeable == ForkJoinPool.commonPool()) continue

                var terminated = closeable.isTerminated
                if (!terminated) {
                    closeable.shutdown()

                    var interrupted = false

                    while (!terminated) {
                        try {
                            terminated = closeable.awaitTermination(1, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                closeable.shutdownNow()
                                interrupted = true
                            }
                        }
                    }

                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }

            is TypedArray -> closeable.recycle()

            is MediaMetadataRetriever -> closeable.release()

            else -> throw IllegalArgumentException()
        }
    }
}
