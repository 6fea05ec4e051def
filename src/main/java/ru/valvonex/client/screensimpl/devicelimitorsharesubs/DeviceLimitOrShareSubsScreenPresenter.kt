/*
 * Runs the screen that tells the user about a device limit or offers to share a subscription. On
 * enter it logs a page impression, refreshes the device list and builds a
 * DeviceLimitOrShareSubState from the init-data notification. Button, focus, close and back events
 * send analytics through rocketInteractor, and some of them close the fragment.
 * needToSendCloseActionEvent is shared by the button handler, onReturned and onDestroy. It starts
 * true and is cleared when the screen closes after GET_SVPK or after a successful
 * share/device-limit flow, so onDestroy sends the notification's close action only for other
 * exits.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs

import ru.valvonex.client.R

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.UserDevicesController
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.models.Action
import ru.valvonex.models.SuperVpkBadgeType
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.initdata.SuperVpkInitData
import ru.valvonex.models.screen.state.DeviceLimitOrShareSubState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper
import javax.inject.Inject
import kotlin.jvm.Volatile

@BasePresenterScope
class DeviceLimitOrShareSubsScreenPresenter @Inject constructor(
    private val rocketInteractor: DeviceLimitOrShareSubsRocketInteractor,
    private val devicesController: UserDevicesController,
    private val subscriptionController: SubscriptionController,
    private val appStatesGraph: AppStatesGraph,
    private val screenResultProvider: ScreenResultProvider,
    private val navigator: Navigator,
    private val strings: StringResourceWrapper,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<SuperVpkInitData>(
    screenResultProvider,
    rocketInteractor,
    presenterErrorHandler,
    navigator,
) {

    @Volatile
    private var needToSendCloseActionEvent = true

    /**
     * Each flow in the array handles one event type, and each handler sends its rocket analytics
     * before any navigation or action dispatch.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session.ofType<DeviceLimitOrShareSubsScreenEvents.ButtonClickEvent>().onEach { eventData ->
            rocketInteractor.rocket.click(
                RocketUiFactory.primaryButton(
                    "continue",
                    rocketInteractor.strings.getString(R.string.upgrade_subscription_variants)
                ),
                RocketUiFactory.deviceLimit(),
                rocketInteractor.provideRocketSection(),
                RocketUiFactory.deviceLimitCrossroads(
                    if (eventData.isShare) "share_your_subscription" else "manage_devices",
                    eventData.control?.caption
                ),
            )
            // A control without an action only produces the click analytics above.
            if (eventData.control?.action != null) {
                // For GET_SVPK the flag is cleared before closing, so onDestroy will not also send
                // the close action. The GET_SVPK action itself is still dispatched below.
                if (eventData.control.action == Action.GET_SVPK) {
                    needToSendCloseActionEvent = false
                    navigator.closeCurrentFragment()
                }
                // Every non-null action reaches this line, whether or not the screen was closed.
                // Its action_params may be null.
                appStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(eventData.control.action, eventData.control.action_params)))
            }
        },
        session.ofType<CloseButtonClickEvent>().onEach {
            // Close and back behave the same except for the analytics event they send.
            rocketInteractor.sendCancelRocketEvent()
            navigator.closeCurrentFragment()
        },
        session.ofType<BackEvent>().onEach {
            rocketInteractor.sendBackRocketEvent()
            navigator.closeCurrentFragment()
        },
        session.ofType<DeviceLimitOrShareSubsScreenEvents.FocusEvent>().onEach {
            // Reports the focused control's caption together with the share flag.
            rocketInteractor.buttonSection(it.control?.caption, it.isShare)
        },
    )

    override fun onEnter() {
        rocketInteractor.rocket.pageImpression(rocketInteractor.getPage())
        // The state is built inside the map of each refresh emission, so devices and the limit are
        // read after the refresh emits.
        fireUseCase(
            devicesController.refresh().asFlow().map {
                val notification = initData.notification
                DeviceLimitOrShareSubState().also { state ->
                    val notificationData = notification?.data
                    // If the notification or its data is missing, a default
                    // DeviceLimitOrShareSubState is emitted with nothing filled in.
                    if (notification != null && notificationData != null) {
                        state.title = notificationData.title
                        state.text = notificationData.text
                        // Controls come from indices 0 and 1. With a single control, getOrNull
                        // leaves secondControl null instead of throwing.
                        state.firstControl = notificationData.controls?.getOrNull(0)
                        // The first control's section is always reported with isShare set to true.
                        rocketInteractor.buttonSection(state.firstControl?.caption, true)
                        state.secondControl = notificationData.controls?.getOrNull(1)
                        state.mainButtonText = strings.getString(R.string.upgrade_subscription_variants)
                        // A null device limit or device list counts as 0.
                        state.availableDevices = subscriptionController.getDeviceLimit() ?: 0
                        state.usedCount = devicesController.devices?.size ?: 0
                        notificationData.badge?.let { badge ->
                            state.badge = TextBadge().apply {
                                // A BACK badge shows its own title. Any other type is formatted
                                // from the used count and the limit; for example, 3 devices and a
                                // limit of 5 pass 3 and 5.
                                text = if (badge.badge_type == SuperVpkBadgeType.BACK) {
                                    badge.title
                                } else {
                                    strings.getString(
                                        /* id = */ R.string.mird_hsdjd_heyJ,
                                        /* p1 = */ devicesController.devices?.size ?: 0,
                                        /* p2 = */ subscriptionController.getDeviceLimit() ?: 0
                                    )
                                }
                            }
                        }
                    }
                }
            },
            DeviceLimitOrShareSubState::class.java
        )
    }

    override fun onReturned() {
        // The result is consumed on read. Only a Boolean true closes the screen, while null, false
        // or non-Boolean values are ignored.
        if ((screenResultProvider.consumeScreenResult(ScreenResultKeys.SHARE_SUB_OR_DEVICE_LIMIT_FLOW_SUCCESS) as? Boolean) == true) {
            needToSendCloseActionEvent = false
            navigator.closeCurrentFragment()
        }
    }

    override fun onInited() = Unit

    override fun onLeave() = Unit

    override fun onDestroy() {
        val notification = initData.notification
        val action = notification?.data?.closeAction?.action
        val actionParams = notification?.data?.closeAction?.actionParams
        // The close action is sent only when it exists and no earlier path cleared the flag.
        if (action != null && needToSendCloseActionEvent) {
            appStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(action, actionParams)))
        }
    }
}
