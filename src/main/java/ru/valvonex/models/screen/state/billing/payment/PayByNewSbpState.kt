/*
 * Same three QR fields as PayByNewSberPayState, kept as a separate type; all start null.
 */
package ru.valvonex.models.screen.state.billing.payment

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
