package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.foundation.lazy.LazyListScope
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
        // Header: the info block, the turn-off-unused button, then the divider titled above the
        // list.
        scope.item { with(InfoBlockItem(limiterState, screen)) { Content() } }
        scope.item { TurnOffUnusedButtonItem(limiterState, screen)(this) }
        scope.item { LimiterLazyItem(limiterState, screen)(this) }
        // The device list is added only when there is at least one device
        limiterState.value.devices.takeIf { it.isNotEmpty() }?.let { devices ->
            val items: Array<Any?> = arrayOf(*devices)
            scope.items(items.size) { index ->
                DeviceItemContent(items, screen)(this, index)
            }
        }
    }
}
