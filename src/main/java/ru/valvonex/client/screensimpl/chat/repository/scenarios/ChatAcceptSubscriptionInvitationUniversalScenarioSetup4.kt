/*
 * Configures the processing state of the universal flow. It passes the optional context data on to
 * the enter handler, which decides which bubbles to show. Only two transitions leave this state:
 * one to the payment loader and one back to choosing a payment method.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class ChatAcceptSubscriptionInvitationUniversalScenarioSetup4(
    private val contextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    override fun invoke(state: ChatMachineState) {
        // contextData is passed through unchanged. Setup4OnEnter later casts its scenario, so a
        // null value or a different scenario type fails only on entry, not here.
        state.onEnter(
            ChatAcceptSubscriptionInvitationUniversalScenarioSetup4OnEnter(
                contextData = contextData,
                chatItems = chatItems,
                resources = resources
            )
        )
        state.onExit(
            ChatAcceptSubscriptionInvitationUniversalScenarioSetup4OnExit(chatItems = chatItems)
        )
        state.to(ChatStateMachineRepository.Event.PAYMENT_PROCESSING, ChatStateMachineRepository.State.PAYMENT_LOADER)
        // CHOOSE_PAYMENT_METHOD leads back to method selection. This is the path that the
        // change-method button added by Setup4OnEnter serves.
        state.to(ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.ACCEPT_SUBSCRIPTION_INVITATION_UNIVERSAL_CHOOSE_PAYMENT_METHOD)
    }

}
