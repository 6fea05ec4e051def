package ru.valvonex.client.screensimpl.devicelimiter

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.screensimpl.devicelimiter.event.DeviceClickEvent
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.screen.state.ScreenState

/**
 * Maps the logout result of one clicked device into screen states for the device limiter screen.
 */
internal class DeviceLimitCollector(
    private val flowCollector: FlowCollector<ScreenState>,
    private val presenter: DeviceLimiterScreenPresenter,
    private val event: DeviceClickEvent,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        if (value is SuccessResult<*>) {
            // Drops the logged-out device from the cached list rather than reloading it.
            presenter.mDevicesController.devices = presenter.mDevicesController.devices
                ?.filter { it.deviceId != event.device.deviceId }
                ?.toTypedArray()
            if ((presenter.mDevicesController.devices?.size ?: 0) <= presenter.devicesLimit) {
                presenter.showSuccess(false)
            }
        }
        flowCollector.emit(presenter.createState())
    }
}
