/*
 * Runs the paywall screen opened from the player. On init it hands the current and next video to
 * the interactor and starts loading paywall data. Each user event is first reported through the
 * interactor with the quality key, watch id and orientation from initData. Most events then close
 * the screen, usually after storing a PlayerPaywallScreenResult under PLAYER_PAYWALL_FLOW for the
 * screen underneath to read. A return from payment or auth closes the paywall as a success.
 */
package ru.valvonex.client.player.endscreen.paywall

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.player.endscreen.paywall.PlayerPaywallScreenEvents.ShowPaywallEvent
import ru.valvonex.client.player.endscreen.paywall.PlayerPaywallScreenEvents.SubscribeClickEvent
import ru.valvonex.client.screens.modal.ModalDismissEvent
import ru.valvonex.constants.NavigationContext
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.landing.WidgetType
import ru.valvonex.models.profit.ObjectType
import ru.valvonex.models.screen.initdata.PlayerPaywallInitData

/**
 * The constructor passes the result provider, interactor and navigator to the base class and also
 * keeps them, because the event handlers below use them directly.
 */
@StabilityInferred(parameters = 0)
class PlayerPaywallScreenPresenter @Inject constructor(
    private val screenResultProvider: ScreenResultProvider,
    private val playerPaywallRocketInteractor: PlayerPaywallRocketInteractor,
    private val dataInteractor: PlayerPaywallDataInteractor,
    presenterErrorHandler: PresenterErrorHandler,
    private val appStatesGraph: AppStatesGraph,
    private val navigator: Navigator
) : BaseCoroutineScreenPresenter<PlayerPaywallInitData>(
    screenResultProvider,
    playerPaywallRocketInteractor,
    presenterErrorHandler,
    navigator
) {

    override fun onInited() {
        // The video context is given to the interactor before the load is fired, so it is already
        // set when loading starts.
        with(playerPaywallRocketInteractor) {
            setInitData(
                currentVideo = initData.currentVideo,
                vhsNextVideo = initData.vhsNextVideo
            )
        }
        // The tag names this use case when it is passed to tryFireUseCase.
        tryFireUseCase(dataInteractor.load(initData), tag = "loadPaywallData")
    }

    override fun onEnter() {
    }

    override fun onReturned() {
        // Both results are consumed so that neither stays pending
        val successfulPayment = screenResultProvider.consumeScreenResult<Boolean>(ScreenResultKeys.PLAYER_SUCCESSFUL_PAYMENT)
        val successfulAuth = screenResultProvider.consumeScreenResult<Boolean>(ScreenResultKeys.SUCCESSFUL_AUTH)
        // Only presence is checked, so a returned false still closes the paywall and reports
        // isSuccess = true.
        if (successfulPayment != null || successfulAuth != null) {
            // The result must be stored before closeCurrent, so it is pending when the screen
            // below regains focus.
            screenResultProvider.setScreenResult(
                ScreenResultKeys.PLAYER_PAYWALL_FLOW,
                data = PlayerPaywallScreenResult(isSuccess = true, isDismiss = true)
            )
            navigator.closeCurrent()
        }
    }

    override fun onLeave() {
    }

    /**
     * Each ofType flow passes on only one event class from the shared events, and onEach runs its
     * handler. The array of flows is returned to the collector.
     */
    override fun subscribeToScreenEvents(sharedFlowsHolder: SharedFlowsHolder.Collector) = with(sharedFlowsHolder) {
        arrayOf(
            ofType<SubscribeClickEvent>().onEach {
                // Both lookups are null-safe. A missing landing or subscription leaves action,
                // params, caption or id null, and the event and report are still sent.
                val subscriptionButton = initData.landing?.mainBlock?.getWidgetByType(WidgetType.BUTTON)
                val subscriptionId = initData.vhsNextVideo?.controls?.main?.user_subscription?.subscription_id
                // The button's action goes into the app state graph tagged with the player paywall
                // payment context. This event is separate from the analytics call that follows.
                appStatesGraph.notifyEvent(
                    MapiActionEvent(
                        MapiActionEventData(subscriptionButton?.action, subscriptionButton?.actionParams, NavigationContext.PAYMENT_SUBSCRIPTION_FROM_PAYWALL_FROM_PLAYER)
                    )
                )
                playerPaywallRocketInteractor.notifySubscriptionClickInteraction(
                    position = subscriptionButton?.caption,
                    qualityKey = initData.qualityKey,
                    watchId = initData.watchId,
                    isPortrait = initData.isPortrait,
                    objectToken = ObjectType.SUBSCRIPTION.token,
                    subscriptionId = subscriptionId
                )
                // The caller-supplied callback runs last, after both notifications.
                initData.onButtonClick.invoke()
            },
            ofType<ShowPaywallEvent>().onEach { event ->
                playerPaywallRocketInteractor.notifyButtonSectionImpression(
                    position = event.buttonText ?: "",
                    subscriptionId = event.subscriptionId,
                    watchId = initData.watchId,
                    isPortrait = initData.isPortrait,
                    qualityKey = initData.qualityKey,
                    objectToken = ObjectType.SUBSCRIPTION.token,
                )
                // The same impression arguments are sent twice, once for the section and once for
                // the button. A null buttonText becomes an empty position.
                playerPaywallRocketInteractor.notifyButtonImpression(
                    position = event.buttonText ?: "",
                    subscriptionId = event.subscriptionId,
                    watchId = initData.watchId,
                    isPortrait = initData.isPortrait,
                    qualityKey = initData.qualityKey,
                    objectToken = ObjectType.SUBSCRIPTION.token,
                )
            },
            ofType<BackEvent>().onEach {
                playerPaywallRocketInteractor.notifyBackInteraction(
                    qualityKey = initData.qualityKey,
                    watchId = initData.watchId,
                    isPortrait = initData.isPortrait
                )
                // Only an explicit true counts here, so a null isEndOfContent takes the else
                // branch. At end of content the paywall and the screen before it are both closed,
                // and no result is set.
                if (initData.isEndOfContent == true) {
                    navigator.closeCurrentWithPrevious()
                } else {
                    // Outside end of content the caller gets isBack = true, and only the paywall
                    // is closed.
                    screenResultProvider.setScreenResult(
                        ScreenResultKeys.PLAYER_PAYWALL_FLOW,
                        PlayerPaywallScreenResult(isBack = true)
                    )
                    navigator.closeCurrent()
                }
            },
            ofType<CloseButtonClickEvent>().onEach {
                // The close button and a modal dismiss send the same close report and follow the
                // same end-of-content branch. They differ only in the result flag.
                playerPaywallRocketInteractor.close(
                    qualityKey = initData.qualityKey,
                    watchId = initData.watchId,
                    isPortrait = initData.isPortrait
                )
                if (initData.isEndOfContent == true) {
                    navigator.closeCurrentWithPrevious()
                } else {
                    // isClose is set alone, with the other result flags left at their defaults.
                    screenResultProvider.setScreenResult(
                        ScreenResultKeys.PLAYER_PAYWALL_FLOW,
                        PlayerPaywallScreenResult(isClose = true)
                    )
                    navigator.closeCurrent()
                }
            },
            ofType<ModalDismissEvent>().onEach {
                playerPaywallRocketInteractor.close(
                    qualityKey = initData.qualityKey,
                    watchId = initData.watchId,
                    isPortrait = initData.isPortrait
                )
                if (initData.isEndOfContent == true) {
                    navigator.closeCurrentWithPrevious()
                } else {
                    // A dismiss reports isDismiss = true without isSuccess, unlike the dismiss
                    // result set in onReturned.
                    screenResultProvider.setScreenResult(
                        ScreenResultKeys.PLAYER_PAYWALL_FLOW,
                        PlayerPaywallScreenResult(isDismiss = true)
                    )
                    navigator.closeCurrent()
                }
            },
        )
    }

}
