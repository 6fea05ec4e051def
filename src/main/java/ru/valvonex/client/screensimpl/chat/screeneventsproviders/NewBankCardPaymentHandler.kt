/*
 * Handles PaymentMethodNewBankCardEvent for content and subscription purchases. For content, the
 * callback passed to showNewBankCardPayment logs a new-card impression and a section click, but no
 * buy-button impression, unlike the SBP and account handlers. The subscription class builds a
 * PaymentMethodNewBankCardLambda from the provider and event and passes that on instead.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.ChatPresenter
import ru.valvonex.client.screensimpl.chat.events.ChatEvents

internal fun ChatPaymentContentScreenEventsProvider.handleNewBankCardPayment(
    presenter: ChatPresenter,
    content: ChatContextData.ScenarioType.PaymentContent,
    event: ChatEvents.PaymentMethodNewBankCardEvent,
) {
    showNewBankCardPayment(
        presenter,
        content,
    ) { option, _ ->
        rocketPaymentContentInteractor.paymentNewBankCardImpression(content.purchaseOption)
        rocketPaymentContentInteractor.paymentMethodSectionClick(
            paymentMethodsInteractor.getPaymentMethod(option, null),
            event.adapterPos,
        )
    }
}

/**
 * Обработчик события PaymentMethodNewBankCardEvent.
 */
internal class NewBankCardPaymentHandler(
    private val provider: ChatPaymentSubscriptionScreenEventsProvider,
    private val chatPresenter: ChatPresenter,
    private val scenario: ChatContextData.ScenarioType.PaymentSubscription
) {

    /**
     * As a suspend operator, this can be called as handler(event), but only from a coroutine or
     * another suspend function.
     */
    suspend operator fun invoke(event: ChatEvents.PaymentMethodNewBankCardEvent) {
        // Создаем обработчик выбора опции
        val onOptionSelected = PaymentMethodNewBankCardLambda(provider, event)
        // Показываем оплату новой банковской картой
        provider.showNewBankCardPayment(chatPresenter, scenario, onOptionSelected)
    }
}
