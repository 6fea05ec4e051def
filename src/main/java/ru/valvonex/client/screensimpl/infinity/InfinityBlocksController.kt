/*
 * Drives paged loading of the infinity feed through a queue of flows where only one runs at a
 * time. loadBatch queues a flow that requests a page, after the tabs on a full reload. That flow
 * turns the page's blocks into states stored in blocksProvider, then queues one content load per
 * block plus a video-moment request. loadingBlocksInProgress guards the running slot and the
 * presenter runs the flow. Each flow's success and error paths call unlockAndPreprocessBlocksQueue
 * to start the next one. When the queue drains after a block load, the presenter is asked for more
 * blocks, which keeps pagination going.
 */
package ru.valvonex.client.screensimpl.infinity

import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.infinity.factory.InfinityBlockStateFactory
import ru.valvonex.client.screensimpl.infinity.factory.InfinityTabsStateFactory
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.hydra.HydraBlock
import ru.valvonex.models.kotlinmodels.flow.request.FlowQueryItem
import ru.valvonex.models.papirus.infinity.InfinityBlockType
import ru.valvonex.models.papirus.infinity.InfinityResponse
import ru.valvonex.models.papirus.tabs.TabGroupResponse
import ru.valvonex.models.screen.state.RefreshState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityTabsState
import ru.valvonex.pages.interactor.businesslogic.ModernPromoShieldRules

/**
 * Обработчик блоков при пагинации
 */
