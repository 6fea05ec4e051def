/*
 * Screen state with a single @Value loading flag, which starts false unless set.
 */
package ru.valvonex.models.screen.state.paymentresult

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

class PaymentSuccessResultLoadingState(
    @Value
    var isLoading: Boolean = false,
): ScreenState()
