/*
 * Runs the endless feed screen, which is a list of content blocks. On each entry it decides
 * whether to rebuild the feed, reload it silently or load the next page. Batch loading goes to
 * infinityBlocksController, and each block's own content goes to the interactor for its type. A
 * private contract object is handed to the blocks controller, every block interactor and the
 * player controller, so they push states, use cases and block updates back through this presenter.
 * State that event handlers and coroutines share is kept in volatile fields: visible position, tab
 * index, load timestamps and the pending load job. Startup follows
 * MainScreenInitData.shouldSkipFirstOnEnter: either onInited calls initInfinity, or the first
 * onEnter returns early and the next one calls it.
 */
package ru.valvonex.client.screensimpl.infinity

import android.app.Activity
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.PerformanceMeter
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.appcore.entity.KeepScreenController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ScrollToTopEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.screensimpl.flow.FlowNavigationInteractor
import ru.valvonex.client.screensimpl.flow.FlowScreenRocketInteractor
import ru.valvonex.client.screensimpl.infinity.blocks.BaseBlockInteractor
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityFlowContentHorizontalBlockInteractor
import ru.valvonex.client.screensimpl.infinity.blocks.InfinityLandingInteractor
import ru.valvonex.client.screensimpl.infinity.blocks.collection.InfinityCollectionInteractor
import ru.valvonex.client.screensimpl.infinity.blocks.promo.InfinityPromoInteractor
import ru.valvonex.client.screensimpl.infinity.blocks.top10.InfinityTop10Interactor
import ru.valvonex.client.screensimpl.infinity.blocks.unfinished.InfinityUnfinishedInteractor
import ru.valvonex.client.screensimpl.infinity.factory.InfinityTabsStateFactory
import ru.valvonex.client.screensimpl.infinity.player.InfinityFlowVideoInteractor
import ru.valvonex.client.screensimpl.infinity.player.InfinityPlayerController
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.models.kotlinmodels.flow.request.FlowQueryItem
import ru.valvonex.models.papirus.infinity.InfinityBlockType
import ru.valvonex.models.screen.initdata.MainScreenInitData
import ru.valvonex.models.screen.state.RefreshState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.infinity.InfinityNavbarScreenState
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityScreenState
import ru.valvonex.rocket.Rocket

