package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.acceptsubscriptioninvitation.ChatAcceptSubscriptionInvitationChangePaymentMethodState

/**
 * On a payment process update, sets the change-method button's enabled flag to the update's value.
 */
internal class ChatAcceptSubscriptionInvitationUniversalScenarioPaymentProcessUpdate(
    private val isEnabled: Boolean,
) : (ChatItemState) -> Unit {
    override fun invoke(item: ChatItemState) {
        (item as ChatAcceptSubscriptionInvitationChangePaymentMethodState).isEnabled = isEnabled
    }
}
