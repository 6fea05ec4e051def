/*
 * Callback that receives the chosen purchase option plus the active and recommended payment
 * options. It reports two Google Play impressions, maps both options to payment methods and logs
 * an error-section click that includes the event's adapter position.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlin.Unit

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class PaymentErrorGooglePlaySectionClick(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val event: ChatEvents.PaymentErrorMethodGooglePlayEvent,
) : Function3<PurchaseOption, PaymentOption, PaymentOption?, Unit> {
    override fun invoke(
        purchaseOption: PurchaseOption,
        activePaymentOption: PaymentOption,
        recommendedPaymentOption: PaymentOption?,
    ) {
        provider.rocketPaymentSubscriptionInteractor.paymentGooglePlayImpression(purchaseOption)
        provider.rocketPaymentSubscriptionInteractor.paymentBuyFromGooglePlayButtonImpression(purchaseOption)

        val activeMethod = provider.paymentMethodsInteractor.getPaymentMethod(activePaymentOption, null)
        // The recommended option may be null, and it is passed to getPaymentMethod unchanged.
        val recommendedMethod = provider.paymentMethodsInteractor.getPaymentMethod(recommendedPaymentOption, null)
        // The position comes from the event captured at construction, not from the invoke
        // arguments.
        val cellPosition = event.adapterPos

        provider.rocketPaymentSubscriptionInteractor.errorPaymentMethodSectionClick(
            purchaseOption,
            activeMethod, activePaymentOption,
            recommendedMethod, cellPosition,
        )
    }
}
