package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/**
 * Обработчик события PaymentMethodNewSbpBankEvent.
 */
internal class NewSbpBankPaymentHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription
) {

    /**
     * bankName selects the bank in the provider. The callback matches subitems by the same
     * event.bankName, so both always use one value.
     */
    suspend operator fun invoke(event: ChatEvents.PaymentMethodNewSbpBankEvent) {
        // Получаем название банка из события
        val bankName = event.bankName
        // Создаем обработчик выбора опции
        val onOptionSelected = NewSbpBankPaymentOptionSelected(provider, event)
        // Показываем оплату через новый СБП с конкретным банком
        provider.showNewSbpPaymentByBank(chatPresenter, scenario, bankName, onOptionSelected)
    }
}
