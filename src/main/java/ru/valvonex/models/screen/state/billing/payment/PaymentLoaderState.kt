/*
 * Screen state holding a single payment loading flag, which starts false.
 */
package ru.valvonex.models.screen.state.billing.payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class PaymentLoaderState : ScreenState() {
    @Value var isLoading: Boolean = false
}
