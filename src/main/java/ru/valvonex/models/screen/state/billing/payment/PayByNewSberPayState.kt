/*
 * Screen state for a QR code payment: the code's image URL, title and description, each null until
 * assigned.
 */
package ru.valvonex.models.screen.state.billing.payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class PayByNewSberPayState : ScreenState() {

    @Value
    var qrCodeUrl: String? = null

    @Value
    var qrTitle: String? = null

    @Value
    var qrDescription: String? = null

}
