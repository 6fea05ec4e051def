/*
 * Reports the user choosing SberPay as a new payment method in the chat. Each call sends a SberPay
 * impression and then a method-section click.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption

/**
 * Unlike the error handlers, both callback arguments here are non-null.
 */
internal class NewSberPayMethodClickHandler(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val event: ChatEvents.PaymentMethodNewSberPayEvent,
) : (PaymentOption, PaymentOption) -> Unit {
    override fun invoke(
        button: PaymentOption,
        option: PaymentOption,
    ) {
        provider.rocketPaymentContentInteractor.paymentNewSberPayImpression(scenario.purchaseOption)
        // This is the plain section click, not the error variant, and it is tied to the event's
        // adapterPos.
        provider.rocketPaymentContentInteractor.paymentMethodSectionClick(
            provider.paymentMethodsInteractor.getPaymentMethod(button, null),
            event.adapterPos,
        )
    }
}
