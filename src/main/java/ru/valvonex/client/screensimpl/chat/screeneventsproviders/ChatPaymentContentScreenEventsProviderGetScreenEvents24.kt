/*
 * Handles the Google Play payment-method event by asking the provider to show Google Play payment
 * for the current scenario. It passes a callback that logs three rocket analytics events for the
 * option it receives, and the callback ignores its second PaymentOption argument.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PaymentOption

/**
 * Показывает оплату через Google Play и отправляет события rocket по выбранному способу оплаты.
 */
internal class ChatPaymentContentScreenEventsProviderGetScreenEvents24(
    private val provider: ChatPaymentContentScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentContent,
) : ChatScreenEventReaction<ChatEvents.PaymentMethodGooglePlayEvent> {

    override suspend fun invoke(event: ChatEvents.PaymentMethodGooglePlayEvent) {
        provider.showGooglePlayPayment(
            chatPresenter,
            scenario
        ) { option: PaymentOption, _: PaymentOption ->
            provider.rocketPaymentContentInteractor.paymentGooglePlayImpression(scenario.purchaseOption)
            // The buy-button impression pairs the scenario's purchase option with the option
            // handed to the callback.
            provider.rocketPaymentContentInteractor.paymentBuyButtonImpression(scenario.purchaseOption, option)
            // The section click reports the payment method resolved from that option, with null as
            // the second argument, together with the event's adapter position.
            provider.rocketPaymentContentInteractor.paymentMethodSectionClick(
                provider.paymentMethodsInteractor.getPaymentMethod(option, null),
                event.adapterPos
            )
        }
    }
}
