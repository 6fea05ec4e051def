/*
 * Configures the bank-card linking state of the same scenario. invoke attaches Setup6OnEnter and
 * Setup6OnExit, built over the shared chatItems list, the nullable contextData and resources, and
 * then pairs six events with target states. Both PAYMENT_PROCESS_UPDATE and
 * SHOW_METHOD_NEW_BANK_CARD lead to the link-bank-card target, and both handlers treat
 * PAYMENT_PROCESS_UPDATE apart from every other event.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class ChatAcceptSubscriptionInvitationUniversalScenarioSetup6(
    private val chatItems: ArrayList<ChatItemState>,
    private val contextData: ChatContextData?,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    override fun invoke(state: ChatMachineState) {
        state.onEnter(ChatAcceptSubscriptionInvitationUniversalScenarioSetup6OnEnter(
            chatItems,
            contextData,
            resources,
        ))
        state.onExit(ChatAcceptSubscriptionInvitationUniversalScenarioSetup6OnExit(chatItems))
        // On this event Setup6OnExit leaves the card bubbles in place, and Setup6OnEnter only
        // updates the change-method button instead of appending the bubbles again.
        state.to(
            ChatStateMachineRepository.Event.PAYMENT_PROCESS_UPDATE,
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_BANK_CARD
        )
        state.to(
            ChatStateMachineRepository.Event.AMOUNT_EXCEED_LINK_BANK_CARD,
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_LINK_BANK_CARD
        )
        state.to(
            ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
        )
        state.to(ChatStateMachineRepository.Event.PAYMENT_PROCESSING, ChatStateMachineRepository.State.PAYMENT_LOADER)
        state.to(
            ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHOOSE_PAYMENT_METHOD
        )
        state.to(
            ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD,
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_LINK_BANK_CARD
        )
    }
}
