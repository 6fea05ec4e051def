/*
 * Configures another state of the scenario. invoke attaches Setup7OnEnter and Setup7OnExit over
 * the shared chatItems list and resources, then pairs the same four events with the same targets
 * as Setup5. Unlike Setup5 and Setup6 it takes no contextData, since neither of its handlers reads
 * it.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class ChatAcceptSubscriptionInvitationUniversalScenarioSetup7(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    override fun invoke(state: ChatMachineState) {
        state.onEnter(ChatAcceptSubscriptionInvitationUniversalScenarioSetup7OnEnter(
            chatItems,
            resources
        ))
        state.onExit(ChatAcceptSubscriptionInvitationUniversalScenarioSetup7OnExit(
            chatItems,
        ))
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
        // Only on this event does Setup7OnExit leave the error and processing messages in
        // chatItems, so they are still present on the move to the SBP-link error target.
        state.to(
            ChatStateMachineRepository.Event.CHECK_ERROR_WITHOUT_CHOICE,
            ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHECK_ERROR_LINK_SBP
        )
    }
}
