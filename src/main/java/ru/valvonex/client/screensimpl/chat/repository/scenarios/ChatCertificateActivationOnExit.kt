/*
 * Removes the payment error and payment method choice bubbles from the chat list when the state
 * machine leaves this state, undoing what ChatCertificateActivationOnEnter adds to the same list.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_ERROR_MESSAGE
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider.Payment.PAYMENT_METHODS_CHOICE
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatCertificateActivationOnExit(
    private val chatItems: ArrayList<ChatItemState>
) : Function2<Event, Any?, Unit> {

    /**
     * Both arguments are ignored, so the cleanup is the same whatever event caused the exit and
     * whatever payload came with it.
     */
    override fun invoke(p1: Event, p2: Any?) {
        chatItems.removeBubbles(
            PAYMENT_ERROR_MESSAGE,
            PAYMENT_METHODS_CHOICE
        )
    }
}
