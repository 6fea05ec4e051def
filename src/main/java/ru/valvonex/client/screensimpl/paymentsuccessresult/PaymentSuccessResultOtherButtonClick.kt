/*
 * Marks a click on the payment-success screen's other button as a ScreenEvent that carries no
 * data.
 */
package ru.valvonex.client.screensimpl.paymentsuccessresult

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.event.ScreenEvent

@StabilityInferred(parameters = 0)
class PaymentSuccessResultOtherButtonClick : ScreenEvent()
