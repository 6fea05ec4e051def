package ru.valvonex.mapi

import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.rx3.asFlow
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
import ru.valvonex.mapi.result.NotModifiedResult
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.version.VersionData

object FlowUtils {
    @JvmStatic
    fun <T : Serializable?> startsWith(flow: Flow<T>, state: T): Flow<T> {
        // The given state is emitted before the upstream flow starts, so collectors see it first.
        return flow.onStart { emit(state) }
    }

    /** Starts the flow with the given state: flow.startsWith(state). */
    @JvmStatic
    @JvmName("startsWithExt")
    fun <T> Flow<T>.startsWith(state: T): Flow<T> = onStart { emit(state) }

    /** Keeps the successful results and hands on their values (null values included). */
    @JvmStatic
    @JvmName("filterAndMapNotNullExt")
    fun <T> Flow<RequestResult<T>>.filterAndMapNotNull(): Flow<T> = filterAndMapNotNull(this)

    /** FlowUtils.filterAndMapNotNull(flow). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> filterAndMapNotNull(flow: Flow<RequestResult<T>>): Flow<T> =
            flow.filter { it is SuccessResult<*> }.map { it.get() as T }

    /** The same as a function value: filterAndMapNotNull<T>()(flow) or .invoke(flow). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> filterAndMapNotNull(): (Flow<RequestResult<*>>) -> Flow<T> =
            { flow -> flow.filter { it is SuccessResult<*> }.map { it.get() as T } }

    /** Drops the answers the server marked not modified. */
    @JvmStatic
    fun <T> Flow<RequestResult<T>>.filterNotModifierResult(): Flow<RequestResult<T>> =
            filter { it !is NotModifiedResult<*> }

    /** The array a result holds, or an empty array when it holds none. */
    @JvmStatic
    inline fun <reified T> Flow<RequestResult<Array<T>>>.mapResultOrEmpty(): Flow<Array<T>> =
            map { result -> result.get() ?: emptyArray() }

    /** An Rx stream as a flow: FlowUtils.toFlow(observable). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> toFlow(observable: Observable<*>): Flow<T> = (observable as Observable<Any>).asFlow() as Flow<T>

    /** An Rx stream as a flow: observable.toFlow(). */
    @JvmStatic
    @JvmName("toFlowExt")
    fun <T : Any> Observable<T>.toFlow(): Flow<T> = asFlow()

    @JvmStatic
    fun <T : Any> fromObservable(observable: Observable<T>): Flow<T> = observable.asFlow()

    /** Runs the block with the current version data and hands on what its flow emits. */
    @JvmStatic
    @OptIn(ExperimentalCoroutinesApi::class)
    fun <R> flowWithVersion(versionProvider: VersionInfoProvider.Runner, block: suspend (VersionData) -> Flow<R>): Flow<R> =
            versionProvider.fromVersionFlow().take(1).flatMapConcat { block(it) }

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

    @JvmStatic
    @JvmName("throwApiExceptionOnEmptyExt")
    fun <T> Flow<T>.throwApiExceptionOnEmpty(): Flow<T> = throwApiExceptionOnEmpty(this)

    @JvmStatic
    @JvmName("betterErrorStackTraceExt")
    fun <T> Flow<T>.betterErrorStackTrace(): Flow<T> = betterErrorStackTrace(this)

    @JvmStatic
    @JvmName("throttleFirstExt")
    fun <T> Flow<T>.throttleFirst(duration: Long, timeUnit: TimeUnit): Flow<T> = throttleFirst(this, duration, timeUnit)

    /**
     * The first value goes at once; a value arriving within the window after a delivery is held
     * until the window ends, and a newer one replaces it (as RxUtils.throttleByWindowWithDelivery).
     */
    @JvmStatic
    fun <T> Flow<T>.throttleByWindowWithDelivery(window: Long, timeUnit: TimeUnit): Flow<T> = throttleFirst(this, window, timeUnit)

    @JvmStatic
    @JvmName("doOnErrorExt")
    fun <T> Flow<T>.doOnError(errorCapture: (Throwable) -> Unit): Flow<T> = doOnError(this, errorCapture)

    @JvmStatic
    @JvmName("debounceExt")
    fun <T> Flow<T>.debounce(time: Long, units: TimeUnit): Flow<T> = debounce(this, time, units)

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
