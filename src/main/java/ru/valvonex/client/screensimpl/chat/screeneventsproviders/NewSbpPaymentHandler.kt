/*
 * Handles a new-SBP payment event from the chat. It wraps the event in a
 * NewSbpPaymentOptionSelected callback and passes that to the provider's showNewSbpPayment. The
 * presenter and payment-subscription scenario given at construction go along with it.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/**
 * Обработчик события PaymentMethodNewSbpEvent.
 */
internal class NewSbpPaymentHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription
) {

    /**
     * A fresh callback is built for each event, so it logs that event's adapter position. When the
     * callback runs is up to showNewSbpPayment.
     */
    suspend operator fun invoke(event: ChatEvents.PaymentMethodNewSbpEvent) {
        // Создаем обработчик выбора опции
        val onOptionSelected = NewSbpPaymentOptionSelected(provider, event)
        // Показываем оплату через новый СБП
        provider.showNewSbpPayment(chatPresenter, scenario, onOptionSelected)
    }
}
