/*
 * Holds a single loading flag for the payment screen, false until a caller sets it.
 */
package ru.valvonex.models.screen.state.payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class PaymentLoaderState : ScreenState() {

    @Value
    var isLoading: Boolean = false
}
