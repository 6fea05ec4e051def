/*
 * Drives a live search screen on top of the shared pages presenter. It keeps the typed query in
 * mInputQuery, turns query, focus, click and visibility events into handler calls, and publishes
 * states (query icon, search type, recommendations, live search results) through fireState and
 * fireUseCase. While the query is empty the screen shows recommendations, with placeholder items
 * until data arrives; a non-empty query runs the live search interactor and shows horizontal
 * posters. mIsLiveSearchOpened and mIsResultEmpty carry state between onEnter, doSuggestSearch and
 * clearSearch, so what earlier calls left there decides the branch taken later. The carousel page
 * is still requested, but only its quick-link blocks are applied.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.client.R

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchQueryChangeEvent
import android.content.Context
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.entity.PermissionManager
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.LongClickContentController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.FiltersButtonClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.model.MenuTypes
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.interactor.pages.MenuInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screens.event.MainMenuClickEvent
import ru.valvonex.client.screensimpl.screenlivesearch.events.CancelSearchEvent
import ru.valvonex.client.screensimpl.screenlivesearch.events.ClearSearchEvent
import ru.valvonex.client.screensimpl.screenlivesearch.events.LiveSearchItemClickEvent
import ru.valvonex.client.screensimpl.screenlivesearch.events.LiveSearchItemsVisibleEvent
import ru.valvonex.client.screensimpl.screenlivesearch.events.LiveSearchLongClickItemEvent
import ru.valvonex.client.screensimpl.screenlivesearch.events.RecommendationsItemsVisibleEvent
import ru.valvonex.client.screensimpl.screenlivesearch.events.RecommendsLongClickItemEvent
import ru.valvonex.client.screensimpl.screenlivesearch.events.RightButtonClickEvent
import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchEvent
import ru.valvonex.client.screensimpl.screenlivesearch.events.SearchQueryFocusEvent
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchInteractor
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchNavigationInteractor
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchRecommendationsInteractor
import ru.valvonex.client.screensimpl.screenlivesearch.interactor.LiveSearchRocketInteractor
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.Page
import ru.valvonex.models.SearchPreset
import ru.valvonex.models.pages.BlockType
import ru.valvonex.models.screen.TitleGravity
import ru.valvonex.models.screen.initdata.LiveSearchScreenInitData
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.ScrollState
import ru.valvonex.models.screen.state.SearchFocusState
import ru.valvonex.models.screen.state.SearchInputState
import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.models.screen.state.SearchTypeState
import ru.valvonex.models.screen.state.TitleState
import ru.valvonex.pages.BasePagesScreenPresenter
import ru.valvonex.pages.PageId
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor
import ru.valvonex.pages.interactor.PageInteractor
import ru.valvonex.pages.interactor.PagesInteractorFactory
import ru.valvonex.pages.interactor.PreviewInteractor
import ru.valvonex.utils.DeviceUtils
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Thirteen of the injected objects go to the base presenter; mResourceWrapper, navigator and
 * mRocketInteractor are also kept as fields here.
 */
