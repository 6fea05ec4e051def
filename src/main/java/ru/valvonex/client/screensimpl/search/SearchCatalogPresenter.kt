/*
 * Configures the catalog variant of search: with no query it shows catalog tabs, and once a query
 * is set, most overrides hand off to SearchPresenter. On entry, each emission of the version flow
 * refreshes the TV-channel and child-profile flags, rebuilds the tab set and requests the current
 * page. That emission is passed on as the tabs state only while no query is active. An empty
 * suggest query shows search presets instead of autocomplete, and clicking a preset runs a search
 * with its query. The null check on mCurrentQuery is the switch between catalog mode and search
 * mode throughout.
 */
package ru.valvonex.client.screensimpl.search

import android.app.Activity
import android.content.res.Resources
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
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
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.event.ScreenEvent
import ru.valvonex.client.screens.factory.SearchItemStateFactory
import ru.valvonex.client.screens.interactor.SafeShowAdultContentInteractor
import ru.valvonex.client.screensimpl.search.events.SearchPresetClickEvent
import ru.valvonex.client.screensimpl.search.interactor.GetAutoCompleteItemsInteractor
import ru.valvonex.client.screensimpl.search.interactor.SearchCatalogScreenRocketInteractor
import ru.valvonex.client.screensimpl.search.interactor.SearchNavigationInteractor
import ru.valvonex.client.screensimpl.search.interactor.SearchPresetsInteractor
import ru.valvonex.client.utils.RestrictProvider
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.Page
import ru.valvonex.models.SearchPreset
import ru.valvonex.models.screen.initdata.SearchCatalogScreenInitData
import ru.valvonex.models.screen.state.CurrentTabState
import ru.valvonex.models.screen.state.SearchPresetsState
import ru.valvonex.models.screen.state.TabScreenState
import ru.valvonex.models.screen.state.TabsScreenState
import ru.valvonex.pages.PageId
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor
import ru.valvonex.pages.interactor.PageInteractor
import ru.valvonex.pages.interactor.PagesInteractorFactory
import ru.valvonex.pages.interactor.PreviewInteractor
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.screensearch.R
import ru.valvonex.tools.Action
import ru.valvonex.tools.IntegerResourceWrapper
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.utils.DeviceUtils

