/*
 * Removes the error and processing messages that Setup7OnEnter added, on every exit event except
 * CHECK_ERROR_WITHOUT_CHOICE.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatAcceptSubscriptionInvitationUniversalScenarioSetup7OnExit(
    private val chatItems: ArrayList<ChatItemState>,
) : (ChatStateMachineRepository.Event, Any?) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, payload: Any?) {
        // On CHECK_ERROR_WITHOUT_CHOICE, which Setup7 routes to the SBP-link error state, both
        // messages stay in chatItems and that next state receives them.
        if (event != ChatStateMachineRepository.Event.CHECK_ERROR_WITHOUT_CHOICE) {
            chatItems.removeBubbles(
                ChatPaymentItemProvider.Payment.PAYMENT_ERROR_MESSAGE,
                ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE
            )
        }
    }
}
