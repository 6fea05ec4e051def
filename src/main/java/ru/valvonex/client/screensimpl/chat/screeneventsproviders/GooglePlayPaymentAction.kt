/*
 * A function object that the provider can call with a purchase option, the chosen PaymentOption
 * and an optional PaymentOption. It sends two Google Play impressions for the purchase option and
 * then a click on the payment-method section.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class GooglePlayPaymentAction(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val event: ChatEvents.PaymentMethodGooglePlayEvent,
) : (PurchaseOption, PaymentOption, PaymentOption?) -> Unit {
    override fun invoke(
        currentPurchaseOption: PurchaseOption,
        paymentOption: PaymentOption,
        currentPaymentOption: PaymentOption?,
    ) {
        provider.rocketPaymentSubscriptionInteractor.paymentGooglePlayImpression(currentPurchaseOption)
        provider.rocketPaymentSubscriptionInteractor.paymentBuyFromGooglePlayButtonImpression(currentPurchaseOption)
        // The method passed here is resolved from paymentOption with null as the second argument,
        // and the section position is the event's adapterPos.
        provider.rocketPaymentSubscriptionInteractor.paymentMethodSectionClick(provider.paymentMethodsInteractor.getPaymentMethod(paymentOption, null), event.adapterPos)
    }
}
