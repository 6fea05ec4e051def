/*
 * Drives the catalogue screen: it builds a row of category tabs from the child-profile flag and
 * the TV-channels setting in the version info, picks the starting tab once from the init data, and
 * requests the page of the current tab. The version-info flow started in onEnter rebuilds
 * tabsState on each emission and passes it on as the screen's TabsScreenState. Screen events
 * change currentTab and request the page again. currentPageId reads tabsState and currentTab
 * together, so both must be set before requestPage runs or rocketInteractor.pageId is assigned.
 */
package ru.valvonex.client.screensimpl.screencatalog

import ru.valvonex.client.R

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.LongClickContentController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.model.MenuTypes
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.TabChangedEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.TabsVisibleEvent
import ru.valvonex.client.interactor.pages.MenuInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.event.MainMenuClickEvent
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.Page
import ru.valvonex.models.screen.initdata.CatalogScreenInitData
import ru.valvonex.models.screen.state.PagesScreenState
import ru.valvonex.models.screen.state.TabScreenState
import ru.valvonex.models.screen.state.TabsScreenState
import ru.valvonex.pages.BasePagesScreenPresenter
import ru.valvonex.pages.PageId
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor
import ru.valvonex.pages.interactor.PageInteractor
import ru.valvonex.pages.interactor.PagesInteractorFactory
import ru.valvonex.pages.interactor.PreviewInteractor
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * Most constructor arguments go straight to BasePagesScreenPresenter; those kept as properties
 * serve this class's own tab, menu and event logic.
 */
