/*
 * Exit handler that passes removeBubbles the two payment item kinds the Setup9 entry handler adds,
 * acting on the same shared chat list.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatPaymentSubscriptionScenarioSetup9Exit(
    private val chatItems: ArrayList<ChatItemState>,
) : (Event, Any?) -> Unit {
    override fun invoke(input: Event, event: Any?) {
        // The kinds named here match the ones added on entry, so exit undoes entry for this state.
        chatItems.removeBubbles(
            ChatPaymentItemProvider.Payment.BUY_FROM_CARD_CVV_SENDED_MESSAGE,
            ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW,
        )
    }
}
