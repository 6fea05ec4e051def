/*
 * Cleans up after the check-error state by deleting, from the shared chat list, the bubbles that
 * CheckErrorOnEnter added, unless the new event targets this same state.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * Выход => из состояния [ChatStateMachineRepository.State.PAYMENT_CONTENT_CHECK_ERROR_CHOOSE_METHOD] => в [ChatStateMachineRepository.Event]
 * Убирает из чата:
 * 1. чат бабл сообщений ошибки
 * 2. кнопки способов оплаты
 */
internal class CheckErrorOnExit(private val chatItems: ArrayList<ChatItemState>)
    : (ChatStateMachineRepository.Event, Any?) -> Unit {

    override fun invoke(
        newEvent: ChatStateMachineRepository.Event,
        payload2: Any?
    ) {
        // For CHECK_ERROR_CHOOSE_PAYMENT_METHOD, the self event, nothing is removed.
        if (newEvent != ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD) {
            // The collapsed choose-method bubble added on enter stays in the list, so this handler
            // does not append a new one.
            chatItems.removeBubbles(Payment.PAYMENT_ERROR_MESSAGE,
                Payment.PAYMENT_METHODS_CHOICE)
        }
    }
}
