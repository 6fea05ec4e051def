/*
 * Reports analytics for the new SBP method when invoked: a new-SBP impression, then a section
 * click for the whole SBP section at the event's adapterPos, with no per-bank lookup.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class NewSbpImpressionHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val event: ChatEvents.PaymentMethodNewSbpEvent,
) : (PurchaseOption, PaymentOption, PaymentOption?) -> Unit {
    override operator fun invoke(option: PurchaseOption, paymentMethod1: PaymentOption, paymentMethod2: PaymentOption?) {
        provider.rocketInteractor.paymentNewSbpImpression(option)
        // Section state comes from paymentMethod1 through paymentMethodsInteractor.
        provider.rocketInteractor.paymentMethodSectionClick(
            provider.paymentMethodsInteractor.getPaymentMethod(paymentMethod1, null),
            event.adapterPos
        )
    }
}
