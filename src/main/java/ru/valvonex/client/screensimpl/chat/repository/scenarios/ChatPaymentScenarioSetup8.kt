/*
 * Configures a state whose only setup is the ChatPaymentScenarioSetup8OnEnter entry handler. No
 * transitions are added here.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

class ChatPaymentScenarioSetup8(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function1<State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>, Unit> {

    override fun invoke(state: State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) {
        // Without any to calls, this setup gives the state no outgoing transitions.
        state.onEnter(ChatPaymentScenarioSetup8OnEnter(chatItems, resourcesWrapper))
    }
}
