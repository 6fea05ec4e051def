package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

/**
 * Обработчик события PaymentMethodExistingBankCardEvent.
 */
internal class ExistingBankCardPaymentHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription
) {

    /**
     * The same event supplies both the account title for the provider and the adapterPos later
     * read by the callback. Both values therefore come from one row.
     */
    suspend operator fun invoke(event: ChatEvents.PaymentMethodExistingBankCardEvent) {
        // Получаем PS аккаунт из события
        val psAccountTitle = event.psAccountTitle
        // Создаем обработчик выбора опции оплаты
        val onOptionSelected = ExistingBankCardPaymentOptionSelected(provider, event)
        // Показываем оплату существующей банковской картой
        provider.showExistingBankCardPayment(chatPresenter, scenario, psAccountTitle, onOptionSelected)
    }
}
