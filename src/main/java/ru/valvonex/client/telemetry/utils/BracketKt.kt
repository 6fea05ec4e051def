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
    val closeError = closeAll(bracket.closeables)
    if (closeError != null) {
        val error = result.exceptionOrNull() ?: return Result.failure(closeError)
        error.addSuppressed(closeError)
    }

    return result
}

/**
 * Closes in reverse registration order. A failed close does not stop the others: the first failure
 * is returned, with the later ones added to it as suppressed.
 */
private fun closeAll(closeables: List<Closeable>): Throwable? {
    var error: Throwable? = null
    for (closeable in closeables.asReversed()) {
        try {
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
        } catch (e: Throwable) {
            if (error == null) error = e else error.addSuppressed(e)
        }
    }
    return error
}
