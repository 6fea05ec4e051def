/*
 * Drives a tabbed page screen. On entering, it loads a page, turns the page's tabs into a
 * TabsScreenState, requests the current tab's content and starts the menu items flow. Tab-change
 * events move the current index, request the page again, publish CurrentTabState and pass the
 * selected tab to the rocket interactor. Main-menu clicks go to MenuInteractor. The loading flow
 * and the event handlers share mPage, mTabsState and mCurrentTab, and currentPageId reads them, so
 * the page id sent in getRequestParameters always follows whichever tab is current.
 */
package ru.valvonex.client.screensimpl.tvplus

import ru.valvonex.client.R

import android.content.res.Configuration
import android.content.res.Resources
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.LongClickContentController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.model.MenuTypes
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.TabChangedEvent
import ru.valvonex.client.interactor.pages.MenuInteractor
import ru.valvonex.client.screens.event.MainMenuClickEvent
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.logging.L
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.Page
import ru.valvonex.models.screen.initdata.PagesScreenInitData
import ru.valvonex.models.screen.state.CurrentTabState
import ru.valvonex.models.screen.state.TabScreenState
import ru.valvonex.models.screen.state.TabsScreenState
import ru.valvonex.pages.BasePagesScreenPresenter
import ru.valvonex.pages.PageId
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor
import ru.valvonex.pages.interactor.PageInteractor
import ru.valvonex.pages.interactor.PagesInteractorFactory
import ru.valvonex.pages.interactor.PreviewInteractor
import ru.valvonex.utils.Assert
import ru.valvonex.utils.ScreenUtils
import ru.valvonex.rocket.RocketUIElement

/**
 * Every dependency except the private ones goes to the base presenter. screenRocketInteractor is
 * also kept here so that tab-specific calls can reach it.
 */
