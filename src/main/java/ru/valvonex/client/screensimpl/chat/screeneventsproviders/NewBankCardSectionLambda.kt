/*
 * Implements the onSubscribe callback for the new-bank-card error flow. Unlike the existing-card
 * and SBP callbacks, it logs no buy-button impression. It records a new-card impression, resolves
 * the selected and default options to payment methods, then reports an error-section click with
 * the event's adapter position.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class NewBankCardSectionLambda(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val event: ChatEvents.PaymentErrorMethodNewBankCardEvent,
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

        // The nullable defaultPaymentOption reaches getPaymentMethod unchanged, with null as the
        // second argument, just as the selected option does.
        val defaultPaymentMethod =
            provider.paymentMethodsInteractor
                .getPaymentMethod(defaultPaymentOption, null)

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
