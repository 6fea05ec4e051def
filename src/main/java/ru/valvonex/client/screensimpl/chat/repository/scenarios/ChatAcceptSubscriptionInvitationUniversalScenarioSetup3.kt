/*
 * Configures the state that shows an error together with a choice of payment method. Its enter
 * handler appends the error bubble and the method-choice bubbles, and its exit handler removes
 * most of them from the same chatItems list. Only four transitions leave this state: three to the
 * new-method screens and one to the check-error choice state.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class ChatAcceptSubscriptionInvitationUniversalScenarioSetup3(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    override fun invoke(state: ChatMachineState) {
        // Setup3OnEnter reads payload.paymentMethods, so events that enter this state must carry
        // that payload type.
        state.onEnter(
            ChatAcceptSubscriptionInvitationUniversalScenarioSetup3OnEnter(
                chatItems = chatItems,
                resources = resources
            )
        )
        state.onExit(
            ChatAcceptSubscriptionInvitationUniversalScenarioSetup3OnExit(chatItems = chatItems)
        )
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY, ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBERPAY)
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP, ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBP)
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD, ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_BANK_CARD)
        // CHECK_ERROR_CHOOSE_PAYMENT_METHOD is the only transition here that the Setup2 state does
        // not also declare.
        state.to(ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHECK_ERROR_CHOOSE_PAYMENT_METHOD)
    }

}
