/*
 * Removes the bubbles added by Setup3OnEnter when the choose-method state is left. It strips the
 * error message, the method choice and the agreements, and leaves LINK_BANK_CARD_MESSAGE_COLLAPSED
 * in the list.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAcceptSubscriptionInvitationItemProvider
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatAcceptSubscriptionInvitationUniversalScenarioSetup3OnExit(
    private val chatItems: ArrayList<ChatItemState>,
) : (@ParameterName(name = "event") ChatStateMachineRepository.Event, @ParameterName(name = "turbo") Any?) -> Unit {

    override fun invoke(event: ChatStateMachineRepository.Event, turbo: Any?) {
        // Both payment providers are removed together in one vararg call, because they belong to
        // the same Payment enum.
        chatItems.removeBubbles(
            providers = *arrayOf(
                ChatPaymentItemProvider.Payment.PAYMENT_ERROR_MESSAGE,
                ChatPaymentItemProvider.Payment.PAYMENT_METHODS_CHOICE,
            )
        )
        // The agreements bubble comes from the AcceptSubscriptionInvitation provider enum, so it
        // is removed in a separate call.
        chatItems.removeBubbles(
            providers = *arrayOf(
                ChatAcceptSubscriptionInvitationItemProvider.AcceptSubscriptionInvitation.AGREEMENTS
            )
        )
    }

}
