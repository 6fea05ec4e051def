/*
 * Presents a custom page whose id comes from the screen's init data, and hands most of the work to
 * BasePagesScreenPresenter. On entry it loads the page unless a DISABLE_REQUESTS result is
 * waiting. The request size comes from the grid span and the window shape. When a page arrives
 * carrying groot params, it stores them in the rocket interactor and then signals that data is
 * ready for the impression. Besides the base's events, it listens for the toolbar back click and
 * closes the screen.
 */
package ru.valvonex.client.screensimpl.pages

import ru.valvonex.client.R

import android.content.res.Resources

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.LongClickContentController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.Page
import ru.valvonex.models.screen.initdata.PagesScreenInitData
import ru.valvonex.pages.BasePagesScreenPresenter
import ru.valvonex.pages.PageId
import ru.valvonex.pages.interactor.BlocksCarouselStoreInteractor
import ru.valvonex.pages.interactor.PageInteractor
import ru.valvonex.pages.interactor.PagesInteractorFactory
import ru.valvonex.pages.interactor.PreviewInteractor
import ru.valvonex.utils.DeviceUtils
import ru.valvonex.utils.ScreenUtils

internal class PagesScreenPresenter @Inject constructor(
    pagesInteractorFactory: PagesInteractorFactory,
    appBuildConfiguration: AppBuildConfiguration,
    longClickContentController: LongClickContentController,
    pageInteractor: PageInteractor,
    blocksCarouselStoreInteractor: BlocksCarouselStoreInteractor,
    previewInteractor: PreviewInteractor,
    mScreenResultProvider: ScreenResultProvider,
    mUserController: UserController,
    private val mResources: ResourcesWrapper,
    private val mNavigationInteractor: BaseNavigationInteractor,
    navigator: Navigator,
    presenterErrorHandler: PresenterErrorHandler,
    screenRocketInteractor: PagesRocketInteractor,
    abTestsManager: AbTestsManager,
) : BasePagesScreenPresenter<PagesScreenInitData>(
    mScreenResultProvider,
    mResources,
    mUserController,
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
    private val pagesRocketInteractor: PagesRocketInteractor = screenRocketInteractor

    /**
     * Builds a new CUSTOM id from initData.pageId on every read, so it follows whatever init data
     * is current.
     */
    override val currentPageId: PageId get() {
        return PageId.CUSTOM(initData.pageId)
    }

    override fun getRequestParameters(): PageInteractor.Parameters {
        val resources = mResources
        // Half the grid span, rounded down. For example, a span of 5 gives 2.5, then 2, and 4 in a
        // wide portrait window.
        var width = (resources.getInteger(R.integer.grid_span_count) / 2f).toInt()
        val isWindowWidth600dp = ScreenUtils.isWindowWidth600dp(mResources.configuration)
        // Orientation is read from the system resources, while the width check uses the wrapped
        // configuration.
        val isLandscape = DeviceUtils.isLand(Resources.getSystem())
        // wide windows in portrait get two extra items per page
        if (isWindowWidth600dp && !isLandscape) {
            width += 2
        }
        // A child profile turns on the age restriction for the request.
        val isKids = mUserController.isActiveProfileChild()

        return PageInteractor.Parameters(
            pageId = currentPageId,
            width = width,
            useAgeRestriction = isKids
        )
    }

    override fun onEnter() {
        // Any non-null result, even false, skips both the base entry and the page request. Only a
        // null result lets them run.
        val disableRequests = mScreenResultProvider.consumeScreenResult<Boolean>(ScreenResultKeys.DISABLE_REQUESTS)
        if (disableRequests == null) {
            super.onEnter()
            requestPage()
        }
    }

    override fun onInited() {
    }

    override fun onLeave() {
    }

    /**
     * Callback, который вызывается, когда страничка загрузилась.
     */
    override fun onPagesLoaded(page: Page) {
        // A page without groot_params stores nothing and sends no data-loaded notice.
        page.groot_params?.let { params ->
            pagesRocketInteractor.apply {
                // The params are set before the notice, so a later provideRocketPage call reads
                // this page's ui_type and ui_id.
                mRocketInteractor.mGrootParams = params
                notifyDataLoadedForImpression()
            }
        }
    }

    /**
     * Appends to the base flows rather than replacing them, so the base subscriptions stay active.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = super.subscribeToScreenEvents(session) + arrayOf(
        session.ofType(ToolBarBackClickEvent::class.java).onEach { mNavigationInteractor.close() }
    )
}
