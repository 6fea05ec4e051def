/*
 * Drives the watch history screen: it loads history pages together with a registration motivation
 * state, turns them into one recycler state, and reacts to screen events for paging, navigation,
 * login and deleting items. Every load goes through getHistoryState, which pairs the history
 * interactor's output with a motivation state and hands each pair to
 * transformToHistoryRecyclerState. Three fields are shared across the event pipelines: the delete
 * mode flag, the cached motivation state, and an atomic loading gate that is set when a load
 * starts and cleared by the transform. The pipelines that load data or use delete mode switch to a
 * single dispatcher for that work.
 */
package ru.valvonex.client.screensimpl.history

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
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.UserSettings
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
import ru.valvonex.client.screens.event.LoginButtonClickEvent
import ru.valvonex.client.screens.event.LoginButtonVisibleEvent
import ru.valvonex.client.screens.event.ToolBarCancelClickEvent
import ru.valvonex.client.screens.event.ToolBarDeleteClickEvent
import ru.valvonex.client.screens.event.UserlistDeleteCheckedEvent
import ru.valvonex.client.screens.event.UserlistItemClickEvent
import ru.valvonex.client.screens.event.UserlistSwipeDeleteButtonClickEvent
import ru.valvonex.client.screens.interactor.CheckedItemsInteractor
import ru.valvonex.client.screens.interactor.UserlistMotivationInteractor
import ru.valvonex.client.screensimpl.history.factory.HistoryRecyclerStateFactory
import ru.valvonex.client.screensimpl.history.interactor.HistoryItemsInteractor
import ru.valvonex.client.screensimpl.history.interactor.HistoryNavigationInteractor
import ru.valvonex.client.screensimpl.history.interactor.HistoryScreenRocketInteractor
import ru.valvonex.client.utils.ContentUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.content.UserlistContent
import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.DeleteModeState
import ru.valvonex.models.screen.state.HistoryItemState
import ru.valvonex.models.screen.state.HistoryRecyclerState
import ru.valvonex.models.screen.state.UserlistMotivationState
import ru.valvonex.nonsdkutils.CoroutineUtils
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert

/**
 * Members marked internal can be reached by the helper objects this presenter builds with `this`,
 * such as the click and swipe handlers.
 */
