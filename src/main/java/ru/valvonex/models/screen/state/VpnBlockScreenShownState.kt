/*
 * Holds one flag telling whether the VPN block screen is shown.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class VpnBlockScreenShownState : ScreenState() {
    @Value
    var isShown: Boolean = false
}
