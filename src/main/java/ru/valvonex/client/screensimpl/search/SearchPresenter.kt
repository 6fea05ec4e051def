/*
 * Runs the search screen: it turns screen events (typing, focus, suggestion clicks, the right-hand
 * field button, tab changes, cancel and clear) into UI states and into page requests made through
 * the base pages presenter. Two query fields drive it: mInputQuery holds the text in the field,
 * while mCurrentQuery is non-null only after a search is submitted and switches currentPageId from
 * the start page to the result page. mCurrentTab indexes the tabs of the cached page and selects
 * the request parameters for the next request. Most user actions also report analytics through
 * mSearchRocketInteractor, whose page the block reporting uses.
 */
package ru.valvonex.client.screensimpl.search

import android.app.Activity
import android.os.Build

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.PermissionManager
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.LongClickContentController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.dialog.dialogcontroller.SpeechRecognizeListener
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.event.ScreenEvent
import ru.valvonex.client.screens.event.TabChangedEvent
import ru.valvonex.client.screens.interactor.SafeShowAdultContentInteractor
import ru.valvonex.client.screensimpl.search.events.CancelSearchEvent
import ru.valvonex.client.screensimpl.search.events.ClearSearchEvent
import ru.valvonex.client.screensimpl.search.events.ContentOverlayClick
import ru.valvonex.client.screensimpl.search.events.RightButtonClickEvent
import ru.valvonex.client.screensimpl.search.events.SearchEvent
import ru.valvonex.client.screensimpl.search.events.SearchQueryChangeEvent
import ru.valvonex.client.screensimpl.search.events.SearchQueryFocusEvent
import ru.valvonex.client.screensimpl.search.events.SearchSuggestClickEvent
import ru.valvonex.client.screensimpl.search.events.ShowAllResultsEvent
import ru.valvonex.client.screensimpl.search.factory.SuggestItemStateFactory
import ru.valvonex.client.screensimpl.search.interactor.GetAutoCompleteItemsInteractor
import ru.valvonex.client.screensimpl.search.interactor.SearchNavigationInteractor
import ru.valvonex.client.screensimpl.search.interactor.SearchRocketInteractor
import ru.valvonex.client.utils.RestrictProvider
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.Page
import ru.valvonex.models.PageTab
import ru.valvonex.models.SearchPreset
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.initdata.SearchCatalogScreenInitData
import ru.valvonex.models.screen.state.CurrentTabState
import ru.valvonex.models.screen.state.SearchFocusState
import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.models.screen.state.SearchSuggestsState
import ru.valvonex.models.screen.state.TabScreenState
import ru.valvonex.models.screen.state.TabsScreenState
import ru.valvonex.pages.BasePagesRocketInteractor
import ru.valvonex.pages.BasePagesScreenPresenter
import ru.valvonex.pages.PageId
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor
import ru.valvonex.pages.interactor.PageInteractor
import ru.valvonex.pages.interactor.PagesInteractorFactory
import ru.valvonex.pages.interactor.PreviewInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.screensearch.R
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DeviceUtils
import ru.valvonex.utils.StringUtils