@BasePresenterScope
class CatalogScreenPresenter @Inject constructor(
    private val appBuildConfiguration: AppBuildConfiguration,
    private val userController: UserController,
    private val rocketInteractor: CatalogRocketInteractor,
    private val screenResultProvider: ScreenResultProvider,
    private val versionInfoRunner: VersionInfoProvider.Runner,
    private val resources: ResourcesWrapper,
    pageInteractor: PageInteractor,
    private val menuInteractor: MenuInteractor,
    private val navigator: Navigator,
    private val strings: StringResourceWrapper,
    presenterErrorHandler: PresenterErrorHandler,
    pagesInteractorFactory: PagesInteractorFactory,
    longClickContentController: LongClickContentController,
    blocksCarouselStoreInteractor: BlocksCarouselStoreInteractor,
    previewInteractor: PreviewInteractor,
    abTestsManager: AbTestsManager,
) : BasePagesScreenPresenter<CatalogScreenInitData>(
    screenResultProvider,
    resources,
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
    rocketInteractor,
) {
    /**
     * Written only in the version-info handler of onEnter; the tab builder, the first-tab choice
     * and the fallback in currentPageId read them.
     */
    private var isChildProfileActive: Boolean = false
    private var isShowTvChannels: Boolean = false

    /**
     * Written inside flow collectors and read through the currentPageId getter; stays null until
     * the first version-info emission.
     */
    @Volatile
    private var tabsState: TabsScreenState? = null
    /**
     * -1 means no tab has been chosen yet, which triggers the one-time choice from the init data.
     */
    @Volatile
    private var currentTab = -1

    /**
     * Every catalogue page gets the same title, whichever tab loaded it, before the base class
     * builds the screen state from it.
     */
    override fun applyAndGetPagesScreenState(page: Page, forceReload: Boolean): PagesScreenState {
        page.title = strings.getString(R.string.main_menu_catalog)
        return super.applyAndGetPagesScreenState(page, forceReload)
    }

    /**
     * Example: with tabs Serials, Films, Cartoons and currentTab 1, this gives the Films id; if
     * tabsState is null or currentTab is out of range, getOrNull gives null and the default
     * depends on the child flag.
     */
    override val currentPageId: PageId
        get() = PageId.fromId(tabsState?.tabs?.getOrNull(currentTab)?.id)
            ?: if (isChildProfileActive) PageId.CatalogCartoons else PageId.CatalogFilms

    /**
     * all_blocks is false only for the two carousel page ids, so every catalogue tab sends true.
     */
    override fun getRequestParameters(): PageInteractor.Parameters {
        val pageId = currentPageId.id
        return PageInteractor.Parameters(
            currentPageId,
            BasePagesScreenPresenter.getWidthForPages(resources),
            userController.isActiveProfileChild,
            // all_blocks is a query parameter of the pages request, sent as Retrofit sends a Boolean.
            requestParams = mapOf(
                "all_blocks" to (pageId != PageId.CarouselPage.id && pageId != PageId.CarouselPageChild.id).toString()
            )
        )
    }

    override fun onEnter() {
        fireUseCase(
            menuInteractor.menuItemsObservable(
                params = MenuInteractor.Params(MenuTypes.CATALOG),
            )
                .asFlow(),
            "menu",
        )
        // Any stored value, true or false, turns requests off, because only a missing result
        // counts as enabled.
        val isRequestEnabled = screenResultProvider.consumeScreenResult<Boolean>(
            ScreenResultKeys.DISABLE_REQUESTS,
        ) == null
        val versionInfoFlow = versionInfoRunner.fromVersionFlow()
        fireUseCase(
            versionInfoFlow
                .onEach {
                    // A null second element or null parameters leaves TV channels off.
                    val context = it.second?.parameters

                    isShowTvChannels = context?.tvchannels_enabled == true
                    // Read again on each emission, so the tab set follows whichever profile is
                    // active at that moment.
                    isChildProfileActive = userController.isActiveProfileChild

                    // A child profile gets Cartoons first and no Serials tab, and the TV-channels
                    // tab, when enabled, always comes last.
                    val tabs = if (isChildProfileActive && isShowTvChannels) {
                        TabsStateFactory.createTabStates(
                            resources,
                            PageId.CatalogCartoons,
                            PageId.CatalogFilms,
                            PageId.CatalogTvChannels,
                        )
                    } else if (isChildProfileActive) {
                        TabsStateFactory.createTabStates(
                            resources,
                            PageId.CatalogCartoons,
                            PageId.CatalogFilms,
                        )
                    } else if (isShowTvChannels) {
                        TabsStateFactory.createTabStates(
                            resources,
                            PageId.CatalogSerials,
                            PageId.CatalogFilms,
                            PageId.CatalogCartoons,
                            PageId.CatalogTvChannels,
                        )
                    } else {
                        TabsStateFactory.createTabStates(
                            resources,
                            PageId.CatalogSerials,
                            PageId.CatalogFilms,
                            PageId.CatalogCartoons,
                        )
                    }

                    tabsState = TabsScreenState(tabs)

                    // Runs only while currentTab is -1, so later emissions rebuild the tab list
                    // but keep the index chosen earlier.
                    if (currentTab == -1) {
                        // нужно переключить табу из initData в первое открытие
                        val initData = initData
                        val categoryId = initData.categoryId
                        // categoryId: 14 - фильмы, 15 - сериалы, 17 - мультфильмы, 18 - тв каналы
                        val lastPageId = when {
                            // isTvPlus is checked before categoryId. Example: categoryId 15 on a
                            // child profile skips Serials and ends at Cartoons, and 18 without TV
                            // channels ends at Serials or Cartoons.
                            initData.isTvPlus -> PageId.TvPlus
                            categoryId == 14 -> PageId.CatalogFilms
                            categoryId == 15 && !isChildProfileActive -> PageId.CatalogSerials
                            categoryId == 17 -> PageId.CatalogCartoons
                            categoryId == 18 && isShowTvChannels -> PageId.CatalogTvChannels
                            isChildProfileActive -> PageId.CatalogCartoons
                            else -> PageId.CatalogSerials
                        }
                        // Converts the chosen page id into its position in the tabs just built;
                        // indexOfFirst gives -1 when no tab has that id.
                        currentTab = tabsState?.tabs?.indexOfFirst { it.id == lastPageId.id } ?: 0
                    }

                    // Assigned after currentTab is settled, so events are tied to the page that is
                    // about to be requested.
                    rocketInteractor.pageId = currentPageId

                    if (isRequestEnabled) {
                        requestPage(true, false)
                    }
                }
                .flatMapLatest {
                    // Forwards the state just assigned above as the collected TabsScreenState.
                    tabsState?.let { flowOf(it) } ?: emptyFlow()
                },
            TabsScreenState::class.java,
        )
    }

    override val tabs: Array<TabScreenState>?
        get() = tabsState?.tabs

    override fun onInited() {
    }

    override fun onLeave() {
    }

    /**
     * Moves currentTab to the tab of the page that actually loaded, so a TabChangedEvent with that
     * position is filtered out below.
     */
    override fun onDataReady(page: Page) {
        currentTab = tabsState?.tabs?.indexOfFirst { it.id == page.id } ?: 0
    }

    /**
     * Reports an impression of the current tab's category section, with its UI id and title taken
     * from TabsStateFactory.
     */
    private fun onTabSection() {
        val currentPageId = currentPageId
        // The tab's category section is shown with no items, under the catalogue page.
        rocketInteractor.rocket.sectionImpression(
            RocketUiFactory.categoryCatalogue(
                TabsStateFactory.getTabUiId(currentPageId),
                TabsStateFactory.getTabTitle(currentPageId, rocketInteractor.strings),
            ),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            rocketInteractor.provideRocketPage(),
        )
    }

    /**
     * Adds handlers for back clicks, tab changes, tab visibility and main-menu clicks to the base
     * class's event flows.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = super.subscribeToScreenEvents(session) + arrayOf(
        session.ofType<ToolBarBackClickEvent>()
            .onEach {
                // The back event is sent before the fragment closes.
                rocketInteractor.sendBackRocketEvent()
                navigator.closeCurrentFragment()
            },
        session.ofType<TabChangedEvent>()
            .distinctUntilChanged()
            .map { it.position }
            .filter { it != currentTab }
            .onEach { tabPosition ->
                currentTab = tabPosition
                // currentTab is updated first, so the new page id, the request and the section
                // impression all use the newly selected tab.
                rocketInteractor.pageId = currentPageId
                requestPage(true, false)
                onTabSection()
            },
        session.ofType<TabsVisibleEvent>()
            .onEach {
                // Also reports the section when the tabs become visible, without changing tabs or
                // requesting a page.
                onTabSection()
            },
        session.ofType<MainMenuClickEvent>()
            .onEach { event ->
                menuInteractor.onMenuClicked(
                    event.position,
                    rocketInteractor.provideRocketPage(),
                    false,
                )
            },
    )
}
