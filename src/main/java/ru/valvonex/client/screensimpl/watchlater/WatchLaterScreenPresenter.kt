/*
 * Drives the watch-later list screen: it turns screen events into state updates and navigation,
 * and builds the list state by combining an Rx items request with a motivation flow. Requests
 * start from onEnter (refresh) and LoadNewDataEvent (next page). Each kind has its own
 * AtomicBoolean, so a second request of the same kind is skipped while one is running, and the Rx
 * chain clears the flag when the request completes or fails. A delete-mode flag is shared by the
 * back, toolbar and delete handlers and is shown to the view through DeleteModeStateFactory
 * states. Most per-event work is passed to handler objects that receive this presenter, and those
 * handlers read its internal members.
 */
package ru.valvonex.client.screensimpl.watchlater

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.UserlistSwipeVisibleEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.event.AboutSubscriptionFeatureClickEvent
import ru.valvonex.client.screens.event.DeleteSelectedButtonClickEvent
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screens.event.LoginButtonVisibleEvent
import ru.valvonex.client.screens.event.ToolBarCancelClickEvent
import ru.valvonex.client.screens.event.ToolBarDeleteClickEvent
import ru.valvonex.client.screens.event.UserlistDeleteCheckedEvent
import ru.valvonex.client.screens.event.UserlistItemClickEvent
import ru.valvonex.client.screens.event.UserlistSwipeDeleteButtonClickEvent
import ru.valvonex.client.screens.factory.DeleteModeStateFactory
import ru.valvonex.client.screens.interactor.CheckedItemsInteractor
import ru.valvonex.client.screens.interactor.UserlistMotivationInteractor
import ru.valvonex.client.screensimpl.watchlater.factory.WatchLaterScreenItemsStateFactory
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterItemsInteractor
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterNavigationInteractor
import ru.valvonex.client.screensimpl.watchlater.interactor.WatchLaterRocketInteractor
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.CollectionScreenInitData
import ru.valvonex.models.screen.state.UserlistMotivationState
import ru.valvonex.nonsdkutils.CoroutineUtils
import ru.valvonex.tools.StringResourceWrapper

/**
 * screenResultProvider, errorHandler, navigator and watchLaterRocketInteractor also go to the base
 * presenter.
 */