abstract class SearchPresenter(activity: Activity,
                               rocket: Rocket,
                               mScreenResultProvider: ScreenResultProvider,
                               baseScreenDependencies: BaseScreenDependencies,
                               userController: UserController,
                               pagesInteractorFactory: PagesInteractorFactory,
                               mPageInteractor: PageInteractor,
                               private val mGetAutoCompleteItemsInteractor: GetAutoCompleteItemsInteractor,
                               internal val mSearchNavigationInteractor: SearchNavigationInteractor,
                               internal val mDialogsController: DialogsController,
                               private val mPermissionManager: PermissionManager,
                               private val mRestrictProvider: RestrictProvider,
                               internal val mStringResourceWrapper: StringResourceWrapper,
                               internal val mSearchRocketInteractor: SearchRocketInteractor,
                               mAppBuildConfiguration: AppBuildConfiguration,
                               internal val mSafeShowAdultContentInteractor: SafeShowAdultContentInteractor,
                               mAbTestsManager: AbTestsManager,
                               longClickContentController: LongClickContentController,
                               blocksCarouselStoreInteractor: BlocksCarouselStoreInteractor,
                               previewInteractor: PreviewInteractor,
                               navigator: Navigator,
                               presenterErrorHandler: PresenterErrorHandler) :
    BasePagesScreenPresenter<SearchCatalogScreenInitData>(mScreenResultProvider, mStringResourceWrapper, userController,
        mPageInteractor, mAppBuildConfiguration, pagesInteractorFactory, longClickContentController,
        blocksCarouselStoreInteractor, previewInteractor, mAbTestsManager, navigator, presenterErrorHandler,
        // The blocks report under the search page of the screen's rocket interactor (the catalog
        // page for the catalog presenters, whose interactor overrides it).
        object : BasePagesRocketInteractor<SearchCatalogScreenInitData>(rocket) {
            override fun provideRocketPage(): RocketUIElement = mSearchRocketInteractor.page
        }) {

    companion object {
        /**
         * Delay in milliseconds that the query-change stream waits before handling the typed text.
         */
        private const val TEXT_DEBOUNCE = 100L
    }

    // Submitted query; non-null means results are shown and the result page is requested, null
    // means the start page is shown.
    protected var mCurrentQuery: String? = null
    // Tracks field focus from focus events; suggestion results that arrive while this is false are
    // dropped in doSuggestSearch.
    internal var mIsFocused: Boolean = false
    // Index into the current cached page's tabs; -1 means none chosen, and getOrNull(-1) then
    // yields no request parameters.
    protected var mCurrentTab: Int = -1
    // Text currently in the field; it can differ from mCurrentQuery until a search is submitted.
    internal var mInputQuery: String = ""
    // Computed once at construction and needs API 23 or higher plus a recognizer on the device; it
    // selects the microphone icon and enables the voice branch of the right button.
    private val mIsSpeechRecognizeAvailable = true && Build.VERSION.SDK_INT >=23 && DeviceUtils.isSpeechRecognizerAvailable(activity)

    // Only a SearchPreset starts a search with its query; any other delivered data is ignored.
    override fun onDataReceive(someData: Any?) {
        if (someData is SearchPreset) {
            doSearch(someData.query)
        }
    }

    // Appends to the base flows one flow per event type, each updating the query fields before
    // firing states so later steps see the new values.
    override fun subscribeToScreenEvents(collectorSession: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return super.subscribeToScreenEvents(collectorSession) + arrayOf<Flow<*>>(
                collectorSession.ofType(ContentOverlayClick::class.java)
                        .onEach(FlowUtils.logFlow())
                        .onEach { fireState(SearchFocusState(false)) },
                collectorSession.ofType(CancelSearchEvent::class.java)
                        .onEach { mSearchRocketInteractor.sendCancelSearchClick(mInputQuery) }
                        .onEach {
                            // Results are cleared only when a search was submitted; the typed
                            // text, field, focus and icon are reset in every case.
                            if (mCurrentQuery != null) {
                                clearResults()
                            }
                            mInputQuery = ""
                            fireState(SearchQueryState(""))
                            fireState(SearchFocusState(false))
                            fireChangeQueryIcon(null, false)
                        },
                FlowUtils.debounce(collectorSession.ofType(SearchQueryChangeEvent::class.java)
                        .onEach(FlowUtils.logFlow()), TEXT_DEBOUNCE, TimeUnit.MILLISECONDS)
                        .filter{mInputQuery != it.text}
                        .onEach { mInputQuery = it.text }
                        .onEach { fireChangeQueryIcon(mInputQuery, it.isFocused) }
                        .onEach { fireState(SearchQueryState(mInputQuery).apply { selection = it.selection }) }
                        .filter { it.isFocused }
                        .onEach { doSuggestSearch(it.text) },
                collectorSession.ofType(SearchQueryFocusEvent::class.java)
                        .onEach { mIsFocused = it.focused }
                        .onEach { fireState(SearchFocusState(it.focused)) }
                        .onEach { fireChangeQueryIcon(mInputQuery, it.focused) }
                        .filter { it.focused }
                        .onEach { doSuggestSearch(it.query) },
                collectorSession.ofType(SearchSuggestClickEvent::class.java)
                        .onEach(FlowUtils.logFlow())
                        .onEach { se->
                            fireState(SearchFocusState(false))
                            // When no autocomplete item exists at the clicked position, nothing is
                            // navigated and no analytics are sent.
                            mGetAutoCompleteItemsInteractor.getAtPosition(se.position)
                                    .doIfPresent { p ->
                                        when (p.object_type) {
                                        // Compilations and videos are converted to content and
                                        // passed, together with the navigation interactor, to the
                                        // adult-content interactor instead of being navigated
                                        // directly.
                                        AutoCompleteObjectType.COMPILATION, AutoCompleteObjectType.VIDEO -> {
                                            mSafeShowAdultContentInteractor.doBusinessLogic(SafeShowAdultContentInteractor.Parameters(p.toContent() as IContent, false, mSearchNavigationInteractor))
                                        }
                                        AutoCompleteObjectType.COLLECTION -> {
                                            mSearchNavigationInteractor.doBusinessLogic(p.toCollectionInfo())
                                        }
                                        AutoCompleteObjectType.PERSON -> {
                                            mSearchNavigationInteractor.doBusinessLogic(p.toPerson())
                                        }
                                        AutoCompleteObjectType.SEMANTIC_QUERY -> {
                                            mSearchNavigationInteractor.doBusinessLogic(p.toSemanticQuery())
                                        }
                                        else -> {}
                                    }
                                    // Sent for every present item, including types that fall into
                                    // the empty else branch.
                                    mSearchRocketInteractor.sendSuggestClick(mInputQuery, p, se.position)
                                }
                        },
                collectorSession.ofType(RightButtonClickEvent::class.java)
                        .onEach(FlowUtils.logFlow())
                        .onEach {
                            // Branches are checked in order and match the icon chosen by
                            // fireChangeQueryIcon: with non-blank text and focus (close icon) the
                            // search is cleared but focus is kept; with non-blank text and no
                            // focus it is searched; with blank text the voice flow starts only if
                            // recognition is available, and otherwise nothing happens.
                            when {
                                !StringUtils.isBlank(it.query) && it.queryFocused -> {
                                    clearSearch(true)
                                }
                                !StringUtils.isBlank(it.query) -> {
                                    doSearch(it.query)
                                }
                                mIsSpeechRecognizeAvailable -> {
                                    fireState(SearchFocusState(false))
                                    Assert.assertTrue(mIsSpeechRecognizeAvailable)
                                    // The first runnable opens the speech dialog, whose recognized
                                    // text is searched directly; the last one shows a settings
                                    // request with the denied-permission texts.
                                    mPermissionManager.requestRecordAudioPermission(
                                            Runnable {
                                                mDialogsController.showSpeechRecognizerDialog(object : SpeechRecognizeListener {
                                                    override fun onSpeechRecognized(request: String) {
                                                        doSearch(request)
                                                    }

                                                })
                                            },
                                            null,
                                            Runnable {
                                                mDialogsController.showOpenSettingsRequest(R.string.speech_recognize_denied_dialog_title, R.string.speech_recognize_denied_dialog_message)
                                            })
                                }
                            }
                        },
                collectorSession.ofType(SearchEvent::class.java)
                        .onEach(FlowUtils.logFlow())
                        .onEach { mSearchRocketInteractor.sendSearchClick(it.text) }
                        .onEach { doSearch(it.text) },
                collectorSession.ofType(TabChangedEvent::class.java)
                        .distinctUntilChanged()
                        .map { it.position as Int? }
                        .filter { it == null || it != mCurrentTab }
                        .onEach { mCurrentTab = it!! }
                        .onEach { requestPage(true) }
                        .onEach { onTabChangeEvent()  },
                collectorSession.ofType(ClearSearchEvent::class.java).onEach { clearSearch(false) },
                collectorSession.ofType(ShowAllResultsEvent::class.java)
                        .map { mInputQuery }
                        .onEach { mSearchRocketInteractor.sendSeeAllResultsClick(it) }
                        .onEach { doSearch(it) })
    }

    // Picks the icon from text and focus: blank text with speech available gives the microphone,
    // non-blank focused text gives close, and anything else gives search. For example "abc"
    // unfocused gives search, and "" on a device without a recognizer also gives search.
    private fun fireChangeQueryIcon(query: CharSequence?, focused: Boolean) {
        val state: Int = when {
            query.isNullOrBlank() && mIsSpeechRecognizeAvailable -> {
                R.drawable.ui_kit_voicesearch_16
            }
            (!query.isNullOrBlank()) && focused -> {
                R.drawable.ui_kit_close_16
            }
            else -> {
                R.drawable.ui_kit_search_16
            }
        }

        fireState(SearchQueryIconState().apply { iconRes = state })
    }

    // A blank query clears the search instead. Otherwise both query fields are set before
    // requestPage so that currentPageId already resolves to SearchResult, and the cached result
    // data is cleared first so the new query's page is not served from the previous one.
    open fun doSearch(query: String) {
        if (StringUtils.isBlank(query)) {
            clearSearch(false)
        } else {
            fireState(SearchQueryState(query))
            fireState(SearchFocusState(false))
            fireChangeQueryIcon(query, false)
            mCurrentQuery = query
            mInputQuery = query
            mPageInteractor.clearData(PageId.SearchResult)
            requestPage(false)
        }
    }

    // Hook for subclasses, called after a tab change has stored the new tab and requested the
    // page.
    open fun onTabChangeEvent(){

    }

    // A blank query fires an empty suggestion state without a request. Results are discarded when
    // the field text has changed since the request or focus was lost; distinct keyed on size drops
    // any later emission whose list size was already seen, so only the first list of each size is
    // reported and shown.
    open fun doSuggestSearch(query: String) {
        if (query.isBlank()) {
            fireState(SearchSuggestsState())
        } else {
            fireUseCase(mGetAutoCompleteItemsInteractor.doBusinessLogic(GetAutoCompleteItemsInteractor.Params(query, mRestrictProvider.getRestrict()))
                    .filter { mInputQuery == query && mIsFocused }
                    .distinct { it.size }
                    .doOnNext { mSearchRocketInteractor.sendSuggestsSection(query, it) }
                    .map { completes -> SearchSuggestsState(SuggestItemStateFactory.create(completes, query, mStringResourceWrapper), mAbTestsManager.isSearchSeeAllResultAvailable()) }
                    .asFlow(), SearchSuggestsState::class.java)
        }
    }

    // Sets the initial icon for an empty field: the microphone when speech is available, otherwise
    // search.
    override fun onInited() {
        fireChangeQueryIcon(null, false)
    }

    // Restores the tab selection, then requests the page unless a DISABLE_REQUESTS result was
    // pending; consuming it makes the skip apply to one entry only. Full-result analytics are sent
    // in both cases.
    override fun onEnter() {
        fireState(CurrentTabState(mCurrentTab))
        if (mScreenResultProvider.consumeScreenResult(ScreenResultKeys.DISABLE_REQUESTS) == null) {
            requestPage(false)
        }
        sendFullResults()
    }

    // Back is consumed only while results are shown, returning to the start page; with no
    // submitted query it returns false and leaves the press to the caller.
    override fun consumeBackPress(): Boolean {

        val res = mCurrentQuery != null
        if (res) {
            clearSearch(false)
        }
        return res
    }

    // inFocus is true only from the right button's clear branch, which keeps the field focused
    // after emptying it.
    private fun clearSearch(inFocus: Boolean) {
        clearResults()
        fireState(SearchQueryState(""))
        fireState(SearchFocusState(inFocus))
        fireChangeQueryIcon(null, false)
    }

    // The tab resets to -1 only when a query existed, but the page is requested in every case;
    // with mCurrentQuery now null that request targets the start page.
    private fun clearResults() {
        if (mCurrentQuery != null) {
            mCurrentQuery = null
            mCurrentTab = -1
        }
        requestPage(true)
    }

    override fun onLeave() {

    }

    override fun onReturned() {

    }

    // Returns the search page element of the rocket interactor; subclasses may override it.
    open fun provideRocketPage(): RocketUIElement {
        return mSearchRocketInteractor.page
    }

    // A tab section is reported only while results are shown; the cached page's tabs, possibly
    // null, are passed along with the query.
    override fun provideRocketTab(): RocketUIElement? {
        if (mCurrentQuery != null) {
            val page = mPageInteractor.mCachedPages[currentPageId]
            val tabs: Array<PageTab>? = page?.tabs
            return mSearchRocketInteractor.getTabSection(tabs, mCurrentQuery)
        }
        return null
    }


    // Drives which cached page is read and which page the request parameters name.
    override val currentPageId: PageId
        get() {
            return if (mCurrentQuery != null) PageId.SearchResult else PageId.SearchStart
        }

    // Request parameters come from the cached page's tab at mCurrentTab; for example with three
    // tabs and mCurrentTab = 1 the second tab's request_params are sent, and with -1 or a missing
    // page they are null.
    override fun getRequestParameters(): PageInteractor.Parameters {
        val page = mPageInteractor.mCachedPages[currentPageId]
        val requestParameters = page?.tabs?.getOrNull(mCurrentTab)?.request_params

        return PageInteractor.Parameters(currentPageId, 0, mRestrictProvider.getRestrict(),
                false, mCurrentQuery, mAppBuildConfiguration.personTypeForSearch, requestParameters)
    }

    // A page without tabs still gets one tab state with an empty title. The active tab index falls
    // back to 0: indexOfFirst returns -1 when no tab is active, and max(-1, 0) gives 0; tabs
    // [inactive, active] give 1. That index becomes mCurrentTab before full-result analytics are
    // sent.
    override fun fireTabsScreenState(page: Page) {
        val tabsStates = if (page.tabs.isNullOrEmpty()) {
            arrayOf(TabScreenState(page.id, ""))
        } else {
            page.tabs?.map { TabScreenState(page.id, it.title) }?.toTypedArray()
        }
        fireState(TabsScreenState(tabsStates))
        val tabPosition = Math.max(page.tabs?.indexOfFirst { it.is_active } ?: -1, 0)
        mCurrentTab = tabPosition
        fireState(CurrentTabState(tabPosition))
        sendFullResults()
    }

    // Also resets the search analytics data alongside the base visible-item data.
    override fun clearItemsVisibleData() {
        super.clearItemsVisibleData()
        mSearchRocketInteractor.clearData()
    }

    // Reports only when a search was submitted and its page is already in the cache; otherwise
    // nothing is sent.
    private fun sendFullResults() {
        if (mCurrentQuery != null) {
            val page = mPageInteractor.mCachedPages[currentPageId]
            page?.let {
                mSearchRocketInteractor.sendFullResults(it.tabs, it.blocks, mCurrentQuery!!)
            }
        }
    }
}
