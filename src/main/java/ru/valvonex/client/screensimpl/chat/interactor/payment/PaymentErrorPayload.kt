/*
 * Holds the available payment methods and the payment-system account last tried, which may be
 * null, as one immutable value.
 */
package ru.valvonex.client.screensimpl.chat.interactor.payment

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.billing.interactors.PaymentMethodsInteractor
import ru.valvonex.models.billing.PaymentSystemAccount

@StabilityInferred(parameters = 0)
class PaymentErrorPayload(
    val paymentMethods: PaymentMethodsInteractor.PaymentMethods,
    val triedPsAccount: PaymentSystemAccount?,
)
