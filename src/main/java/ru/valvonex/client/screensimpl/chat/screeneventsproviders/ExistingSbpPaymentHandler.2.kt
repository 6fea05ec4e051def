package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/**
 * Хендлинг появления информации об оплате через СБП
 */
internal class ExistingSbpPaymentHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription,
) {
    /**
     * Analytics run inside the callback, so they are sent only when showExistingSbpPayment invokes
     * it; the third callback argument is ignored.
     */
    fun invoke(event: ChatEvents.PaymentMethodExistingSbpEvent) {
        provider.showExistingSbpPayment(
            chatPresenter,
            scenario,
            event.psAccountTitle,
        ) { purchaseOption, paymentOption, _ ->
            provider.rocketPaymentSubscriptionInteractor.paymentExistingSbpImpression(purchaseOption)
            provider.rocketPaymentSubscriptionInteractor.paymentBuyButtonImpression(
                purchaseOption,
                paymentOption,
            )
            // The method is resolved from the primary option alone, and the adapter position comes
            // from the event.
            provider.rocketPaymentSubscriptionInteractor.paymentMethodSectionClick(
                provider.paymentMethodsInteractor.getPaymentMethod(paymentOption, null),
                event.adapterPos,
            )
        }
    }
}
