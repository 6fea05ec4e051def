/*
 * Callback that receives the chosen purchase option plus the active and recommended payment
 * options. It reports Ivi account and buy-button impressions, maps both options to payment methods
 * and logs an error-section click with the event's adapter position.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlin.Unit

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class PaymentErrorIviAccountSectionClick(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val event: ChatEvents.PaymentErrorMethodIviAccountEvent,
) : Function3<PurchaseOption, PaymentOption, PaymentOption?, Unit> {
    override fun invoke(
        purchaseOption: PurchaseOption,
        activePaymentOption: PaymentOption,
        recommendedPaymentOption: PaymentOption?,
    ) {
        provider.rocketPaymentSubscriptionInteractor.paymentIviAccountImpression(purchaseOption)
        // Unlike the Google Play callback, this buy-button impression also receives the active
        // payment option.
        provider.rocketPaymentSubscriptionInteractor.paymentBuyButtonImpression(purchaseOption, activePaymentOption)

        val activeMethod = provider.paymentMethodsInteractor.getPaymentMethod(activePaymentOption, null)
        // The recommended option may be null, and it is passed through unchanged.
        val recommendedMethod = provider.paymentMethodsInteractor.getPaymentMethod(recommendedPaymentOption, null)
        val cellPosition = event.adapterPos

        provider.rocketPaymentSubscriptionInteractor.errorPaymentMethodSectionClick(
            purchaseOption,
            activeMethod, activePaymentOption,
            recommendedMethod, cellPosition,
        )
    }
}
