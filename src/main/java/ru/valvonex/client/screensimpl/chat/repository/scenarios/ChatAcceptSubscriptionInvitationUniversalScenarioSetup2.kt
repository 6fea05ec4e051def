/*
 * Configures one state of the accept-subscription-invitation universal chat flow by attaching an
 * enter handler and an exit handler, then declaring which event leads to which next state. Both
 * handlers are given the same chatItems list, so the bubbles the enter handler appends are the
 * ones the exit handler can later remove from that list.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class ChatAcceptSubscriptionInvitationUniversalScenarioSetup2(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    override fun invoke(state: ChatMachineState) {
        // The handlers are built on every invoke call, so each state that is configured gets its
        // own handler objects, while chatItems is shared between them.
        state.onEnter(
            ChatAcceptSubscriptionInvitationUniversalScenarioSetup2OnEnter(
                chatItems = chatItems,
                resources = resources
            )
        )
        state.onExit(
            ChatAcceptSubscriptionInvitationUniversalScenarioSetup2OnExit(chatItems = chatItems)
        )
        // Each to call pairs one event with the state it leads to. Six pairs are declared here:
        // two for the amount-exceed branches, three for showing a new method, and one for
        // processing.
        state.to(ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD)
        state.to(ChatStateMachineRepository.Event.AMOUNT_EXCEED_LINK_BANK_CARD, ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_LINK_BANK_CARD)
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY, ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBERPAY)
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP, ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_SBP)
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD, ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_BANK_CARD)
        // PAYMENT_PROCESSING leads to PAYMENT_LOADER, which is the same target that Setup4
        // declares for this event.
        state.to(ChatStateMachineRepository.Event.PAYMENT_PROCESSING, ChatStateMachineRepository.State.PAYMENT_LOADER)
    }

}
