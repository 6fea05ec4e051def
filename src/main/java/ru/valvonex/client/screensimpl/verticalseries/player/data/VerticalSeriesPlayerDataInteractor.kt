/*
 * Loads the episodes of a vertical series compilation page by page and keeps them in one
 * accumulated list that grows forward or backward from the episode the player moves to.
 * doBusinessLogic uses the cached positions and the prefetch flags to decide whether to fetch a
 * page or just re-emit the cache. A fetch runs on the IO scope and goes through
 * requestVerticalItemsAndEmitResult, which updates the flags, marks the list edges and merges the
 * page into the base list. The merged list goes out on a shared items flow, and errors go out on a
 * separate flow that replays the latest one. A new load starts only when the previous job is
 * absent or completed.
 */
package ru.valvonex.client.screensimpl.verticalseries.player.data

import androidx.compose.runtime.internal.StabilityInferred
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.appcore.interactor.BaseItemsInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.FavouritesRepository
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.VerticalSeriesItemsRepository
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.flow.flow.FlowErrorItem
import ru.valvonex.entity.AliveRunner
import ru.valvonex.logging.L
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.throwApiExceptionIfNoResult
import ru.valvonex.mapi.throwApiExceptionIfServerError
import ru.valvonex.models.VerticalSeriesConfig
import ru.valvonex.models.kotlinmodels.flow.response.FlowCompilation
import ru.valvonex.models.kotlinmodels.verticalseries.VerticalSeriesResponseItem
import ru.valvonex.utils.DateUtils

/**
 * One instance keeps the cached list, the prefetch flags and the load job across calls, so every
 * call in the scope works on the same state.
 */