@BasePresenterScope
class InfinityScreenPresenter @Inject constructor(
    private val abTestsManager: AbTestsManager,
    internal val appStatesGraph: AppStatesGraph,
    internal val blocksProvider: InfinityBlocksProvider,
    private val flowRocketInteractor: FlowScreenRocketInteractor,
    internal val infinityBlocksController: InfinityBlocksController,
    private val infinityCollectionInteractor: InfinityCollectionInteractor,
    internal val infinityFlowContentHorizontalBlockInteractor: InfinityFlowContentHorizontalBlockInteractor,
    internal val infinityFlowVideoInteractor: InfinityFlowVideoInteractor,
    private val infinityLandingInteractor: InfinityLandingInteractor,
    internal val infinityNavigationInteractor: InfinityNavigationInteractor,
    private val infinityPromoInteractor: InfinityPromoInteractor,
    internal val infinityRocketInteractor: InfinityScreenRocketInteractor,
    internal val infinitySaveSeenItemsInteractor: InfinitySaveSeenItemsInteractor,
    private val infinityTop10Interactor: InfinityTop10Interactor,
    private val infinityUnfinishedInteractor: InfinityUnfinishedInteractor,
    private val turkDiziStateInteractor: TurkDiziStateInteractor,
    internal val performanceMeter: PerformanceMeter,
    internal val resourcesWrapper: ResourcesWrapper,
    internal val subscriptionController: SubscriptionController,
    private val userController: UserController,
    private val versionRunner: VersionInfoProvider.Runner,
    private val superVpkController: SuperVpkController,
    activity: Activity,
    activityCallbacksProvider: ActivityCallbacksProvider,
    addOrRemoveFavouriteInteractor: AddOrRemoveFavouriteInteractor,
    aliveRunner: AliveRunner,
    billingRepository: BillingRepository,
    deviceIdProvider: DeviceIdProvider,
    embeddedPlayer: EmbeddedPlayer,
    flowNavigationInteractor: FlowNavigationInteractor,
    keepScreenController: KeepScreenController,
    navigator: Navigator,
    presenterErrorHandler: PresenterErrorHandler,
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
) : BaseCoroutineScreenPresenter<MainScreenInitData>(
    screenResultProvider,
    infinityRocketInteractor,
    presenterErrorHandler,
    navigator,
) {

    // Becomes false at the end of the first onEnter, so the silent reload of an empty feed in
    // onEnter never runs on that first entry.
    private var isFirstOnEnter = true

    @Volatile
    private var isInitializedInfinity = false

    @Volatile
    internal var currentTabIndex = 0

    // Last visible position reported by the list, or -1 when none has been seen since the last
    // full reload. Both paging and onEnter read it.
    @Volatile
    internal var lastInstantVisiblePosition = -1

    // Consumed by the first onEnter when the init data asks for that entry to be skipped. After
    // that, entries go on to startup.
    @Volatile
    private var shouldSkipFirstOnEnter = true

    // Keeps the login-success overlay to at most one showing per presenter instance.
    @Volatile
    private var shouldSkipLoginSuccessFirstOnEnter = true

    // A paging job that recounts the blocks before it loads. It is cancelled by each new paging
    // call, by onLeave and by a full reload.
    @Volatile
    private var delayedLoadMoreBlocksJob: Job? = null

    private val mainScope = aliveRunner.newAliveMainCoroutineScope()

    // Key of the form "userId _ activeSubscriptionCount" from the previous entry. It is null
    // before the first entry, so that entry can't count as a user change.
    @Volatile
    private var userIdSubsCount: String? = null

    @Volatile
    internal var canTrackPerformance = true

    // Time of the latest full load, or 0 while none has happened. It is reset on every refreshAll
    // load.
    private var firstInfinityLoadTimestampMs = 0L
    // While this is Long.MAX_VALUE, the elapsed-time test in onEnter can never pass, so reloads
    // happen only on a user or subscription change.
    internal var timeToReloadInfinityMs = Long.MAX_VALUE

    private val presenterContract = object : InfinityPresenterContract {

        override fun fireState(state: ScreenState) {
            this@InfinityScreenPresenter.fireState(state)
        }

        override fun fireUseCase(run: Flow<ScreenState>?, key: Any) {
            // A null flow fires nothing.
            run?.let { this@InfinityScreenPresenter.fireUseCase(it, key) }
        }

        // The block's own content comes from the interactor of its type; a block that has none
        // stands as the answer gave it.
        override fun getBlockFlow(state: InfinityBlockState): Flow<InfinityBlockState> = when (state.type) {
            InfinityBlockType.COLLECTION -> infinityCollectionInteractor.collectionFlow(state)
            InfinityBlockType.PROMO -> infinityPromoInteractor.promoFlow(state)
            InfinityBlockType.UNFINISHED -> infinityUnfinishedInteractor.unfinishedFlow(state)
            // A horizontal flow block with no flowSingleData gets no content load and is emitted
            // unchanged.
            InfinityBlockType.FLOW_CONTENT_HORIZONTAL -> state.flowSingleData?.let {
                HorizontalMomentFlow(infinityFlowContentHorizontalBlockInteractor.doBusinessLogic(it), state)
            } ?: flowOf(state)
            else -> flowOf(state)
        }

        override fun loadVideoMoments(
            videoRequestsMap: Map<Int, Int>,
            videoRequestsList: List<FlowQueryItem>,
            horizontalFlowBlockIds: List<Int>,
            batchBlockIds: Array<Int>,
        ) {
            // The map goes from mark id to block id. The query items become an array, and the
            // horizontal block ids are the ones whose highlights are filtered out.
            val moments = infinityFlowVideoInteractor.doBusinessLogic(
                InfinityFlowVideoInteractor.Parameters(
                    markIdsToBlockIdsMap = videoRequestsMap,
                    queryItem = videoRequestsList.toTypedArray(),
                    idsToFilterHighlights = horizontalFlowBlockIds,
                )
            )
            // It runs under the VIDEO tag, so a full reload cancels it along with every other
            // tagged use case.
            fireUseCase(LoadVideoMomentsFlow(moments, batchBlockIds, this@InfinityScreenPresenter), InfinityUseCaseTag.VIDEO)
        }

        override fun loadMoreBlocks() {
            // Pages from the last position the list reported, the same as on entry.
            processLoadMoreBlocks(lastInstantVisiblePosition)
        }

        override fun updateBlock(blockId: Int, update: (InfinityBlockState) -> Unit) {
            // An unknown id does nothing, and no state is fired.
            val block = blocksProvider.getBlockById(blockId) ?: return
            update(block)
            // The whole screen state is rebuilt from all blocks and stubs rather than just the
            // changed one. It is passed the negated fallback flag of the blocks controller.
            fireState(blocksProvider.createScreenStateWithBlocksAndStubs(!infinityBlocksController.isFallback.get()))
        }

        // The changed block is put back under its id, so the list holds it at its place.
        override fun updateAndReplaceBlock(blockId: Int, update: (InfinityBlockState) -> Unit) {
            val block = blocksProvider.getBlockById(blockId) ?: return
            update(block)
            blocksProvider.blocks[blockId] = block
            fireState(blocksProvider.createScreenStateWithBlocksAndStubs(!infinityBlocksController.isFallback.get()))
        }
    }

    // The player gets blocksProvider as its source of screen state and the same contract as the
    // blocks, so its updates go through updateBlock and fireUseCase here.
    internal val infinityPlayerController: InfinityPlayerController = InfinityPlayerController(
        infinityFlowVideoInteractor = infinityFlowVideoInteractor,
        deviceIdProvider = deviceIdProvider,
        embeddedPlayer = embeddedPlayer,
        presenterContract = presenterContract,
        aliveRunner = aliveRunner,
        abTestsManager = abTestsManager,
        flowRocketInteractor = flowRocketInteractor,
        keepScreenController = keepScreenController,
        screenStateProvider = blocksProvider,
        screenResultProvider = screenResultProvider,
        activityCallbacksProvider = activityCallbacksProvider,
        flowNavigationInteractor = flowNavigationInteractor,
        billingRepository = billingRepository,
        addOrRemoveFavouriteInteractor = addOrRemoveFavouriteInteractor,
        navigator = navigator,
        activity = activity,
        rocket = rocket
    )

    // Every interactor in this list gets the contract and contributes event subscribers. Only
    // collection, promo and unfinished are also content sources in getBlockFlow.
    private val blockInteractors: Array<BaseBlockInteractor<*>> = arrayOf(
        infinityCollectionInteractor,
        infinityPromoInteractor,
        infinityTop10Interactor,
        infinityUnfinishedInteractor,
        infinityLandingInteractor
    )

    init {
        // Registered for ApiException. Its answer depends only on whether any blocks are loaded,
        // so an API error while the feed has content is handled differently from one on an empty
        // feed.
        val mapiErrorHandler = object : PresenterErrorHandler.MapiErrorHandler {
            override fun handle(): Boolean = blocksProvider.blocks.isNotEmpty()
        }
        mPresenterErrorHandler.mMapiErrorHandlers.put(ApiException::class.java, mapiErrorHandler)
        // This wiring runs in init, so the controller and every block interactor hold the contract
        // before onInited or onEnter can start a load.
        infinityBlocksController.presenter = presenterContract
        for (blockInteractor in blockInteractors) {
            blockInteractor.presenter = presenterContract
        }
    }

    private fun initInfinity() {
        versionRunner.withVersion(InitInfinityLambda(this))
        infinityPlayerController.init()
        // Tracking starts before the first batch is requested, so the measured time includes the
        // load.
        performanceMeter.startTracking(PerformanceMeter.TrackingObject.INFINITY_LOAD_AND_SHOW_SOMETHING)
        appStatesGraph.notifyEvent(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED)
        // With hasInitialAppStart true the cleanup branch is skipped, because nothing has been
        // loaded yet.
        loadInfinityBlocks(refreshAll = true, clearQueue = true, hasInitialAppStart = true)
    }

    override fun onEnter() {
        fireUseCase(turkDiziStateInteractor)
        fireState(InfinityNavbarScreenState().also {
            it.withNavbar = abTestsManager.withInfinityGenres
        })
        // Video preloading restarts on every entry, including the one that returns early below.
        infinityFlowVideoInteractor.flowPreloadController.onStart()
        val initData = initData as MainScreenInitData
        // With the skip flag set, the first entry only reports the first page as loaded and
        // returns. The next entry runs initInfinity once. Without the flag, onInited has already
        // started up, so this entry only marks it.
        if (initData.shouldSkipFirstOnEnter) {
            if (shouldSkipFirstOnEnter) {
                shouldSkipFirstOnEnter = false
                appStatesGraph.notifyEvent(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED)
                return
            } else {
                if (!isInitializedInfinity) {
                    isInitializedInfinity = true
                    initInfinity()
                }
            }
        } else {
            isInitializedInfinity = true
        }
        // Shown only when the init data asks for it and it has not been shown before.
        if (initData.shouldCallSuccessLoginPullOverlay && shouldSkipLoginSuccessFirstOnEnter) {
            superVpkController.showSuperVpkWithParams("login_success", emptyMap(), null, null, true) { }
            shouldSkipLoginSuccessFirstOnEnter = false
        }
        infinityPlayerController.onEnter()
        // For example, user 42 with one active subscription gives "42 _ 1". If the next entry
        // gives "42 _ 2", a network refresh follows.
        val currentUserIdSubsCount = "${userController.getCurrentUserId()} _ ${subscriptionController.getActiveSubscriptionCount()}"
        var needToTryUpdateFromNetwork = false
        // Since && binds tighter than ||, this reads as (loaded before and stale) or (key known
        // and changed).
        if (firstInfinityLoadTimestampMs > 0 && System.currentTimeMillis() - firstInfinityLoadTimestampMs >= timeToReloadInfinityMs
            || userIdSubsCount != null && userIdSubsCount != currentUserIdSubsCount
        ) {
            needToTryUpdateFromNetwork = true
        }
        userIdSubsCount = currentUserIdSubsCount
        // The feed was loaded once but is now empty, with no queued batches, on a later entry. It
        // is reloaded from scratch without showing refresh progress.
        if (firstInfinityLoadTimestampMs > 0 && blocksProvider.blocks.isEmpty() && infinityBlocksController.infinityQueue.isEmpty() && !isFirstOnEnter) {
            loadInfinityBlocks(refreshAll = true, clearQueue = true, hasInitialAppStart = false, showRefreshProgress = false)
        } else if (!needToTryUpdateFromNetwork) {
            processLoadMoreBlocks(lastInstantVisiblePosition)
            infinityPlayerController.restoreIfPossible()
            if (blocksProvider.getBlocks().firstOrNull { it.type === InfinityBlockType.UNFINISHED } != null) {
                fireUseCase(infinityUnfinishedInteractor.getUnfinishedBlock(), InfinityUseCaseTag.UNFINISHED)
            }
        } else {
            // A stale or changed-user feed is fully reloaded with refresh progress.
            // loadInfinityBlocks sets the timestamp again.
            firstInfinityLoadTimestampMs = System.currentTimeMillis()
            loadInfinityBlocks(refreshAll = true, clearQueue = true)
        }
        // The landing block is requested on every entry, whichever branch ran.
        infinityLandingInteractor.loadLanding()
        isFirstOnEnter = false
    }

    override fun onInited() {
        // when the first onEnter is skipped, initialization happens in onEnter instead
        val initData = initData as MainScreenInitData
        if (!initData.shouldSkipFirstOnEnter) {
            initInfinity()
        }
    }

    override fun onLeave() {
        // Cancels a pending paging job so it can't load after the screen is gone.
        delayedLoadMoreBlocksJob?.cancel()
        flowRocketInteractor.handleScreenExit()
        infinityPlayerController.onLeave(isInitializedInfinity)
    }

    // Has two triggers. If lastPos equals the block count, a job on the main scope recounts and
    // loads only if the count is unchanged. Otherwise it loads at once when within 20 of the end,
    // with nothing queued and no load running. For example, size 30: lastPos 30 starts the job, 12
    // loads at once, 5 does nothing. With size 0 and lastPos -1, -1 >= -20 holds, so an empty feed
    // loads.
    internal fun processLoadMoreBlocks(lastPos: Int) {
        delayedLoadMoreBlocksJob?.cancel()
        val blocksSize = blocksProvider.blocks.size
        if (lastPos == blocksSize) {
            delayedLoadMoreBlocksJob = mainScope.launch {
                val blocksSizeInner = blocksProvider.blocks.size
                if (lastPos == blocksSizeInner) {
                    loadInfinityBlocks(false)
                }
                // Clears itself so later calls don't cancel a job that has finished.
                delayedLoadMoreBlocksJob = null
            }
        }
        // load the next batch once the visible position gets close to the end of the loaded blocks
        if (lastPos >= blocksSize - 20
            && lastPos != blocksSize
            && infinityBlocksController.infinityQueue.isEmpty()
            && !infinityBlocksController.loadingBlocksInProgress.get()
        ) {
            loadInfinityBlocks(false)
        }
    }

    override fun subscribeToScreenEvents(collectorSession: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        val collection = mutableListOf<Flow<*>>(
                collectorSession.ofType(ToolBarBackClickEvent::class.java).onEach {
                },
                collectorSession.ofType(ScrollToTopEvent::class.java).onEach {
                },
                collectorSession.ofType(BackEvent::class.java).onEach {
                },
                collectorSession.ofType(RenderFinishedEvent::class.java).onEach {
                    handleRenderFinished(it)
                },
                collectorSession.ofType(VisibleSingleItemEvent::class.java).onEach {
                    handleVisibleSingleItem(it)
                },
                collectorSession.ofType(InstantHydraVisibleCollectionEvent::class.java).onEach {
                    InstantHydraCollectionEventHandler(this).invoke(it)
                },
                collectorSession.ofType(InstantHydraVisibleSingleEvent::class.java).onEach {
                    InstantHydraSingleEventHandler(this).invoke(it)
                },
                collectorSession.ofType(ActionsButtonClickEvent::class.java).onEach {
                    ActionsButtonClickEventHandler(this).invoke(it)
                },
                collectorSession.ofType(ContentClickEvent::class.java).onEach {
                    ContentClickEventHandler(this).invoke(it)
                },
                collectorSession.ofType(ContextMenuClickEvent::class.java).onEach {
                    InfinityScreenPresenterSubscribeToScreenEvents10(this).invoke(it)
                },
                FlowUtils.throttleFirst(collectorSession.ofType(InstantItemsVisibleEvent::class.java), 300L, TimeUnit.MILLISECONDS).onEach {
                    handleInstantItemsVisible(it)
                },
                collectorSession.ofType(ReloadInfinityEvent::class.java).onEach {
                    handleReloadInfinity(it)
                },
                collectorSession.ofType(TabClickEvent::class.java).onEach {
                    handleTabClick(it)
                },
            )
        // The subscribers of the block interactors and the player are added after the presenter's
        // own.
        for (blockInteractor in blockInteractors) {
            collection.addAll(blockInteractor.constructScreenEventSubscribers(collectorSession))
        }
        collection.addAll(infinityPlayerController.constructScreenEventSubscribers(collectorSession))
        return collection.toTypedArray<Flow<*>>()
    }

    override fun needToShowPopupIfNoConnection(): Boolean {
        // The no-connection popup is only wanted when there is nothing to show and nothing queued.
        return blocksProvider.blocks.isEmpty() && infinityBlocksController.infinityQueue.isEmpty()
    }

    // refreshAll rebuilds the feed, while false only requests the next batch. clearQueue and
    // hasInitialAppStart decide the tab reset, and showRefreshProgress only affects the
    // RefreshState of a non-initial rebuild.
    internal fun loadInfinityBlocks(
        refreshAll: Boolean,
        clearQueue: Boolean = false,
        hasInitialAppStart: Boolean = false,
        showRefreshProgress: Boolean = true,
    ) {
        if (refreshAll) {
            firstInfinityLoadTimestampMs = System.currentTimeMillis()
            if (!hasInitialAppStart) {
                // Use cases under every tag are cancelled before the stores they write into are
                // cleared. Visible position, collection index, player timers and the pending
                // paging job are then reset as well.
                for (tag in InfinityUseCaseTag.entries) {
                    cancelUseCase(tag)
                }
                infinityBlocksController.cleanUp()
                blocksProvider.blocks.clear()
                infinitySaveSeenItemsInteractor.cleanUp()
                infinityFlowVideoInteractor.map.clear()
                infinityPlayerController.cleanUp()
                lastInstantVisiblePosition = -1
                infinityBlocksController.resetCollectionBlockIndex()
                delayedLoadMoreBlocksJob?.cancel()
                infinityPlayerController.clearDelayedItem()
                infinityPlayerController.cancelDelayedPlayer()
                infinityPlayerController.cancelTimer()
                if (showRefreshProgress) {
                    fireState(RefreshState(true))
                }
                infinityLandingInteractor.loadLanding()
            }

            // Tabs are reset only with the genre navbar, and only on the initial start or when the
            // queue is cleared.
            if (abTestsManager.withInfinityGenres && (hasInitialAppStart || clearQueue)) {
                currentTabIndex = 0
                infinityBlocksController.resetTabs()
                fireState(InfinityTabsStateFactory.getStubState())
            }
            // stub blocks are shown until the batch is loaded
            fireState(InfinityScreenState().also {
                // Five placeholder blocks stand in for the feed until the first real batch
                // replaces them.
                it.blocks = Array(5) { InfinityBlocksProvider.generateStubBlock() }
            })
        }
        // Both a rebuild and paging end here. The tab index is read at call time, after any reset
        // above.
        infinityBlocksController.loadBatch(
            refreshAll = refreshAll,
            selectedTabPosition = currentTabIndex,
        )
    }

    companion object {
        val INITIAL_STUBS_BLOCK_TYPE = InfinityBlockType.FLOW_CONTENT_HORIZONTAL
    }

    interface InfinityPresenterContract : BaseCoroutineScreenPresenter.BasePresenterContract {
        /** Loads the next blocks of the feed. */
        fun loadMoreBlocks()

        /** The load of a block's own content (its items), emitting the block once filled. */
        fun getBlockFlow(state: InfinityBlockState): Flow<InfinityBlockState>

        /**
         * Requests the video moments of a batch's flow blocks (mark id to block id) and shows them;
         * highlights are left out for the horizontal blocks.
         */
        fun loadVideoMoments(
            videoRequestsMap: Map<Int, Int>,
            videoRequestsList: List<FlowQueryItem>,
            horizontalFlowBlockIds: List<Int>,
            batchBlockIds: Array<Int>,
        )

        /** Changes a loaded block in place and shows the feed again. */
        fun updateBlock(blockId: Int, update: (InfinityBlockState) -> Unit)

        /** Changes a loaded block, puts it back under its id and shows the feed again. */
        fun updateAndReplaceBlock(blockId: Int, update: (InfinityBlockState) -> Unit)
    }

    // Keys under which use cases are fired. A full reload cancels all of them, and a new use case
    // under the same key replaces the running one only as far as fireUseCase does so.
    enum class InfinityUseCaseTag {
        BLOCKS,
        UNFINISHED,
        VIDEO,
        PAGE,
    }
}
