/*
 * Configures the add-card error state. It attaches ChatPaymentScenarioSetup9OnEnter and adds only
 * two ways out: adding a card again or retyping a certificate. Any other event has no transition
 * from here.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

class ChatPaymentScenarioSetup9(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function1<State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>, Unit> {

    override fun invoke(state: State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) {
        state.onEnter(ChatPaymentScenarioSetup9OnEnter(chatItems, resourcesWrapper))
        // Both transitions are retry paths, and they match the first two transitions set up in
        // ChatPaymentScenarioSetup6.
        state.to(ChatStateMachineRepository.Event.ADD_CARD, ChatStateMachineRepository.State.ADD_CARD)
        state.to(ChatStateMachineRepository.Event.RETYPE_CERTIFICATE, ChatStateMachineRepository.State.ACTIVATE_CERTIFICATE)
    }
}
