/*
 * Presenter for a search screen that keeps a stack of VibeState screens in vibeStateController and
 * fires each new state to the view. onInited clears the query and live search results, prepares
 * the optional embedded video player, fires the limitation and popular-search start states and
 * watches VPN block events. Screen events are routed to small handler objects or to the request
 * methods: typed text is debounced and drives live search, while explicit searches start a vibe
 * request through vibeInteractor. The query held in vibeStateController is shared by all of these
 * paths, and isAfterError carries a failed live search over to the next onEnter, which retries it
 * or resumes vibe polling.
 */
package ru.valvonex.client.screensimpl.vibesearch

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.appcore.events.VpnBlockScreenShownEvent
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.ActionButtonClick
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.CloseSearch
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.Expand
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.GoToVibeSearch
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.InputChanged
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.LiveSearchVisibleEvent
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.LoadNewData
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.RetryVibeSearch
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.SearchPosterClick
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.ShowCatalog
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.ShowSearchRecommendations
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.SuggestVisibleEvent
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.SurfaceEvent
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.VibeAddToFavouriteClick
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.VibePosterClick
import ru.valvonex.client.screensimpl.vibesearch.VibeSearchScreenEvents.VibeSearchVisibleEvent
import ru.valvonex.client.screensimpl.vibesearch.factory.LiveSearchItemStateFactory
import ru.valvonex.client.screensimpl.vibesearch.factory.VibeSearchFactory
import ru.valvonex.client.screensimpl.vibesearch.factory.VibeSearchPlayerModelFactory
import ru.valvonex.client.screensimpl.vibesearch.interactor.LiveSearchInteractor
import ru.valvonex.client.screensimpl.vibesearch.interactor.LiveSearchRecommendationsInteractor
import ru.valvonex.client.screensimpl.vibesearch.interactor.PopularSearchInteractor
import ru.valvonex.client.screensimpl.vibesearch.interactor.VibeInteractor
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.screen.initdata.VibeSearchInitData
import ru.valvonex.models.screen.state.VpnBlockScreenShownState
import ru.valvonex.models.screen.state.vibesearch.VibeInputQuery
import ru.valvonex.models.screen.state.vibesearch.VibeInputState
import ru.valvonex.models.screen.state.vibesearch.VibeLimitationsState
import ru.valvonex.models.screen.state.vibesearch.VibeResultState
import ru.valvonex.models.screen.state.vibesearch.VibeSearchState
import ru.valvonex.models.screen.state.vibesearch.VibeStartState
import ru.valvonex.models.screen.state.vibesearch.VibeState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.ScreenUtils

/**
 * The handler objects built in subscribeToScreenEvents are given this presenter, which is why most
 * dependencies are internal rather than private.
 */
