/*
 * Screen state for a payment error: title and subtitle default to empty strings and isVisible to
 * false.
 */
package ru.valvonex.models.screen.state.billing.payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class PaymentErrorState(
    @Value var title: String = "",
    @Value var subtitle: String = "",
    @Value var isVisible: Boolean = false
) : ScreenState()