@BasePresenterScope
class WatchLaterScreenPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    errorHandler: PresenterErrorHandler,
    internal val navigator: Navigator,
    internal val watchLaterRocketInteractor: WatchLaterRocketInteractor,
    internal val strings: StringResourceWrapper,
    internal val navigatorInteractor: WatchLaterNavigationInteractor,
    private val userlistMotivationInteractor: UserlistMotivationInteractor,
    internal val watchLaterItemsInteractor: WatchLaterItemsInteractor,
    internal val checkedItemsInteractor: CheckedItemsInteractor,
    internal val subscriptionController: SubscriptionController,
    internal val profileRocketInteractor: ProfileRocketInteractor,
    private val appBuildConfiguration: AppBuildConfiguration,
    private val userController: UserController,
    internal val abTestsManager: AbTestsManager
) : BaseCoroutineScreenPresenter<CollectionScreenInitData>(
    screenResultProvider, watchLaterRocketInteractor, errorHandler, navigator
) {


    /**
     * Holds the last motivation state from a fresh request, which getMotivationState(true)
     * replays; it stays null until one has arrived.
     */
    internal var mStoredMotivationState: UserlistMotivationState? = null
    /**
     * True while the list is in multi-select delete mode; getRemovedCheckedItems and the back and
     * cancel handlers reset it.
     */
    internal var mIsInDeleteMode: Boolean = false
    /**
     * Set while a next-page load runs: LoadNewDataEvent sets it with compareAndSet and the items
     * chain clears it on completion or error, so repeated load events start only one load at a
     * time.
     */
    internal val mIsLoading = AtomicBoolean(false)
    /**
     * Set while a refresh runs: onEnter sets it with compareAndSet and the items chain clears it
     * on completion or error.
     */
    internal val mIsUpdating = AtomicBoolean(false)

    /**
     * compareAndSet tests and sets the flag in one step, so a second onEnter before the first
     * refresh ends fires nothing. A refresh requests fresh motivation, with useStoredMotivation
     * false.
     */
    override fun onEnter() {
        if (mIsUpdating.compareAndSet(false, true)) {
            fireUseCase(getWatchLaterState(true, false, null), "update_WatchLaterScreenItemsState")
        }
    }

    /**
     * Runs the checked-items request with Parameters(true) and leaves delete mode as each result
     * passes; this method itself fires no delete-mode state.
     */
    internal fun getRemovedCheckedItems() =
        FlowUtils.betterErrorStackTrace(
            checkedItemsInteractor.doBusinessLogic(CheckedItemsInteractor.Parameters(true)).asFlow()
        ).map { checkedItems -> checkedItems.also { mIsInDeleteMode = false } }

    // isUpdate selects which in-flight flag (update or load) is released when the request ends
    private fun getWatchLaterItemsObservable(isUpdate: Boolean, nextContent: IntArray?) =
        watchLaterItemsInteractor.doBusinessLogic(
            WatchLaterItemsInteractor.Parameters(isUpdate, nextContent)
        ).compose(RxUtils.betterErrorStackTrace())
            .doOnNext { if (!isUpdate) mIsLoading.set(true) }
            .doOnComplete {
                // Only the flag that matches isUpdate is cleared, so a finished refresh never
                // unblocks a pending page load, and the reverse also holds.
                if (isUpdate) mIsUpdating.set(false)
                else mIsLoading.set(false)
            }
            .doOnError { if (isUpdate) mIsUpdating.set(false) else mIsLoading.set(false) }

    // Reuses the last motivation state instead of requesting it again when asked to
    private fun getMotivationState(useStoredState: Boolean): Flow<UserlistMotivationState> =
        if (useStoredState) {
            // When nothing is stored yet this is an empty flow, and combine in getWatchLaterState
            // then emits no state, because combine needs at least one value from each source.
            mStoredMotivationState?.let { flowOf(it) } ?: emptyFlow()
        } else {
            // Sends a fresh request, and each emitted state is saved so that later calls with
            // useStoredState true can reuse it.
            MotivationStateFlow(FlowUtils.betterErrorStackTrace(userlistMotivationInteractor.doBusinessLogic()), this)
                .onEach { mStoredMotivationState = it }
        }

    /**
     * combine emits only after both the items flow and the motivation flow have produced a value,
     * and then again on every new value from either one. Each time it pairs the latest items with
     * the latest motivation, and WatchLaterStateCombiner builds the screen state from that pair.
     * Example: a refresh passes isUpdate true with fresh motivation, while a page load passes
     * isUpdate false with the stored motivation.
     */
    fun getWatchLaterState(isUpdate: Boolean, useStoredMotivation: Boolean, nextContent: IntArray?) =
        combine(
            getWatchLaterItemsObservable(isUpdate, nextContent).asFlow(),
            getMotivationState(useStoredMotivation)
        ) { items, motivationState ->
            WatchLaterStateCombiner(this)(items, motivationState)
        }

    /**
     * Shows the current delete-mode state and placeholder items before any data arrives; the stub
     * layout depends on the isNewWatchLaterTv test flag.
     */
    override fun onInited() {
        fireState(DeleteModeStateFactory.create(mIsInDeleteMode))
        fireState(
            WatchLaterScreenItemsStateFactory.createStubs(
                abTestsManager.isNewWatchLaterTv,
                null,
                false
            )
        )
    }

    /**
     * Sets the four send flags on profileRocketInteractor back to true when the screen is left.
     */
    override fun onLeave() {
        profileRocketInteractor.apply {
            sendNotificationsAlert = true
            sendRegistrationSectionImpression = true
            sendSubscriptionInfoblockSectionImpression = true
            sendProfilesSectionImpression = true
        }
    }

    /**
     * Each array entry is collected as a separate flow. In the chains with two flowOn calls, the
     * logging step runs on Dispatchers.Default and the handler steps between the two flowOn calls
     * run on CoroutineUtils.Dispatchers.SINGLE_DISPATCHER, because flowOn moves only the operators
     * upstream of it. flatMapConcat runs one event's inner flow to the end before it takes the
     * next event, so deletions for separate clicks do not interleave. Visible-item events are
     * debounced and pass on only after one second without a new event.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> =
        arrayOf(
            session.ofType(BackEvent::class.java)
                .onEach {
                    // Back leaves delete mode if it is on and closes the screen only when delete
                    // mode is off.
                    if (mIsInDeleteMode) {
                        mIsInDeleteMode = false
                        fireState(DeleteModeStateFactory.create(false))
                    } else {
                        navigator.closeCurrentFragment()
                    }
                },
            session.ofType(ToolBarBackClickEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .onEach { navigator.closeCurrentFragment() },
            session.ofType(ToolBarDeleteClickEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .onEach { mIsInDeleteMode = true }
                .map { DeleteModeStateFactory.create(mIsInDeleteMode) }
                .onEach { fireState(it) },
            session.ofType(ToolBarCancelClickEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .onEach {
                    // Cancel leaves delete mode and then refreshes with the stored motivation, so
                    // no new motivation request is made; if none was stored yet, the refresh emits
                    // no state.
                    mIsInDeleteMode = false
                    fireState(DeleteModeStateFactory.create(false))
                }
                .flatMapConcat { getWatchLaterState(true, true, null) }
                .onEach { fireState(it) },
            session.ofType(LoadNewDataEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .onEach {
                    // The event is ignored while a page load is running, and the items chain
                    // clears the flag when that load completes or fails.
                    if (mIsLoading.compareAndSet(false, true)) {
                        fireUseCase(getWatchLaterState(false, true, null), "load_WatchLaterScreenItemsState")
                    }
                },
            session.ofType(UserlistItemClickEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .flowOn(Dispatchers.Default)
                .onEach(UserlistItemClickHandler(this))
                .flowOn(CoroutineUtils.Dispatchers.SINGLE_DISPATCHER),
            session.ofType(UserlistDeleteCheckedEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .flowOn(Dispatchers.Default)
                .flatMapConcat(DeleteCheckedItemsHandler(this))
                .onEach(DeleteModeStateHandler(this))
                .flowOn(CoroutineUtils.Dispatchers.SINGLE_DISPATCHER),
            // Delete mode is left, the checked marks are cleared, and the checked positions are
            // handed to the items request, which removes them from the list and the server queue.
            session.ofType(DeleteSelectedButtonClickEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .flowOn(Dispatchers.Default)
                .flatMapConcat(DeleteSelectedButtonClickHandler(this))
                .toPrimitiveIds()
                .onEach(ExitDeleteModeHandler(this))
                .onEach(ClearListConfirmHandler(this))
                .onEach { positions -> RemovedCheckedItemsHandler(this)(positions).collect { fireState(it) } }
                .onEach(LoadItemsHandler(this))
                .flowOn(CoroutineUtils.Dispatchers.SINGLE_DISPATCHER),
            session.ofType(UserlistSwipeVisibleEvent::class.java)
                .onEach { event -> handleUserlistSwipeVisible(event) },
            session.ofType(UserlistSwipeDeleteButtonClickEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .flowOn(Dispatchers.Default)
                .onEach { event -> handleUserlistSwipeDeleteButtonClick(event) }
                .toSwipeDeletePositions()
                .onEach(LoadItemsHandler(this))
                .flowOn(CoroutineUtils.Dispatchers.SINGLE_DISPATCHER),
            session.ofType(AboutSubscriptionFeatureClickEvent::class.java)
                .toModalInformerData(this)
                .onEach { handleModalInformerData(it) },
            session.ofType(LoginButtonVisibleEvent::class.java)
                .onEach { event -> handleLoginButtonVisible(event) },
            FlowUtils.debounce(session.ofType(ItemsVisibleScreenEvent::class.java), 1000L, TimeUnit.MILLISECONDS)
                .onEach { handleItemsVisible(it) }
        )
}