@BasePresenterScope
class VibeSearchScreenPresenter @Inject constructor(
    internal val rocketInteractor: VibeSearchRocketInteractor,
    internal val liveSearchInteractor: LiveSearchInteractor,
    internal val liveSearchRecommendationsInteractor: LiveSearchRecommendationsInteractor,
    internal val popularSearchInteractor: PopularSearchInteractor,
    internal val vibeInteractor: VibeInteractor,
    internal val strings: StringResourceWrapper,
    internal val navigator: Navigator,
    internal val resources: ResourcesWrapper,
    internal val subscriptionController: SubscriptionController,
    internal val timeProvider: TimeProvider,
    private val embeddedPlayer: EmbeddedPlayer,
    private val abTestsManager: AbTestsManager,
    internal val vibeStateController: VibeStateController,
    internal val userController: UserController,
    internal val appStatesGraph: AppStatesGraph,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler
) : BaseCoroutineScreenPresenter<VibeSearchInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator
) {

    /**
     * Copied once from the VIDEO_ANIMATION restriction in onInited; every embeddedPlayer call in
     * this class is guarded by it, so the player is never touched while the restriction is off.
     */
    @Volatile
    private var hasVideoAnimation = false

    /**
     * Set by the error branch of makeLiveSearchRequest and cleared in onEnter; volatile so a write
     * on one thread is seen by reads on another.
     */
    @Volatile
    private var isAfterError = false

    /** State */

    // Created lazily on first use
    @Volatile
    private var stubsState: VibeSearchState? = null

    private var inputState = VibeInputState()

    /** Overrides */

    override fun onInited() {
        abTestsManager.core.isAbTestContains("ab_vibe_search_android", "2", true)

        // The query and live search results are cleared before the stack is reset, so no earlier
        // session's text or results carry into the new start state.
        vibeStateController.emptyQuery()
        liveSearchInteractor.fullClear()

        vibeStateController.clearStack()
        hasVideoAnimation = AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.VIDEO_ANIMATION.isOn
        if (hasVideoAnimation) {
            embeddedPlayer.setPlayerModel(VibeSearchPlayerModelFactory.create(), false)
        }
        // The start state becomes the bottom of the stack, which the back-press and reset logic
        // step back to.
        updateNavState(VibeStartState())
        // Fired under its own class key, separately from VibeState, and holds the
        // background-bitmap flag, the video flag and the static background template.
        fireState(
            VibeLimitationsState(
                AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.BACKGROUND_BITMAP_ANIMATION.isOn,
                hasVideoAnimation,
                VIBE_SEARCH_STATIC_BACKGROUND_URL_TEMPLATE
            ),
            VibeLimitationsState::class.java
        )
        // The start state is built from the popular-search response and shown only while the
        // start screen is still current, so a late response never replaces search or result
        // content.
        tryFireUseCase(
            OnInitedFilterFlow(
                OnInitedMapFlow(popularSearchInteractor.loadPopularItems(), this),
                this
            ),
            VIBE_POPULAR_SEARCH_KEY,
            VibeState::class.java
        )
        // Every VPN block screen event becomes a VpnBlockScreenShownState whose isShown is true
        // when the event data is a VpnBlockScreenShownEvent.
        tryFireUseCase(
            appStatesGraph
                .eventsOfTypeWithData(AppStatesGraph.Type.VPN_BLOCK_SCREEN_SHOWN, VpnBlockScreenShownEvent::class.java)
                .asFlow()
                .map { state ->
                    VpnBlockScreenShownState().apply { isShown = state is VpnBlockScreenShownEvent }
                },
            VpnBlockScreenShownState::class.java,
            null
        )
    }

    override fun subscribeToScreenEvents(
        eventCollector: SharedFlowsHolder.Collector
    ): Array<Flow<*>> {
        return arrayOf(

            // BackEvent
            eventCollector.ofType<BackEvent>().onEach {
                // With more than one stacked state, back drops the top one, restores the query
                // when a result state is exposed and re-fires it; at the bottom of the stack the
                // fragment is closed.
                if (vibeStateController.stackSize() > 1) {
                    vibeStateController.removeLast()
                    updateQueryFromStateIfPossible()
                    fireState(vibeStateController.currentState(), VibeState::class.java)
                } else {
                    navigator.closeCurrentFragment()
                }
            },

            // Vibe Events
            eventCollector.ofType<SurfaceEvent>().onEach { event ->
                event.surface?.let { embeddedPlayer.applySurface(it) }
            },

            // VibeCatalogItem Events
            eventCollector.ofType<ShowCatalog>()
                .onEach { event -> ShowCatalogNavigationHandler(this).invoke(event) }
                .onEach { event -> ShowCatalogRocketHandler(this).invoke(event) },
            eventCollector.ofType<ActionButtonClick>()
                .onEach { event -> ActionButtonNotifier(this).invoke(event) }
                .onEach { event -> ActionButtonCaptionRocketLogger(this).invoke(event) },
            eventCollector.ofType<SearchPosterClick>().onEach { event ->
                SearchPosterClickHandler(this).invoke(event)
            },
            eventCollector.ofType<VibePosterClick>()
                .onEach { event -> VibePosterNavigator(this).invoke(event) }
                .onEach { event -> VibePosterRocketLogger(this).invoke(event) },
            eventCollector.ofType<VibeAddToFavouriteClick>().onEach { event ->
                VibeFavouriteClickHandler(this).invoke(event)
            },
            eventCollector.ofType<LoadNewData>().onEach { event ->
                // Loading more data asks for the next live search page.
                VibeLoadNewDataHandler(this).invoke(event)
            },


            // Search Events
            eventCollector.ofType<CloseSearch>()
                // The running vibe search stops, and the cancel click is reported with the query
                // before the query is emptied.
                .onEach { event -> VibeCloseSearchCancelHandler(this).invoke(event) }
                .onEach { event -> VibeCloseSearchRocketHandler(this).invoke(event) }
                .onEach { vibeStateController.emptyQuery() }
                .onEach { liveSearchInteractor.fullClear() }
                .onEach {
                    // After the query and live search are emptied, the stack is reset and
                    // whichever state is then current is re-fired, so the view shows the start
                    // screen again.
                    vibeStateController.resetToStartThen()
                    fireState(vibeStateController.currentState(), VibeState::class.java)
                },
            FlowUtils.debounce(
                eventCollector.ofType<InputChanged>()
                    .filter { event -> event.query.orEmpty() != vibeStateController.query }
                    .onEach { event -> vibeStateController.query = event.query.orEmpty() },
                300L,
                TimeUnit.MILLISECONDS
            ).onEach {
                // Runs once per quiet period: typing "a", "ab", "abc" within 300 ms updates the
                // query three times but sends one live search for "abc"; input equal to the stored
                // query is dropped before it can restart the timer.
                makeLiveSearchRequest(stubsAlreadyShown = false)
            },
            eventCollector.ofType<GoToVibeSearch>().onEach {
                // Both the explicit search and the retry send the query currently stored in
                // vibeStateController, not text carried by the event.
                makeVibeSearchRequestAndStartPolling()
            },
            eventCollector.ofType<RetryVibeSearch>().onEach {
                makeVibeSearchRequestAndStartPolling()
            },
            eventCollector.ofType<ShowSearchRecommendations>().onEach {
                makeLiveSearchRequest(stubsAlreadyShown = false)
            },

            // Telemetry
            eventCollector.ofType<LiveSearchVisibleEvent>().debounce(1000L)
                .onEach(LiveSearchVisibleHandler(this)),
            eventCollector.ofType<SuggestVisibleEvent>().debounce(1000L).onEach { event ->
                SuggestVisibleEventHandler(this).invoke(event)
            },
            eventCollector.ofType<VibeSearchVisibleEvent>().debounce(1000L).onEach { event ->
                VibeSearchVisibleEventHandler(this).invoke(event)
            },
            eventCollector.ofType<Expand>().onEach { event ->
                ExpandEventHandler(this).invoke(event)
            }
        )
    }


    // Lifecycle

    override fun onEnter() {
        // Check whether the previous search ended with an error
        val isAfterSearchError = isAfterError && vibeStateController.isNotEmpty()
        // The error flag is consumed only when the stack is not empty, and the request is repeated
        // only if the top state is still a live search state.
        if (isAfterSearchError) {
            isAfterError = false
            // Retry the live search request after an error
            if (vibeStateController.currentState() is VibeSearchState) {
                makeLiveSearchRequest(stubsAlreadyShown = false)
            }
        } else if (vibeStateController.isNotEmpty()) {

            val currentState = vibeStateController.currentState()
            // Live search results were not loaded yet, only stubs are shown
            val isEmptySearchItems =
                currentState is VibeSearchState &&
                        currentState.isStubs

            // Stubs on top mean results never arrived, so the request is sent without firing the
            // stubs a second time.
            if (isEmptySearchItems) {
                makeLiveSearchRequest(stubsAlreadyShown = true)
            } else {
                continueVibePollingIfNeededAfterReturn()
            }
        }
        // The player is resumed on enter and paused in onLeave, and it is stopped only in
        // onDestroy.
        if (hasVideoAnimation) {
            embeddedPlayer.resume()
        }
    }


    /**
     * Always reports the back press as consumed.
     */
    override fun consumeBackPress(): Boolean {
        return true
    }

    override fun needToShowPopupIfNoConnection(): Boolean {
        return true
    }

    override fun onLeave() {
        // Requests fired under the VibeState class are cancelled on leave; onEnter restarts live
        // search or vibe polling as the top state requires.
        cancelUseCase(VibeState::class.java)
        if (hasVideoAnimation) {
            embeddedPlayer.pause()
        }
    }


    override fun onDestroy() {
        if (hasVideoAnimation) {
            embeddedPlayer.stop(true)
        }
    }

    /** Requests */

    fun continueVibePollingIfNeededAfterReturn() {
        // Acts only when a result state is on top. If the interactor is neither processing nor
        // created and has no last response, the search is started again; if it is processing or
        // created, polling resumes through checkVibe; if it has a last response but is neither,
        // nothing is requested.
        if ((vibeStateController.currentState() as? VibeResultState) != null) {
            updateQueryFromStateIfPossible()
            if (!vibeInteractor.isInProcessing() && !vibeInteractor.isCreated()) {
                if (vibeInteractor.getLastResponse() == null) {
                    makeVibeSearchRequestAndStartPolling()
                    return
                }
            } else {
                // The query is read before the live search results are cleared and goes with the
                // checkVibe response into the state built from it.
                val query = vibeStateController.query
                liveSearchInteractor.fullClear()
                tryFireUseCase(
                    MakeVibeSearchResponseFlow(vibeInteractor.checkVibe(), query, this)
                        .onEach(MakeVibeSearchStateAction(this)),
                    VibeState::class.java,
                    VibeState::class.java
                )
            }
        }
    }

    /**
     * With stubsAlreadyShown false, the stub placeholder state is put up first, so the view shows
     * placeholders until the response replaces them.
     */
    fun makeLiveSearchRequest(stubsAlreadyShown: Boolean) {
        if (!stubsAlreadyShown) {
            makeSearchStubs()
        }
        val query = vibeStateController.query
        // An empty query asks the recommendations interactor, and any other query asks the live
        // search interactor for that text.
        val flow: Flow<VibeSearchState> = if (query.isEmpty()) {
            MakeLiveSearchRequestFlow(liveSearchRecommendationsInteractor.doRequest(query), this)
        } else {
            LiveSearchStateFlow(liveSearchInteractor.doRequest(query), this, query)
        }
        // Each received state is pushed onto the stack before it is fired; a failure sets
        // isAfterError so the next onEnter can repeat the request.
        tryFireUseCase(
            FlowUtils.doOnError(flow.onEach { state -> updateNavState(state) }) {
                isAfterError = true
            },
            VibeState::class.java,
            VibeState::class.java
        )
    }

    fun makeSearchStubs() {
        var stubs = stubsState
        if (stubs == null) {
            // Built once and then reused; the 600dp width check is made only at that first build,
            // so later width changes do not rebuild the stubs.
            stubs = LiveSearchItemStateFactory.createStubs(ScreenUtils.isWindowWidth600dp(resources))
            stubsState = stubs
        }
        // The stubs are pushed only when the top state is not already a live search state, so
        // repeated requests do not stack duplicate entries, but they are fired every time.
        if (vibeStateController.currentState() !is VibeSearchState) {
            updateNavState(stubs)
        }
        fireState(stubs, VibeState::class.java)
    }

    fun makeVibeSearchRequestAndStartPolling() {
        val query = vibeStateController.query
        val state = VibeSearchFactory.createQueryMessageState(query)
        // A result on top is dropped so the new query state takes its place; with a non-result top
        // and more than two stacked states, the stack is reset before the query state is put.
        if (vibeStateController.currentState() is VibeResultState) {
            vibeStateController.removeLast()
        } else if (vibeStateController.stackSize() > 2) {
            vibeStateController.resetToStartThen()
        }
        updateNavState(state)
        fireState(state, VibeState::class.java)
        // The response flow is built from the same query as the query state, and each state it
        // produces goes through MakeVibeSearchStateAction before being fired.
        tryFireUseCase(
            MakeVibeSearchResponseFlow(vibeInteractor.startVibe(query), query, this)
                .onEach(MakeVibeSearchStateAction(this)),
            VibeState::class.java,
            VibeState::class.java
        )
    }

    /**
     * Every state that should be reachable by back navigation goes through here.
     */
    fun updateNavState(state: VibeState) {
        vibeStateController.put(state)
    }

    /**
     * Only a result state changes the query; a result whose first item is a VibeInputQuery titled
     * "cats" sets the query to "cats", and one with no such first item sets it to an empty string.
     */
    fun updateQueryFromStateIfPossible() {
        val state = vibeStateController.currentState() as? VibeResultState
        if (state != null) {
            val query = state.items.firstOrNull() as? VibeInputQuery
            vibeStateController.query = query?.title ?: ""
        }
    }

    companion object {
        /**
         * Key for the popular-search request in onInited, which is fired under this string rather
         * than under the VibeState class.
         */
        private const val VIBE_POPULAR_SEARCH_KEY = "vibe-popular-search"
        private const val VIBE_SEARCH_STATIC_BACKGROUND_URL_TEMPLATE =
            "https://api.media.example/louvre/vibe_static_background"
    }

}
