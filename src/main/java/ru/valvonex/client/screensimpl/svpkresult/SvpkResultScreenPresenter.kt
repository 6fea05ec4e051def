/*
 * Presenter for a result screen. onInited builds screen state from the init data, or from
 * collection items for the collection communication type, and fires it through tryFireUseCase,
 * copying titles into rocketInteractor and sending a section impression for each state. onEnter
 * sets up the embedded player and a listener that fires animation or failure states; onLeave stops
 * the player. subscribeToScreenEvents turns UI events into click or cancel reports, navigation and
 * MapiActionEvent notifications. Two flags carry state between paths: isSlowDevice goes from state
 * collection to onEnter, and needToSendCloseActionEvent goes from button clicks to onDestroy.
 */
package ru.valvonex.client.screensimpl.svpkresult

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.repository.CollectionItemsRepositoryFlow
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.player.EmbeddedPlayerEventsListener
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.screensimpl.svpkresult.factory.SvpkResultStateFactory
import ru.valvonex.client.screensimpl.svpkresult.factory.SvpkResultsPlayerModelFactory
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.logging.Buglytics
import ru.valvonex.models.ActionParams
import ru.valvonex.models.ButtonType
import ru.valvonex.models.SortModel
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.models.screen.initdata.SvpkResultInitData
import ru.valvonex.models.screen.state.supervpk.SuperVpkResultsStartAnimationState
import ru.valvonex.models.screen.state.supervpk.SuperVpkResultsVideoState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * The same rocketInteractor is handed to the base presenter and used here, so the titles set in
 * onInited are stored on the object the base class also holds.
 */
