/*
 * Runs the favourites screen, which shows the unfinished, watch-later, purchases, history and
 * downloads blocks and a download-status feed. On every enter it resets the onboarding latch and
 * the "any block has content" flag, then starts one use case per block. Block results write their
 * visibility into the shared positionMap, and getBlockPosition reads that map to number the
 * visible blocks. The status feed waits on a one-shot downloads latch and is keyed by name so
 * onLeave can cancel it. Screen events go either to the navigator or to the action and handler
 * classes, each of which is given this presenter.
 */
package ru.valvonex.client.screensimpl.favourite

import ru.valvonex.client.R

import java.util.concurrent.CountDownLatch

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.appcore.entity.WatchHistoryController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor
import ru.valvonex.client.screensimpl.favourite.interactor.DownloadsFavouriteItemsInteractor
import ru.valvonex.client.screensimpl.favourite.interactor.FavouriteUnfinishedInteractor
import ru.valvonex.client.screensimpl.favourite.interactor.HistoryFavouritesItemsInteractor
import ru.valvonex.client.screensimpl.favourite.interactor.PurchasesFavouriteInteractor
import ru.valvonex.client.screensimpl.favourite.interactor.WatchLaterFavouritesItemsInteractor
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.download.process.DownloadStorageHandler
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.screen.FavouriteBlockType
import ru.valvonex.models.screen.initdata.FavouriteInitData
import ru.valvonex.models.screen.state.FavouriteDownloadsItemsState
import ru.valvonex.models.screen.state.FavouriteHistoryItemsState
import ru.valvonex.models.screen.state.FavouritePurchasesItemsState
import ru.valvonex.models.screen.state.FavouriteUnfinishedItemsState
import ru.valvonex.models.screen.state.FavouriteWatchLaterItemsState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.NetworkUtils

/**
 * Most dependencies are public or internal properties, and the helper classes built in this file
 * are handed the presenter itself. The result provider, rocket interactor, error handler and
 * navigator are also passed up to the coroutine base presenter.
 */
