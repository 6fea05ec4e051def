/*
 * Exit handler for the default force-renew error state: on any event it passes the chat list to
 * removeBubbles with exactly the three item kinds the default enter handler appends, so leaving
 * the state targets what entering it added.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatForceRenewErrorDefaultExit(
    private val chatItems: ArrayList<ChatItemState>
) : (ChatStateMachineRepository.Event, Any?) -> Unit {
    override fun invoke(event: ChatStateMachineRepository.Event, payload: Any?) {
        removeBubbles(
            chatItems,
            ChatPaymentItemProvider.Payment.EXISTING_SBP,
            ChatPaymentItemProvider.Payment.BUY_FROM_SBP_BUTTON,
            ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE
        )
    }
}
