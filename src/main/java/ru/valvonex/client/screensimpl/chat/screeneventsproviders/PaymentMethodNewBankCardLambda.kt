/*
 * Callback bound to a PaymentMethodNewBankCardEvent. It records a new-card impression, resolves
 * only the selected option to a payment method, and reports a plain payment-method section click
 * at the event's adapter position.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class PaymentMethodNewBankCardLambda(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val event: ChatEvents.PaymentMethodNewBankCardEvent,
) : Function3<PurchaseOption, PaymentOption, PaymentOption?, Unit> {

    override fun invoke(
        purchaseOption: PurchaseOption,
        selectedPaymentOption: PaymentOption,
        defaultPaymentOption: PaymentOption?,
    ) {
        provider.rocketPaymentSubscriptionInteractor
            .paymentNewBankCardImpression(purchaseOption)

        val paymentMethod =
            provider.paymentMethodsInteractor
                .getPaymentMethod(selectedPaymentOption, null)

        // Unlike errorPaymentMethodSectionClick, this call takes only the resolved method and the
        // position, with no purchase option or default method.
        provider.rocketPaymentSubscriptionInteractor
            .paymentMethodSectionClick(
                paymentMethod,
                event.adapterPos,
            )
    }
}
