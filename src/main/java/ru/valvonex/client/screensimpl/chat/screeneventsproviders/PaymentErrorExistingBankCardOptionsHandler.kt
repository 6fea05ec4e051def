/*
 * Sends analytics for an existing bank card chosen after a payment error in the
 * change-payment-method scenario. When invoked it fires, in order, an existing-card impression, a
 * buy-button impression flagged by scenario.isRenew, and an error section click.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class PaymentErrorExistingBankCardOptionsHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.ChangePaymentMethod,
    private val event: ChatEvents.PaymentErrorMethodExistingBankCardEvent,
) : (PurchaseOption, PaymentOption, PaymentOption?) -> Unit {
    override operator fun invoke(
        purchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        errorPaymentOption: PaymentOption?,
    ) {
        provider.rocketInteractor.paymentExistingBankCardImpression(
            purchaseOption,
        )
        provider.rocketInteractor.paymentBuyButtonImpression(
            purchaseOption,
            paymentOption,
            scenario.isRenew
        )
        // The click reports the chosen option both as a resolved payment method and as the raw
        // option, next to the errored option's method; errorPaymentOption may be null and is
        // passed unchanged to getPaymentMethod.
        provider.rocketInteractor.errorPaymentMethodSectionClick(
            purchaseOption,
            provider.paymentMethodsInteractor.getPaymentMethod(
                paymentOption, null
            ),
            paymentOption,
            provider.paymentMethodsInteractor.getPaymentMethod(
                errorPaymentOption, null
            ),
            event.adapterPos,
        )
    }
}