@BasePresenterScope
class SearchCatalogPresenter @Inject constructor(
        context: Activity,
        rocket: Rocket,
        baseScreenDependencies: BaseScreenDependencies,
        pageInteractorFactory: PagesInteractorFactory,
        pageInteractor: PageInteractor,
        getAutoCompleteItemsInteractor: GetAutoCompleteItemsInteractor,
        searchNavigationInteractor: SearchNavigationInteractor,
        dialogsController: DialogsController,
        permissionManager: PermissionManager,
        stringResourceWrapper: StringResourceWrapper,
        appBuildConfiguration: AppBuildConfiguration,
        safeShowAdultContentInteractor: SafeShowAdultContentInteractor,
        abTestsManager: AbTestsManager,
        longClickContentController: LongClickContentController,
        mUserController: UserController,
        private val mRestrictProvider: RestrictProvider,
        private val mRunner: VersionInfoProvider.Runner,
        val mSearchCatalogScreenRocketInteractor: SearchCatalogScreenRocketInteractor,
        private val mIntegerResourceWrapper: IntegerResourceWrapper,
        private val mSearchPresetsInteractor: SearchPresetsInteractor,
        mScreenResultProvider: ScreenResultProvider,
        blocksCarouselStoreInteractor: BlocksCarouselStoreInteractor,
        previewInteractor: PreviewInteractor,
        navigator: Navigator,
        presenterErrorHandler: PresenterErrorHandler,
) : SearchPresenter(context, rocket, mScreenResultProvider,
        baseScreenDependencies, mUserController, pageInteractorFactory, pageInteractor,
        getAutoCompleteItemsInteractor, searchNavigationInteractor, dialogsController,
        permissionManager, mRestrictProvider, stringResourceWrapper,
        mSearchCatalogScreenRocketInteractor,
        appBuildConfiguration, safeShowAdultContentInteractor, abTestsManager, longClickContentController,
        blocksCarouselStoreInteractor, previewInteractor, navigator, presenterErrorHandler) {

    // Stays null until initTabs runs in catalog mode, so currentPageId and fireTabsScreenState
    // must tolerate its absence.
    private var mTabsState: TabsScreenState? = null
    // Refreshed on each version flow emission in onEnter, before initTabs reads it to pick the tab
    // set and default tab.
    private var mIsChildProfileActive: Boolean = false
    private var mIsShowTvChannels: Boolean = false

    // Adds preset clicks to the base event flows, passing each SearchPresetClickEvent position to
    // onSearchPresetClick.
    override fun subscribeToScreenEvents(collectorSession: SharedFlowsHolder.CollectorSession): Array<Flow<*>> =
            super.subscribeToScreenEvents(collectorSession) +
                    collectorSession.ofType(SearchPresetClickEvent::class.java).onEach {
                        onSearchPresetClick(it.position)
                    }

    // An empty query loads presets and reports them to analytics before mapping each one to an
    // item state and wrapping them all in one SearchPresetsState; a non-empty query gets the base
    // suggestions.
    override fun doSuggestSearch(query: String) {
        if (query.isEmpty()) {
            fireUseCase(mSearchPresetsInteractor
                    .doBusinessLogic(null)
                    .asFlow()
                    .onEach { mSearchCatalogScreenRocketInteractor.sendSearchPresetSection(it) }
                    .map { preset ->
                        preset.map { SearchItemStateFactory.createPreset(it) }.toTypedArray()
                    }
                    .map { SearchPresetsState(it) }, SearchPresetsState::class.java)
        } else {
            super.doSuggestSearch(query)
        }
    }


    override fun onEnter() {
        // Consuming a pending DISABLE_REQUESTS result skips the whole load for this entry, and the
        // result is used up for later entries.
        if (mScreenResultProvider.consumeScreenResult<Any?>(ScreenResultKeys.DISABLE_REQUESTS) == null) {
            // The order is required: the flags come first because initTabs reads them, and
            // initTabs comes before requestPage so currentPageId resolves against the new tabs.
            // The filter drops the tabs emission while a query is active, and mapNotNull drops it
            // if no tabs were built. Missing version parameters count as TV channels disabled.
            fireUseCase(mRunner.fromVersionFlow()
                    .onEach { mIsShowTvChannels = it?.second?.parameters?.tvchannels_enabled ?: false }
                    .onEach { mIsChildProfileActive = mUserController.isActiveProfileChild }
                    .onEach { initTabs() }
                    .onEach { requestPage(true) }
                    .filter { mCurrentQuery == null }
                    .onEach { mSearchCatalogScreenRocketInteractor.sendTabSection(currentPageId) }
                    .mapNotNull { mTabsState }, TabsScreenState::class.java)
        }
    }

    // Tab order follows the argument order and fixes each tab's index; each tab's id is the page
    // id, and its title comes from the rocket interactor.
    private fun createTabStates(vararg pageIds: PageId): Array<TabScreenState> {
        return pageIds
                .map { pageId ->
                    TabScreenState(pageId.id, mSearchCatalogScreenRocketInteractor.getTabTitle(pageId))
                }.toTypedArray()
    }

    override fun provideRocketPage() = mSearchCatalogScreenRocketInteractor.page

    // The catalog tab element is reported only in catalog mode; search mode uses the base element.
    override fun provideRocketTab(): RocketUIElement? = if (mCurrentQuery == null) mSearchCatalogScreenRocketInteractor.getTab(currentPageId) else super.provideRocketTab()

    // In catalog mode this reads the tab at mCurrentTab. When there are no tabs or the index is
    // out of range (for example -1), it defaults to cartoons for a child profile and films
    // otherwise.
    override val currentPageId: PageId get() {
        if (mCurrentQuery == null) {
            return mTabsState?.tabs?.getOrNull(mCurrentTab)
                    ?.let { PageId.fromId(it.id) }
                    ?: if (mIsChildProfileActive) PageId.CatalogCartoons else PageId.CatalogFilms
        } else {
            return super.currentPageId
        }
    }

    override fun getRequestParameters(): PageInteractor.Parameters =
            if (mCurrentQuery != null) {
                super.getRequestParameters()
            } else {
                // For example, a column_count of 6 gives 0.5 × 6 = 3 columns, and 5 gives 2.5,
                // truncated to 2. A portrait tablet then gets 2 more, so 6 becomes 5.
                val numColumns = (floatMultiplier.toFloat() * mIntegerResourceWrapper.getInteger(R.integer.column_count)).toInt()
                //планшетам в портретной ориентации добавляются колонки
                val isTablet = DeviceUtils.isTablet(Resources.getSystem()) && !DeviceUtils.isLand(Resources.getSystem())
                // The last argument is true whenever the restrict provider returns a restriction.
                PageInteractor.Parameters(currentPageId, if (isTablet) numColumns + TABLET_COLS_INCREASE_COEFFICIENT else numColumns, mRestrictProvider.getRestrict() != null)
            }

    // In catalog mode this re-emits the tabs, then selects the tab whose id matches the loaded
    // page. The fallback 0 applies only when there are no tabs; if the tabs exist but none
    // matches, indexOfFirst yields -1.
    override fun fireTabsScreenState(page: Page) {
        if (mCurrentQuery != null) {
            super.fireTabsScreenState(page)
        } else {
            mTabsState?.let { fireState(it) }
            mCurrentTab = mTabsState?.tabs?.indexOfFirst { tabState -> tabState.id == page.id } ?: 0
            fireState(CurrentTabState(mCurrentTab))
        }
    }

    // Tab-change analytics are sent only in catalog mode.
    override fun onTabChangeEvent() {
        if (mCurrentQuery == null) {
            mSearchCatalogScreenRocketInteractor.sendTabSection(currentPageId)
        }
    }

    private fun onSearchPresetClick(position: Int) {
        // An unknown position does nothing. Otherwise the search starts first, and then the click
        // is reported together with its position.
        mSearchPresetsInteractor.getAtPosition(position)
                .doIfPresent((Action<SearchPreset> { preset ->
                    doSearch(preset.query)
                    mSearchCatalogScreenRocketInteractor.sendSearchPresetClick(preset, position)
                }))
    }

    // Tab sets: child with TV gives cartoons, films, TV; child alone gives cartoons, films; TV
    // alone gives films, serials, cartoons, TV; otherwise films, serials, cartoons. Child sets
    // lead with cartoons and never include serials.
    private fun initTabs() {
        if (mCurrentQuery == null) {
            val tabStates = when {
                mIsChildProfileActive && mIsShowTvChannels -> createTabStates(
                        PageId.CatalogCartoons,
                        PageId.CatalogFilms,
                        PageId.CatalogTvChannels,
                )
                mIsChildProfileActive -> createTabStates(
                        PageId.CatalogCartoons,
                        PageId.CatalogFilms
                )
                mIsShowTvChannels -> createTabStates(
                        PageId.CatalogFilms,
                        PageId.CatalogSerials,
                        PageId.CatalogCartoons,
                        PageId.CatalogTvChannels,
                )
                else -> createTabStates(
                        PageId.CatalogFilms,
                        PageId.CatalogSerials,
                        PageId.CatalogCartoons
                )
            }
            mTabsState = TabsScreenState(tabStates)
            // The initial tab is picked only while mCurrentTab is -1, so later version emissions
            // keep the tab already selected.
            if (mCurrentTab == -1) {
                // категории: 14 - фильмы, 15 - сериалы, 17 - мультфильмы, 18 - тв-каналы
                val currentTabPageId = when ((initData as SearchCatalogScreenInitData).categoryId) {
                    14 -> PageId.CatalogFilms
                    15 ->
                        if (!mIsChildProfileActive) PageId.CatalogSerials
                        else PageId.CatalogCartoons
                    17 -> PageId.CatalogCartoons
                    18 -> if (mIsShowTvChannels) PageId.CatalogTvChannels
                    else if (mIsChildProfileActive) PageId.CatalogCartoons else PageId.CatalogFilms
                    else -> if (mIsChildProfileActive) PageId.CatalogCartoons else PageId.CatalogFilms
                }
                // Each page chosen above exists in the tab set just built, because TV is chosen
                // only with the flag and serials only for a non-child profile, so the index is
                // found.
                mCurrentTab = mTabsState?.tabs?.indexOfFirst { pageTab -> pageTab.id == currentTabPageId.id }
                        ?: 0
            }
        }
    }

    companion object {
        /**
         * getRequestParameters uses this to halve the column_count resource.
         */
        private val floatMultiplier = +0.5f

        /**
         * Extra columns added for tablets in portrait orientation.
         */
        private const val TABLET_COLS_INCREASE_COEFFICIENT = 2
    }
}
