/*
 * Reports a confirmed payment with a new bank card after a payment-method error. Each call sends a
 * new-card impression and then an error-section click.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption

internal class NewBankCardPaymentErrorClickHandler(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val event: ChatEvents.PaymentErrorMethodNewBankCardEvent,
) : (PaymentOption, PaymentOption?) -> Unit {
    override fun invoke(
        buyOption: PaymentOption,
        error: PaymentOption?,
    ) {
        // Unlike the saved-card path, this path sends no payment-form or buy-button impression.
        provider.rocketPaymentContentInteractor.paymentNewBankCardImpression(scenario.purchaseOption)
        // Both options go through getPaymentMethod with a null second argument, and error may be
        // null.
        provider.rocketPaymentContentInteractor.errorPaymentMethodSectionClick(
            scenario.purchaseOption,
            provider.paymentMethodsInteractor.getPaymentMethod(buyOption, null),
            buyOption,
            provider.paymentMethodsInteractor.getPaymentMethod(error, null),
            event.adapterPos,
        )
    }
}
