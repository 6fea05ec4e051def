/*
 * Callback for a new SberPay payment that resolves the method state for the chosen option. It then
 * reports, in order, the new-SberPay impression, the buy-button impression and a payment-method
 * section click at the event's adapter position.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlin.Unit
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption

/**
 * Action с заранее захваченными зависимостями.
 * Вызывается в [ChatPaymentContentScreenEventsProvider.showNewSberPayPayment].
 */
internal class NewSberPayEventHandlerAction(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val event: ChatEvents.PaymentMethodNewSberPayEvent,
) : (PaymentOption, PaymentOption?) -> Unit {

    override fun invoke(
        paymentOption: PaymentOption,
        otherPaymentOption: PaymentOption?
    ) {
        // The method state is resolved before any analytics call, using a null second argument.
        // otherPaymentOption is not used anywhere in this action.
        val paymentMethod = provider.paymentMethodsInteractor
            .getPaymentMethod(
                paymentOption,
                null
            )

        with (provider.rocketPaymentContentInteractor) {
            paymentNewSberPayImpression(scenario.purchaseOption)
            paymentBuyButtonImpression(
                scenario.purchaseOption,
                paymentOption,
            )
            paymentMethodSectionClick(
                paymentMethod,
                event.adapterPos,
            )
        }
    }
}
