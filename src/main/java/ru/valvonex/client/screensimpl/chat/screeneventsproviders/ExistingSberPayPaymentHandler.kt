/*
 * Handles the event for an existing SberPay payment method. It asks the provider to show that
 * payment, passing the presenter, the scenario, the event's account title and a callback. When the
 * provider calls back with the purchase option and payment option, the callback reports the
 * SberPay impression, the buy-button impression and a section click at the event's adapter
 * position.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/**
 * Хендлинг появления информации об оплате через СберПэй
 */
internal class ExistingSberPayPaymentHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
) {
    fun invoke(event: ChatEvents.PaymentMethodExistingSberPayEvent) {
        // The third callback argument is ignored.
        provider.showExistingSberPayPayment(
            chatPresenter,
            scenario,
            event.psAccountTitle
        ) { purchaseOption, paymentOption, _ ->
            provider.rocketPaymentSubscriptionInteractor.paymentExistingSberPayImpression(purchaseOption)
            provider.rocketPaymentSubscriptionInteractor.paymentBuyButtonImpression(
                purchaseOption,
                paymentOption,
            )
            provider.rocketPaymentSubscriptionInteractor.paymentMethodSectionClick(
                provider.paymentMethodsInteractor.getPaymentMethod(paymentOption, null),
                event.adapterPos,
            )
        }
    }
}
