/*
 * On leaving the state, removes from the shared chatItems list the bubbles that the amount-state
 * Enter class can add, so the next state starts without them.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.AMOUNT_EXCEED_ERROR_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.DEFAULT_ERROR_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ForceRenewErrorAmountStateExit(
    private val chatItems: ArrayList<ChatItemState>
) : Function2<ChatStateMachineRepository.Event, Any?, Unit> {
    override fun invoke(event: ChatStateMachineRepository.Event, _fromState: Any?) {
        // Both error-message kinds are listed because the message the Enter helper may add is not
        // fixed in that class; the processing message and change button match what Enter appends
        // directly, and the button is listed even when Enter skipped it.
        chatItems.removeBubbles(
            AMOUNT_EXCEED_ERROR_MESSAGE,
            DEFAULT_ERROR_MESSAGE,
            PAYMENT_PROCESSING_MESSAGE,
            CHANGE_PAYMENT_BUTTON
        )
    }
}
