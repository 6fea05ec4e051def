/*
 * Handles the event for a new SberPay payment method by asking the provider to show it, with the
 * presenter, the scenario and a callback. The callback records a section impression for the
 * "new_sberpay" payment form, using a SberPay-keyed purchase and empty elements, details and
 * error. It then reports a section click at the event's adapter position. Unlike the
 * existing-SberPay handler, it sends no buy-button impression.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screens.interactor.RocketPaymentSubscriptionInteractor
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.models.billing.PsKey
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

/**
 * Хендлинг появления новой способа оплаты через СберПэй
 */
internal class NewSberPayPaymentHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
) {
    fun invoke(event: ChatEvents.PaymentMethodNewSberPayEvent) {
        // The third callback argument is ignored, and the provider gets no account title here.
        provider.showNewSberPayPayment(
            chatPresenter,
            scenario,
        ) { purchaseOption, paymentOption, _ ->
            val rocketInteractor = provider.rocketPaymentSubscriptionInteractor
            rocketInteractor.rocket.sectionImpression(
                RocketUiFactory.paymentForm("new_sberpay"),
                RocketUIElement.EMPTY_ARRAY,
                RocketBaseEvent.Details.EMPTY,
                RocketPaymentSubscriptionInteractor.getRocketPurchase(purchaseOption, PsKey.SBERPAY),
                RocketEvent.Error.EMPTY,
                rocketInteractor.getPaymentFormPage(),
            )
            provider.rocketPaymentSubscriptionInteractor.paymentMethodSectionClick(
                provider.paymentMethodsInteractor.getPaymentMethod(paymentOption, null),
                event.adapterPos,
            )
        }
    }
}
