/*
 * Callback for a general new SBP payment that reports the new-SBP impression, then a
 * payment-method section click for the chosen option's method state at the event's adapter
 * position.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import kotlin.Unit
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption

/**
 * Action с заранее захваченными зависимостями.
 * Вызывается в [ChatPaymentContentScreenEventsProvider.showNewSbpPayment].
 */
internal class NewSbpEventHandlerAction(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
    private val event: ChatEvents.PaymentMethodNewSbpEvent,
) : (PaymentOption, PaymentOption?) -> Unit {

    override fun invoke(
        paymentOption: PaymentOption,
        otherPaymentOption: PaymentOption?
    ) {
        with (provider) {
            rocketPaymentContentInteractor.paymentNewSbpImpression(scenario.purchaseOption)
            // Unlike the by-bank action, this reports the whole method state rather than a subitem
            // and uses adapterPos unchanged. The second payment option is ignored.
            rocketPaymentContentInteractor.paymentMethodSectionClick(
                paymentMethodsInteractor.getPaymentMethod(
                    paymentOption,
                    null,
                ),
                event.adapterPos,
            )
        }
    }
}
