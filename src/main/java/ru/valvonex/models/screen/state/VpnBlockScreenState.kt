/*
 * Holds the VPN block screen's title, subtitle and image URL, each empty by default.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class VpnBlockScreenState : ScreenState() {
    @Value
    var title: String = ""

    @Value
    var subtitle: String = ""

    @Value
    var imageUrl: String = ""
}
