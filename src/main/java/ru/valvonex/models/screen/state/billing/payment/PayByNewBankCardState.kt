/*
 * Screen state for paying by a new bank card; it holds only a redirect URL, null until set.
 */
package ru.valvonex.models.screen.state.billing.payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class PayByNewBankCardState : ScreenState() {

    @Value
    var redirectUrl: String? = null

}
