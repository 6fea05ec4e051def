/*
 * Removes the processing-state bubbles when this state is left, matching what Setup5OnEnter can
 * add, in the same way as the Setup4 exit handler.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAcceptSubscriptionInvitationItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatAcceptSubscriptionInvitationUniversalScenarioSetup5OnExit(
    private val chatItems: ArrayList<ChatItemState>,
) : (@ParameterName(name = "event") ChatStateMachineRepository.Event, @ParameterName(name = "turbo") Any?) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, turbo: Any?) {
        // The list covers both link-card variants and the button, so nothing added by either flag
        // branch stays in chatItems.
        chatItems.removeBubbles(
            providers = *arrayOf(
                ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE,
                ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE_COLLAPSED,
                ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.CHANGE_PAYMENT_METHOD_BUTTON
            )
        )
        // The processing message is removed last, in its own call, because it belongs to the
        // Payment enum.
        chatItems.removeBubbles(
            ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE
        )
    }

}