@BasePresenterScope
class HistoryScreenPresenter @Inject constructor(
    private val mAppBuildConfiguration: AppBuildConfiguration,
    internal val mCheckedItemsInteractor: CheckedItemsInteractor,
    internal val mHistoryItemsInteractor: HistoryItemsInteractor,
    internal val mNavigationInteractor: HistoryNavigationInteractor,
    internal val mProfileRocketInteractor: ProfileRocketInteractor,
    internal val mRocketInteractor: HistoryScreenRocketInteractor,
    internal val mStrings: StringResourceWrapper,
    private val mUserController: UserController,
    userSettings: UserSettings,
    private val mUserlistMotivationInteractor: UserlistMotivationInteractor,
    mNavigator: Navigator,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<ScreenInitData>(screenResultProvider, mRocketInteractor, presenterErrorHandler, mNavigator) {

    /**
     * Read by the item click pipeline, which ignores clicks while it is true, and reported in each
     * DeleteModeState; it is written by the onInited flow and reset to false after a
     * selected-items delete.
     */
    internal var mIsInDeleteMode = false
    /**
     * Holds the last freshly fetched motivation state for loads that pass useStoredMotivation; it
     * is set back to null when a delete leaves the list empty.
     */
    internal var mStoredMotivationState: UserlistMotivationState? = null
    /**
     * Gate for paging: set to true when a load starts and back to false in
     * transformToHistoryRecyclerState once a page has been turned into state.
     */
    internal val mIsLoading = AtomicBoolean(false)

    /**
     * Runs the checked items interactor with true and maps each emission to a DeleteModeState
     * built from the flag's value at that moment, so callers must update mIsInDeleteMode before
     * collecting.
     */
    internal fun getRemovedCheckedItems() =
        FlowUtils.betterErrorStackTrace(
            mCheckedItemsInteractor.doBusinessLogic(CheckedItemsInteractor.Parameters(true)).asFlow()
        ).map { DeleteModeState(mIsInDeleteMode) }

    /**
     * isLoading adds a trailing placeholder item, useStoredMotivation reuses the cached motivation
     * state instead of requesting it, and itemIds is passed straight to the history interactor.
     */
    fun getHistoryState(isLoading: Boolean, useStoredMotivation: Boolean, itemIds: IntArray?): Flow<HistoryRecyclerState> {
        val historyFlow = FlowUtils.betterErrorStackTrace(
            mHistoryItemsInteractor.doBusinessLogic(HistoryItemsInteractor.Parameters(isLoading, itemIds)).asFlow()
        )
        // If no motivation state is cached, the stored branch gives an empty flow.
        val motivationFlow: Flow<UserlistMotivationState> = if (useStoredMotivation) {
            // Because combine waits for both flows to emit, a load with useStoredMotivation and
            // nothing cached produces no HistoryRecyclerState at all.
            mStoredMotivationState?.let { flowOf(it) } ?: emptyFlow()
        } else {
            // The fresh motivation state is cached so later page loads and deletions can pass
            // useStoredMotivation and skip this request.
            // the interactor's block becomes the screen's motivation state (MotivationStateFlow maps it)
            MotivationStateFlow(FlowUtils.betterErrorStackTrace(mUserlistMotivationInteractor.doBusinessLogic()), this)
                .onEach { mStoredMotivationState = it }
        }
        // After the first emission from both sides, each new value from either flow is combined
        // with the latest value from the other and builds a new recycler state.
        return combine(historyFlow, motivationFlow) { historyData, motivationState ->
            transformToHistoryRecyclerState(
                historyData,
                motivationState,
                isLoading
            )
        }
    }

    /**
     * The first load asks for a trailing placeholder and a fresh motivation state; onStart closes
     * the paging gate so LoadNewDataEvent cannot start a second load until this page has been
     * transformed.
     */
    override fun onEnter() {
        fireUseCase(
            getHistoryState(true, false, null)
                .onStart { mIsLoading.set(true) }
                .flowOn(CoroutineUtils.Dispatchers.SINGLE_DISPATCHER),
            "onInited_WatchHistoryState"
        )
    }

    /**
     * Publishes the current delete mode through a flow that also writes the value back to the
     * field, then fires stub recycler state with no motivation state.
     */
    override fun onInited() {
        fireUseCase(
            FlowUtils.asFlow { mIsInDeleteMode }
                .map { it as Boolean }
                .flowOn(CoroutineUtils.Dispatchers.SINGLE_DISPATCHER)
                .onEach { inDeleteMode -> mIsInDeleteMode = inDeleteMode }
                .map { inDeleteMode -> DeleteModeState(inDeleteMode) },
            "onInited_DeleteModeState"
        )
        fireState(HistoryRecyclerStateFactory.createStubs(null, false))
    }

    /**
     * Sets all four send flags on the profile rocket interactor to true each time the screen is
     * left, whatever their values were.
     */
    override fun onLeave() {
        mProfileRocketInteractor.apply {
            sendNotificationsAlert = true
            sendRegistrationSectionImpression = true
            sendSubscriptionInfoblockSectionImpression = true
            sendProfilesSectionImpression = true
        }
    }

    /**
     * Returns one flow per event type; the base presenter is expected to collect them within the
     * given session.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // In the chains that have two flowOn calls, flowOn(Dispatchers.Default) applies only to
        // the operators above it (type filter and logging), and the later
        // flowOn(SINGLE_DISPATCHER) moves the steps between them onto the single dispatcher, so
        // field reads and writes happen there.
        return arrayOf(
            session.ofType(BackEvent::class.java)
                .onEach { mNavigationInteractor.doBusinessLogic(it) },
            session.ofType(LoadNewDataEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .flowOn(Dispatchers.Default)
                .onEach {
                    // Следующую порцию грузим, только если предыдущая уже пришла
                    if (mIsLoading.compareAndSet(false, true)) {
                        // collect suspends this onEach until the page's flow completes, so
                        // LoadNewDataEvents are handled one at a time; later pages reuse the
                        // cached motivation state and have no trailing placeholder.
                        getHistoryState(false, true, null).collect { fireState(it) }
                    }
                }
                .flowOn(CoroutineUtils.Dispatchers.SINGLE_DISPATCHER),
            session.ofType(ToolBarBackClickEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .onEach(mNavigationInteractor::doBusinessLogic),
            session.ofType(LoginButtonClickEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .onEach { LoginButtonClickHandler(this).emit(it) }
                .onEach(mNavigationInteractor::doBusinessLogic),
            session.ofType(ToolBarDeleteClickEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .flowOn(Dispatchers.Default)
                .onEach { HistoryDeleteClickSubscriber(this)(it) }
                .map { DeleteModeState(mIsInDeleteMode) }
                .onEach(::fireState)
                .flowOn(CoroutineUtils.Dispatchers.SINGLE_DISPATCHER),
            session.ofType(ToolBarCancelClickEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .flowOn(Dispatchers.Default)
                .onEach { HistoryCancelClickSubscriber(this)(it) }
                .flatMapConcat { getRemovedCheckedItems() }
                .onEach(::fireState)
                .flowOn(CoroutineUtils.Dispatchers.SINGLE_DISPATCHER),
            session.ofType(UserlistItemClickEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .flowOn(Dispatchers.Default)
                .onEach { event ->
                    if (!mIsInDeleteMode) handleUserlistItemClick(event)
                }
                .flowOn(CoroutineUtils.Dispatchers.SINGLE_DISPATCHER),
            session.ofType(UserlistDeleteCheckedEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .flowOn(Dispatchers.Default)
                .flatMapConcat { deleteCheckedFlow(it) }
                .onEach(::fireState)
                .flowOn(CoroutineUtils.Dispatchers.SINGLE_DISPATCHER),
            session.ofType(DeleteSelectedButtonClickEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .flowOn(Dispatchers.Default)
                .flatMapConcat { event -> deleteSelectedFlow(event) }
                .onEach { positions -> clearCheckedItems(positions.toIntArray()) }
                .flatMapConcat { positions -> getHistoryState(false, true, positions.toIntArray()) }
                .onEach(::fireState)
                .map { state -> state.itemStates }
                .onEach { itemStates -> if (itemStates.isEmpty()) mStoredMotivationState = null }
                .onEach { mIsInDeleteMode = false }
                .flatMapConcat { getRemovedCheckedItems() }
                .onEach(::fireState)
                .flowOn(CoroutineUtils.Dispatchers.SINGLE_DISPATCHER),
            session.ofType(UserlistSwipeVisibleEvent::class.java)
                .onEach { UserlistSwipeVisibleHandler(this).emit(it) },
            session.ofType(UserlistSwipeDeleteButtonClickEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .flowOn(Dispatchers.Default)
                .onEach { UserlistSwipeDeleteClickHandler(this).emit(it) }
                .map { event -> intArrayOf(event.position) }
                .onEach { ids -> getHistoryState(false, true, ids).collect { fireState(it) } }
                .flowOn(CoroutineUtils.Dispatchers.SINGLE_DISPATCHER),
            session.ofType(AboutSubscriptionFeatureClickEvent::class.java)
                .map { event -> event.also { mRocketInteractor.sendAboutSubscriptionClick() } }
                .onEach(mNavigationInteractor::doBusinessLogic),
            session.ofType(LoginButtonVisibleEvent::class.java)
                .onEach { LoginButtonVisibleHandler(this).emit(it) },
            FlowUtils.debounce(session.ofType(ItemsVisibleScreenEvent::class.java), 1000L, TimeUnit.MILLISECONDS)
                .onEach { ItemsVisibleHandler(this).emit(it) },
        )
    }

    /**
     * Takes one history page and one motivation state and builds the full screen state. It also
     * reopens the paging gate, so every emitted page unlocks the next LoadNewDataEvent.
     */
    fun transformToHistoryRecyclerState(
        contents: Array<WatchHistoryContent>,
        motivationState: UserlistMotivationState,
        isLoading: Boolean,
    ): HistoryRecyclerState {
        // This runs for every combined emission, including the stub return below.
        mIsLoading.set(false)
        // When the registration block is visible and there is no history, the stub state with that
        // motivation is returned and no item list is built.
        if (motivationState.isRegistrationVisible) {
            if (contents.isEmpty()) {
                return HistoryRecyclerStateFactory.createStubs(motivationState, true)
            }
        }
        // Seen as UserlistContent so the title, poster and meta helpers can be used on each
        // element.
        val userlistContents: Collection<UserlistContent> = contents.asList()
        val items = userlistContents.toTypedArray()
        val state = HistoryRecyclerState()
        state.motivationState = motivationState
        // При подгрузке в конец списка добавляется элемент-заглушка
        val count = items.size + if (isLoading) 1 else 0
        val ids = LinkedHashSet<Int>()
        // Indexes below items.size map to contents; the one extra index when loading finds null
        // and becomes a placeholder.
        val itemStates = Array(count) { index ->
            val content = items.getOrNull(index)
            if (content != null) {
                HistoryItemState().apply {
                    isEnabled = true
                    uniqueId = ContentUtils.uniqIdForContent(content)
                    title = content.getContentTitle()
                    imageUrl = PosterUtils.getContentPosterUrl(content)
                    subtitle = ContentUtils.getMetaInfoString(mStrings, content, 1)
                    // Collections get no details line. Videos from a compilation show a
                    // restriction string when getRestrict() is not -1 and a fixed string
                    // otherwise. All other content shows duration and restriction text.
                    details = if (content.isCollection()) null
                    else if (content.isVideoFromCompilation()) {
                        if (content.getRestrict() != -1) mStrings.getString(2131953362, content.getRestrict())
                        else mStrings.getString(2131952601)
                    } else ContentUtils.getDurationAndRestrictText(mStrings, content)
                    isPreloading = false
                }
            } else {
                HistoryItemState().apply {
                    isPreloading = true
                    // The placeholder's id is its index minus one, so in the example above it gets
                    // id 2.
                    uniqueId = -1 + index
                }
            }
        }
        // Оставляем только элементы с уникальным id
        val uniqueStates = itemStates.filter { ids.add(it.uniqueId) }.toTypedArray()
        state.itemStates = uniqueStates
        if (uniqueStates.isEmpty() && isLoading) {
            state.showStub = true
        }
        // A page built with the trailing placeholder counts as not yet loaded.
        state.isLoaded = !isLoading
        // Checks after filtering that every uniqueId in the final array is unique, tagged with the
        // factory class.
        Assert.assertNoDuplicates(HistoryRecyclerStateFactory::class.java, uniqueStates) { it.uniqueId }
        return state
    }

    object UseCaseTag
}
