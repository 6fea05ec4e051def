/*
 * Holds the QR code URL with its title and description for the SBP linking step, each null until
 * set.
 */
package ru.valvonex.models.screen.state.billing.link

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class LinkSbpState : ScreenState() {
    @Value
    var qrCodeUrl: String? = null

    @Value
    var qrDescription: String? = null

    @Value
    var qrTitle: String? = null
}
