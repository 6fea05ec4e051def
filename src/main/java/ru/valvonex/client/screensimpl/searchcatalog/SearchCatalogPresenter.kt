/*
 * Runs the search-and-catalog screen, which has two modes: mCurrentQuery is null in catalog mode,
 * where pages are shown under fixed tabs, and non-null in search mode, where PageId.SearchResult
 * is shown with tabs taken from the loaded page. onEnter builds the catalog tabs from version info
 * and the child-profile flag and picks the first tab. doSearch and clearSearch switch between the
 * modes. Each sets mCurrentQuery and mCurrentTab before requestPage, because currentPageId and
 * getRequestParameters read those fields. Screen events change the typed text, focus, suggestions
 * and tabs, and every user action is also reported through mRocketInteractor.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import android.Manifest
import android.content.Context

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.valvonex.appcore.entity.PermissionManager
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.DialogsController
import ru.valvonex.client.appcore.entity.LongClickContentController
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.interactor.SafeShowAdultContentInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.event.TabChangedEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.CancelSearchEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.ClearSearchEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.ContentOverlayClick
import ru.valvonex.client.screensimpl.searchcatalog.events.RightButtonClickEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchPresetClickEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryChangeEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchQueryFocusEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.SearchSuggestClickEvent
import ru.valvonex.client.screensimpl.searchcatalog.events.ShowAllResultsEvent
import ru.valvonex.client.screensimpl.searchcatalog.interactor.GetAutoCompleteItemsInteractor
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogNavigationInteractor
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchCatalogRocketInteractor
import ru.valvonex.client.screensimpl.searchcatalog.interactor.SearchPresetsInteractor
import ru.valvonex.client.utils.RestrictProvider
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.AutoCompleteObjectType
import ru.valvonex.models.Page
import ru.valvonex.models.SearchPreset
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData
import ru.valvonex.models.screen.initdata.SearchCatalogScreenInitData
import ru.valvonex.models.screen.state.CurrentTabState
import ru.valvonex.models.screen.state.SearchFocusState
import ru.valvonex.models.screen.state.SearchPresetsState
import ru.valvonex.models.screen.state.SearchQueryIconState
import ru.valvonex.models.screen.state.SearchQueryState
import ru.valvonex.models.screen.state.SearchSuggestsState
import ru.valvonex.models.screen.state.TabScreenState
import ru.valvonex.models.screen.state.TabsScreenState
import ru.valvonex.pages.BasePagesScreenPresenter
import ru.valvonex.pages.PageId
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor
import ru.valvonex.pages.interactor.PageInteractor
import ru.valvonex.pages.interactor.PagesInteractorFactory
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.utils.DeviceUtils
import ru.valvonex.utils.StringUtils

/**
 * Presenter for the search catalog; its mutable fields are read by the base page loading through
 * currentPageId, getRequestParameters and fireTabsScreenState.
 */
