/*
 * Drives the search catalog screen, which switches between a tabbed catalog of pages and a live
 * search panel. The panel shows suggestions for the typed query, or recommendations while the
 * query is blank. Screen events arrive as flows from subscribeToScreenEvents and update shared
 * flags such as mInputQuery, mIsLiveSearchOpened and mCurrentTab. The presenter then pushes single
 * states through fireState, and long-running flows through fireUseCase under a state-class key
 * that cancelUseCase later uses to stop them. onEnter either restores the live search view or
 * builds the tabs from the version stream; currentPageId derives the page from needTabs, the
 * selected tab and the child flag, and applyRocketParams copies it to the rocket interactor before
 * requests and clicks.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.client.R

import android.Manifest
import android.content.Context
import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.AppStatesGraph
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
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.TabChangedEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor
import ru.valvonex.client.interactor.pages.MenuInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.event.LoadNewDataEvent
import ru.valvonex.client.screens.event.MainMenuClickEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.CancelSearchEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.ClearSearchEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchItemClickEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchItemsVisibleEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.LiveSearchLongClickItemEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.RecommendationsItemsVisibleEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.RecommendsLongClickItemEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.RightButtonClickEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryFocusEvent
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchInteractor
import ru.valvonex.client.screensimpl.searchcatalog.interactor.LiveSearchRecommendationsInteractor
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogNavigationInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.Page
import ru.valvonex.models.SearchPreset
import ru.valvonex.models.pages.BlockType
import ru.valvonex.models.screen.TitleGravity
import ru.valvonex.models.screen.initdata.SearchCatalogScreenInitData
import ru.valvonex.models.screen.state.CurrentTabState
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.models.screen.state.LiveSearchHorizontalState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.ReloadState
import ru.valvonex.models.screen.state.ScrollState
import ru.valvonex.models.screen.state.SearchFocusState
import ru.valvonex.models.screen.state.SearchInputState
import ru.valvonex.models.screen.state.SearchQueryIcon
import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.models.screen.state.SearchTypeState
import ru.valvonex.models.screen.state.TabScreenState
import ru.valvonex.models.screen.state.TabsScreenState
import ru.valvonex.models.screen.state.TitleState
import ru.valvonex.pages.BasePagesScreenPresenter
import ru.valvonex.pages.PageId
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor
import ru.valvonex.pages.interactor.PageInteractor
import ru.valvonex.pages.interactor.PagesInteractorFactory
import ru.valvonex.pages.interactor.PreviewInteractor
import ru.valvonex.utils.DeviceUtils

/**
 * needTabs from the init data selects the mode throughout: true gives tabs with live search
 * opening over them, false gives a single carousel page that keeps only quick links, with live
 * search enabled in the input.
 */
