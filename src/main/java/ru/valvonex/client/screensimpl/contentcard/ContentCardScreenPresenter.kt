/*
 * Runs a content card screen. On entering, it cancels pending image prefetches, consumes a screen
 * result and starts two loads. The card info load reports a data-loaded impression. The page state
 * load asks the interactors controller for data and wires up cast device listeners. The controller
 * holds this presenter from each load until onLeave clears it, and the controller's screen event
 * flows are merged with the presenter's own handlers for the cast button, back navigation, tabs
 * and the trailer video surface.
 */
package ru.valvonex.client.screensimpl.contentcard

import android.graphics.SurfaceTexture
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.BaseNavigationInteractor
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.interactor.HandleDownloadInteractor
import ru.valvonex.client.screensimpl.contentcard.event.CastInitButtonEvent
import ru.valvonex.client.screensimpl.contentcard.event.OnTabSelectedEvent
import ru.valvonex.client.screensimpl.contentcard.event.VideoSurfaceEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.compose.TabsVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.CastBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardPageStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.screen.initdata.ContentCardScreenInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType
import ru.valvonex.tools.imagefetcher.Prefetcher

@BasePresenterScope
class ContentCardScreenPresenter @Inject constructor(
    screenResultProvider: ScreenResultProvider,
    errorHandler: PresenterErrorHandler,
    navigator: Navigator,
    val mCastBlockInteractor: CastBlockInteractor,
    val mContentCardInteractorsController: ContentCardInteractorsController,
    val mContentCardInfoInteractor: ContentCardInfoInteractor,
    val mContentCardPageStateInteractor: ContentCardPageStateInteractor,
    val mContentParamsHolder: ContentParamsHolder,
    val mHandleDownloadInteractor: HandleDownloadInteractor,
    val mNavigationInteractor: BaseNavigationInteractor,
    val mRocketInteractor: ContentCardRocketInteractor,
    mScreenResultProvider: ScreenResultProvider,
    val mPrefetcher: Prefetcher
) : BaseCoroutineScreenPresenter<ContentCardScreenInitData>(
    screenResultProvider,
    mRocketInteractor,
    errorHandler,
    navigator
) {

    /**
     * Index of the last tab reported by OnTabSelectedEvent, starting at 0. It is compared with
     * each new position to decide whether rocket state is cleared.
     */
    @Volatile
    var mSelectedTab: Int = 0

    /**
     * Last surface delivered by VideoSurfaceEvent, null until one arrives. onReload hands it back
     * to the trailer block after resetting the interactors.
     */
    @Volatile
    var trailerSurface: SurfaceTexture? = null

    override fun onEnter() {
        // Prefetches are cancelled before loadData starts new requests for this card.
        mPrefetcher.cancelPendingPrefetches()
        mScreenResultProvider.consumeScreenResult(ScreenResultKeys.DISABLE_REQUESTS)
        loadData()
    }

    override fun onInited() {
        // loadData reads contentParams from this holder, so the init data must be stored here
        // before any load.
        mContentParamsHolder.setInitData(initData)
    }

    fun loadData() {
        // The presenter is assigned before setPresenterForInteractors so that call passes this
        // instance on, and before requestData runs inside the page state flow.
        mContentCardInteractorsController.mPresenter = this

        mContentCardInteractorsController.setPresenterForInteractors()
        mContentCardInteractorsController.clearRocket()

        val contentParams = mContentParamsHolder.contentParams

        // The flow is cold, so nothing is requested until fireUseCase collects it. The impression
        // is notified on every emission, not only the first.
        val cardInfo =
            mContentCardInfoInteractor.fireObservable(contentParams, true)
                .asFlow().onEach {
                    // notifyDataLoadedForImpression - вызываем после загрузки данных
                    mRocketInteractor.notifyDataLoadedForImpression()
                }

        // Each card info emission is replaced by a default ScreenState; the loaded data itself is
        // not passed on here.
        fireUseCase(cardInfo.map { ScreenState() }, ContentCardInfoInteractor::class.java)

        // On each page state emission, the controller first requests block data, then the cast
        // block is synced with the current device connection.
        val castButtonRequest =
            mContentCardPageStateInteractor.load()
                .doOnNext { mContentCardInteractorsController.requestData() }
                .doOnNext {
                    with(mCastBlockInteractor) {
                        val connected = mCastUiSdkHelper.hasConnectedDevice()

                        // The current connection state is pushed first, so subscribers have a
                        // value before any device event arrives through mListener.
                        mCastDeviceConnectedSubject.onNext(connected)
                        mCastUiSdkHelper.addOnDeviceEventsListener(mListener)
                        // Every page state emission sets the click listener again, and each cast
                        // button click is reported to rocket.
                        mCastUiSdkHelper.setOnCastButtonClickListener {
                            mRocketInteractor.reportCastButtonClick()
                        }
                    }
                }.asFlow()

        fireUseCase(castButtonRequest, ContentCardPageStateInteractor::class.java)
    }

    override fun onReload() {
        // Blocks and interactors are cleared before loadData so stale blocks are not mixed with
        // reloaded ones. The saved surface is reapplied only after the reload has started.
        mContentCardInteractorsController.mPapirusBlocks.clear()
        mContentCardInteractorsController.resetAll()
        loadData()
        mContentCardInteractorsController.trailerBlockInteractor.updatePlayerSurface(trailerSurface)
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        val controllerFlows = mContentCardInteractorsController.subscribeToScreenEvents(session)

        // The controller's flows come first, followed by the presenter's own handlers, all
        // collected in the same session.
        return controllerFlows + arrayOf<Flow<*>>(
            session.ofType(CastInitButtonEvent::class.java)
                .onEach { event ->
                    val castButton = event.castButton
                    mCastBlockInteractor.mCastUiSdkHelper.initCastButton(castButton)
                    mCastBlockInteractor.mCastButton = castButton
                    // While the cast button subscription is not yet inited, the button gets an
                    // empty custom behaviour.
                    if (!mCastBlockInteractor.mInitedCastButtonSubscriptionState) {
                        // no-op behaviour
                        castButton.setCustomBehaviourRunnable {}
                    }
                },
            session.ofType(ToolBarBackClickEvent::class.java)
                .onEach {
                    mNavigationInteractor.close()
                },
            session.ofType(OnTabSelectedEvent::class.java)
                .onEach { event ->
                    if (mSelectedTab != event.position) {
                        mContentCardInteractorsController.clearRocket()
                    }
                    mSelectedTab = event.position
                    mContentCardInteractorsController.tabs.getOrNull(mSelectedTab)?.let { tab ->
                        mRocketInteractor.sendClickEvent(ContentCardRocketInteractor.createTabInitiator(tab))
                    }
                },
            session.ofType(TabsVisibleEvent::class.java)
                .onEach {
                    val tabs = mContentCardInteractorsController.tabs
                    // One initiator is built per current tab, in list order. An empty tab list
                    // sends an impression with an empty array.
                    mRocketInteractor.sendSectionImpression(
                        RocketUiFactory.create(UIType.tabs),
                        Array(tabs.size) { ContentCardRocketInteractor.createTabInitiator(tabs[it]) }
                    )
                },
            session.ofType(BackEvent::class.java)
                .onEach {
                    mNavigationInteractor.close()
                },
            session.ofType(VideoSurfaceEvent::class.java)
                .onEach {
                    trailerSurface = it.surface
                }
        )
    }

    override fun onLeave() {
        // The presenter reference is dropped before the controller's own onLeave runs. Then the
        // informer keyed "download_not_allowed" is removed.
        mContentCardInteractorsController.mPresenter = null
        mContentCardInteractorsController.onLeave()
        mHandleDownloadInteractor.mInformer.removeInformer("download_not_allowed")
    }
}
