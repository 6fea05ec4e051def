/*
 * Configures one chat payment state: it attaches ChatPaymentScenarioSetup6OnEnter as the entry
 * handler, then adds eight transitions from this state. Two of the events lead back to adding a
 * card or retyping a certificate. The other six lead to the success or error states for
 * certificate activation, adding a card and changing a card. The item list and resources passed in
 * are handed on unchanged, so the entry handler edits the same chat list that the rest of the
 * screen uses.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 * Works as a one-argument function, so it can be passed wherever a state-configuration block is
 * expected.
 */
class ChatPaymentScenarioSetup6(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function1<State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>, Unit> {

    override fun invoke(state: State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) {
        // The entry handler receives the same list instance, not a copy, so what it adds shows up
        // in the shared chat.
        state.onEnter(ChatPaymentScenarioSetup6OnEnter(chatItems, resourcesWrapper))
        // Each to call pairs one event with its target state.
        state.to(ChatStateMachineRepository.Event.ADD_CARD, ChatStateMachineRepository.State.ADD_CARD)
        state.to(ChatStateMachineRepository.Event.RETYPE_CERTIFICATE, ChatStateMachineRepository.State.ACTIVATE_CERTIFICATE)
        // Certificate activation has one target for success and another for failure.
        state.to(ChatStateMachineRepository.Event.CERTIFICATE_ACTIVATED, ChatStateMachineRepository.State.ACTIVATE_CERTIFICATE_SUCCESSFUL)
        state.to(ChatStateMachineRepository.Event.CERTIFICATE_FAILED, ChatStateMachineRepository.State.ACTIVATE_CERTIFICATE_ERROR)
        // Card success and error are split between add and change, which gives four separate
        // targets.
        state.to(ChatStateMachineRepository.Event.ADD_CARD_SUCCESS, ChatStateMachineRepository.State.ADD_CARD_SUCCESS)
        state.to(ChatStateMachineRepository.Event.CHANGE_CARD_SUCCESS, ChatStateMachineRepository.State.CHANGE_CARD_SUCCESS)
        state.to(ChatStateMachineRepository.Event.ADD_CARD_ERROR, ChatStateMachineRepository.State.ADD_CARD_ERROR)
        state.to(ChatStateMachineRepository.Event.CHANGE_CARD_ERROR, ChatStateMachineRepository.State.CHANGE_CARD_ERROR)
    }
}
