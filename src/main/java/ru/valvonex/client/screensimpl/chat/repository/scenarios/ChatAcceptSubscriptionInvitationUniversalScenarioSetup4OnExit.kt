/*
 * Cleans up after the processing state by removing the link-card bubbles, the change-method button
 * and the processing message from chatItems.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAcceptSubscriptionInvitationItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatAcceptSubscriptionInvitationUniversalScenarioSetup4OnExit(
    private val chatItems: ArrayList<ChatItemState>,
) : (@ParameterName(name = "event") ChatStateMachineRepository.Event, @ParameterName(name = "turbo") Any?) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, turbo: Any?) {
        // All three AcceptSubscriptionInvitation bubbles are listed whatever the flag was, so the
        // cleanup works after either branch of Setup4OnEnter. The list also includes the collapsed
        // text that Setup3OnExit leaves behind.
        chatItems.removeBubbles(
            providers = *arrayOf(
                ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE,
                ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.LINK_BANK_CARD_MESSAGE_COLLAPSED,
                ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.CHANGE_PAYMENT_METHOD_BUTTON
            )
        )
        // The processing message comes from the Payment enum, so it is removed in a second call.
        chatItems.removeBubbles(
            ChatPaymentItemProvider.Payment.PAYMENT_PROCESSING_MESSAGE
        )
    }

}
