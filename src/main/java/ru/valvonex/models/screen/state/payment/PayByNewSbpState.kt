/*
 * Holds the QR code address, title and description for the new SBP payment screen; all three stay
 * null until set.
 */
package ru.valvonex.models.screen.state.payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class PayByNewSbpState : ScreenState() {

    @Value
    var qrCodeUrl: String? = null

    @Value
    var qrTitle: String? = null

    @Value
    var qrDescription: String? = null
}