class TvPlusScreenPresenter @Inject constructor(
    pageInteractor: PageInteractor,
    pagesInteractorFactory: PagesInteractorFactory,
    userController: UserController,
    appBuildConfiguration: AppBuildConfiguration,
    longClickContentController: LongClickContentController,
    blocksCarouselStoreInteractor: BlocksCarouselStoreInteractor,
    previewInteractor: PreviewInteractor,
    mScreenResultProvider: ScreenResultProvider,
    private val mResources: ResourcesWrapper,
    private val mTvPlusPageInteractor: TvPlusPageInteractor,
    navigator: Navigator,
    presenterErrorHandler: PresenterErrorHandler,
    screenRocketInteractor: TvPlusRocketInteractor,
    private val menuInteractor: MenuInteractor,
    abTestsManager: AbTestsManager,
) : BasePagesScreenPresenter<PagesScreenInitData>(
    mScreenResultProvider,
    mResources,
    userController,
    pageInteractor,
    appBuildConfiguration,
    pagesInteractorFactory,
    longClickContentController,
    blocksCarouselStoreInteractor,
    previewInteractor,
    abTestsManager,
    navigator,
    presenterErrorHandler,
    screenRocketInteractor
) {

    /** The base keeps this interactor under its own, more general type. */
    private val tvPlusRocketInteractor: TvPlusRocketInteractor = screenRocketInteractor

    /**
     * Stays null until the first page arrives in onEnter. Tab events are dropped while it is null.
     */
    @Volatile
    private var mPage: Page? = null
    /**
     * Set only after a page has been mapped to tabs. The rocket update on a tab change is skipped
     * until it exists.
     */
    @Volatile
    private var mTabsState: TabsScreenState? = null
    /**
     * Index into page.tabs. It starts at the first tab and is changed only by TabChangedEvent
     * positions.
     */
    @Volatile
    private var mCurrentTab: Int = 0

    override val currentPageId: PageId
        get() {
            // Returned as is when there is no page yet or the page has no tabs.
            var currentPageId: PageId = PageId.CUSTOM(-1)
            mPage?.let { page ->
                page.tabs?.let { pageTabArr ->
                    val index = if (mCurrentTab < 0) 0 else mCurrentTab
                    val currentTab = pageTabArr[index]
                    currentPageId = PageId.CUSTOM(currentTab.page_id)
                }
            }
            return currentPageId
        }

    override fun getRequestParameters(): PageInteractor.Parameters {
        // This count sets the request width through the arithmetic below.
        val numberOfBlocks: Int = mResources.getInteger(R.integer.number_of_pages_blocks)
        // The tablet check reads the app's configuration, while the orientation below comes from
        // the system resources.
        val isTabletSize = ScreenUtils.isWindowWidth600dp(mResources.configuration)
        val systemResources = Resources.getSystem()
        Assert.assertNotNull("resources == null : 4028818A5516BD21015516D3E4D00016", systemResources)
        val originalConfiguration = systemResources.configuration
        Assert.assertNotNull(originalConfiguration)
        val isHorizontalOrientation = originalConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The float division truncates: for example, 7 blocks gives 3.5 and then 3.
        val numberOfQuickAccessItems = (numberOfBlocks / 2f).toInt()
        // A tablet-size window in portrait gets two extra columns, so 3 becomes 5. Every other
        // case keeps 3.
        val numberOfColumns = if (isTabletSize && !isHorizontalOrientation) numberOfQuickAccessItems + 2 else numberOfQuickAccessItems
        return PageInteractor.Parameters(
            pageId = currentPageId,
            width = numberOfColumns
        )
    }

    override fun onEnter() {
        super.onEnter()
        // The page loads only when consuming DISABLE_REQUESTS gives null. The menu flow below
        // starts either way.
        if (mScreenResultProvider.consumeScreenResult(ScreenResultKeys.DISABLE_REQUESTS) == null) {
            fireUseCase(mTvPlusPageInteractor.doBusinessLogic(TvPlusPageInteractor.Params(FROM_INNER))
                .asFlow()
                .map { pageUseCase ->
                    val page = pageUseCase as Page
                    // Stored before requestPage runs, so currentPageId already sees the new page's
                    // tabs.
                    mPage = page
                    val tabs = page.tabs
                    if (tabs != null) {
                        // The rocket interactor gets the tab at the current index, which is the
                        // first tab until a tab event changes it.
                        tvPlusRocketInteractor.updateTabData(tabs[mCurrentTab])
                    }
                    val tabsScreenState = mutableListOf<TabScreenState>()
                    // Stays 0 when no tab matches initData.pageId.
                    var currentTabInInitData = 0

                    tabs?.forEachIndexed { i, pageTab ->
                        tabsScreenState.add(TabScreenState(pageTab.page_id, pageTab.title))
                        // This picks the tab to show as selected. For example, with tab ids [10,
                        // 20, 30] and an initData.pageId of 20, the result is 1. mCurrentTab is
                        // not changed here.
                        if (pageTab.page_id == initData.pageId) {
                            currentTabInInitData = i
                        }
                    }

                    TabsScreenState(tabsScreenState.toTypedArray(), currentTabInInitData).also {
                        // Assigned before the page request, so later tab events can rely on it
                        // being present.
                        mTabsState = it
                        requestPage(true)
                    }

                }, TabsScreenState::class.java)
        }
        // Results of this flow are fired under the "menu" key.
        fireUseCase(menuInteractor.menuItemsObservable(MenuInteractor.Params(MenuTypes.TV_PLUS)).asFlow(), "menu")
    }

    /**
     * Does nothing and does not call the base implementation.
     */
    override fun onLeave() {
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession) =
        super.subscribeToScreenEvents(session) + arrayOf(
            session.ofType(TabChangedEvent::class.java)
                .filter { mPage != null }
                .map { it.position }
                .onEach { position ->
                    if (mCurrentTab != position) {
                        // The page is requested again only when the position really changes.
                        // CurrentTabState is still fired for every event.
                        mCurrentTab = position
                        requestPage(true)
                    }
                }.onEach { position ->
                    fireState(CurrentTabState(position))
                }.onEach {
                    // Runs after mCurrentTab has been updated, so the rocket interactor gets the
                    // newly selected tab.
                    mTabsState?.let {
                        mPage?.tabs?.let {
                            tvPlusRocketInteractor.updateTabData(it[mCurrentTab])
                        }
                    }
                },
            session.ofType(MainMenuClickEvent::class.java)
                .onEach { event ->
                    menuInteractor.onMenuClicked(
                        event.position,
                        tvPlusRocketInteractor.getPage() ?: RocketUIElement.EMPTY,
                        false
                    )
                }
        )

    companion object {
        // Passed as the source value in the page request parameters.
        private const val FROM_INNER = 3
    }

    init {
        // Errors tagged with TvPlusScreen are only logged by message.
        registerErrorHandler(TvPlusScreen::class, PresenterErrorHandler.ErrorHandler {
            L.e(it?.message)
        })
    }
}
