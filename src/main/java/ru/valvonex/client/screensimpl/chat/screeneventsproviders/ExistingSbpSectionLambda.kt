/*
 * Implements the onSubscribe callback for the existing-SBP error flow, with the same steps as the
 * existing-bank-card callback but an SBP impression in place of the card one. Each call logs the
 * SBP impression, then a buy-button impression for the selected option. It then turns the selected
 * and the possibly null default option into payment methods and reports an error-section click.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class ExistingSbpSectionLambda(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val event: ChatEvents.PaymentErrorMethodExistingSbpEvent,
) : Function3<PurchaseOption, PaymentOption, PaymentOption?, Unit> {

    override fun invoke(
        purchaseOption: PurchaseOption,
        selectedPaymentOption: PaymentOption,
        defaultPaymentOption: PaymentOption?,
    ) {
        provider.rocketPaymentSubscriptionInteractor
            .paymentExistingSbpImpression(purchaseOption)

        provider.rocketPaymentSubscriptionInteractor
            .paymentBuyButtonImpression(purchaseOption, selectedPaymentOption)

        val paymentMethod =
            provider.paymentMethodsInteractor
                .getPaymentMethod(selectedPaymentOption, null)

        val defaultPaymentMethod =
            provider.paymentMethodsInteractor
                .getPaymentMethod(defaultPaymentOption, null)

        // Arguments go in this order: purchase option, resolved selected method, raw selected
        // option, resolved default method, then the list position captured from the event.
        provider.rocketPaymentSubscriptionInteractor
            .errorPaymentMethodSectionClick(
                purchaseOption,
                paymentMethod,
                selectedPaymentOption,
                defaultPaymentMethod,
                event.adapterPos
            )
    }
}