@StabilityInferred(parameters = 0)
@BasePresenterScope
class LiveSearchCatalogPresenter @Inject constructor(
    userController: UserController, pagesInteractorFactory: PagesInteractorFactory,
    longClickContentController: LongClickContentController,
    blocksCarouselStoreInteractor: BlocksCarouselStoreInteractor,
    previewInteractor: PreviewInteractor,
    internal val mContext: Context,
    private val mConnectionController: ConnectionController,
    mPageInteractor: PageInteractor,
    @JvmField internal val mSearchCatalogNavigationInteractor: SearchCatalogNavigationInteractor,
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
    appStatesGraph: AppStatesGraph,
    @JvmField internal val navigator: Navigator,
    presenterErrorHandler: PresenterErrorHandler,
    @JvmField internal val mRocketInteractor: LiveSearchRocketInteractor,
    internal val mMenuInteractor: MenuInteractor,
    timeProvider: TimeProvider,
    private val turkDiziStateInteractor: TurkDiziStateInteractor,
    abTestsManager: AbTestsManager
) : BasePagesScreenPresenter<SearchCatalogScreenInitData>(
    mScreenResultProvider,
    mResourceWrapper,
    userController, mPageInteractor,
    mAppBuildConfiguration, pagesInteractorFactory,
    longClickContentController, blocksCarouselStoreInteractor,
    previewInteractor, abTestsManager,
    navigator, presenterErrorHandler, mRocketInteractor
) {
    // Null until the tabs are built; read by fireTabsScreenState and currentPageId, which index
    // its tabs with mCurrentTab.
    @Volatile
    internal var mTabsState: TabsScreenState? = null
    // -1 means no tab is selected, so currentPageId's getOrNull yields null and falls back to a
    // default catalog page.
    internal var mCurrentTab = -1
    // The last query text taken from the input; it is reset to empty by cancelSearch and
    // clearSearch.
    @JvmField internal var mInputQuery = ""

    // Compared with mInputQuery by getFromVoiceSearch; a typed change that differs from
    // mInputQuery clears it.
    @Volatile
    internal var voiceInputQuery: String = ""
    internal var mIsFocused = false
    internal var mIsChildProfileActive = false
    // Set on each live search result; onEnter uses it to show recommendations instead of
    // re-running an empty search.
    internal var mIsResultEmpty = false
    internal var mIsShowTvChannels = false
    // Main switch between the tabs view and the live search panel: back presses, version emissions
    // and page reloads all branch on it.
    internal var mIsLiveSearchOpened = false
    // Computed once, when the presenter is built.
    internal var mIsSpeechRecognizeAvailable: Boolean =
        DeviceUtils.isSpeechRecognizerAvailable(mContext)

    // Each entry either restores the search panel from the saved flags or rebuilds the tabs; the
    // menu items are requested in both cases.
    override fun onEnter() {
        fireUseCase(turkDiziStateInteractor)
        // True only when consumeScreenResult returns null for the DISABLE_REQUESTS key; the flag
        // is handed to the screen result requester below.
        val disableRequests = mScreenResultProvider.consumeScreenResult<Any>(
            ScreenResultKeys.DISABLE_REQUESTS
        ) == null
        // The search panel is restored when the input was focused, live search was open, or the
        // screen has no tabs at all.
        if (mIsFocused || mIsLiveSearchOpened || !(initData as SearchCatalogScreenInitData).needTabs) {
            applyRocketParams()
            if (mInputQuery.isNotBlank()) {
                // A query that last gave results is searched again; one that gave nothing shows
                // the recommendations instead.
                if (!mIsResultEmpty) {
                    doSuggestSearch(mInputQuery, true)
                    fireState(SearchTypeState().apply { isLiveSearchHorizontalPostersVisible = true })
                } else {
                    fireUseCase(
                        getHorizontalRecommendsState(true),
                        LiveSearchRecommendsHorizontalState::class.java
                    )
                    fireState(SearchTypeState().apply { isRecommendsHorizontalVisible = true })
                }
            } else {
                fireUseCase(getHorizontalRecommendsState(false).onEach {
                    fireRecommendsTitleState(false)
                }, LiveSearchRecommendsHorizontalState::class.java)
                fireState(SearchTypeState().apply { isRecommendsHorizontalVisible = true })
            }
            // Without tabs nothing else loads the page, so it is requested here.
            if (!(initData as SearchCatalogScreenInitData).needTabs) {
                requestPage()
            }
        } else {
            fireState(ReloadState())
            // The TV channels and child flags are read before the tabs are built from them; the
            // tab initializer applies the rocket params, and the page is requested unless
            // DISABLE_REQUESTS was given.
            val flow = mRunner.fromVersion().asFlow()
                .onEach(OnEnterVersionInfoHandler(this))
                .onEach(OnEnterChildProfileHandler(this))
                .onEach {
                    // Resetting the tab before the tabs are rebuilt makes currentPageId fall back
                    // to a default page until a tab is picked, rather than indexing the new tabs
                    // with a stale position.
                    mCurrentTab = -1
                }
                .onEach(OnEnterTabsInitializer(this))
                .onEach(OnEnterScreenResultRequester(disableRequests, this))

            // The filter sits after the side effects of flow, so while live search is open the
            // tabs are still rebuilt on each version emission but no TabsScreenState is fired;
            // transformLatest cancels the previous transformation when a new version arrives.
            fireUseCase(
                flow
                    .filter { !mIsLiveSearchOpened }
                    .onEach { fireChangeQueryIcon(null) }
                    .onEach(OnEnterRocketSectionImpression(this))
                    // The tabs built by the initializer, once each version emission.
                    .transformLatest(OnEnterTabsFlatMapLatest(this))
                    .filterNotNull(),
                TabsScreenState::class.java
            )
        }
        // Menu items of the catalog type, keyed under the "menu" name rather than a state class.
        val menuObservable = mMenuInteractor.menuItemsObservable(MenuInteractor.Params(MenuTypes.CATALOG))
        fireUseCase(menuObservable.asFlow(), "menu")
    }

    override fun onLeave() {
        // nothing
    }

    // The LoadNewDataEvent handler sets the same input fields again, so the two must change
    // together.
    public override fun onInited() {
        fireChangeQueryIcon(null)
        fireState(
            SearchInputState().apply {
                isLiveSearchEnabled = (initData as SearchCatalogScreenInitData).needTabs.not()
                style = R.style.Widget_App_SearchView
                type = R.style.Widget_App_SearchView_Type
                iconType = R.style.Widget_App_SearchView_Icon
                buttonStyle = R.style.Widget_App_TextView_LiveSearch
                placeholder = mResourceWrapper.getString(R.string.search_hint)
            }
        )
    }

    // Example: a page with blocks of types QUICK_LINKS_2 and another type keeps only the first
    // without tabs; null blocks stay null.
    override fun applyAndGetPagesScreenState(page: Page, reload: Boolean): PagesScreenState {
        // without tabs only the quick links blocks are shown
        if (!(initData as SearchCatalogScreenInitData).needTabs) {
            page.blocks = page.blocks?.filter { block -> block.type == BlockType.QUICK_LINKS_2 }?.toTypedArray()
        }
        return super.applyAndGetPagesScreenState(page, reload)
    }

    // Returns true, consuming the back press, only when live search is open over tabs. Emptying
    // the cached recommendations makes the next doSuggestSearch("") show placeholders and reload
    // them.
    override fun consumeBackPress(): Boolean {
        if (mIsLiveSearchOpened && (initData as SearchCatalogScreenInitData).needTabs) {
            fireState(SearchTypeState())
            fireState(SearchFocusState(false))
            mRecommendationsItems.mContents = ArrayList()
            mIsLiveSearchOpened = false
            return true
        }
        return false
    }

    // True only when the current query came from voice input and is not empty; focus and
    // long-click events are ignored while it holds.
    internal fun getFromVoiceSearch(): Boolean {
        return mInputQuery == voiceInputQuery && voiceInputQuery.isNotEmpty()
    }

    // With tabs the panel is closed and the query reset without reloading the page; without tabs
    // clearSearch keeps the panel and reloads the page.
    internal fun cancelSearch() {
        if ((initData as SearchCatalogScreenInitData).needTabs) {
            fireState(ScrollState().apply { scroll() })
            fireState(ScrollState())
            mInputQuery = ""
            fireState(SearchQueryState(""))
            fireState(SearchTypeState())
            fireState(SearchFocusState(false))
            fireChangeQueryIcon(null)
            fireRecommendsTitleState(false)
            mIsLiveSearchOpened = false
        } else {
            clearSearch(false)
        }
    }

    // An empty query shows recommendations; any other query starts a live search flow. reviewIcon
    // is passed on as the first value of SearchFocusState.
    internal fun doSuggestSearch(query: String, reviewIcon: Boolean) {
        if (query.isEmpty()) {
            // The running live search is cancelled before the blank state is fired, so a late
            // result cannot fill the emptied row.
            cancelUseCase(LiveSearchHorizontalState::class.java)
            fireState(LiveSearchHorizontalState())
            fireRecommendsTitleState(false)
            fireState(SearchTypeState().apply { isRecommendsHorizontalVisible = true })
            fireState(SearchFocusState(reviewIcon, true))

            val contents = mRecommendationsItems.mContents
            // Placeholders are shown when no recommendations are cached or the panel was closed;
            // mIsLiveSearchOpened is set only after this check, so the first opening always shows
            // them.
            if (contents.isNullOrEmpty() || !mIsLiveSearchOpened) {
                fireState(
                    LiveSearchRecommendsHorizontalState().apply {
                        this.items =
                            Array(LIVE_SEARCH_HORIZONTAL_POSTERS_SIZE) {
                                LiveSearchHorizontalItemState().apply {
                                    isPreloading = true
                                    id = PRELOAD_ITEM_ID + it
                                }
                            }
                    }
                )
                fireUseCase(
                    getHorizontalRecommendsState(false),
                    LiveSearchRecommendsHorizontalState::class.java
                )
            }
            mIsLiveSearchOpened = true

        } else {
            mIsLiveSearchOpened = true
            val stateFlow: Flow<LiveSearchHorizontalState> =
                getLiveSearchHorizontalState(query, true).onEach {
                    // Recorded for onEnter, which then shows recommendations instead of repeating
                    // a search that found nothing.
                    mIsResultEmpty = it.items.isNullOrEmpty()
                    fireState(SearchFocusState(reviewIcon, true))
                }
            fireUseCase(stateFlow, LiveSearchHorizontalState::class.java)
        }
    }

    override fun onPagesLoaded(page: Page) {
        applyRocketParams()
    }

    override fun clearItemsVisibleData() {
        super.clearItemsVisibleData()
    }

    // focusedAfter is passed as the first value of SearchFocusState.
    internal fun clearSearch(focusedAfter: Boolean) {
        // With the panel closed the page is reloaded after the rocket params are set; with it open
        // the list is only scrolled.
        if (!mIsLiveSearchOpened) {
            applyRocketParams()
            requestPage(true, false)
        } else {
            fireState(ScrollState().apply { scroll() })
        }
        // Reset before getHorizontalRecommendsState is called below, because that call reads
        // mInputQuery at once to build its parameters.
        mInputQuery = ""
        fireState(SearchQueryState(mInputQuery))
        fireState(SearchFocusState(focusedAfter, true))

        fireUseCase(
            getHorizontalRecommendsState(false),
            LiveSearchRecommendsHorizontalState::class.java
        )
        cancelUseCase(LiveSearchHorizontalState::class.java)
        fireState(SearchTypeState().apply { isRecommendsHorizontalVisible = true })
        fireChangeQueryIcon(null)
    }

    internal fun getLiveSearchHorizontalState(
        query: String,
        forceLoadServer: Boolean
    ): Flow<LiveSearchHorizontalState> {
        // Without a connection an empty flow is returned, so nothing is fired and mIsResultEmpty
        // keeps its old value.
        if (mConnectionController.checkIsActionAvailable()) {
            // Each result becomes one horizontal state with its items and counts per kind.
            val flow = LiveSearchHorizontalStateFlow(mLiveSearchInteractor.doBusinessLogic(
                LiveSearchInteractor.Parameters(query, forceLoadServer)
            ).asFlow(), this)

            return flow
        } else {
            return emptyFlow()
        }
    }

    // Every call in this class passes false, so the title is aligned left.
    internal fun fireRecommendsTitleState(isAlignHorizontalCenter: Boolean) {
        fireState(
            TitleState(mRecommendationsItems.mTitle).apply {
                gravity = if (isAlignHorizontalCenter) TitleGravity.CENTER_HORIZONTAL else TitleGravity.LEFT
            }
        )
    }

    // The icon follows the text: the microphone while it is blank (when speech is recognized on
    // this device), the clear icon otherwise; one state for each version emission.
    internal fun fireChangeQueryIcon(text: CharSequence?) {
        fireUseCase(LiveSearchCatalogPresenterQueryIconFlow(mRunner.getVersionObservable().asFlow()
            .onEach {
                // The child flag is refreshed before each icon state; currentPageId and the query
                // and main menu handlers read it.
                mIsChildProfileActive = mUserController.isActiveProfileChild
            }, text, this), SearchQueryIconState::class.java)
    }

    // One tab per tag, in the order given; the tab id is the tag's id and the title comes from the
    // rocket interactor.
    internal fun createTabStates(vararg tags: PageId): Array<TabScreenState> {
        return Array(tags.size) { index ->
            val tag: PageId = tags[index]
            val title = mRocketInteractor.mRocketInteractor.getTabTitle(tag)
            TabScreenState(tag.id, title)
        }
    }

    // Compilation meta is extended except on the two carousel pages, which currentPageId returns
    // only without tabs. Example: no tabs and a child profile give CarouselPageChild, so the flag
    // is false.
    override fun getRequestParameters(): PageInteractor.Parameters {
        return PageInteractor.Parameters(
            currentPageId,
            BasePagesScreenPresenter.getWidthForPages(mResourceWrapper),
            mUserController.isActiveProfileChild,
            isExtendMetaForCompilations = currentPageId.id != PageId.CarouselPage.id && currentPageId.id !=
                    PageId.CarouselPageChild.id,
        )
    }

    override fun onDataReceive(data: Any?) {
        // A search preset starts a suggestion search for its query; any other data is ignored.
        if (data is SearchPreset) {
            doSuggestSearch(data.query, false)
        }
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return super.subscribeToScreenEvents(session) + arrayOf<Flow<*>>(
            session.ofType(ToolBarBackClickEvent::class.java)
                .onEach {
                    // With the panel closed both back handlers run, in this order; with it open
                    // the back click only cancels the search. The icon is reset afterwards either
                    // way.
                    if (!mIsLiveSearchOpened) {
                        ToolBarBackClickHandler(this@LiveSearchCatalogPresenter)(it)
                        ToolBarBackClickHandler1(this@LiveSearchCatalogPresenter)(it)
                    } else {
                        cancelSearch()
                    }
                }
                .onEach { fireChangeQueryIcon(null) }

            , session.ofType(FiltersButtonClickEvent::class.java)
                .onEach { mSearchCatalogNavigationInteractor.doBusinessLogic(it) }
                .onEach(LiveSearchCatalogPresenterSubscribeToScreenEvents4(this))

            , session.ofType(CancelSearchEvent::class.java)
                .onEach { cancelSearch() }
                .onEach { fireChangeQueryIcon(null) }

            , FlowUtils.debounce(
                session.ofType(SearchQueryChangeEvent::class.java)
                    .onEach(FlowUtils.logFlow()),
                100L, TimeUnit.MILLISECONDS
            )
                .filter { isVisible || (initData as SearchCatalogScreenInitData).needTabs }
                .onEach {
                    mIsFocused = true
                    mIsLiveSearchOpened = true
                }
                .onEach {
                    // Rocket params are set only for adult profiles; for child profiles
                    // MainMenuClickEvent does it.
                    if (!mIsChildProfileActive) {
                        applyRocketParams()
                    }
                }
                .onEach { fireChangeQueryIcon(it.text) }
                .onEach(SearchQueryResetHandler(this))
                .onEach {
                    // return@onEach leaves only this lambda: an unchanged text keeps
                    // voiceInputQuery, yet the steps below still run a suggestion search for it.
                    if (mInputQuery == it.text) {
                        return@onEach
                    }
                    voiceInputQuery = ""
                    mInputQuery = it.text
                }
                .filter { it.text != null }
                .onEach { requestParameters ->
                    doSuggestSearch(requestParameters.text, false)
                    fireState(SearchTypeState().apply { isLiveSearchHorizontalPostersVisible = true })
                }

            , session.ofType(SearchQueryFocusEvent::class.java)
                .filter { !getFromVoiceSearch() }
                .onEach { mIsFocused = it.focused }
                .onEach { fireChangeQueryIcon(null) }
                .filter { it.focused }
                .onEach { SuggestSearchHandler(this@LiveSearchCatalogPresenter)(it) }

            , session.ofType(LiveSearchItemClickEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .onEach {
                    // The rocket params are set before the click handler runs, so the interactor
                    // holds the current page id.
                    applyRocketParams()
                    LiveSearchItemClickHandler(this@LiveSearchCatalogPresenter)(it)
                }

            , session.ofType(RightButtonClickEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .onEach { RightButtonClickHandler(this@LiveSearchCatalogPresenter)(it) }
                .onEach {
                    fireState(ScrollState().apply { scroll() })
                }

            , session.ofType(SearchEvent::class.java)
                .onEach(FlowUtils.logFlow())
                .onEach { applyRocketParams() }
                .onEach { SearchButtonClickHandler(this@LiveSearchCatalogPresenter)(it) }
                .onEach { SearchTextChangeHandler(this@LiveSearchCatalogPresenter)(it) }

            , session.ofType(TabChangedEvent::class.java)
                .distinctUntilChanged()
                .map { event -> event.position }
                .filter { tabNumber -> mCurrentTab != tabNumber }
                .onEach { tabNumber -> mCurrentTab = tabNumber }
                .onEach { this.applyRocketParams() }
                .onEach { requestPage(true, false) }
                .onEach { fireState(CurrentTabState(mCurrentTab)) }

            , session.ofType(ClearSearchEvent::class.java)
                .onEach {
                    // Clears the results row at once; doSuggestSearch("", true) then shows the
                    // recommendations and sets SearchFocusState(true, true).
                    cancelUseCase(LiveSearchHorizontalState::class.java)
                    fireState(LiveSearchHorizontalState())
                    fireState(SearchTypeState().apply { isRecommendsHorizontalVisible = true })
                    fireChangeQueryIcon(null)
                    doSuggestSearch("", true)
                }

            , session.ofType(LoadNewDataEvent::class.java)
                .onEach {
                    // The input state is rebuilt only while live search is closed; the voice
                    // button follows the query icon state (no icon without a recognizer).
                    if (!mIsLiveSearchOpened) {
                        fireState(SearchInputState().apply {
                            isLiveSearchEnabled = !(initData as SearchCatalogScreenInitData).needTabs
                            placeholder = mResourceWrapper.getString(R.string.search_hint)
                            style = R.style.Widget_App_SearchView
                            type = R.style.Widget_App_SearchView_Type
                            iconType = R.style.Widget_App_SearchView_Icon
                            buttonStyle = R.style.Widget_App_TextView_LiveSearch
                        }
                        )
                    }
                }
                // The list's end was reached: the next page of results, or of recommendations
                // while the query is blank.
                .onEach { handleLoadNewDataEvent(it) }

            , session.ofType(RecommendsLongClickItemEvent::class.java)
                .filter { !getFromVoiceSearch() }
                .onEach { handleRecommendsLongClick(it) }

            , session.ofType(LiveSearchLongClickItemEvent::class.java)
                .filter { !getFromVoiceSearch() }
                .onEach { event: LiveSearchLongClickItemEvent ->
                    handleLiveSearchLongClick(event)
                }

            , session.ofType(RecommendationsItemsVisibleEvent::class.java)
                .debounce(TimeUnit.MILLISECONDS.toMillis(1000L))
                .onEach(LiveSearchCatalogPresenterSubscribeToScreenEvents36(this))

            , session.ofType(LiveSearchItemsVisibleEvent::class.java)
                .debounce(TimeUnit.MILLISECONDS.toMillis(1000L))
                .onEach(LiveSearchCatalogPresenterSubscribeToScreenEvents37(this))

            , session.ofType(MainMenuClickEvent::class.java)
                .onEach {
                    // Child profiles skip the rocket params when the query changes, so they are
                    // applied here on a main menu click.
                    if (mIsChildProfileActive) {
                        applyRocketParams()
                    }
                }
        )
    }

    // Example: tabs with ids A, B and C and a page with id B give mCurrentTab 1. A page id missing
    // from the tabs gives -1 from indexOfFirst, and 0 is used only when there are no tabs.
    override fun fireTabsScreenState(page: Page) {
        val tabsState = mTabsState
        if (tabsState != null) {
            fireState(tabsState)
        }
        mCurrentTab = mTabsState?.tabs?.indexOfFirst { tab -> tab.id == page.id } ?: 0
        fireState(CurrentTabState(mCurrentTab))
    }

    // Runs before page requests, tab changes and item clicks, so the rocket interactor holds the
    // page that currentPageId gives at that moment.
    internal fun applyRocketParams() {
        mRocketInteractor.mCurrentPageId = currentPageId
        val page = mPageInteractor.mCachedPages[currentPageId]
    }

    override val currentPageId: PageId
        get() {
            // With tabs, the selected tab's id is looked up. getOrNull yields null for -1 or for
            // an index past the end, and when fromId then yields null the default is cartoons for
            // a child profile and films otherwise. Without tabs the page is chosen by the user
            // controller's child flag.
            return if ((initData as SearchCatalogScreenInitData).needTabs) {
                PageId.fromId(mTabsState?.tabs?.getOrNull(mCurrentTab)?.id) ?: if (mIsChildProfileActive)
                    PageId.CatalogCartoons
                else
                    PageId.CatalogFilms
            } else {
                if (mUserController.isActiveProfileChild) PageId.CarouselPageChild else PageId.CarouselPage
            }
        }

    // The query is read from mInputQuery when this is called, not when the flow runs. Null or
    // empty lists are dropped, so placeholders stay until real contents arrive. isFromEnter also
    // makes the recommendations row visible.
    internal fun getHorizontalRecommendsState(isFromEnter: Boolean): Flow<LiveSearchRecommendsHorizontalState> {
        return mRecommendationsItems.doBusinessLogic(
            LiveSearchRecommendationsInteractor.Parameters(
                mInputQuery,
                true
            )
        )
            .asFlow()
            .filter { !it.isNullOrEmpty() }
            .onEach {
                if (isFromEnter) {
                    fireState(SearchTypeState().apply { isRecommendsHorizontalVisible = true })
                }
                fireRecommendsTitleState(false)
            }
            .map { contents ->
                LiveSearchRecommendsHorizontalState().apply {
                    // Only the id and title of each content item are carried into the row item.
                    items = contents.map { content ->
                        LiveSearchHorizontalItemState().apply {
                            id = content.id
                            title = content.title
                        }
                    }.toTypedArray()
                }
            }
    }

    companion object {
        /**
         * Number of placeholder items shown while recommendations load.
         */
        private const val LIVE_SEARCH_HORIZONTAL_POSTERS_SIZE = 20
        /**
         * Base of the placeholder ids; each placeholder adds its index to it.
         */
        private const val PRELOAD_ITEM_ID = -10000
    }

}
