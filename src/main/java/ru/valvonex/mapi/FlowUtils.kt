package ru.valvonex.mapi

import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult

object FlowUtils {
    @JvmStatic
    fun <T : Serializable> startsWith(flow: Flow<T>, state: T): Flow<T> {
        // The given state is emitted before the upstream flow starts, so collectors see it first.
        return flow.onStart { emit(state) }
    }

    @JvmStatic
    fun Flow<RequestResult<Any?>>.filterAndMapNotNull(): Flow<Any?> =
            filter { it is SuccessResult }.map { it.get() }

    @JvmStatic
    fun filterAndMapNotNull(): (Flow<RequestResult<Any?>>) -> Flow<Any?> =
            { flow -> flow.filterAndMapNotNull() }

    /**
     * Captures the caller's stack trace so it can be combined with errors thrown by the flow.
     */
    @JvmStatic
    fun <T> betterErrorStackTrace(flow: Flow<T>): Flow<T> {
        // Created here, so its stack trace records the caller that builds the flow, not the thread
        // that later fails.
        val ex = RuntimeException()
        return doOnError(flow) { e ->
            RxUtils.combineStackTracesWithRemoveFirst(ex, e)
        }
    }

    /**
     * Returns a callback that ignores every event.
     */
    @JvmStatic
    fun <T> logFlow(): suspend (T) -> Unit {
        return { }
    }

    @JvmStatic
    fun <T> throwApiExceptionOnEmpty(flow: Flow<T>): Flow<T> {
        return flow.onEmpty { throw ApiException("Empty faq info result") }
    }

    /**
     * Emits a value and then pauses for the given duration; values arriving meanwhile are conflated to the latest one.
     */
    @JvmStatic
    fun <T> throttleFirst(flow: Flow<T>, duration: Long, timeUnit: TimeUnit): Flow<T> {
        // The conflated buffer lets upstream keep running while the pause runs, keeping only the
        // newest value. With 500 ms and values at 0, 100 and 200 ms, 0 is emitted at once and 200
        // at about 500 ms.
        return flow.buffer(capacity = Channel.CONFLATED).transform { value ->
            emit(value)
            delay(timeUnit.toMillis(duration))
        }
    }

    @JvmStatic
    fun <T> flowWithDispatcher(thisFlow: Flow<T>, dispatcher: ExecutorCoroutineDispatcher): Flow<T> {
        return flow {
            // flowOn moves only the upstream work to the dispatcher; emit runs in the collector's
            // context.
            thisFlow.flowOn(dispatcher)
                .collect { emit(it) }
        }
    }

    @JvmStatic
    fun <T> doOnError(flow: Flow<T>, errorCapture: (Throwable) -> Unit): Flow<T> {
        return flow.catch { e ->
            errorCapture(e)
            // Rethrown so downstream collectors still fail; this catch only sees upstream errors.
            throw e
        }
    }

    @JvmStatic
    fun <T> debounce(flow: Flow<T>, time: Long, units: TimeUnit): Flow<T> {
        // toMillis truncates, so 1500 microseconds becomes 1 ms.
        val millis = units.toMillis(time)
        return flow.debounce(millis)
    }

    @JvmStatic
    fun flowTicker(period: Duration, initialDelay: Duration): Flow<Int> {
        return flow  {
            delay(initialDelay)
            // Counts from 0. With a 2 s initial delay and a 1 s period, 0 comes at 2 s and 1 at 3
            // s.
            for (counter in 0..Int.MAX_VALUE) {
                emit(counter)
                delay(period)
            }
        }
    }

    @JvmStatic
    fun asFlow(function: () -> Any?): Flow<Any?> {
        return flow {
           // The function runs again on every collection, not when the flow is built.
           emit(function())
        }
    }

    @JvmStatic
    fun flowTimer(duration: Duration): Flow<Unit> {
        return flow {
            delay(duration)
            emit(Unit)
        }
    }

    @JvmStatic
    fun <T> flowTimer(duration: Duration, function: () -> T): Flow<T> {
        return flow {
            delay(duration)
            emit(function())
        }
    }
}
