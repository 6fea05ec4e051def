package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.DeviceLimiterState

internal class ScreenArrangerItems(
    private val limiterState: State<DeviceLimiterState>,
    private val screen: DeviceLimiterNewScreen
) : (LazyListScope) -> Unit {

    /**
     * Reads limiterState.value when the list runs this, so device changes appear without replacing
     * this object.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { ScreenArrangerHeaderTop(limiterState, screen) }
        scope.item { ScreenArrangerHeaderMiddle(limiterState, screen) }
        scope.item { ScreenArrangerHeaderBottom(limiterState, screen) }
        // The device list is added only when there is at least one device
        limiterState.value.devices.takeIf { it.isNotEmpty() }?.let { devices ->
            scope.items(devices) { device ->
                ScreenArrangerDeviceItem(device, screen)
            }
        }
    }
}
