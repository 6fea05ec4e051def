/*
 * Drives a screen that lists the user's devices against the subscription's device limit and can
 * log out the surplus ones. On enter, the device controller is refreshed and each result is mapped
 * by createState into a DeviceLimiterState. The isNewScreen flag, set from the init data's
 * communication type, chooses which devices, title, subtitle and divider texts appear. UI events
 * are routed to handler objects in subscribeToScreenEvents, while the logout-unused button calls
 * logoutUnusedDevices directly. A successful logout ends in showSuccess, which emits the success
 * state, reports an impression, waits two seconds, sets needToSendCloseActionEvent and closes the
 * fragment; onDestroy then sends the close action event only if that flag is set.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import javax.inject.Inject

import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.UserDevicesControllerPivi
import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.devicelimiter.event.BottomSheetCancelClickEvent
import ru.valvonex.client.screensimpl.devicelimiter.event.BottomSheetCloseClickEvent
import ru.valvonex.client.screensimpl.devicelimiter.event.BottomSheetContinueClickEvent
import ru.valvonex.client.screensimpl.devicelimiter.event.CloseClickEvent
import ru.valvonex.client.screensimpl.devicelimiter.event.DeviceClickEvent
import ru.valvonex.client.screensimpl.devicelimiter.event.LogoutUnusedClickEvent
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterLogoutInteractor
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterNavigationInteractor
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterRocketInteractor
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.models.screen.initdata.SuperVpkInitData
import ru.valvonex.models.screen.state.DeviceLimiterState
import ru.valvonex.models.screen.state.DeviceLimiterSuccessState
import ru.valvonex.models.screen.state.LimitedUserDevice
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class DeviceLimiterScreenPresenter @Inject constructor(
    internal val mRocketInteractor: DeviceLimiterRocketInteractor,
    internal val mNavigationInteractor: DeviceLimiterNavigationInteractor,
    internal val mDevicesController: UserDevicesControllerPivi,
    private val mSubscriptionController: SubscriptionController,
    internal val mLoginRepository: LoginRepository,
    private val mAppStatesGraph: AppStatesGraph,
    private val strings: StringResourceWrapper,
    private val mLogoutInteractor: DeviceLimiterLogoutInteractor,
    screenResultProvider: ScreenResultProvider,
    errorHandlers: PresenterErrorHandler,
    navigator: Navigator,
) : BaseCoroutineScreenPresenter<SuperVpkInitData>(screenResultProvider, mRocketInteractor, errorHandlers, navigator) {

    @Volatile internal var isCloseShown = false
    @Volatile internal var isNewScreen: Boolean = false
    /**
     * Set only by showSuccess, just before the fragment closes, and read in onDestroy; false on
     * the new screen, so no close action event is sent from there.
     */
    @Volatile internal var needToSendCloseActionEvent: Boolean = false

    override fun consumeBackPress() = true
    /**
     * Read fresh on every access, and a missing limit counts as 0, so with no limit every device
     * counts as surplus in logoutUnusedDevices.
     */
    val devicesLimit: Int get() = mSubscriptionController.getDeviceLimit() ?: 0

    override fun onInited() {
    }

    override fun onLeave() {
    }

    override fun onEnter() {
        if (initData.notification?.communicationType == SuperVpkCommunicationType.SUBS_LIMIT_NEW) {
            isNewScreen = true
        }
        // Each emission of the refresh is turned into a full new state, so the list reflects the
        // controller's devices after the refresh completes.
        fireUseCase(
            mDevicesController.refresh().asFlow().map { createState() },
            ScreenState::class.java,
        )
    }

    override fun onDestroy() {
        // The names are crossed: actionParams holds the close action and action holds its params,
        // and both are passed to MapiActionEventData in that order.
        val actionParams = initData.notification?.data?.closeAction?.action
        val action = initData.notification?.data?.closeAction?.actionParams

        if (actionParams != null && needToSendCloseActionEvent) {
            mAppStatesGraph.notifyEvent(MapiActionEvent(MapiActionEventData(actionParams, action)))
        }
    }

    /**
     * Each flow handles one event type; chained onEach calls run in order, so the rocket handler
     * sees an event before the state, navigation or close handler does.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        session.ofType(BackEvent::class.java)
            .onEach(BackEventHandler(this)::invoke),

        session.ofType(CloseClickEvent::class.java)
            .onEach(CloseClickRocketHandler(this)::invoke)
            .onEach(CloseClickStateHandler(this)::invoke),

        session.ofType(BottomSheetCloseClickEvent::class.java)
            .onEach(BottomSheetCloseClickHandler(this)::invoke),

        session.ofType(BottomSheetCancelClickEvent::class.java)
            .onEach(BottomSheetCancelRocketHandler(this)::invoke)
            .onEach(BottomSheetCancelNavigationHandler(this)::invoke),

        session.ofType(BottomSheetContinueClickEvent::class.java)
            .onEach(ContinueClickRocketHandler(this)::invoke)
            .onEach(ContinueClickCloseHandler(this)::invoke),

        session.ofType(LogoutUnusedClickEvent::class.java)
            .onEach { event ->
                mRocketInteractor.mRocket.click(
                    RocketUiFactory.primaryButton("disconnect_unused", event.title),
                    RocketUiFactory.deviceLimit(),
                    mRocketInteractor.provideRocketSection(),
                    RocketUiFactory.deviceList("devices_list"),
                )
                // Passing false makes showSuccess report the rocket section rather than the
                // confirm popup.
                logoutUnusedDevices(false)
            },

        session.ofType(DeviceClickEvent::class.java)
            .onEach(DeviceClickHandler(this)::invoke),
    )

    /**
     * A null device list yields an empty array; the other fields are filled regardless of the
     * list.
     */
    internal fun createState(): DeviceLimiterState {
        val state = DeviceLimiterState()
        // The current device is listed only on the new screen
        state.devices = mDevicesController.devices
            ?.filter { !it.current || isNewScreen }
            ?.map { device ->
                val limitedDevice = LimitedUserDevice()
                limitedDevice.deviceId = device.deviceId
                limitedDevice.title = device.title
                limitedDevice.current = device.current
                val lastActiveDateSeconds = device.lastActiveDateSeconds
                // Status: current device, active within the last hour, or days since last activity
                var status = ""
                if (lastActiveDateSeconds != null) {
                    // Status is computed only when a last-active value exists; otherwise it stays
                    // empty.
                    val elapsed = System.currentTimeMillis() - lastActiveDateSeconds
                    if (device.current) {
                        status = strings.getString(2131952885)
                    } else if (elapsed > 0L && lastActiveDateSeconds != 0L) {
                        if (elapsed <= 3600000L) {
                            status = strings.getString(2131952898)
                        } else {
                            // Days are truncated and then raised to at least 1: 90 minutes gives
                            // toDays 0, shown as 1 day; 50 hours gives 2.
                            var days = TimeUnit.MILLISECONDS.toDays(elapsed).toInt()
                            if (days == 0) {
                                days = 1
                            }
                            status = strings.getString(
                                2131952897,
                                strings.getQuantityString(2131820551, days, days),
                            )
                        }
                    }
                }
                limitedDevice.status = status
                limitedDevice
            }
            ?.toTypedArray()
            ?: emptyArray()
        state.availableDevices = devicesLimit
        // Counts every device, including a current one hidden from the list, so 5 devices with a
        // limit of 3 give 2, and 2 devices with a limit of 3 give -1.
        state.unusedCount = (mDevicesController.devices?.size ?: 0) - devicesLimit
        state.title = strings.getString(if (isNewScreen) 2131952892 else 2131952904)
        state.subtitle = if (isNewScreen) {
            // On the new screen, the limit is both the quantity and the format argument of the
            // plural; otherwise the limit goes to the outer string and only selects the plural
            // form.
            strings.getString(2131952891, strings.getQuantityString(2131820567, devicesLimit, devicesLimit))
        } else {
            strings.getString(2131952901, devicesLimit, strings.getQuantityString(2131820566, devicesLimit))
        }
        state.buttonTitle = strings.getString(R.string.device_limiter_button_title)
        state.buttonSubtitle = strings.getString(R.string.device_limiter_button_subtitle)
        state.dividerTitle = strings.getString(if (isNewScreen) 2131952884 else 2131952883)
        return state
    }

    // Logs out the trailing non-current devices that exceed the subscription limit
    internal suspend fun logoutUnusedDevices(hasUnusedDevices: Boolean) {
        // Nothing to log out when at or under the limit: 3 devices with a limit of 3 go straight
        // to success.
        if ((mDevicesController.devices?.size ?: 0) <= devicesLimit) {
            showSuccess(hasUnusedDevices)
            return
        }
        // The surplus count comes from all devices but is taken from the end of the non-current
        // ones. With 5 devices (one current) and a limit of 3, the last 2 of the 4 others are
        // chosen.
        val unusedDeviceIds = mDevicesController.devices
            ?.filter { !it.current }
            ?.takeLast((mDevicesController.devices?.size ?: 0) - devicesLimit)
            ?.map { it.deviceId }
            ?: emptyList()
        // Reached only when every device is current; the success state is emitted without the
        // impression, delay or navigation that showSuccess performs.
        if (unusedDeviceIds.isEmpty()) {
            fireState(DeviceLimiterSuccessState(true))
        } else {
            // showSuccess runs on each emission of the logout flow, so the success state,
            // impression and close follow a completed logout.
            val logoutFlow = mLogoutInteractor.logoutDevices(unusedDeviceIds)
                .onEach { showSuccess(hasUnusedDevices) }
            fireUseCase(
                flow<ScreenState> { logoutFlow.collect(LogoutUnusedDevicesMapCollector(this)) },
                DeviceLimiterSuccessState::class.java,
            )
        }
    }

    /**
     * Order matters: the flag is set after the delay and before the fragment closes, so onDestroy
     * reads the value set here.
     */
    internal suspend fun showSuccess(hasUnusedDevices: Boolean) {
        fireState(DeviceLimiterSuccessState(true))

        mRocketInteractor.mRocket.sectionImpression(
            RocketUiFactory.deviceList("success"),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            RocketUiFactory.deviceLimit(),
            if (hasUnusedDevices) {
                RocketUiFactory.generalPopup("disconnect_unused_confirm")
            } else {
                mRocketInteractor.provideRocketSection()
            },
        )

        // Keeps the success state on screen for two seconds before closing.
        delay(2000)
        needToSendCloseActionEvent = !isNewScreen

        mNavigationInteractor.navigator.closeCurrentFragment()
    }
}
