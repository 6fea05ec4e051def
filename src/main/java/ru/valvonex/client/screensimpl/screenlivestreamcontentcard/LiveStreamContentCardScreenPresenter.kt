/*
 * Drives the live stream content card screen. On entering it loads the broadcast's main block,
 * starts the player and polls the broadcast's stream status, firing each resulting state to the
 * view. The polling interval comes from BroadCastsRefresh, picked from the time left before the
 * broadcast starts, so polling gets more frequent as the start nears. handleTimerBroadcast also
 * sets a one-shot timer that reloads the whole card once that interval passes. Two job fields hold
 * the poll loop and the reload timer: every restart cancels the old job first, and leaving or
 * destroying the screen cancels both. Screen events are routed to handlers that send analytics and
 * pass button actions to the app's state graph.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard


import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ViewPagerChangeEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.EpisodeClickEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.EpisodesBlockInteractor
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamBroadcastBlockInteractor
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamContentCardMainBlockInteractor
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.LiveStreamContentCardWatchAlsoBlockInteractor
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.interactor.RemindButtonStateInteractor
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.constants.NavigationContext
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.requester.RequesterBroadcastsFlow
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.screen.initdata.LiveStreamContentCardInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.livestream.LiveStreamMainBlockState
import ru.valvonex.models.screen.state.livestream.BroadcastState
import ru.valvonex.utils.DateUtils

/**
 * The rocket interactor serves both as the base presenter's screen interactor and for this card's
 * own analytics calls. The internal members are used by the handler classes that are built with
 * this presenter.
 */
