/*
 * Reports analytics for a new bank card when invoked: a new-card impression followed by a section
 * click. Unlike the saved-account handlers, it holds no scenario and sends no buy-button
 * impression.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption
import ru.valvonex.models.billing.PurchaseOption

internal class NewBankCardImpressionHandler(
    private val provider: ChatChangePaymentMethodScreenEventsProvider,
    private val event: ChatEvents.PaymentMethodNewBankCardEvent
) : (PurchaseOption, PaymentOption, PaymentOption?) -> Unit {
    override operator fun invoke(option: PurchaseOption, paymentMethod1: PaymentOption, paymentMethod2: PaymentOption?) {
        provider.rocketInteractor.paymentNewBankCardImpression(option)
        // The position is the event's adapterPos, and paymentMethod1 alone decides which section
        // state is reported.
        provider.rocketInteractor.paymentMethodSectionClick(
            provider.paymentMethodsInteractor.getPaymentMethod(paymentMethod1, null),
            event.adapterPos
        )
    }
}
