/*
 * Drives the vertical series page on top of the shared pages presenter base. It supplies the page
 * id and the request parameters. On entry it starts a load unless a disable-requests result is
 * waiting. It reports the first page as loaded to the app-state graph whether loading fails or
 * succeeds, and it opens the vertical series player when the screen sends the matching event.
 */
package ru.valvonex.client.screensimpl.verticalseries

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.LongClickContentController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.Page
import ru.valvonex.models.screen.initdata.VerticalSeriesInitData
import ru.valvonex.pages.BasePagesScreenPresenter
import ru.valvonex.pages.PageId
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor
import ru.valvonex.pages.interactor.PageInteractor
import ru.valvonex.pages.interactor.PageInteractor.Parameters
import ru.valvonex.pages.interactor.PagesInteractorFactory
import ru.valvonex.pages.interactor.PreviewInteractor
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.screen.initdata.VerticalSeriesPlayerInitData

/**
 * Only the first five dependencies are kept as fields, because this class uses them itself. The
 * rest are passed straight to the base presenter.
 */
@StabilityInferred(parameters = 0)
@BasePresenterScope
class VerticalSeriesScreenPresenter @Inject constructor(
    private val navigator: Navigator,
    private val resourcesWrapper: ResourcesWrapper,
    private val screenResultProvider: ScreenResultProvider,
    private val userController: UserController,
    private val appStatesGraph: AppStatesGraph,
    appBuildConfiguration: AppBuildConfiguration,
    blocksCarouselStoreInteractor: BlocksCarouselStoreInteractor,
    longClickContentController: LongClickContentController,
    pageInteractor: PageInteractor,
    pagesInteractorFactory: PagesInteractorFactory,
    presenterErrorHandler: PresenterErrorHandler,
    previewInteractor: PreviewInteractor,
    rocketInteractor: VerticalSeriesRocketInteractor,
    versionInfoProvider: VersionInfoProvider.Runner,
    abTestsManager: AbTestsManager,
) : BasePagesScreenPresenter<VerticalSeriesInitData>(
    screenResultProvider,
    resourcesWrapper,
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
     * Built on each call, so width and the child-profile flag are read again on every request instead of
     * being fixed at creation.
     */
    override fun getRequestParameters(): Parameters = Parameters(
            pageId = currentPageId,
            width = getWidthForPages(resourcesWrapper),
            useAgeRestriction = userController.isActiveProfileChild()
        )

    /**
     * A fixed id that getRequestParameters reads, so every request built here targets the vertical
     * series page.
     */
    override val currentPageId: PageId
        get() = PageId.VerticalSeries

    override fun onEnter() {
        // Any stored value, true or false alike, counts as a request to skip. Only a missing
        // result (null) lets the page load.
        val disableRequests = screenResultProvider.consumeScreenResult<Boolean>(ScreenResultKeys.DISABLE_REQUESTS)
        if (disableRequests == null) {
            requestPage()
        }
    }

    override fun onPagesFailedToLoad() {
        // A failure still counts as the first page loaded for the app-state graph; the event type
        // does not tell the two outcomes apart.
        appStatesGraph.notifyEvent(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED)
    }

    /**
     * The loaded page itself is not used here; only the app-state event is sent.
     */
    override fun onPagesLoaded(page: Page) {
        appStatesGraph.notifyEvent(AppStatesGraph.Type.FIRST_APP_PAGE_LOADED)
    }

    override fun subscribeToScreenEvents(collectorSession: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // Keeps the base pages presenter's event handlers (its session form) and adds the player
        // opener on top.
        return super.subscribeToScreenEvents(collectorSession) + listOf(
            collectorSession.ofType(VerticalSeriesScreenEvents.OpenPlayerEvent::class.java).onEach {
                // Builds the player init data from the event's compilation id alone, so
                // OpenPlayerEvent(42) opens the player for compilation 42.
                navigator.showVerticalSeriesPlayer(VerticalSeriesPlayerInitData(it.compilationId))
            }
        )
    }
}
