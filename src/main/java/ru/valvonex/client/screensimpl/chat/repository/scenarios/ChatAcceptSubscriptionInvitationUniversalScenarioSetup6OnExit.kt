/*
 * Cleans up the bubbles that Setup6OnEnter adds. For any event except PAYMENT_PROCESS_UPDATE it
 * calls removeBubbles on chatItems, first for the two card bubbles and then for four invitation
 * bubbles.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAcceptSubscriptionInvitationItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatAcceptSubscriptionInvitationUniversalScenarioSetup6OnExit(
    private val chatItems: ArrayList<ChatItemState>,
) : (ChatStateMachineRepository.Event, Any?) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, payload: Any?) {
        // PAYMENT_PROCESS_UPDATE is skipped because, for that event, Setup6OnEnter only updates
        // the button and does not append the card bubbles again. Removing them here would leave
        // the card form gone.
        if (event != ChatStateMachineRepository.Event.PAYMENT_PROCESS_UPDATE) {
            chatItems.removeBubbles(
                ChatPaymentItemProvider.Payment.BANK_CARD_INPUT_MESSAGE,
                ChatPaymentItemProvider.Payment.BANK_CARD_WEB_VIEW,
            )
            // Both the change-method button and AGREEMENTS are listed because either one may be
            // present, depending on chooseAnotherMethodEnabled.
            chatItems.removeBubbles(
                ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE,
                ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE_COLLAPSED,
                ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.CHANGE_PAYMENT_METHOD_BUTTON,
                ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.AGREEMENTS
            )
        }
    }
}
