/*
 * Starts a vibe search for a query and then repeatedly checks the resulting task, exposing each
 * check response as a flow. startVibe clears the cached state, sends the start request through the
 * retrier, stores the returned task id and switches to checkVibe. checkVibe classifies each check
 * response by task status and records it. The last response and the contents taken from it are
 * kept in mutable fields, so getLastResponse, isCreated, isInProcessing and contents reflect
 * whatever checkVibe saw most recently. checkVibe reads vibeTaskId when it builds its request, so
 * it relies on startVibe having stored an id first.
 */
package ru.valvonex.client.screensimpl.vibesearch.interactor

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrierFlow
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FavouritesRepository
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.flow.VibeSearchRepository
import ru.valvonex.models.vibesearch.CheckSearchResultResponse
import ru.valvonex.models.vibesearch.ContentItem
import ru.valvonex.models.vibesearch.TaskStatusEnum
import ru.valvonex.tools.RetryStrategy

@BasePresenterScope
class VibeInteractor @Inject constructor(
    private val vibeSearchRepository: VibeSearchRepository,
    private val resultRetrier: ConnectionAwareResultRetrierFlow,
    val favouritesRepository: FavouritesRepository,
) {

    /**
     * Set only from a successful start result, and read once per checkVibe call when the check
     * request is built.
     */
    private var vibeTaskId: String? = null
    private var response: CheckSearchResultResponse? = null
    var contents: Array<ContentItem>? = null

    @Volatile
    var currentItemsCount: Int = 10

    fun checkVibe(): Flow<CheckSearchResultResponse?> {
        return resultRetrier.pollOrRetryAwaitConnection(
            RetryStrategy.retryUntilCompletedWithIntermediate(
                1000L,
                RetryStrategy.ErrorChecker { true },
                4,
            ) { checkResponse: CheckSearchResultResponse? ->
                // Polling goes on until the task is either completed or failed
                when (checkResponse?.taskStatus) {
                    // Both terminal statuses wrap the response itself, so the map below can unwrap
                    // every kind of event the same way.
                    TaskStatusEnum.FAILED -> RetryStrategy.PollEvent.Failed(checkResponse)
                    TaskStatusEnum.COMPLETED -> RetryStrategy.PollEvent.Completed(checkResponse)
                    else -> RetryStrategy.PollEvent.Intermediate(checkResponse)
                }
            },
            vibeSearchRepository.vibeSearchCheck(checkId = vibeTaskId.orEmpty()),
        ).map { event ->
            // The events carry the check responses that the classifier above was given.
            when (event) {
                is RetryStrategy.PollEvent.Completed ->
                    event.data
                is RetryStrategy.PollEvent.Failed ->
                    event.data
                is RetryStrategy.PollEvent.Intermediate ->
                    event.data
            } as CheckSearchResultResponse?
        }.onEach {
            // Contents are taken from the first block that has any results
            contents = it?.blocks?.find { block ->
                !block.result.isNullOrEmpty()
            }?.result?.mapNotNull { block ->
                block.content
            }?.toTypedArray() ?: emptyArray()
            // Stored even when null, in which case isCreated and isInProcessing both return false.
            response = it
        }
    }

    fun getLastResponse(): CheckSearchResultResponse? = response

    fun isCreated(): Boolean {
        return response?.taskStatus == TaskStatusEnum.CREATED
    }

    fun isInProcessing(): Boolean {
        return response?.taskStatus == TaskStatusEnum.PROCESSING
    }

    fun startVibe(query: String): Flow<CheckSearchResultResponse?> {
        // The response is cleared before the new request, so both status checks report false until
        // the first check response arrives.
        currentItemsCount = 10
        response = null

        return resultRetrier.tryOrRetryAwaitConnectionWithoutNoConnectionPopup(
            RetryStrategy.retryError(1000L, false, RetryStrategy.ErrorChecker { true }, 2),
            vibeSearchRepository
                .vibeSearchStart(query = query)
        ).flatMapLatest { result ->
            if (result is SuccessResult<*>) {
                vibeTaskId = result.get()?.taskId

                checkVibe()
            } else {
                // A failed start emits a single null, and checkVibe is not called.
                flowOf(null)
            }
        }
    }
}