@BasePresenterScope
class InfinityBlocksController @Inject constructor(
    private val abTestsManager: AbTestsManager,
    private val repository: InfinityRepository,
    private val saveSeenItemsInteractor: InfinitySaveSeenItemsInteractor,
    private val blocksProvider: InfinityBlocksProvider,
    private val resources: ResourcesWrapper,
    private val rocketInteractor: InfinityScreenRocketInteractor,
) {
    /**
     * Pending loads in FIFO order; preprocessBlocksQueue takes the head and cleanUp drops them
     * all.
     */
    val infinityQueue = LinkedList<Flow<ScreenState>>()

    /**
     * While null, every presenter call here is skipped, so queued flows are never fired.
     */
    @Volatile
    var presenter: InfinityScreenPresenter.InfinityPresenterContract? = null
    /**
     * True while one queued flow is running; getAndSet in preprocessBlocksQueue lets only one
     * caller start the next flow.
     */
    internal val loadingBlocksInProgress = AtomicBoolean(false)

    /**
     * Running count of COLLECTION blocks across batches; resetCollectionBlockIndex restarts it.
     */
    @Volatile
    private var collectionBlockIndex = 0
    private val promoRules = ModernPromoShieldRules(1)

    /**
     * Признак того, что текущий ответ на запрос подборок — fallback
     */
    internal val isFallback = AtomicBoolean(false)

    /**
     * Last tab group received successfully; loadTabs keeps the old value when a request fails.
     */
    @Volatile
    private var tabs: TabGroupResponse? = null

    /**
     * Returns true whenever the queue is non-empty, even if another flow holds the slot and
     * nothing is started; false means the queue was empty and the slot was released.
     */
    fun preprocessBlocksQueue(): Boolean = if (infinityQueue.size > 0) {
        if (!loadingBlocksInProgress.getAndSet(true)) {
            presenter?.fireUseCase(infinityQueue.removeFirst(), InfinityScreenPresenter.InfinityUseCaseTag.BLOCKS)
        }
        true
    } else {
        loadingBlocksInProgress.set(false)
        false
    }

    /**
     * Releases the slot first so that preprocessBlocksQueue can start the next flow; onFinally
     * runs only when nothing is left in the queue.
     */
    fun unlockAndPreprocessBlocksQueue(onFinally: () -> Unit = {}) {
        loadingBlocksInProgress.set(false)
        if (!preprocessBlocksQueue()) {
            onFinally()
        }
    }

    /**
     * Загрузка пачки блоков при пагинации
     *
     * refreshAll: the first batch of a full reload (the server starts the feed's session over);
     * selectedTabPosition: the genre tab whose page is loaded.
     */
    fun loadBatch(
        refreshAll: Boolean,
        selectedTabPosition: Int,
    ) {
        // Filled by the map step and read by onEach; both run for the same emission in that order,
        // so onEach sees this batch's states.
        var batch: Array<InfinityBlockState> = emptyArray()
        infinityQueue.addLast(
            FlowUtils.doOnError(
                requestBlocks(refreshAll, selectedTabPosition)
                    .map { result ->
                        batch = result.get()?.blocks?.map {
                            // Marks each new block as not yet seen; an id already in the map keeps
                            // its value.
                            saveSeenItemsInteractor.blocksIdsHydraMap.putIfAbsent(it.id, false)
                            InfinityBlockStateFactory.create(
                                infinityBlock = it,
                                resources = resources,
                                promoRules = promoRules,
                                indexInCollections = if (it.type == InfinityBlockType.COLLECTION) {
                                    // Pre-increment numbers collections from 1: a COLLECTION, a
                                    // block of another type and a COLLECTION in a fresh feed get
                                    // 1, 0 and 2.
                                    ++collectionBlockIndex
                                } else 0,
                            )
                        }?.toTypedArray() ?: emptyArray()
                        // With the toggle off, the flag keeps the value from earlier batches or
                        // from cleanUp.
                        if (AppConfiguration.FeatureToggles.Toggle.CHECK_INFINITY_FALLBACK.isOn) {
                            isFallback.set(result.get()?.isFallback == true)
                        }
                        // Добавляем загруженные блоки в общий список блоков
                        batch.forEach {
                            // Keyed by id, so a block repeated in a later batch replaces the
                            // earlier state.
                            blocksProvider.blocks[it.id] = it
                        }
                        presenter?.fireState(RefreshState(false))
                        // This screen state is the value the presenter receives from the flow; the
                        // argument is true unless this response was a fallback.
                        blocksProvider.createScreenStateWithBlocksAndStubs(!isFallback.get())
                    }
                    .onEach {
                        val videoRequestsMap = linkedMapOf<Int, Int>()
                        val videoRequestsList = mutableListOf<FlowQueryItem>()
                        val horizontalFlowBlockIds = mutableListOf<Int>()

                        val batchBlockIds = batch.map { it.id }.toTypedArray()

                        // Each block's content load is queued behind the loads already waiting, so
                        // block loads run one at a time after this flow ends.
                        batch.forEach {
                            addVideoRequest(it, videoRequestsMap, videoRequestsList, horizontalFlowBlockIds)
                            loadBlock(it)
                        }

                        // One request covers all flow blocks of this batch; it is skipped when
                        // none of them had a markId.
                        if (videoRequestsList.isNotEmpty()) {
                            presenter?.loadVideoMoments(
                                videoRequestsMap,
                                videoRequestsList,
                                horizontalFlowBlockIds,
                                batchBlockIds
                            )
                        }

                        // Frees the slot so the first queued block load can start.
                        unlockAndPreprocessBlocksQueue()
                    }
            ) {
                // On error the refresh indicator is hidden and the queue moves on, so one failed
                // page does not stall later loads.
                presenter?.fireState(RefreshState(false))
                unlockAndPreprocessBlocksQueue()
            }
        )
        // Shows the refresh indicator and then starts the queue; if another load holds the slot,
        // this batch waits its turn.
        presenter?.fireState(RefreshState(true))
        preprocessBlocksQueue()
    }

    /**
     * With genre tabs on, a full reload loads the tabs first and shows them. The page and genre
     * of the selected tab are then requested, with the blocks not yet reported as seen.
     */
    private fun requestBlocks(refreshAll: Boolean, selectedTabPosition: Int): Flow<RequestResult<InfinityResponse>> {
        // loadTabs also stores the tab group in tabs, and flatMapConcat waits for each of its
        // emissions, so the lookup below sees the tabs of this reload.
        val tabsLoaded: Flow<Any> = if (refreshAll && abTestsManager.withInfinityGenres) {
            loadTabs(selectedTabPosition).onEach { presenter?.fireState(it) }
        } else {
            flowOf(Unit)
        }
        return tabsLoaded.flatMapConcat {
            // With no tabs, or a position past the end, tab is null and the page is requested
            // without pageId and genre.
            val tab = tabs?.tabs?.getOrNull(selectedTabPosition)
            FlowUtils.flowWithVersion(repository.versionProvider) { data ->
                repository.requestInfinityFlow(
                    data = data,
                    pageId = tab?.pageId,
                    resetSessionHistory = refreshAll,
                    hydraBlockArray = saveSeenItemsInteractor.getHydraQueueBlocks(blocksProvider.getBlocks()).toTypedArray<HydraBlock?>(),
                    genre = tab?.id,
                    isFirstTab = selectedTabPosition == 0,
                )
            }
        }
    }

    /**
     * Drops the queued loads and the fallback flag before a full reload.
     */
    fun cleanUp() {
        // Only waiting flows are dropped; clearing the flag lets the next preprocessBlocksQueue
        // start at once.
        infinityQueue.clear()
        loadingBlocksInProgress.set(false)
        isFallback.set(false)
    }

    fun resetCollectionBlockIndex() {
        collectionBlockIndex = 0
    }

    fun resetTabs() {
        tabs = null
    }

    /**
     * Загрузка табов (выбор экрана)
     */
    fun loadTabs(tabIndex: Int): Flow<InfinityTabsState> =
        FlowUtils.flowWithVersion(repository.versionProvider) { data -> repository.requestTabsFlow(data) }
            .map { value ->
                val answer: TabGroupResponse? = value.get()
                // A failed result leaves the previously stored tabs in place, so the state below
                // falls back to them or to an empty tab list.
                if (value is SuccessResult<*>) {
                    tabs = answer
                }
                tabs
            }
            .map { result ->
                delay(1000L)
                // Built after a fixed one-second pause; activeTab is the index passed in and is
                // not checked against the tab count.
                InfinityTabsStateFactory.create(
                    tabs = result?.tabs ?: emptyArray(),
                    activeTab = tabIndex,
                    resources = resources,
                )
            }

    // Собирает запрос видео-моментов для flow-блоков с markId
    private fun addVideoRequest(
        state: InfinityBlockState,
        videoRequestsMap: MutableMap<Int, Int>,
        videoRequestsList: MutableList<FlowQueryItem>,
        horizontalFlowBlockIds: MutableList<Int>,
    ) {
        // Only vertical and horizontal flow blocks whose flowData has a markId add a request;
        // other blocks are ignored.
        when (state.type) {
            InfinityBlockType.FLOW_CONTENT_VERTICAL, InfinityBlockType.FLOW_CONTENT_HORIZONTAL -> {
                state.flowSingleData?.flowData?.let { flowData ->
                    flowData.markId?.let { markId ->
                        val flowMarkId = markId
                        if (state.type == InfinityBlockType.FLOW_CONTENT_HORIZONTAL) {
                            horizontalFlowBlockIds.add(state.id)
                        }
                        // If two blocks share a markId, the map keeps the later block id while the
                        // list gets an item for each.
                        videoRequestsMap[flowMarkId] = state.id
                        videoRequestsList.add(FlowQueryItem().apply {
                            mark_id = flowMarkId
                            content_id = flowData.contentId
                            compilation_id = flowData.compilationId
                        })
                    }
                }
            }
            else -> Unit
        }
    }

    internal fun loadBlock(state: InfinityBlockState) {
        // Without a presenter, an empty flow is queued in place of the block's content load.
        loadBlock(presenter?.getBlockFlow(state) ?: emptyFlow<InfinityBlockState>())
    }

    /**
     * Queues the load of one block's content behind the loads already queued.
     */
    internal fun loadBlock(blockFlow: Flow<InfinityBlockState>) {
        infinityQueue.addLast(
            FlowUtils.doOnError(
                blockFlow
                    .map { value ->
                        if ((value.items.isNullOrEmpty()) && value.type != InfinityBlockType.FLOW_CONTENT_VERTICAL) {
                            // A block that came back without items is dropped from the feed,
                            // except a vertical flow block, which stays even when empty; an empty
                            // horizontal flow block, for example, is removed.
                            blocksProvider.blocks.remove(value.id)
                        } else {
                            //update isLoading only
                            blocksProvider.getBlockById(value.id)?.let { blockState ->
                                blockState.isLoading = false
                            }
                        }
                        // Rebuilt after each block, so the screen updates block by block.
                        blocksProvider.createScreenStateWithBlocksAndStubs(!isFallback.get())
                    }
                    .onEach {
                        // When this was the last queued load, the presenter is asked for the next
                        // page, which keeps the feed paging.
                        unlockAndPreprocessBlocksQueue {
                            // Очередь пуста — догружаем ещё блоки
                            presenter?.loadMoreBlocks()
                        }
                    }
            ) {
                // Errors take the same path, so a failed block still advances the queue and can
                // trigger the next page.
                unlockAndPreprocessBlocksQueue {
                    presenter?.loadMoreBlocks()
                }
            }
        )
    }
}