@BasePresenterScope
class SvpkResultScreenPresenter @Inject constructor(
    private val appStatesGraph: AppStatesGraph,
    private val collectionItemsRepository: CollectionItemsRepositoryFlow,
    private val embeddedPlayer: EmbeddedPlayer,
    private val navigator: Navigator,
    private val rocketInteractor: SvpkResultRocketInteractor,
    private val strings: StringResourceWrapper,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<SvpkResultInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator,
) {
    /**
     * Written from each emitted state in onInited and read in onEnter. If onEnter runs before the
     * first state arrives, it still sees false and sets up the player.
     */
    @Volatile
    private var isSlowDevice: Boolean = false

    // cleared once a control action has been sent, so the close action is skipped on destroy
    @Volatile
    private var needToSendCloseActionEvent: Boolean = true

    /**
     * Reports the back event before closing, and returns true so the back press is treated as
     * handled here.
     */
    override fun consumeBackPress(): Boolean {
        rocketInteractor.backEvent()
        navigator.closeCurrent()
        return true
    }

    override fun onDestroy() {
        // The close action is sent only when the notification has a closeAction with a non-null
        // action and no control action has cleared the flag. Its actionParams go out unchanged,
        // even when null.
        val closeAction = initData.notification?.data?.closeAction
        closeAction?.action?.let { action ->
            val actionParams = closeAction.actionParams
            if (needToSendCloseActionEvent) {
                appStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(action, actionParams)))
            }
        }
    }

    /**
     * On a slow device, no player model and no listener are set. The start animation then comes
     * only from the non-video path in onInited.
     */
    override fun onEnter() {
        if (isSlowDevice) {
            return
        }
        // A missing or empty videoUrl yields no model, so setPlayerModel is skipped. The events
        // listener below is still installed.
        val playerModel: EmbeddedPlayerModel? =
            initData.notification?.data?.animation?.videoUrl
                ?.takeIf { it.isNotEmpty() }
                ?.let { videoUrl ->
                    SvpkResultsPlayerModelFactory.create(videoUrl)
                }
        if (playerModel != null) {
            embeddedPlayer.setPlayerModel(playerModel, false)
        }
        embeddedPlayer.setPlayerEventsListener(object : EmbeddedPlayerEventsListener {

            // Starting to buffer is the cue for the start animation when a video is shown.
            override fun onBufferingState() {
                SuperVpkResultsStartAnimationState().also {
                    it.startAnimation = true
                    fireState(it)
                }
            }

            // A player error exit fires a video state marked failed instead of an animation state.
            override fun onErrorExit() {
                SuperVpkResultsVideoState().also {
                    it.isFailed = true
                    fireState(it)
                }
            }
        })
    }

    override fun onInited() {
        val imageUrl = initData.notification?.data?.resultBlock?.backgroundImg?.url
            ?.takeIf { it.isNotEmpty() }
        // Compression is applied only to a non-empty URL; otherwise null goes to the state
        // factory.
        val processedImagePath = imageUrl?.let {
            PosterUtils.addImageCompressionLevel(it)
        }
        // For the collection communication type, each emission from the repository yields a new
        // state built with the items. Other types get exactly one state without items.
        val observeUseCase = if (initData.notification?.communicationType == SuperVpkCommunicationType.RESULTING_SCREEN_COLLECTION) {
            val collectionId: Long? = initData.notification?.data?.resultBlock?.backgroundCollectionId
            // A missing backgroundCollectionId is sent as id -1. The request asks for items from 0
            // to 39, all items and not only posters.
            val parameters = CollectionItemsRepositoryFlow.Parameters(
                id = collectionId?.toInt() ?: -1,
                from = 0,
                to = 39,
                onlyPosters = false,
                sortModel = SortModel("pop"),
            )
            collectionItemsRepository.getItems(parameters)
                .map { items -> SvpkResultStateFactory.create(initData, strings, processedImagePath, items) }
        } else {
            flowOf(SvpkResultStateFactory.create(initData, strings, processedImagePath))
        }
        // This side-effect block runs once per emitted state, so in the collection branch the
        // title update and impression are repeated on every repository emission.
        tryFireUseCase(
            useCase = observeUseCase.onEach { state ->
                rocketInteractor.resultTitle = state.title ?: rocketInteractor.resultTitle
                rocketInteractor.resultSubtitle = state.subtitle ?: rocketInteractor.resultSubtitle
                rocketInteractor.offerTitle = state.bottomTitle ?: rocketInteractor.offerTitle
                rocketInteractor.notifyDataLoadedForImpression()

                // No impression is sent when the state has no offer block.
                if (!state.noOfferBlock) {
                    if (rocketInteractor.communicationType == SuperVpkCommunicationType.RESULTING_SCREEN_COLLECTION) {
                        rocketInteractor.rocket.sectionImpression(
                            rocketInteractor.offerSection,
                            RocketUIElement.EMPTY_ARRAY,
                            RocketDetailsCreator.createForCertificate(
                                rocketInteractor.initData.notification?.grootDetails?.certificateKey
                            ),
                            RocketEvent.Error().also {
                                // The error code comes from certErrorCode, or -1 when it is
                                // absent. The message is the client block text, which may be null.
                                it.mCode = rocketInteractor.initData.notification?.grootDetails?.certErrorCode?.toInt()
                                    ?: -1
                                it.mMessage = rocketInteractor.initData.notification?.data?.clientBlock?.text
                            }
                        )
                    } else {
                        rocketInteractor.rocket.sectionImpression(
                            rocketInteractor.offerSection,
                            RocketUIElement.EMPTY_ARRAY,
                            RocketDetailsCreator.createForSvpkResult(rocketInteractor.billingFlowId).also {
                                // Non-collection impressions mark the offer as a result offer and
                                // carry the purchase and the parent page element.
                                it.put(true, "is_result_offer")
                            },
                            rocketInteractor.provideRocketPurchase(),
                            rocketInteractor.parentPageUiElement
                        )
                    }
                }

                // Set after the impression, so onEnter sees the value of the latest state
                // collected so far.
                isSlowDevice = state.isSlow
                // Without video there is no buffering callback, so the start animation is fired
                // here at once.
                if (!state.showVideo) {
                    SuperVpkResultsStartAnimationState()
                        .also {
                            it.startAnimation = true
                            fireState(it)
                        }
                }
            },
            stateClass = SvpkResultScreen::class.java,
        )
    }

    override fun onLeave() {
        embeddedPlayer.stop(true)
    }

    /**
     * Five independent flows are returned, one per event type. The two player flows run their
     * onEach on the main thread.
     */
    override fun subscribeToScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        val buttonClickEvent = collector.ofType(SvpkResultScreenEvents.ButtonClickEvent::class.java)
            .onEach { event ->
                val control = event.control
                val controlType = control?.type
                // A control with no caption is reported with an empty string.
                val controlText = control?.caption ?: ""
                val communicationTypeToken = rocketInteractor.communicationTypeToken

                // MAIN buttons are reported as the primary button against offerSection; every
                // other type is reported as another button against provideRocketSection(). Both
                // use empty details for the collection type.
                if (controlType == ButtonType.MAIN) {
                    rocketInteractor.rocket.click(
                        RocketUiFactory.primaryButtonSvpk(
                            rocketInteractor.notifyId,
                            communicationTypeToken,
                            controlText
                        ),
                        if (rocketInteractor.communicationType == SuperVpkCommunicationType.RESULTING_SCREEN_COLLECTION) {
                            RocketBaseEvent.Details.EMPTY
                        } else {
                            RocketDetailsCreator.createForSvpkResult(rocketInteractor.billingFlowId)
                        },
                        rocketInteractor.offerSection,
                    )
                } else {
                    rocketInteractor.rocket.click(
                        RocketUiFactory.otherButtonSuperVpk(
                            rocketInteractor.notifyId,
                            communicationTypeToken,
                            controlText
                        ),
                        if (rocketInteractor.communicationType == SuperVpkCommunicationType.RESULTING_SCREEN_COLLECTION) {
                            RocketBaseEvent.Details.EMPTY
                        } else {
                            RocketDetailsCreator.createForSvpkResult(rocketInteractor.billingFlowId)
                        },
                        rocketInteractor.provideRocketSection(),
                    )
                }
                // close self
                navigator.closeCurrent()
                // The screen is already closed before this runs. Clearing the flag first stops
                // onDestroy from also sending the close action. When action_params is present,
                // that same object is changed, and its ruleId and offerName are overwritten.
                control?.action?.let {
                    needToSendCloseActionEvent = false
                    val actionParams = control.action_params ?: ActionParams()
                    actionParams.ruleId = initData.notification?.ruleId
                    actionParams.offerName = control.offerName
                    appStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(it, actionParams)))
                }
            }
        // The close button sends a cancel and closes, but leaves the flag set, so onDestroy can
        // still send the notification's close action.
        val closeButtonClickEvent = collector.ofType(CloseButtonClickEvent::class.java)
            .onEach {
                rocketInteractor.rocket.cancel(
                    rocketInteractor.offerSection,
                    if (rocketInteractor.communicationType == SuperVpkCommunicationType.RESULTING_SCREEN_COLLECTION) {
                        RocketBaseEvent.Details.EMPTY
                    } else {
                        RocketDetailsCreator.createForSvpkResult(rocketInteractor.billingFlowId)
                    },
                    rocketInteractor.parentPageUiElement,
                )
                navigator.closeCurrent()
            }
        val videoSurfaceEvent = collector.ofType(SvpkResultScreenEvents.VideoSurfaceEvent::class.java)
            .onEach {
                // The flowOn below moves this onEach to the main thread, where the player surface
                // is applied.
                // A destroyed (null) surface is not applied
                it.surface?.let { surface -> embeddedPlayer.applySurface(surface) }
            }
            .flowOn(Dispatchers.Main)

        // Starting playback happens only on this event, on the main thread, after the model and
        // surface have been set.
        val adultsOnlyConfirmation = collector.ofType(SvpkResultScreenEvents.StartVideoEvent::class.java)
            .onEach {
                embeddedPlayer.start()
            }
            .flowOn(Dispatchers.Main)

        val showReceiptClickEvent = collector.ofType(SvpkResultScreenEvents.ShowReceiptClickEvent::class.java)
            .onEach {
                // A present creditId opens the receipt with -1L as the first argument.
                initData.notification?.data?.creditId?.let {
                    navigator.showReceiptInfo(-1L, it.toLong())
                } ?: run {
                    // With no creditId, an assertion report is built. It is recorded and shown
                    // only when validateException accepts it.
                    val exception = Buglytics.AssertReportException(
                        Buglytics.concatenateLogMessage { "SvpkResult showReceiptClickEvent. creditId is null" }
                    )
                    if (Buglytics.validateException(exception)) {
                        Buglytics.recordException(exception, 5)
                        Buglytics.showAssertReport(exception)
                    }
                }
            }

        return arrayOf(
            buttonClickEvent,
            closeButtonClickEvent,
            videoSurfaceEvent,
            adultsOnlyConfirmation,
            showReceiptClickEvent,
        )
    }

    companion object
}