@BasePresenterScope
class LiveSearchScreenPresenter @Inject constructor(
        userController: UserController,
        pagesInteractorFactory: PagesInteractorFactory,
        longClickContentController: LongClickContentController,
        blocksCarouselStoreInteractor: BlocksCarouselStoreInteractor,
        previewInteractor: PreviewInteractor,
        internal val mContext: Context,
        private val mConnectionController: ConnectionController,
        mPageInteractor: PageInteractor,
        @JvmField internal val mSearchCatalogNavigationInteractor: LiveSearchNavigationInteractor,
        internal val mDialogsController: DialogsController,
        internal val mPermissionManager: PermissionManager,
        mAppBuildConfiguration: AppBuildConfiguration,
        mUserController: UserController,
        internal val mSubscriptionController: SubscriptionController,
        private val mRunner: VersionInfoProvider.Runner,
        internal val mResourceWrapper: ResourcesWrapper,
        mScreenResultProvider: ScreenResultProvider,
        internal val mLiveSearchInteractor: LiveSearchInteractor,
        internal val mRecommendationsItems: LiveSearchRecommendationsInteractor,
        @JvmField internal val navigator: Navigator,
        presenterErrorHandler: PresenterErrorHandler,
        @JvmField internal val mRocketInteractor: LiveSearchRocketInteractor,
        internal val mMenuInteractor: MenuInteractor,
        internal val mTimeProvider: TimeProvider,
        abTestsManager: AbTestsManager,
) : BasePagesScreenPresenter<LiveSearchScreenInitData>(
        mScreenResultProvider,
        mResourceWrapper,
        userController,
        mPageInteractor,
        mAppBuildConfiguration,
        pagesInteractorFactory,
        longClickContentController,
        blocksCarouselStoreInteractor,
        previewInteractor,
        abTestsManager,
        navigator,
        presenterErrorHandler,
        mRocketInteractor,
) {

    // Last query text seen by the presenter. Both subscribeToScreenEvents overloads and
    // clearSearch write it, and the recommendations request and logStandardTabSearch read it when
    // they are called, so it has to be updated before they run.
    @JvmField internal var mInputQuery: String = ""

    // True while the last query passed to the String overload of fireChangeQueryIcon was
    // non-empty: "a" gives true and "" gives false, and a blank " " counts as non-empty here.
    val clearButtonVisible = MutableStateFlow(false)

    // Separate from the session override below. It keeps only query change events and stores each
    // text before updating the icon, then passes the events on. Nothing runs until the returned
    // flow is collected.
    fun subscribeToScreenEvents(events: Flow<ScreenEvent>): Flow<SearchQueryChangeEvent> =
        events
            .filterIsInstance<SearchQueryChangeEvent>()
            .onEach { event -> mInputQuery = event.text }
            .onEach { fireChangeQueryIcon(mInputQuery) }

    // Shows the clear button while the query is not empty, and updates the query icon
    fun fireChangeQueryIcon(query: String) {
        clearButtonVisible.value = query.isNotEmpty()
        // Typing the value as CharSequence makes the next call resolve to the private
        // CharSequence? overload rather than back into this one.
        val queryText: CharSequence = query
        fireChangeQueryIcon(queryText)
    }



        companion object {
                /**
                 * Window for query change events, handed to FlowUtils.debounce in the session
                 * subscription.
                 */
                private const val SEARCH_QUERY_DEBOUNCE_MILLIS: Long = 100
                /**
                 * Visible-item events are debounced by this long, so only the last range after a
                 * second with no new events is handled.
                 */
                private const val LOGS_VISIBLE_DEBOUNCE_MILLIS: Long = 1000
                /**
                 * Number of preloading placeholders doSuggestSearch shows before recommendations
                 * arrive.
                 */
                private const val RECOMMENDS_PLACEHOLDERS_COUNT = 20
        }

        internal var mIsFocused = false
        // Set once doSuggestSearch has run. After that, clearSearch scrolls instead of requesting
        // the page again, and doSuggestSearch skips placeholders when cached recommendations
        // exist.
        internal var mIsLiveSearchOpened = false
        // Whether the last recommendations result was empty. It is set in onEnter's blank-query
        // branch and by the recommendations flow when isFromEnter is true. onEnter reads it to
        // choose between running the live search again and showing recommendations.
        internal var mIsResultEmpty = false

        // Child profiles get the child carousel page and all others the regular one. It is
        // evaluated on every access, so a profile switch changes it.
        override val currentPageId: PageId
                get() {
                        return if (mUserController.isActiveProfileChild) {
                                PageId.CarouselPageChild
                        } else {
                                PageId.CarouselPage
                        }
                }
        // Read from the device once here, and again on each version emission in the private
        // fireChangeQueryIcon.
        internal var mIsSpeechRecognizeAvailable: Boolean = DeviceUtils.isSpeechRecognizerAvailable(mContext)

        override fun getRequestParameters(): PageInteractor.Parameters {
                        val isChild = mUserController.isActiveProfileChild

                        // currentPageId only returns the two carousel ids excluded below, so
                        // isExtendMetaForCompilations is false for this presenter.
                        return PageInteractor.Parameters(
                                currentPageId,
                                getWidthForPages(mResourceWrapper),
                                isChild,
                                isExtendMetaForCompilations = currentPageId.id != PageId.CarouselPage.id && currentPageId.id != PageId.CarouselPageChild.id
                        )
                }

        // Only a SearchPreset result is used; other data is ignored. Its query runs a suggest
        // search with isStandardAnalytic false, so no standard tab search is logged and, for an
        // empty query, the focus flag is false.
        override fun onDataReceive(data: Any?) {
                if (data is SearchPreset) {
                        doSuggestSearch(data.query, isStandardAnalytic = false)
                }
        }

        override fun applyAndGetPagesScreenState(page: Page, justFireState: Boolean): PagesScreenState {
                // Keeps only QUICK_LINKS_2 blocks, changing the received page before the base
                // class applies it; a null block array stays null.
                page.blocks = page.blocks?.filter { it.type == BlockType.QUICK_LINKS_2 }?.toTypedArray()
                return super.applyAndGetPagesScreenState(page, justFireState)
        }

        override fun onEnter() {
                // A non-blank query with a non-empty last result runs the live search again. A
                // non-blank query with an empty last result fetches recommendations with
                // isFromEnter true. A blank query fetches recommendations fresh.
                when {
                        mInputQuery.isNotBlank() -> {
                                when {
                                        !mIsResultEmpty -> {
                                                // Standard analytic is on, so each live search
                                                // emission logs a tab search while mInputQuery is
                                                // non-blank.
                                                doSuggestSearch(mInputQuery, isStandardAnalytic = true)

                                                fireState(SearchTypeState().apply {
                                                        isLiveSearchHorizontalPostersVisible = true
                                                })
                                        }

                                        else -> {
                                                // isFromEnter true makes the recommendations flow
                                                // reset mIsResultEmpty and log a search when the
                                                // array is empty.
                                                fireUseCase(
                                                        getHorizontalRecommendsState(isFromEnter = true),
                                                        LiveSearchRecommendsHorizontalState::class.java
                                                )

                                                fireState(SearchTypeState().apply {
                                                        isRecommendsHorizontalVisible = true
                                                })
                                        }
                                }
                        }

                        else -> {
                                fireUseCase(
                                        getHorizontalRecommendsState(isFromEnter = false)
                                                .onEach {
                                                        // all() is true for an empty list too, so no items
                                                        // at all or only placeholders both count as an empty
                                                        // result; one loaded item makes it false.
                                                        mIsResultEmpty = it.items.all { item -> item.isPreloading }
                                                },
                                        LiveSearchRecommendsHorizontalState::class.java
                                )

                                fireState(SearchTypeState().apply {
                                        isRecommendsHorizontalVisible = true
                                })
                        }
                }

                // The carousel page is requested on every entry; applyAndGetPagesScreenState trims
                // it to quick links.
                requestPage()

                val params = MenuInteractor.Params(
                        mSelected = MenuTypes.CATALOG
                )

                // Menu items with CATALOG selected, published under the key "menu".
                fireUseCase(
                        mMenuInteractor
                                .menuItemsObservable(params)
                                .asFlow(),
                        "menu"
                )
        }

        override fun onInited() {
                // null picks the private overload, which shows the microphone icon.
                fireChangeQueryIcon(null)

                // Input field setup: live search on, styles from resources and the localized
                // placeholder text.
                fireState(SearchInputState().apply {
                        isLiveSearchEnabled = true
                        style = R.style.LiveSearch_InputStyle
                        type = R.style.LiveSearch_InputType
                        iconType = R.style.LiveSearch_IconType
                        buttonStyle = R.style.Button_Primary
                        placeholder = mResourceWrapper.getString(R.string.search_placeholder)
                })
        }

        override fun onLeave() {
        }

        // Adds this screen's flows to the base ones. Within each flow the onEach steps run in
        // order for every event, for example the Rocket handler before the navigation handler. A
        // new handler object is built for each event.
        override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
                // In the query chain mInputQuery is set first, so the paging, scroll, state and
                // text handlers and the icon all read the new text. it.text is a String, so the
                // public overload runs and also updates clearButtonVisible.
                return super.subscribeToScreenEvents(session) + arrayOf(
                        session
                                .ofType(ToolBarBackClickEvent::class.java)
                                .onEach { onToolBarBackRocket(it) }
                                .onEach { onToolBarBackNavigation(it) },

                        session
                                .ofType(FiltersButtonClickEvent::class.java)
                                .onEach { FiltersButtonClickRocketHandler(this).handle(it) }
                                .onEach { FiltersButtonClickNavigationHandler(this).handle(it) },

                        session
                                .ofType(CancelSearchEvent::class.java)
                                .onEach { CancelSearchRocketHandler(this).handle(it) }
                                .onEach { CancelSearchClearHandler(this).handle(it) },

                        // Text equal to the stored query is dropped; the stored query is updated
                        // before the query state, icon and search are fired, so results from an
                        // older query never follow newer ones.
                        SearchQueryChangeEventFlow(
                                FlowUtils.debounce(
                                        session
                                                .ofType(SearchQueryChangeEvent::class.java)
                                                .onEach(FlowUtils.logFlow()),
                                        SEARCH_QUERY_DEBOUNCE_MILLIS,
                                        TimeUnit.MILLISECONDS
                                ),
                                this
                        )
                                .onEach { mInputQuery = it.text }
                                .onEach { onSearchQueryResetPaging(it) }
                                .onEach { onSearchQueryScroll(it) }
                                .onEach { onSearchQueryStateChanged(it) }
                                .onEach { fireChangeQueryIcon(it.text) }
                                .onEach { onSearchQueryTextChanged(it) },

                        // Only focus changes pass; the suggest search runs when the field gains
                        // focus.
                        FocusedSearchQueryFocusFlow(
                                SearchQueryFocusChangeFlow(
                                        session.ofType(SearchQueryFocusEvent::class.java),
                                        this
                                )
                                        .onEach { onSearchFocusChanged(it) }
                                        .onEach { onSearchFocusQueryIcon(it) }
                        )
                                .onEach { onSearchFocusSuggest(it) },

                        session
                                .ofType(LiveSearchItemClickEvent::class.java)
                                .onEach(FlowUtils.logFlow())
                                .onEach { handleLiveSearchItemClick(it) },

                        session
                                .ofType(RightButtonClickEvent::class.java)
                                .onEach(FlowUtils.logFlow())
                                .onEach { handleRightButtonClick(it) },

                        session
                                .ofType(SearchEvent::class.java)
                                .onEach(FlowUtils.logFlow())
                                .onEach { handleSearchButtonClick(it) }
                                .onEach { handleSearchTextChange(it) },

                        session
                                .ofType(ClearSearchEvent::class.java)
                                .onEach { handleClearSearchEvent(it) },

                        session
                                .ofType(LoadNewDataEvent::class.java)
                                .onEach { handleLoadNewDataEvent(it) },

                        // Long clicks from a child profile are dropped.
                        RecommendsLongClickFlow(session.ofType(RecommendsLongClickItemEvent::class.java), this)
                                .onEach { handleRecommendsLongClick(it) },

                        SubscribeToScreenEventsFilterFlow(session.ofType(LiveSearchLongClickItemEvent::class.java), this)
                                .onEach { LongClickItemEventHandler(this).handle(it) },

                        session
                                .ofType(RecommendationsItemsVisibleEvent::class.java)
                                .debounce(LOGS_VISIBLE_DEBOUNCE_MILLIS)
                                .onEach { RecommendationsItemsVisibleRocketHandler(this).handle(it) },

                        session
                                .ofType(LiveSearchItemsVisibleEvent::class.java)
                                .debounce(LOGS_VISIBLE_DEBOUNCE_MILLIS)
                                .onEach { LiveSearchItemsVisibleRocketHandler(this).handle(it) },

                        session
                                .ofType(MainMenuClickEvent::class.java)
                                .onEach { MainMenuClickHandler(this).handle(it) }
                )
        }

        // Returns the screen to the empty-query recommendations view; isFocused is passed through
        // to the focus state.
        internal fun clearSearch(isFocused: Boolean) {
                // Before any suggest search the page is reloaded with requestPage(true, false);
                // after one, the list is only scrolled.
                if (!mIsLiveSearchOpened) {
                        requestPage(true, false)
                } else {
                        fireState(ScrollState().apply { needToScroll = true })
                }

                // Cleared before the recommendations request so that the request uses an empty
                // query.
                mInputQuery = ""

                fireState(SearchQueryState(""))

                fireState(SearchFocusState(isFocused, true))

                // Recommendations are fetched again, and any running live search is cancelled
                // under the same class key it was fired with.
                fireUseCase(getHorizontalRecommendsState(isFromEnter = false), LiveSearchRecommendsHorizontalState::class.java)
                cancelUseCase(LiveSearchHorizontalState::class.java)

                fireState(SearchTypeState().apply {
                        isRecommendsHorizontalVisible = true
                })

                fireChangeQueryIcon(null)
        }

        override fun consumeBackPress(): Boolean {
                return false
        }

        // A non-empty query runs the live search. An empty query clears the results and shows
        // recommendations, adding placeholders when needed. Both branches leave
        // mIsLiveSearchOpened true.
        internal fun doSuggestSearch(query: String, isStandardAnalytic: Boolean) {
                when {
                        query.isNotEmpty() -> {
                                mIsLiveSearchOpened = true

                                fireUseCase(
                                        getLiveSearchHorizontalState(
                                                query = query,
                                                withPosterOnly = true
                                        ).onEach {
                                                // Logs on each emission, only when
                                                // isStandardAnalytic is set and mInputQuery (not
                                                // query) is non-blank.
                                                if (isStandardAnalytic) {
                                                        logStandardTabSearch()
                                                }
                                        },
                                        LiveSearchHorizontalState::class.java
                                )
                        }

                        else -> {
                                // The running live search is cancelled first, then an empty
                                // LiveSearchHorizontalState is fired.
                                cancelUseCase(LiveSearchHorizontalState::class.java)

                                fireState(LiveSearchHorizontalState())

                                fireState(
                                        TitleState(mRecommendationsItems.mTitle).apply {
                                                gravity = TitleGravity.LEFT
                                        }
                                )

                                fireState(SearchTypeState().apply {
                                        isRecommendsHorizontalVisible = true
                                })

                                // isStandardAnalytic also serves as the focused flag here.
                                fireState(SearchFocusState(isStandardAnalytic, true))

                                // The first empty-query call has mIsLiveSearchOpened false, so
                                // placeholders and a fresh fetch appear even when cached contents
                                // exist. Later calls do this only when mContents is null or empty.
                                if (mRecommendationsItems.mContents.isNullOrEmpty() || !mIsLiveSearchOpened) {
                                        // Placeholder items shown while the recommendations are loading
                                        fireState(LiveSearchRecommendsHorizontalState().apply {
                                                items = Array(RECOMMENDS_PLACEHOLDERS_COUNT) { index ->
                                                        LiveSearchHorizontalItemState().apply {
                                                                isPreloading = true
                                                                // Ids run from -10000 to -9981 for the 20
                                                                // placeholders.
                                                                id = -10000 + index
                                                        }
                                                }
                                        })

                                        fireUseCase(
                                                getHorizontalRecommendsState(isFromEnter = false),
                                                LiveSearchRecommendsHorizontalState::class.java
                                        )
                                }

                                // Set after the check above, so the first call still takes the
                                // placeholder path.
                                mIsLiveSearchOpened = true
                        }
                }
        }

        // Each emission of the version observable refreshes mIsSpeechRecognizeAvailable and yields
        // one icon state. Non-blank text gives the clear icon; null or blank gives the microphone,
        // so "  " shows the microphone.
        private fun fireChangeQueryIcon(queryString: CharSequence?) {
                fireUseCase(
                        mRunner.getVersionObservable().asFlow()
                                .onEach {
                                        mIsSpeechRecognizeAvailable = DeviceUtils.isSpeechRecognizerAvailable(mContext)
                                }
                                .map {
                                        if (queryString?.isNotBlank() == true) {
                                                SearchQueryIconState().apply {
                                                        icon = mResourceWrapper.getDrawable(R.drawable.ic_round_clear)
                                                }
                                        } else {
                                                SearchQueryIconState().apply {
                                                        icon = mResourceWrapper.getDrawable(R.drawable.ic_mic_vector)
                                                }
                                        }
                                },
                        SearchQueryIconState::class.java
                )
        }

        // Sends the Rocket event only for a non-blank mInputQuery, whatever query the caller
        // searched for.
        private fun logStandardTabSearch() {
                if (mInputQuery.isNotBlank()) {
                        mRocketInteractor.sendMobile321()
                }
        }

        // The parameters take mInputQuery as it is when this is called, so callers set it first;
        // clearSearch, for example, empties it before calling.
        internal fun getHorizontalRecommendsState(isFromEnter: Boolean): Flow<LiveSearchRecommendsHorizontalState> =
                // Each recommendations array becomes one state (RecommendsStateFlow).
                // Empty arrays pass on: the emptiness below and the empty state need them.
                RecommendsStateFlow(mRecommendationsItems
                        .doBusinessLogic(LiveSearchRecommendationsInteractor.Parameters(mInputQuery, true))
                        .asFlow()
                        .onEach {
                                // In this file only onEnter's empty-result branch passes true; the
                                // other calls leave mIsResultEmpty unchanged.
                                if (isFromEnter) {
                                        mIsResultEmpty = it.isEmpty()

                                        if (mIsResultEmpty) {
                                                logStandardTabSearch()
                                        }
                                }
                        }, this)

        // The second flag reaches the interactor as its reload-all flag: a new query (true)
        // reloads from the first page, loading more (false) asks for the next one. Each result
        // becomes one horizontal state (LiveSearchHorizontalStateFlow).
        internal fun getLiveSearchHorizontalState(query: String, withPosterOnly: Boolean): Flow<LiveSearchHorizontalState> {
                return when {
                        // Without an available connection the flow is empty, so no state is fired
                        // and doSuggestSearch's logging step never runs.
                        mConnectionController.checkIsActionAvailable() ->
                                LiveSearchHorizontalStateFlow(
                                        mLiveSearchInteractor.doBusinessLogic(LiveSearchInteractor.Parameters(query, withPosterOnly))
                                                .asFlow(),
                                        this
                                )
                        else -> emptyFlow()
                }
        }
}