@BasePresenterScope
class FavouriteScreenPresenter @Inject constructor(
    val rocketInteractor: FavouriteRocketInteractor,
    val watchLaterItemsInteractor: WatchLaterFavouritesItemsInteractor,
    val purchasesInteractor: PurchasesFavouriteInteractor,
    val downloadsInteractor: DownloadsFavouriteItemsInteractor,
    val historyInteractor: HistoryFavouritesItemsInteractor,
    val unfinishedInteractor: FavouriteUnfinishedInteractor,
    val watchHistoryController: WatchHistoryController,
    val downloadProgressInteractor: DownloadProgressInteractor,
    internal val dialogsController: DialogsController,
    val storageHandler: DownloadStorageHandler,
    val strings: StringResourceWrapper,
    val subscriptionController: SubscriptionController,
    val userSettings: UserSettings,
    internal val userController: UserController,
    val abTestsManager: AbTestsManager,
    val aliveRunner: AliveRunner,
    val appStatesGraph: AppStatesGraph,
    val navigator: Navigator,
    val resources: ResourcesWrapper,
    private val screenResultProvider: ScreenResultProvider,
    val connectionController: ConnectionController,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<FavouriteInitData>(screenResultProvider, rocketInteractor, presenterErrorHandler, navigator) {

    /**
     * Set only when the network is connected at enter time, and cancelled in onLeave.
     */
    private var onboardingJob: Job? = null
    /**
     * Starts at five, one count per block started in onEnter. It is a var because a CountDownLatch
     * cannot be reset, so onEnter replaces it on every visit.
     */
    internal var countDownOnboardingLatch = CountDownLatch(5)
    /**
     * Never replaced. Once its single count is taken it stays at zero, so on later enters await
     * returns at once.
     */
    internal val countDownDownloadsLatch = CountDownLatch(1)

    /**
     * Scope from the alive runner that the onboarding wait is launched in.
     */
    private val mainScope = aliveRunner.newAliveWorkerCoroutineScope()

    /**
     * Set in onReturned from the downloads-onboarding screen result. It falls back to false when
     * no result is present or the result is not a Boolean.
     */
    internal var isFromOnboarding = false

    /**
     * Reset to false in onEnter and raised by setIsBlockVisible when any block reports itself
     * visible.
     */
    internal var isAnyBlockNotEmpty = false
    /**
     * Holds every block type in enum order, visible unless it is a motivation type. associate
     * builds an insertion-ordered map, and getBlockPosition depends on that order.
     */
    @Volatile
    private var positionMap = FavouriteBlockType.entries.associate { it to !it.isMotivation }.toMutableMap()

    /**
     * Nothing is done at init; all loading starts in onEnter.
     */
    override fun onInited() {
    }

    // 1-based position of the block among the currently visible ones
    internal fun getBlockPosition(type: FavouriteBlockType): Int =
        positionMap.filterValues { it }.keys.indexOf(type) + 1

    /** The block's position, as [getBlockPosition] gives it, in the receiver form the handlers use. */
    @JvmName("getBlockPositionOf")
    internal fun FavouriteBlockType.getBlockPosition(): Int = getBlockPosition(this)

    /**
     * isAnyBlockNotEmpty only ever turns true here; onEnter sets it back to false. The placeholder
     * block given (EMPTY unless said otherwise) is shown exactly when this block is hidden; null
     * leaves every placeholder as it is. Several blocks share EMPTY, so the last one to report
     * decides it.
     */
    internal fun setIsBlockVisible(isVisible: Boolean, blockType: FavouriteBlockType, emptyBlockType: FavouriteBlockType? = FavouriteBlockType.EMPTY) {
        if (isVisible) isAnyBlockNotEmpty = true
        // Writing to an existing key keeps its place, so positions follow enum order, not the
        // order in which blocks report. For example, with A visible, B hidden and C visible, C is
        // at position 2; once B becomes visible, C moves to 3.
        positionMap[blockType] = isVisible
        if (emptyBlockType != null) positionMap[emptyBlockType] = !isVisible
    }

    /**
     * Fires the unfinished block either from its interactor or, when the feature is off, as a
     * fixed empty state.
     */
    internal fun loadUnfinished() {
        // Both the lenta_android test group "3" and the unfinished-favourites toggle must hold;
        // otherwise the empty branch is used.
        val unfinishedUseCase = if (abTestsManager.mCore.isAbTestContains("lenta_android", "3") && AppConfiguration.FeatureToggles.Toggle.FAVOURITES_UNFINISHED_FEATURE.isOn) {
            // The map never shows or hides the shared placeholder for this block.
            FavouriteScreenPresenterLoadUnfinishedMap(unfinishedInteractor.doBusinessLogic(null), this)
        } else {
            // Hides CONTINUE but passes null, so the shared empty placeholder keeps whatever state
            // other blocks gave it.
            setIsBlockVisible(false, FavouriteBlockType.CONTINUE, null)
            // No block map runs in this branch, so the count it would take is taken here. Without
            // it the five-count latch could never reach zero.
            countDownOnboardingLatch.countDown()
            // A single default state, so the block still gets a value.
            flowOf(FavouriteUnfinishedItemsState())
        }
        // Fired in both branches and keyed by the state class.
        fireUseCase(unfinishedUseCase, FavouriteUnfinishedItemsState::class.java)
    }

    /**
     * The unfinished block is started first, then the other four. The call then blocks on the
     * downloads latch before it starts the status feed.
     */
    override fun onEnter() {
        // Without a fresh latch, a latch left at zero by an earlier visit would release the
        // onboarding wait at once.
        countDownOnboardingLatch = CountDownLatch(5)
        // Cleared so that only blocks reporting on this visit can set it again.
        isAnyBlockNotEmpty = false
        loadUnfinished()
        // Each block map sets the block's visibility, counts the onboarding latch down and builds
        // the block's state; a failure hides the block and shows it empty.
        fireUseCase(
            FavouriteScreenPresenterLoadDataMap1(watchLaterItemsInteractor.loadWatchLater(), this)
                .catch { loadDataError() },
            FavouriteWatchLaterItemsState::class.java
        )
        // Purchases errors go to a separate handler, which is invoked with the flow collector and
        // the exception.
        fireUseCase(
            FavouriteScreenPresenterLoadDataMap2(purchasesInteractor.doBusinessLogic(Unit), this)
                .catch { e -> FavouriteScreenPresenterLoadData4(this@FavouriteScreenPresenter)(this, e) },
            FavouritePurchasesItemsState::class.java
        )
        // History errors likewise go to their own handler with the collector and the exception.
        fireUseCase(
            FavouriteScreenPresenterLoadDataMap3(historyInteractor.loadHistory(), this)
                .catch { e -> FavouriteScreenPresenterLoadData6(this@FavouriteScreenPresenter)(this, e) },
            FavouriteHistoryItemsState::class.java
        )
        // The downloads map also releases the latch that gates the statuses load below.
        fireUseCase(
            FavouriteScreenPresenterLoadDataMap4(downloadsInteractor.loadDownloads(), this),
            FavouriteDownloadsItemsState::class.java
        )

        // statuses are only loaded once the downloads list has arrived
        countDownDownloadsLatch.await()
        // The progress interactor's Rx source is turned into a Flow. It is stored under a string
        // key, not a state class, so onLeave can cancel it by that key.
        fireUseCase(
            FavouriteScreenPresenterLoadStatusesMap(
                downloadProgressInteractor.doBusinessLogic(DownloadProgressInteractor.Parameters()).asFlow(),
                this
            ),
            DOWNLOADS_STATUSES_KEY
        )
        // The launched coroutine just waits until all five block counts have been taken.
        if (NetworkUtils.isNetworkConnected(connectionController.mContext)) onboardingJob = mainScope.launch { countDownOnboardingLatch.await() }
    }

    override fun onLeave() {
        // Stops the onboarding wait if it is still pending.
        onboardingJob?.cancel()
        // Only the status feed is cancelled by key here; the block use cases are not touched.
        cancelUseCase(DOWNLOADS_STATUSES_KEY)
    }

    override fun onDestroy() {
        // Unsubscribed only on destroy, since onLeave already cancels the status feed built from
        // it.
        downloadProgressInteractor.unsubscribe()
    }

    override fun onReturned() {
        // Reads the flag the downloads onboarding screen leaves behind when the user returns here.
        isFromOnboarding = screenResultProvider.consumeScreenResult(ScreenResultKeys.DOWNLOADS_ONBOARDING_WAS_SHOWN) as? Boolean ?: false
    }

    /**
     * Each event goes through the action and handler classes beside this presenter; a block
     * header opens the block's full list.
     */
    override fun subscribeToScreenEvents(eventsBus: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // Each event type gets its own flow. Handler instances are created once, when the
        // subscription is made, and each is given this presenter.
        return arrayOf(
            eventsBus.ofType(FavouriteScreenEvents.FavouriteBlock::class.java).onEach { favEvent ->
                when (favEvent.type) {
                    // Only these four header types open a full list; any other block type falls to
                    // the empty else branch and is ignored.
                    FavouriteBlockType.WATCH_LATER -> navigator.showWatchLaterScreen()
                    FavouriteBlockType.PURCHASES -> navigator.showPurchasesScreen()
                    FavouriteBlockType.HISTORY -> navigator.showHistoryScreen()
                    FavouriteBlockType.DOWNLOADS -> navigator.showDownloads()
                    else -> {}
                }
            },
            eventsBus.ofType(FavouriteScreenEvents.FavouriteItem::class.java).onEach(ItemClickAction(this)::invoke),
            eventsBus.ofType(FavouriteScreenEvents.UnfinishedItem::class.java).onEach(UnfinishedItemAction(this)::invoke),
            eventsBus.ofType(FavouriteScreenEvents.UnfinishedDeleteItem::class.java).onEach(UnfinishedDeleteAction(this)::invoke),
            eventsBus.ofType(FavouriteScreenEvents.MotivationButton::class.java).onEach(MotivationButtonHandler(this)::invoke),
            eventsBus.ofType(FavouriteScreenEvents.BottomSheetClosed::class.java).onEach(BottomSheetClosedHandler(this)::invoke),
            eventsBus.ofType(FavouriteScreenEvents.ShowBottomSheet::class.java).onEach(ShowBottomSheetHandler(this)::invoke),
            eventsBus.ofType(FavouriteScreenEvents.CloseBottomSheetButton::class.java).onEach(CloseBottomSheetButtonHandler(this)::invoke),
            eventsBus.ofType(FavouriteScreenEvents.VisibleEvent::class.java).onEach(VisibleEventHandler(this)::invoke),
            eventsBus.ofType(FavouriteScreenEvents.UnfinishedVisibleEvent::class.java).onEach(FavouriteScreenPresenterSubscribeToScreenEvents11(this)::invoke),
            eventsBus.ofType(FavouriteScreenEvents.FavouriteDownloadButtonClick::class.java).onEach(DownloadButtonClickAction(this)::invoke),
        )
    }

    companion object {
        /**
         * Distinct from the block state keys, which are state classes, so it can be cancelled
         * without affecting them.
         */
        private const val DOWNLOADS_STATUSES_KEY = "FavouriteDownloadsItemsState_statuses"
    }
}