@BasePresenterScope
class SearchCatalogPresenter @Inject constructor(
    rocket: Rocket,
    baseScreenDependencies: BaseScreenDependencies,
    userController: UserController,
    pagesInteractorFactory: PagesInteractorFactory,
    longClickContentController: LongClickContentController,
    blocksCarouselStoreInteractor: BlocksCarouselStoreInteractor,
    private val mContext: Context,
    mPageInteractor: PageInteractor,
    private val mGetAutoCompleteItemsInteractor: GetAutoCompleteItemsInteractor,
    private val mSearchCatalogNavigationInteractor: SearchCatalogNavigationInteractor,
    private val mDialogsController: DialogsController,
    private val mPermissionManager: PermissionManager,
    mAppBuildConfiguration: AppBuildConfiguration,
    private val mSafeShowAdultContentInteractor: SafeShowAdultContentInteractor,
    mUserController: UserController,
    private val mRestrictProvider: RestrictProvider,
    private val mRunner: VersionInfoProvider.Runner,
    private val mRocketInteractor: SearchCatalogRocketInteractor,
    private val mResourceWrapper: ResourcesWrapper,
    private val mSearchPresetsInteractor: SearchPresetsInteractor,
    mScreenResultProvider: ScreenResultProvider,
) : BasePagesScreenPresenter<SearchCatalogScreenInitData>(rocket, mScreenResultProvider, baseScreenDependencies, userController, mPageInteractor, mAppBuildConfiguration, pagesInteractorFactory, longClickContentController, blocksCarouselStoreInteractor) {

    /**
     * The submitted search; null means catalog mode, and that choice flips currentPageId, request
     * parameters, tab states and rocket sections.
     */
    private var mCurrentQuery: String? = null
    private var mIsChildProfileActive: Boolean = false
    private var mIsFocused: Boolean = false
    private var mIsShowTvChannels: Boolean = false
    /**
     * Catalog tabs built in onEnter; in search mode tabs come from the loaded page instead.
     */
    private var mTabsState: TabsScreenState? = null
    /**
     * Index into whichever tab list the current mode uses; -1 means not chosen yet, and
     * currentPageId then falls back to the default catalog page.
     */
    private var mCurrentTab: Int = -1
    /**
     * The text currently typed in the field, which can differ from mCurrentQuery until a search is
     * submitted; rocket events report this text.
     */
    private var mInputQuery: String = ""

    /**
     * Starts from device support only; fireChangeQueryIcon recomputes it with the server
     * capability flag.
     */
    private var mIsSpeechRecognizeAvailable = DeviceUtils.isSpeechRecognizerAvailable(mContext)

    override fun consumeBackPress(): Boolean {
        // Back is consumed only in search mode, where it returns to the catalog without focusing
        // the field.
        return if (mCurrentQuery != null) {
            clearSearch(false)
            true
        } else {
            false
        }
    }

    override fun onEnter() {
        // Consuming the DISABLE_REQUESTS result removes it, so only the one entry that finds it
        // skips the load.
        if (mScreenResultProvider.consumeScreenResult(ScreenResultKeys.DISABLE_REQUESTS) == null) {
            fireUseCase(mRunner.fromVersion()
                .doOnNext { mIsShowTvChannels = it.second?.parameters?.tvchannels_enabled ?: false }
                .doOnNext { mIsChildProfileActive = mUserController.isActiveProfileChild() }
                .doOnNext {
                    // While a search is active the catalog tabs are left untouched, so returning
                    // to the screen keeps the search tabs.
                    if (mCurrentQuery == null) {
                        val tabs = if (mIsChildProfileActive && mIsShowTvChannels) {
                            createTabStates(PageId.CatalogCartoons, PageId.CatalogFilms, PageId.CatalogTvChannels)
                        } else if (mIsChildProfileActive) {
                            createTabStates(PageId.CatalogCartoons, PageId.CatalogFilms)
                        } else if (mIsShowTvChannels) {
                            createTabStates(PageId.CatalogFilms, PageId.CatalogSerials, PageId.CatalogCartoons, PageId.CatalogTvChannels)
                        } else {
                            createTabStates(PageId.CatalogFilms, PageId.CatalogSerials, PageId.CatalogCartoons)
                        }
                        mTabsState = TabsScreenState(tabs)

                        // Only an unset tab is recomputed, so a tab the user picked survives
                        // re-entry; clearing a search resets it to -1.
                        if (mCurrentTab == -1) {
                            // the category the screen was opened with selects the initial tab
                            val pageId = when (initData.categoryId) {
                                14 -> PageId.CatalogFilms
                                15 -> if (!mIsChildProfileActive) PageId.CatalogSerials else null
                                17 -> PageId.CatalogCartoons
                                18 -> if (mIsShowTvChannels) PageId.CatalogTvChannels else null
                                else -> null
                            }?: if (mIsChildProfileActive) {
                                PageId.CatalogCartoons
                            } else {
                                PageId.CatalogFilms
                            }
                            val tab = tabs.indexOfFirst { it.id == pageId.id }
                            mCurrentTab = tab
                        }
                    }
                }
                .doOnNext { requestPage(true) }
                .filter { mIsFocused.not() }
                .doOnNext { mRocketInteractor.sendTabSection(currentPageId) }
                .map { mTabsState }, TabsScreenState::class.java)
        }
    }

    override fun onReturned() {
    }

    override fun onInited() {
        fireChangeQueryIcon()
    }


    override fun onLeave() {

    }

    override fun clearItemsVisibleData() {
        super.clearItemsVisibleData()
        mRocketInteractor.clearData()
    }

    private fun clearSearch(focused: Boolean) {
        // The tab is reset only when leaving search mode, because in catalog mode it already
        // indexes the catalog tabs.
        if (mCurrentQuery != null) {
            mCurrentQuery = null
            mCurrentTab = -1
        }
        // The page reloads even with no query so the catalog content is refreshed; with
        // mCurrentTab at -1 the default page (films, or cartoons for a child) is shown.
        requestPage(true)
        fireState(SearchQueryState(""))
        // focused is true for the clear button, which keeps the keyboard up, and false for back
        // press and blank searches.
        fireState(SearchFocusState(focused))
        fireChangeQueryIcon(null)
    }

    /**
     * Builds one tab state per id in the given order, so argument order is the on-screen tab order
     * and the index space for mCurrentTab.
     */
    private fun createTabStates(vararg ids: PageId) =
        Array(ids.size) {
            val pageId = ids[it]
            TabScreenState(pageId.id, mRocketInteractor.getTabTitle(pageId))
        }

    private fun fireChangeQueryIcon(str: CharSequence? = null, isFocused: Boolean = false) {
        // The icon state gets true when the text is null or empty, meaning the field has nothing
        // to clear.
        val set = str.isNullOrEmpty()
        fireUseCase(
            mRunner.getVersionObservable()
                .doOnNext { mIsSpeechRecognizeAvailable = it.second?.capabilities?.disable_voice_search != true && DeviceUtils.isSpeechRecognizerAvailable(mContext) }
                .map {
                    SearchQueryIconState(
                        set,
                        isFocused,
                        mIsSpeechRecognizeAvailable
                    )
                }, SearchQueryIconState::class.java)
    }

    override fun getRequestParameters(): PageInteractor.Parameters {
        // Search requests pass width 0, the query, the person type and the request_params of the
        // selected tab from the cached search page; catalog requests pass the screen-derived
        // width.
        return if (mCurrentQuery != null) {
            val page = mPageInteractor.getPage(currentPageId)
            PageInteractor.Parameters(
                currentPageId, 0, mRestrictProvider.restrict, false, mCurrentQuery,
                mAppBuildConfiguration.personTypeForSearch,
                page?.tabs?.getOrNull(mCurrentTab)?.request_params
            )
        } else {
            PageInteractor.Parameters(currentPageId, BasePagesScreenPresenter.getWidthForPages(mResourceWrapper), mRestrictProvider.restrict)
        }
    }

    override val currentPageId: PageId get() {
        return if (mCurrentQuery == null) {
            // An out-of-range or unset index yields null here and falls back to the default page
            // for the profile.
            PageId.fromId(mTabsState?.tabs?.getOrNull(mCurrentTab)?.id)?:
            if(mIsChildProfileActive) PageId.CatalogCartoons else PageId.CatalogFilms
        } else {
            PageId.SearchResult
        }
    }

    fun doSearch(str: String) {
        // A blank submission counts as clearing, so the voice listener and preset clicks can also
        // exit search mode.
        if (!StringUtils.isBlank(str)) {
            fireState(SearchQueryState(str))
            fireState(SearchFocusState(false))
            fireChangeQueryIcon(str)
            // The query must be set before requestPage so currentPageId resolves to SearchResult;
            // the old result page is dropped first so its tabs are not reused for the new query.
            mCurrentQuery = str
            mInputQuery = str
            mPageInteractor.clearData(PageId.SearchResult)
            requestPage()
        } else {
            clearSearch(false)
        }
    }

    override fun onDataReceive(someData: Any?) {
        // Data handed back to this screen starts a search only when it is a SearchPreset.
        if (someData is SearchPreset) {
            doSearch(someData.query)
        }
    }

    private fun doSuggestSearch(str: String) {
        // Empty text shows search presets instead of autocomplete.
        if (str.isEmpty()) {
            fireUseCase(mSearchPresetsInteractor.doBusinessLogic(null)
                .doOnNext { mRocketInteractor.sendSearchPresetSection(it) }
                .map { SearchPresetsState(it) }, SearchPresetsState::class.java)
        } else {
            fireUseCase(mGetAutoCompleteItemsInteractor.doBusinessLogic(
                GetAutoCompleteItemsInteractor.Params(
                    str,
                    mRestrictProvider.restrict
                )
            )
                .filter { str == it.first }
                .distinct { it.second.query?.id }
                .doOnNext {
                    mRocketInteractor.sendSearchSection(
                        str,
                        it.second
                    )
                }
                .map { SearchSuggestsState(it.second.toSearch()) }, SearchSuggestsState::class.java)
        }
    }

    override fun provideRocketTab(): RocketUIElement {
        // Rocket tab sections describe search tabs for the active query in search mode, or the
        // catalog tab otherwise.
        return if (mCurrentQuery != null) {
            val tabs = mPageInteractor.getPage(currentPageId)?.tabs
            mRocketInteractor.getSearchTabSection(tabs, mCurrentQuery)
        } else {
            mRocketInteractor.getCatalogTabSection(currentPageId)
        }
    }

    override fun provideRocketPage(): RocketUIElement = mRocketInteractor.getPage()

    override fun fireTabsScreenState(page: Page) {
        if (mCurrentQuery != null) {
            val tabs = page.tabs
            // A search page without tabs still gets one untitled tab so the tab bar has an item.
            val tabStates: Array<TabScreenState> = if (tabs.isNullOrEmpty()) {
                arrayOf(TabScreenState(page.id, ""))
            } else {
                Array(tabs.size) { i ->
                    TabScreenState(page.id, tabs[i].title)
                }
            }
            this.fireState(TabsScreenState(tabStates))

            // The server marks the active tab; when none is marked or tabs are missing,
            // indexOfFirst gives -1 and the result is coerced to 0.
            mCurrentTab = (page.tabs?.indexOfFirst { it.is_active } ?: -1).coerceAtLeast(0)
            fireState(CurrentTabState(mCurrentTab))
            if(mCurrentQuery  != null) {
                // The full result set is reported to rocket each time search tabs are emitted,
                // that is after each search page load.
                mPageInteractor.getPage(currentPageId)?.let {
                    mRocketInteractor.sendFullResults(it.tabs, it.blocks, mCurrentQuery)
                }
            }
        } else {
            // Catalog mode re-emits the stored tabs and selects the one matching the loaded page
            // id.
            fireState(mTabsState)
            mCurrentTab = mTabsState?.tabs?.indexOfFirst { it.id == page.id } ?: 0
            fireState(CurrentTabState(mCurrentTab))
        }
    }

    /**
     * Appends this screen's event streams to the base ones; each side effect runs in doOnNext as
     * events arrive.
     */
    override fun subscribeToScreenEvents(screenEvents: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> = super.subscribeToScreenEvents(screenEvents) + arrayOf<Observable<*>>(
        screenEvents.ofType(ContentOverlayClick::class.java)
            .doOnNext(RxUtils.log())
            .doOnNext { mRocketInteractor.sendContentCardClick(it.content) }
        ,
        screenEvents.ofType(CancelSearchEvent::class.java)
            .doOnNext { mRocketInteractor.sendCancelSearchClick(mInputQuery) }
            .doOnNext {
                // Cancel behaves like clearSearch, but it also empties mInputQuery and always
                // drops focus; analytics read mInputQuery before it is emptied.
                if (mCurrentQuery != null) {
                    mCurrentQuery = null
                    mCurrentTab = -1
                    requestPage(true)
                }
                mInputQuery = ""
                fireState(SearchQueryState(""))
                fireState(SearchFocusState(false))
                fireChangeQueryIcon(null)
            }
        ,
        screenEvents.ofType(SearchQueryChangeEvent::class.java)
            .doOnNext(RxUtils.log())
            .debounce(100, TimeUnit.MILLISECONDS)
            .doOnNext {
                mInputQuery = it.text
                fireChangeQueryIcon(mInputQuery, it.isFocused)
                this.fireState(SearchQueryState(mInputQuery).apply { selection = it.selection })
            }.filter { it.imeAction }
            .doOnNext { doSuggestSearch(it.text) }
        ,
        screenEvents.ofType(SearchQueryFocusEvent::class.java)
            .doOnNext { mIsFocused = it.focused }
            .doOnNext { fireState(SearchFocusState(it.focused)) }
            .doOnNext { fireChangeQueryIcon(mInputQuery, it.focused) }
            .filter { it.focused }
            .doOnNext { doSuggestSearch(it.query) }
        ,
        screenEvents.ofType(SearchSuggestClickEvent::class.java)
            .doOnNext(RxUtils.log())
            .doOnNext {
                fireState(SearchFocusState(false))
                // The clicked position is looked up in the interactor's last autocomplete list, so
                // it must match what was displayed.
                mGetAutoCompleteItemsInteractor.getAtPosition(it.position)
                    .doIfPresent { autoCompItem ->
                        when (autoCompItem.object_type) {
                            // Videos and compilations open a content card through the
                            // adult-content check; collections, persons and semantic queries
                            // navigate; other types do nothing, but the click is still reported.
                            AutoCompleteObjectType.VIDEO ->
                            mSafeShowAdultContentInteractor.doBusinessLogic(ContentCardScreenInitData.create(autoCompItem.toContent()))
                            AutoCompleteObjectType.COMPILATION ->
                                mSafeShowAdultContentInteractor.doBusinessLogic(ContentCardScreenInitData.create(autoCompItem.toContent()))
                            AutoCompleteObjectType.COLLECTION -> mSearchCatalogNavigationInteractor.doBusinessLogic(autoCompItem.toCollectionInfo())
                            AutoCompleteObjectType.PERSON -> mSearchCatalogNavigationInteractor.doBusinessLogic(autoCompItem.toPerson())
                            AutoCompleteObjectType.SEMANTIC_QUERY -> mSearchCatalogNavigationInteractor.doBusinessLogic(autoCompItem.toSemanticQuery())
                            else -> {}
                        }
                        mRocketInteractor.sendSuggestClick(mInputQuery, autoCompItem, it.position)
                    }
            } ,
        screenEvents.ofType(RightButtonClickEvent::class.java)
            .doOnNext(RxUtils.log())
            .doOnNext {
                // With the mic permission granted, recognized text arrives in doSearch through
                // AudioSearchListener; without it only the permission request is made and
                // recognition is not started.
                if (mPermissionManager.hasPermission(Manifest.permission.RECORD_AUDIO)) {
                    mDialogsController.startSpeechRecognizer(AudioSearchListener(this))
                } else {
                    mPermissionManager.requestPermission(Manifest.permission.RECORD_AUDIO, R.string.mic_permission_for_speech_recognize)
                }
            }
        ,
        screenEvents.ofType(SearchEvent::class.java)
            .doOnNext(RxUtils.log())
            .doOnNext { mRocketInteractor.sendSearchClick(it.text) }
            .doOnNext { doSearch(it.text) }
        ,
        screenEvents.ofType(TabChangedEvent::class.java)
            .distinctUntilChanged()
            .map { it.position }
            .filter { mCurrentTab != it }
            .doOnNext { mCurrentTab = it }
            .doOnNext { requestPage(true) }
            .doOnNext { if (mCurrentQuery != null) {}else{mRocketInteractor.sendTabSection(currentPageId)} }
        ,
        screenEvents.ofType(ClearSearchEvent::class.java)
            .doOnNext { clearSearch(true) }
        ,
        screenEvents.ofType(ShowAllResultsEvent::class.java)
            .map { mInputQuery }
            .doOnNext { mRocketInteractor.sendSeeAllResultsClick(it) }
            .doOnNext { doSearch(it) }
        ,
        screenEvents.ofType(SearchPresetClickEvent::class.java)
            .doOnNext { event ->
                mSearchPresetsInteractor.getAtPosition(event.position).doIfPresent {
                    // The preset's query is searched before the click is reported, and a blank
                    // preset query clears the search.
                    doSearch(it.query)
                    mRocketInteractor.sendSearchPresetClick(it, event.position)
                }
            }
    )

    companion object
}
