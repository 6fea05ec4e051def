/*
 * Exit handler for the amount-exceed force-renew error state: on any event it passes the chat list
 * to removeBubbles with both error message kinds plus the processing message and the
 * change-payment button, covering every item the matching enter handler can append.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatForceRenewErrorAmountExceedExit(
    private val chatItems: ArrayList<ChatItemState>
) : (ChatStateMachineRepository.Event, Any?) -> Unit {
    override fun invoke(event: ChatStateMachineRepository.Event, payload: Any?) {
        removeBubbles(
            chatItems,
            ChatPaymentItemProvider.Payment.AMOUNT_EXCEED_ERROR_MESSAGE,
            ChatPaymentItemProvider.Payment.DEFAULT_ERROR_MESSAGE,
            ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE,
            ChatPaymentItemProvider.Payment.CHANGE_PAYMENT_BUTTON
        )
    }
}