@BasePresenterScope
@StabilityInferred(parameters = 1)
class LiveStreamContentCardScreenPresenter @Inject constructor(
    internal val rocketInteractor: LiveStreamContentCardRocketInteractor,
    internal val navigator: Navigator,
    internal val mainBlockInteractor: LiveStreamContentCardMainBlockInteractor,
    internal val watchAlsoBlockInteractor: LiveStreamContentCardWatchAlsoBlockInteractor,
    internal val broadcastBlockInteractor: LiveStreamBroadcastBlockInteractor,
    internal val liveStreamPlayerInteractor: LiveStreamPlayerInteractor,
    internal val episodesBlockInteractor: EpisodesBlockInteractor,
    internal val contentParamsHolder: ContentParamsHolder,
    internal val subscribeDataInteractor: SubscribeDataInteractor,
    internal val remindButtonStateInteractor: RemindButtonStateInteractor,
    private val appStatesGraph: AppStatesGraph,
    private val versionInfoProviderRunner: VersionInfoProvider.Runner,
    internal val requesterBroadcastsFlow: RequesterBroadcastsFlow,
    aliveRunner: AliveRunner,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<LiveStreamContentCardInitData>(
    mScreenResultProvider = screenResultProvider,
    mScreenRocketInteractor = rocketInteractor,
    mPresenterErrorHandler = presenterErrorHandler,
    mNavigator = navigator,
) {

    /**
     * Both timer jobs are launched on this scope, so this presenter stops them by cancelling the
     * two job fields below.
     */
    private val aliveRunnerCoroutineScope = aliveRunner.newAliveMainCoroutineScope()
    /**
     * Holds the current status poll loop. requestBroadcastInfoWhileScreenAlive and
     * handleBroadcastStatus both cancel and replace it, so at most one loop runs.
     */
    private var broadcastInfoRequestTimerJob: Job? = null
    /**
     * Holds the one-shot timer that reloads the card after the current refresh interval.
     */
    private var broadcastTimerJob: Job? = null

    init {
        // Gives the player interactor callbacks into this presenter, so its states and use cases
        // go through the same fire methods as the card's own.
        liveStreamPlayerInteractor.setPresenterContract(
            object : LiveStreamPlayerInteractor.LiveStreamPresenterContract {
                override fun getInitData(): LiveStreamContentCardInitData? = this@LiveStreamContentCardScreenPresenter.initData

                // Back outside fullscreen closes the card.
                override fun onBackClicked() = navigator.closeCurrentFragment()

                // Keys each state by its runtime class rather than by a declared type.
                override fun fireState(state: ScreenState) =
                    this@LiveStreamContentCardScreenPresenter.fireState(
                        state,
                        state::class.java
                    )

                // A null flow is ignored instead of fired.
                override fun fireUseCase(run: Flow<ScreenState>?, key: Any) {
                    run?.let { tryFireUseCase(useCase = it, stateClass = key) }
                }
            }
        )
    }

    /**
     * Always reports the back press as consumed, whatever the player's state.
     */
    override fun consumeBackPress(): Boolean = true

    override fun onInited() {
    }

    override fun onEnter() {
        liveStreamPlayerInteractor.onEnter()
        loadData()
    }

    override fun onLeave() {
        // Stops both timers so no poll or reload runs while the screen is left. onEnter starts
        // polling again through loadData.
        broadcastInfoRequestTimerJob?.cancel()
        broadcastTimerJob?.cancel()
        liveStreamPlayerInteractor.onLeave()
    }

    override fun onDestroy() {
        broadcastInfoRequestTimerJob?.cancel()
        broadcastTimerJob?.cancel()
        liveStreamPlayerInteractor.onDestroy()
    }

    //region load data
    //-----------------
    internal fun loadData() {
        (initData as LiveStreamContentCardInitData).apply {
            // A null broadcastId loads nothing and starts no polling.
            this.broadcastId?.toInt()?.let {
                loadMainBlock(it)
            }
            this.broadcastId?.toInt()?.let {
                // Starts polling at the last chosen interval (DAYS_LEFT at first).
                // handleTimerBroadcast later restarts it with an interval fitted to the start
                // time.
                requestBroadcastInfoWhileScreenAlive(
                    broadcastId = it
                )
            }
        }
    }

    private fun loadMainBlock(broadcastId: Int) {
        // Each loaded main block hands the broadcast to the rocket page, then starts the player
        // and the timers and loads the other blocks (LoadDataMainBlockHandler), whose states are
        // fired here.
        mainBlockInteractor.getMainBlock(broadcastId).onEach {
            LoadDataResultHandler(this).handle(it)
        }.flatMapMerge {
            LoadDataMainBlockHandler(this).invoke(it)
        }.let {
            tryFireUseCase(
                useCase = it,
                stateClass = LiveStreamMainBlockState::class.java
            )
        }
    }

    private fun requestBroadcastInfoWhileScreenAlive(broadcastId: Int) {
        // Cancelling first keeps a single loop when loadData runs again from onEnter,
        // ReloadScreenEvent or the reload timer.
        broadcastInfoRequestTimerJob?.cancel()
        broadcastInfoRequestTimerJob = aliveRunnerCoroutineScope.launch {
            while (isActive) {
                checkBroadcastStatus(broadcastId).collect { fireState(it) }
                // broadcastRefreshStatus is read on each pass, so an interval changed by
                // handleTimerBroadcast applies from the next wait. With the default DAYS_LEFT the
                // loop waits one hour, or one minute in UI tests.
                delay(broadcastRefreshStatus.value)
            }
        }
    }

    // Requests the broadcast's stream status for the current app version: a changed status reloads
    // the main block, every status gives the broadcast state, and a failure the player's error.
    internal fun checkBroadcastStatus(broadcastId: Int): Flow<BroadcastState> =
        CheckBroadcastStatusMapFlow(
            FlowUtils.betterErrorStackTrace(
                FlowUtils.filterAndMapNotNull(
                    versionInfoProviderRunner.fromVersionFlow()
                        .flatMapMerge(transform = CheckBroadcastStatusRequestLambda(this, broadcastId))
                )
            ),
            this,
            broadcastId,
        ).catch(CheckBroadcastStatusErrorLambda(this))

    // Restarts the refresh timer with an interval that depends on the time left before the broadcast
    internal fun handleTimerBroadcast() {
        // Cancelled first so repeated main block loads leave only one reload timer.
        broadcastTimerJob?.cancel()
        // With no known start time, 0L is passed and the interval follows whatever DateUtils
        // returns for it.
        broadcastRefreshStatus = BroadCastsRefresh.getTypeByLeftTime(mainBlockInteractor.broadcastStartTime ?: 0L)
        broadcastTimerJob = aliveRunnerCoroutineScope.launch {
            // After one interval the whole card reloads. The main block handling then starts the
            // timers again, so the interval is recomputed. For example, 3 hours before the start
            // the card reloads every 20 minutes.
            delay(broadcastRefreshStatus.value)
            loadData()
        }
        // Restarts the poll loop too, so it waits the new interval instead of finishing its old,
        // longer delay.
        handleBroadcastStatus()
    }

    /**
     * Same loop as requestBroadcastInfoWhileScreenAlive, but the id is read from initData inside
     * the coroutine. A null id makes the job end at once.
     */
    private fun handleBroadcastStatus() {
        broadcastInfoRequestTimerJob?.cancel()
        broadcastInfoRequestTimerJob = aliveRunnerCoroutineScope.launch {
            (initData as LiveStreamContentCardInitData).broadcastId?.toInt()?.let { broadcastId ->
                while (isActive) {
                    checkBroadcastStatus(broadcastId).collect { fireState(it) }
                    delay(broadcastRefreshStatus.value)
                }
            }
        }
    }

    /**
     * Written by handleTimerBroadcast and read inside the timer coroutines, so it is marked
     * volatile for cross-thread visibility.
     */
    @Volatile
    internal var broadcastRefreshStatus = BroadCastsRefresh.DAYS_LEFT

    enum class BroadCastsRefresh {
        DAYS_LEFT,
        ONE_DAY_LEFT,
        HOURS_LEFT,
        ONE_HOUR_LEFT,
        FIVE_MINUTES_LEFT;

        /**
         * Intervals shrink as the start nears: 1 hour, 30, 20 and 5 minutes, then 30 seconds. UI
         * test runs use 1 minute down to 5 seconds instead.
         */
        val value: Duration
            get() = when (this) {
                DAYS_LEFT -> if (GeneralConstants.DevelopOptions.sIsUiTests)
                    1.toDuration(DurationUnit.MINUTES)
                else
                    1.toDuration(DurationUnit.HOURS)
                ONE_DAY_LEFT -> if (GeneralConstants.DevelopOptions.sIsUiTests)
                    30.toDuration(DurationUnit.SECONDS)
                else
                    30.toDuration(DurationUnit.MINUTES)
                HOURS_LEFT -> if (GeneralConstants.DevelopOptions.sIsUiTests)
                    20.toDuration(DurationUnit.SECONDS)
                else
                    20.toDuration(DurationUnit.MINUTES)
                ONE_HOUR_LEFT -> if (GeneralConstants.DevelopOptions.sIsUiTests)
                    10.toDuration(DurationUnit.SECONDS)
                else
                    5.toDuration(DurationUnit.MINUTES)
                FIVE_MINUTES_LEFT -> if (GeneralConstants.DevelopOptions.sIsUiTests)
                    5.toDuration(DurationUnit.SECONDS)
                else
                    30.toDuration(DurationUnit.SECONDS)
            }

        companion object {
            /**
             * The checks run from the longest span down, with strict bounds. 40 hours left gives
             * DAYS_LEFT, and exactly 35 hours gives ONE_DAY_LEFT. 23 hours 59 minutes gives
             * HOURS_LEFT, as do 90 minutes, but 89 minutes gives ONE_HOUR_LEFT. 5 minutes or a
             * zero result gives FIVE_MINUTES_LEFT.
             */
            fun getTypeByLeftTime(leftTime: Long): BroadCastsRefresh {
                val timeInHours = DateUtils.getLeftTimeInMillisOrZeroIfPast(leftTime).toDuration(DurationUnit.MILLISECONDS)
                return when {
                    timeInHours.inWholeHours > 35 -> DAYS_LEFT
                    timeInHours.inWholeHours > 23 -> ONE_DAY_LEFT
                    timeInHours.inWholeMinutes > 89 -> HOURS_LEFT
                    timeInHours.inWholeMinutes > 5 -> ONE_HOUR_LEFT
                    else -> FIVE_MINUTES_LEFT
                }
            }
        }
    }
    //endregion

    //region contract events
    //-----------------------
    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        // The player's own event subscribers are spread in first. Every other entry maps one event
        // type to a handler or to a rocket analytics call.
        return arrayOf(
            *liveStreamPlayerInteractor.constructScreenEventSubscribers(collector),
            collector.ofType(ViewPagerChangeEvent::class.java).onEach {
                ViewPagerChangeSeasonHandler(this).invoke(it)
            },
            EpisodeClickFilterFlow(collector.ofType(EpisodeClickEvent::class.java)).onEach {
                EpisodeClickEventHandler(this).handle(it)
            },
            collector.ofType(BlockClickEvent::class.java).onEach(BlockClickHandler(this)),
            collector.ofType(BlockVisibleEvent::class.java).onEach(BlockVisibleHandler(this)),
            collector.ofType(SubscribeEpisodeTranslationEvent::class.java)
                .onEach(SubscribeEpisodeTranslationHandler(this)),
            collector.ofType(TitleClickEvent::class.java).onEach {
                rocketInteractor.titleClick()
            },
            collector.ofType(TitleVisibleEvent::class.java).onEach {
                rocketInteractor.titleSection()
            },
            collector.ofType(ShieldsVisibleEvent::class.java).onEach {
                rocketInteractor.shieldsSection()
            },
            collector.ofType(ButtonVisibleEvent::class.java).onEach {
                // The button's state is read from the main block interactor by its type; a button
                // with no state sends no analytics event.
                ButtonVisibleEventHandler(this).invoke(it)
            },
            collector.ofType(HomerMainBtnClickEvent::class.java).onEach {
                // Each of the three buttons passes its own state from the main block interactor.
                handleButtonClickEvent(mainBlockInteractor.mainButtonState)
            },
            collector.ofType(HomerFirstBtnClickEvent::class.java).onEach {
                handleButtonClickEvent(mainBlockInteractor.firstButtonState)
            },
            collector.ofType(HomerSecondBtnClickEvent::class.java).onEach {
                handleButtonClickEvent(mainBlockInteractor.secondButtonState)
            },
            collector.ofType(ReloadScreenEvent::class.java).onEach {
                // Reloads the main block and restarts polling with the same broadcast id.
                loadData()
            },
        )
    }

    internal fun handleButtonClickEvent(item: LiveStreamContentCardMainBlockInteractor.HomerButtonStateInner?) {
        if (item != null) {
            // Analytics uses an empty title when the button has none.
            rocketInteractor.buttonClick(item.itemState?.btnState?.title ?: "", item.grootParams)
        }
        // Sent even when item is null, in which case it carries a null action and null params.
        appStatesGraph.notifyEvent(
            MapiActionEvent(
                MapiActionEventData(
                    item?.action?.action,
                    item?.action?.params,
                    NavigationContext.LANDING_FROM_KTT
                )
            )
        )
    }

    internal fun handleButtonVisibleEvent(item: LiveStreamContentCardMainBlockInteractor.HomerButtonStateInner?) {
        if (item != null) {
            // Visibility sends only the analytics event; unlike a click, it notifies nothing else.
            rocketInteractor.buttonSection(item.itemState?.btnState?.title ?: "", item.grootParams)
        }
    }
    //endregion

}
