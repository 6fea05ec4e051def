/*
 * Wraps request flows in retry and polling loops that wait for network connectivity. Each attempt
 * waits for a Connected event from the app state graph, collects the request flow and checks every
 * result with computeNeedRetry. Plain retries recurse through tryOrRetryStep and retryThenAwait
 * until a result no longer needs a retry. Polling recurses through tryOrRetryPollStep,
 * retryPollThenAwait and pollDecisionFlow, and turns results into PollEvent values. Every retry
 * first waits strategy.delayMs() and then a fresh Connected event before collecting the same
 * request flow again, so how long a loop runs depends on the RetryStrategy.
 */
package ru.valvonex.appcore.entity

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.events.NoDataToShowEvent
import ru.valvonex.appcore.events.connection.Connected
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.error.NotInCacheError
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.tools.RetryStrategy
import ru.valvonex.tools.RetryStrategy.PollDecision
import ru.valvonex.tools.RetryStrategy.PollEvent

/**
 * Runs request flows with a [RetryStrategy], waiting for a network
 * connection before each retry.
 */
@Singleton
class ConnectionAwareResultRetrierFlow @Inject constructor(
    private val appStatesGraph: AppStatesGraph,
    private val connectionController: ConnectionController,
) {

    /**
     * Emits the first `Connected` event of [AppStatesGraph.Type.CONNECTION];
     * any other connection event before it raises a [NoDataToShowEvent].
     */
    fun awaitConnected(): Flow<Connected> = appStatesGraph
        .eventsOfType(AppStatesGraph.Type.CONNECTION)
        .asFlow()
        .transform<AppStatesGraph.StateEvent<*>, Connected> { event ->
            if (event is Connected) {
                // Emitting here ends the flow, because take(1) cancels the upstream subscription
                // after the first Connected event.
                emit(event)
            } else {
                appStatesGraph.notifyEvent(NoDataToShowEvent())
            }
        }
        .take(1)

    /**
     * Waits for a connection, pauses PAUSE_AFTER_CONNECTION_MS (1000 ms) and then collects the
     * request, turning each result into PollEvent values through tryOrRetryPollStep.
     */
    fun <T : RequestResult<*>> pollOrRetryAwaitConnection(
        strategy: RetryStrategy,
        request: Flow<T>,
    ): Flow<PollEvent<*>> = awaitConnected()
        .onEach { delay(PAUSE_AFTER_CONNECTION_MS) }
        .transformLatest {
            // flatMapConcat handles each result of a multi-emission request in order, and each
            // result may start its own retry chain.
            emitAll(
                request.flatMapConcat { result -> tryOrRetryPollStep(result, strategy, request) }
            )
        }

    /**
     * Unlike awaitConnected, this skips non-Connected events without posting NoDataToShowEvent and
     * adds no pause, but retries made through retryThenAwait still use awaitConnected.
     */
    fun <T : RequestResult<*>> tryOrRetryAwaitConnectionWithoutNoConnectionPopup(
        strategy: RetryStrategy,
        request: Flow<T>,
    ): Flow<T> = appStatesGraph
        .eventsOfType(AppStatesGraph.Type.CONNECTION)
        .asFlow()
        .filter { it is Connected }
        .take(1)
        .transformLatest {
            emitAll(
                request.flatMapConcat { result ->
                    tryOrRetryStep(result, strategy, request)
                }
            )
        }

    private fun <T : RequestResult<*>> tryOrRetryStep(
        result: T,
        strategy: RetryStrategy,
        request: Flow<T>,
    ): Flow<T> {
        // When no retry is needed the result passes through unchanged; otherwise it is dropped and
        // the request runs again.
        val needRetry = computeNeedRetry(strategy, result)
        return if (needRetry) {
            retryThenAwait(strategy, request)
        } else {
            flowOf(result)
        }
    }

    private fun <T : RequestResult<*>> retryThenAwait(
        strategy: RetryStrategy,
        request: Flow<T>,
    ): Flow<T> = flow {
        // The strategy delay comes first and the connection wait second, so a retry that starts
        // offline waits for both.
        delay(strategy.delayMs())
        emitAll(
            awaitConnected().transformLatest {
                // Each retry nests a new flow. The chain ends only when computeNeedRetry returns
                // false, for example once strategy.needRetry() is false.
                emitAll(request.flatMapConcat { result -> tryOrRetryStep(result, strategy, request) })
            }
        )
    }

    private fun <T : RequestResult<*>> tryOrRetryPollStep(
        result: T,
        strategy: RetryStrategy,
        request: Flow<T>,
    ): Flow<PollEvent<*>> {
        if (computeNeedRetry(strategy, result)) {
            return retryPollThenAwait(strategy, request)
        }
        // A result that needs no retry can still carry no data.
        val data = result.get()
        if (data == null) {
            // For example, a NotInCacheError with no data gives Failed(null) at once, while
            // another empty result is retried while the strategy still allows it.
            val exhaustedOrNoRetry =
                result is NotInCacheError<*> || !strategy.needRetry()
            return if (exhaustedOrNoRetry) {
                flowOf(PollEvent.Failed<Any>(null))
            } else {
                retryPollThenAwait(strategy, request)
            }
        }
        // A null decision means polling is finished, so the body is reported as Completed.
        val decision = strategy.pollDecision(data)
        return if (decision == null) {
            flowOf(PollEvent.Completed(data))
        } else {
            pollDecisionFlow(decision, data, strategy, request)
        }
    }

    private fun <T : RequestResult<*>> retryPollThenAwait(
        strategy: RetryStrategy,
        request: Flow<T>,
    ): Flow<PollEvent<*>> = flow {
        delay(strategy.delayMs())
        emitAll(
            awaitConnected().transformLatest {
                emitAll(
                    request.flatMapConcat { result ->
                        tryOrRetryPollStep(result, strategy, request)
                    }
                )
            }
        )
    }

    private fun <T : RequestResult<*>, R : Any> pollDecisionFlow(
        decision: PollDecision,
        body: R,
        strategy: RetryStrategy,
        request: Flow<T>,
    ): Flow<PollEvent<*>> = flow {
        // The intermediate body is emitted before the delay, so collectors see each polled value
        // as soon as it arrives.
        if (decision.emitIntermediate) {
            emit(PollEvent.Intermediate(body))
        }
        // If both flags are set and shouldRetry is false, collectors get Intermediate and then
        // Completed with the same body.
        if (!decision.shouldRetry) {
            emit(PollEvent.Completed(body))
            return@flow
        }

        delay(strategy.delayMs())
        emitAll(
            awaitConnected().transformLatest {
                emitAll(
                    request.flatMapConcat { result ->
                        tryOrRetryPollStep(result, strategy, request)
                    }
                )
            }
        )
    }

    // Server errors are retried when the strategy asks for it or the failure looks like a connectivity problem.
    private fun computeNeedRetry(strategy: RetryStrategy, result: RequestResult<*>): Boolean {
        // A strategy that refuses retries turns off every retry path, including socket failures.
        if (!strategy.needRetry()) return false

        val shouldRetry = if (result.hasServerError() && result is ServerAnswerError<*>) {
            val errorContainer = result.mErrorContainer
            val error = errorContainer.mError
            // For example, SOCKET_TIMEOUT is retried even when retryOnError rejects both the error
            // and its code, and any server error is retried while the device reports no network.
            strategy.retryOnError(error) ||
                strategy.retryOnError(errorContainer.mErrorObject.code) ||
                error == RequestRetrier.MapiError.FAILED_TO_CONNECT ||
                error == RequestRetrier.MapiError.SOCKET_EXCEPTION ||
                error == RequestRetrier.MapiError.SOCKET_TIMEOUT ||
                !connectionController.checkIsNetworkConnected()
        } else {
            // Results that are not ServerAnswerError never retry here; a ServerAnswerError without
            // hasServerError does retry.
            result !is NotInCacheError<*> && result is ServerAnswerError<*>
        }

        return shouldRetry
    }

    companion object {
        /**
         * Used only by pollOrRetryAwaitConnection, before the first attempt.
         */
        private const val PAUSE_AFTER_CONNECTION_MS = 1000L
    }
}
