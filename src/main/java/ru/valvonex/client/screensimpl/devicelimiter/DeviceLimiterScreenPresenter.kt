package ru.valvonex.client.screensimpl.devicelimiter

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform

import ru.valvonex.appcore.entity.UserDevicesControllerPivi
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.screensimpl.devicelimiter.event.DeviceClickEvent
import ru.valvonex.client.screensimpl.devicelimiter.event.LogoutUnusedClickEvent
import ru.valvonex.client.screensimpl.devicelimiter.interactor.DeviceLimiterRocketInteractor
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.screen.state.DeviceLimiterState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

class DeviceLimiterScreenPresenter @Inject constructor(
    private val mRocketInteractor: DeviceLimiterRocketInteractor,
    private val mSettingsStoreInteractor: SettingsStoreInteractor,
    private val mDevicesController: UserDevicesControllerPivi,
    private val mEventBus: EventBus,
    deviceLimiterPayload: DeviceLimiterPayload,
) : CoroutineScreenPresenter<DeviceLimiterState, Any>() {

    private val isCloseShown = deviceLimiterPayload.isCloseShown
    private val isNewScreen = deviceLimiterPayload.isNewScreen
    val devicesLimit = deviceLimiterPayload.devicesLimit

    override fun onEnter() {
        fireUseCase(
            mDevicesController.loadDevices()
                .map {
                    // the current device is left out of the list unless this is the new screen
                    val devices = mDevicesController.devices
                        ?.filter { !it.current || isNewScreen }
                    mRocketInteractor.mRocket.sectionImpression(
                        RocketUiFactory.deviceList("devices_list"),
                        devices?.map { RocketUiFactory.otherButton("select", it.title) }?.toTypedArray(),
                        RocketBaseEvent.Details.EMPTY,
                        RocketUiFactory.deviceLimit(),
                        mRocketInteractor.provideRocketSection(),
                    )
                    // The state carries the controller's full list; the filter above only shapes
                    // the impression.
                    createState()
                },
            DeviceLimiterState::class.java,
        )
    }

    override fun subscribeToScreenEvents() {
        merge(
            mEventBus.observe<BackEvent>()
                .onEach {
                    // Back is reported to analytics only when the close button is shown.
                    if (isCloseShown) {
                        mRocketInteractor.mRocket.back(
                            RocketUiFactory.generalPopup("disconnect_unused_confirm"),
                            RocketUiFactory.deviceLimit(),
                            mRocketInteractor.provideRocketSection(),
                        )
                    }
                },

            mEventBus.observe<LogoutUnusedClickEvent>()
                .onEach { event ->
                    mRocketInteractor.mRocket.click(
                        RocketUiFactory.primaryButton("disconnect_unused", event.title),
                        RocketUiFactory.deviceLimit(),
                        mRocketInteractor.provideRocketSection(),
                        RocketUiFactory.deviceList("devices_list"),
                    )

                    logoutUnusedDevices(fromDisconnectUnused = false)
                },

            mEventBus.observe<DeviceClickEvent>()
                .onEach { event ->
                    mDevicesController
                        .logoutDevice(event.device)
                        .transform<RequestResult<Boolean>, Unit> { result ->
                            if (result is SuccessResult) {
                                // Drops the logged-out device by deviceId from the cached list
                                // rather than reloading it from the server.
                                val devices = mDevicesController.devices
                                    ?.filter { it.deviceId != event.device.deviceId }
                                    ?.toTypedArray()

                                // Written back to the controller so that createState and later
                                // clicks see the shortened list.
                                mDevicesController.devices = devices

                                // A missing list counts as zero devices, so success then shows
                                // too. Example: with a limit of 3, going from 4 devices to 3
                                // passes, since 3 <= 3.
                                if ((mDevicesController.devices?.size ?: 0) <= devicesLimit) {
                                    showSuccess(fromDisconnectUnused = false)
                                }
                            }

                            // Runs on every result, failures included, so the screen always
                            // redraws from the controller's current list.
                            fireState(createState())
                        }
                        .collect()
                },
        ).launchIn(mCoroutineScope)
    }

    /**
     * Each result becomes an empty ScreenState and is fired in turn.
     */
    private suspend fun logoutUnusedDevices(fromDisconnectUnused: Boolean) {
        mDevicesController
            .logoutUnused()
            .onEach { result: RequestResult<Boolean> ->
                if (result is SuccessResult) {
                    // The list is refreshed whether or not the logout succeeded.
                    mDevicesController.refresh()
                    showSuccess(fromDisconnectUnused)
                } else {
                    mDevicesController.refresh()
                }
            }
            .map<RequestResult<Boolean>, ScreenState> { ScreenState() }
            .collect { fireState(it) }
    }

    private suspend fun showSuccess(fromDisconnectUnused: Boolean) {
        mSettingsStoreInteractor.storeShowDeviceRestartedNotification(true)

        // The notification flag is always stored; onDeviceRestarted runs only for the
        // disconnect-unused path or when the screen has no close button.
        if (fromDisconnectUnused || !isCloseShown) {
            mRocketInteractor.onDeviceRestarted(navigate = false)
        }
    }

    private fun createState(): DeviceLimiterState {
        return DeviceLimiterState(
            devices = mDevicesController.devices,
            devicesLimit = devicesLimit,
            isNewScreen = isNewScreen,
            isCloseShown = isCloseShown,
        )
    }
}
