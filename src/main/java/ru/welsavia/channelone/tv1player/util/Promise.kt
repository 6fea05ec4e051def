/*
 * Lets one coroutine suspend in await until another thread delivers a value or an error through
 * emmit or emmitThrow. If the delivery comes first, it is stored and handed over as soon as await
 * registers its continuation. Locking on the Promise keeps registration and delivery from
 * interleaving. cancel ends a pending await with a CancellationException.
 */
package ru.welsavia.channelone.tv1player.util

import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class Promise<T> {

    data class BreakawayValue<T>(val value: T)

    private var continuation: CancellableContinuation<T>? = null
    private var breakawayValue: BreakawayValue<T>? = null
    private var breakawayThrowable: BreakawayValue<Throwable>? = null

    suspend fun await(): T {
        return coroutineScope {
            try {
                suspendCancellableCoroutine<T> { continuation ->
                    synchronized(this@Promise) {
                        this@Promise.continuation = continuation
                        // If both an error and a value were emitted before await, the stored error
                        // wins over the stored value.
                        if (continuation.isActive) {
                            when {
                                breakawayThrowable != null -> continuation.resumeWithException(breakawayThrowable!!.value)
                                breakawayValue != null -> continuation.resume(breakawayValue!!.value)
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                // Failures, including cancellation, are printed and then rethrown to the caller.
                ex.printStackTrace()
                throw ex
            }
        }
    }

    fun cancel() {
        // Does nothing before await has registered its continuation or after that continuation has
        // resumed.
        if (continuation?.isActive == true) {
            if (continuation?.isCancelled == false) {
                continuation?.cancel(CancellationException())
            }
        }
    }

    fun emmit(item: T) {
        synchronized(this) {
            if (continuation == null) {
                breakawayValue = BreakawayValue(item)
            } else if (continuation?.isActive == true) {
                continuation?.resume(item)
            }
        }
    }

    fun emmitThrow(ex: Throwable) {
        synchronized(this) {
            if (continuation == null) {
                breakawayThrowable = BreakawayValue(ex)
            } else if (continuation?.isActive == true) {
                continuation?.resumeWithException(ex)
            }
        }
    }
}
