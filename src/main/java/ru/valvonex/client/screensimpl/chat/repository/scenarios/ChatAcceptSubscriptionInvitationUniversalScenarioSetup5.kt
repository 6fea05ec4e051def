/*
 * Configures one state of the chat state machine for the universal accept-subscription-invitation
 * scenario. invoke attaches an entry handler and an exit handler, then pairs four events with
 * target states through state.to. Both handlers are built around the same chatItems list instance,
 * so bubbles that one adds, the other can find and remove.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class ChatAcceptSubscriptionInvitationUniversalScenarioSetup5(
    private val contextData: ChatContextData,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    /**
     * This method only wires handlers and transitions and does not change chatItems itself. The
     * list is changed later, by the handlers passed to onEnter and onExit.
     */
    override fun invoke(state: ChatMachineState) {
        state.onEnter(ChatAcceptSubscriptionInvitationUniversalScenarioSetup5OnEnter(
            contextData,
            chatItems,
            resources
        ))
        state.onExit(ChatAcceptSubscriptionInvitationUniversalScenarioSetup5OnExit(chatItems))
        state.to(
            ChatStateMachineRepository.Event.PAYMENT_PROCESSING,
            ChatStateMachineRepository.State.PAYMENT_LOADER
        )
        state.to(
            ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHOOSE_PAYMENT_METHOD
        )
        state.to(
            ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHECK_ERROR_CHOOSE_PAYMENT_METHOD
        )
        // Setup7 sets up these same four event-to-target pairs, so both states lead to the same
        // places on these events.
        state.to(
            ChatStateMachineRepository.Event.CHECK_ERROR_WITHOUT_CHOICE,
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHECK_ERROR_LINK_SBP,
        )
    }
}