@BasePresenterScope
@StabilityInferred(parameters = 0)
class VerticalSeriesPlayerDataInteractor @Inject constructor(
    private val repository: VerticalSeriesItemsRepository,
    runner: AliveRunner,
    internal val favouritesRepository: FavouritesRepository,
) : BaseItemsInteractor<VerticalSeriesResponseItem>(VerticalSeriesResponseItem::class.java) {

    /**
     * Page requests run on this IO scope, while the cache-only path in doBusinessLogic emits from
     * mainScope.
     */
    private val itemsRequestScope: CoroutineScope = runner.newAliveIOCoroutineScope()
    private val mainScope: CoroutineScope = runner.newAliveMainCoroutineScope()

    /**
     * Read and replaced on the thread calling doBusinessLogic, and a job that is still running
     * blocks the start of another load.
     */
    @Volatile
    private var itemsLoadJob: Job? = null

    /**
     * Without replay, lists emitted while nobody collects are dropped, so the caller should
     * already be collecting the returned flow.
     */
    private val sharedItemsFlow: MutableSharedFlow<Array<VerticalSeriesResponseItem>> = MutableSharedFlow()
    /**
     * A replay of one keeps the latest error for a subscriber that arrives after it was emitted.
     */
    private val sharedErrorsFlow = MutableSharedFlow<FlowErrorItem>(replay = 1)

    /**
     * Generated once per instance and sent with every page request.
     */
    private val playerId = UUID.randomUUID().toString().uppercase(Locale.getDefault())

    /**
     * Both flags start true and only turn false as pages report no more neighbours, until a
     * cache-clearing load sets them back to true.
     */
    private val currentPrefetchState = PrefetchState()

    /**
     * A null anywhere along a path appears as the text "null" in the key, e.g. "12_null_null" for
     * content id 12 with no compilation and no localization.
     */
    override fun itemUniqKey(item: VerticalSeriesResponseItem): Any {
        return "${item.content_info?.id}_${item.content_info?.compilation?.id}_${item.video?.localizations?.firstOrNull()?.id}"
    }

    /**
     * Returns the whole accumulated list after each page, not just the page.
     */
    private fun requestVerticalItemsAndEmitResult(parameters: VerticalSeriesItemsRepository.Parameters): Flow<Array<VerticalSeriesResponseItem>> {
        return with(FlowUtils) {
            repository.request(parameters)
                .throwApiExceptionIfServerError()
                .throwApiExceptionIfNoResult()
                .filterAndMapNotNull()
        }
            .onEach {
                if (it.result != null) {
                    // Elvis binds tighter than &&, so a missing has_next counts as true, and the
                    // flag can fall to false here but never rise again.
                    currentPrefetchState.canPrefetchForward = currentPrefetchState.canPrefetchForward && it.has_next ?: true
                    currentPrefetchState.canPrefetchBackwards = currentPrefetchState.canPrefetchBackwards && it.has_previous ?: true
                    // A page that reports no previous episode marks its first item as the first
                    // element, and the check below marks the last item the same way.
                    if (it.has_previous == false) {
                        it.result?.firstOrNull()?.isFirstElement = true
                    }
                    if (it.has_next == false) {
                        it.result?.lastOrNull()?.isLastElement = true
                    }
                    it.result?.forEach { item ->
                        val defaultPreviewUrl = item.video?.preview?.getOrNull(index = 0)?.url
                        item.defaultPreviewUrl = defaultPreviewUrl

                        // Items that arrive without a compilation get a new one carrying the
                        // requested compilation id, so itemUniqKey and checkIsInFavorites find an
                        // id.
                        val contentInfo = item.content_info
                        contentInfo?.let {
                            if (contentInfo.compilation == null) {
                                val compilation = FlowCompilation()
                                compilation.id = parameters.compilationId
                                contentInfo.compilation = compilation
                            }
                        }

                        // Each item is stamped with the time its page arrived.
                        item.watchIdDateTime = DateUtils.formatDate(
                            DateUtils.SIMPLE_DATE_FORMAT,
                            System.currentTimeMillis()
                        )
                    }
                } else {
                    // A page without a result closes prefetching in both directions and publishes
                    // a generic error item.
                    currentPrefetchState.canPrefetchForward = false
                    currentPrefetchState.canPrefetchBackwards = false
                    sharedErrorsFlow.emit(FlowErrorItem())
                }
            }
            .map {
                // Reverse pages are prepended, so backward items land before the ones already
                // held, and forward pages are appended.
                it.result?.let { result ->
                    if (it.reverse == true) {
                        insertAtStart(result)
                    } else {
                        add(result)
                    }
                }
                getAll()
            }
    }

    /**
     * Emits false without a request when the episode has no compilation id; otherwise it asks
     * about the compilation with isVideo = false and throws server errors as exceptions.
     */
    fun checkIsInFavorites(currentEpisodeData: VerticalSeriesResponseItem): Flow<Boolean> {
        return currentEpisodeData.content_info?.compilation?.id?.let {
            favouritesRepository.checkFavourites(contentId = it, isVideo = false)
                .throwApiExceptionIfServerError()
        } ?: flowOf(false)
    }

    /**
     * Either starts a page load or re-emits the cache, and in both cases returns the same shared
     * flow, on which results arrive asynchronously.
     */
    fun doBusinessLogic(parameters: Parameters): MutableSharedFlow<Array<VerticalSeriesResponseItem>> {
        // Positions in the cached list, found by content id; null when the episode is not cached.
        val currentIndex = contents.find { it.content_info?.id == parameters.currentEpisodeId }
            ?.let { contents.indexOf(it) }
        val goToIndex = contents.find { it.content_info?.id == parameters.goToEpisodeId }
            ?.let { contents.indexOf(it) }

        // Backward only when both episodes are cached and the target lies before the current one;
        // an uncached target or a null currentEpisodeId counts as forward.
        val isReverse = currentIndex != null && goToIndex != null && currentIndex > goToIndex

        // Blocks the load when the flag for the travel direction is false, except when
        // goToEpisodeId is set but not cached, which is always loaded.
        val cantPrefetch = (goToIndex != null || parameters.goToEpisodeId == null) &&
                (!currentPrefetchState.canPrefetchBackwards && isReverse || !currentPrefetchState.canPrefetchForward && !isReverse)

        // True when the target is uncached or within one item of the edge it moves toward.
        // Example: with 10 items, a forward move to index 8 gives 10-1-8 = 1, so a load is due; a
        // move to index 5 gives 4, and the cache is re-emitted.
        val cantLoadMore = goToIndex == null || (((goToIndex <= 1) && isReverse) || ((contents.size - 1 - goToIndex <= 1) && !isReverse))

        val shouldLoadMore = parameters.shouldReload || (!cantPrefetch && cantLoadMore)

        if (shouldLoadMore) {
            // includeStartAfterEpisode is null without a target; it is true on reload or for an
            // uncached target, so the page starts with that episode, and false otherwise, so the
            // page continues past it.
            val newRequestParameters = InternalRequestParameters(
                compilationId = parameters.compilationId,
                playerId = playerId,
                startAfterEpisodeId = parameters.goToEpisodeId,
                includeStartAfterEpisode = if (parameters.goToEpisodeId != null) parameters.shouldReload || goToIndex == null else null,
                limit = parameters.verticalSeriesConfig?.let {
                    // Page size comes from the config, defaulting to 3 backward and 10 forward.
                    if (isReverse) it.backwardsRequestLimit ?: 3
                    else it.forwardRequestLimit ?: 10
                } ?: if (isReverse) 3 else 10,
                isReverse = isReverse,
                shouldClearCache = parameters.shouldReload || goToIndex == null
            )

            // If a load is still running, this call launches nothing and emits nothing.
            val currentJob = itemsLoadJob
            if (currentJob == null || currentJob.isCompleted) {
                // Clearing runs on the calling thread before the launch, so the fresh page merges
                // into a reset list with both directions open.
                if (newRequestParameters.shouldClearCache) {
                    // Drop the loaded items before loading the compilation from scratch
                    resetToDefault()
                    currentPrefetchState.canPrefetchForward = true
                    currentPrefetchState.canPrefetchBackwards = true
                }
                itemsLoadJob = itemsRequestScope.launch {
                    // On a fresh load also request the items in the opposite direction
                    val oppositeRequestParameters =
                        if ((contents.isNotEmpty() || parameters.goToEpisodeId != null) && newRequestParameters.shouldClearCache) {
                            // Mirrors the main request: includeStartAfterEpisode is inverted, so
                            // only one of the two fetches the target, the direction and limits are
                            // swapped, and the cache is never cleared.
                            InternalRequestParameters(
                                compilationId = newRequestParameters.compilationId,
                                playerId = newRequestParameters.playerId,
                                startAfterEpisodeId = newRequestParameters.startAfterEpisodeId,
                                includeStartAfterEpisode = newRequestParameters.includeStartAfterEpisode?.not(),
                                limit = parameters.verticalSeriesConfig?.let {
                                    if (!newRequestParameters.isReverse) it.backwardsRequestLimit ?: 3
                                    else it.forwardRequestLimit ?: 10
                                } ?: if (newRequestParameters.isReverse) 10 else 3,
                                isReverse = !newRequestParameters.isReverse,
                                shouldClearCache = false
                            )
                        } else null
                    // A cold flow: nothing is requested until the zip below collects it.
                    val mainRepositoryRequest = requestVerticalItemsAndEmitResult(
                        parameters = VerticalSeriesItemsRepository.Parameters(
                            compilationId = newRequestParameters.compilationId,
                            playerId = newRequestParameters.playerId,
                            startAfterEpisodeId = newRequestParameters.startAfterEpisodeId,
                            includeStartAfterEpisode = newRequestParameters.includeStartAfterEpisode,
                            limit = newRequestParameters.limit,
                            isReverse = newRequestParameters.isReverse
                        )
                    )
                    // With no opposite request, a single empty array is zipped with the main flow,
                    // and the main list always wins the size check.
                    val oppositeRequest = oppositeRequestParameters?.let {
                        requestVerticalItemsAndEmitResult(
                            parameters = VerticalSeriesItemsRepository.Parameters(
                                compilationId = it.compilationId,
                                playerId = it.playerId,
                                startAfterEpisodeId = it.startAfterEpisodeId,
                                includeStartAfterEpisode = it.includeStartAfterEpisode,
                                limit = it.limit,
                                isReverse = it.isReverse
                            )
                        )
                    } ?: flowOf(emptyArray())
                    // zip pairs the n-th emissions of both flows and stops when either ends; both
                    // values are accumulated lists, so keeping the larger keeps the list with more
                    // merged items.
                    oppositeRequest
                        .zip(mainRepositoryRequest) { requestOne, requestTwo ->
                            if (requestOne.size > requestTwo.size) requestOne else requestTwo
                        }
                        .catch {
                            // A failure in either request is logged and becomes an error item,
                            // built from the API error when it is an ApiException and generic
                            // otherwise, and no list is emitted.
                            L.e(it)
                            sharedErrorsFlow.emit((it as? ApiException)?.let { FlowErrorItem.createFromApiError(it) } ?: FlowErrorItem())
                        }
                        .collect {
                            sharedItemsFlow.emit(it)
                        }
                }
            }
        } else {
            // Cache hit: the current list is re-emitted on the main scope without a request.
            mainScope.launch {
                sharedItemsFlow.emit(getAll())
            }
        }
        return sharedItemsFlow
    }

    /**
     * Every subscriber gets the same replaying error flow.
     */
    fun subscribeOnErrors(): MutableSharedFlow<FlowErrorItem> = sharedErrorsFlow

    @StabilityInferred(parameters = 0)
    data class Parameters(
        val compilationId: Int,
        val goToEpisodeId: Int?,
        val verticalSeriesConfig: VerticalSeriesConfig?,
        val currentEpisodeId: Int? = null,
        val shouldReload: Boolean = false,
        val deviceHasDrmRestrictions: Boolean = false
    )

    /**
     * Shared by the request flows on the IO scope and by the reset in doBusinessLogic.
     */
    data class PrefetchState(
        var canPrefetchForward: Boolean = true,
        var canPrefetchBackwards: Boolean = true
    )

    /**
     * shouldClearCache drives the local reset and the opposite request, but it is not passed to
     * the repository.
     */
    data class InternalRequestParameters(
        val compilationId: Int,
        val playerId: String,
        val startAfterEpisodeId: Int? = null,
        val includeStartAfterEpisode: Boolean? = null,
        val limit: Int,
        val isReverse: Boolean,
        val shouldClearCache: Boolean
    )

    companion object

}
