/*
 * Implements the onSubscribe callback for the existing-bank-card error flow as a three-argument
 * function that reports only through the provider's interactors. Each call records an
 * existing-card impression and a buy-button impression. It then resolves payment methods for the
 * selected and default options and reports an error-section click tagged with the event's adapter
 * position.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class ExistingBankCardSectionLambda(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val event: ChatEvents.PaymentErrorMethodExistingBankCardEvent,
): Function3<PurchaseOption, PaymentOption, PaymentOption?, Unit> {

    override fun invoke(
        purchaseOption: PurchaseOption,
        selectedPaymentOption: PaymentOption,
        defaultPaymentOption: PaymentOption?
    ) {
        provider.rocketPaymentSubscriptionInteractor
            .paymentExistingBankCardImpression(purchaseOption)

        provider.rocketPaymentSubscriptionInteractor
            .paymentBuyButtonImpression(purchaseOption, selectedPaymentOption)

        // Both lookups pass null as the second argument, and the default option, which may be
        // null, goes to getPaymentMethod as it is.
        val paymentMethod =
            provider.paymentMethodsInteractor
                .getPaymentMethod(selectedPaymentOption, null)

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
