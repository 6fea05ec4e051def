/*
 * Loads the popular-search response through a connection-aware retrier and exposes it as a flow
 * that emits the response on success and null otherwise. Each loadPopularItems call builds a new
 * retry strategy and wraps the repository request with it, and the mapping step caches every
 * successful response in result.
 */
package ru.valvonex.client.screensimpl.vibesearch.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrierFlow
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.modelrepository.flow.VibeSearchRepository
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.vibesearch.PopularSearchResponse
import ru.valvonex.tools.RetryStrategy

@BasePresenterScope
class PopularSearchInteractor @Inject constructor(
    val vibeSearchRepository: VibeSearchRepository,
    val resultRetrier: ConnectionAwareResultRetrierFlow,
) {
    companion object {
        private const val RETRY_DELAY_MS = 500L
        private const val MAX_RETRY_COUNT = 2
    }

    /**
     * Last successful response. A later failed emission leaves it unchanged, because only the
     * success branch assigns it.
     */
    var result: PopularSearchResponse? = null

    fun loadPopularItems(): Flow<PopularSearchResponse?> {
        // Every error is retried, a finite number of times (not infinite): the Java factory takes
        // (baseTimeoutMs, isProgressiveTimeout, errorChecker, maxCount), and the count is the one
        // VibeInteractor beside it gives the same repository.
        val retryStrategy = RetryStrategy.retryError(
            RETRY_DELAY_MS,
            false,
            RetryStrategy.ErrorChecker { true },
            MAX_RETRY_COUNT
        )
        val request = vibeSearchRepository.popularSearch()
        val requestFlow = resultRetrier.tryOrRetryAwaitConnectionWithoutNoConnectionPopup(retryStrategy, request)
        return requestFlow.map { requestResult ->
            if (requestResult is SuccessResult<*>) {
                // Casts the success payload to PopularSearchResponse. Any other payload type would
                // throw ClassCastException inside the flow.
                val response = requestResult.mT as PopularSearchResponse
                result = response
                response
            } else {
                // A failure emits null rather than ending the flow, so collectors must handle
                // null.
                null
            }
        }
    }
}
