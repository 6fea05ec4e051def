/*
 * Holds a title, a description and an array of payment method states for a ScreenState. All three
 * are @Value-marked, mutable and null until assigned.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.screen.state.certificate.CertificatePaymentMethodState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ChoosePaymentMethodState : ScreenState() {

    @Value
    var title: String? = null

    @Value
    var description: String? = null

    @Value
    var paymentMethods: Array<CertificatePaymentMethodState>? = null

}
