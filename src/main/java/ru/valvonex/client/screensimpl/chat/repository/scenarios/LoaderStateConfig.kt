/*
 * Wires the loader state with the loader enter and exit actions and two outgoing events. Both
 * actions get the same chat list, so entry and exit act on one shared collection.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State as MachineState

@Suppress("DuplicatedCode")
internal class LoaderStateConfig(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {
    override fun invoke(state: ChatMachineState) {
        state.onEnter(LoaderEnterAction(chatItems, resources))
        state.onExit(LoaderExitAction(chatItems))
        // An exceeded amount sends the scenario to the amount-exceed choose-method state.
        state.to(Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, State.CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_CHOOSE_METHOD)
        // A required CVV leads to the state that asks for the CVV of an existing bank card.
        state.to(Event.CVV_NEEDED, State.CHANGE_PAYMENT_METHOD_ASK_CVV_FOR_EXISTING_BANK_CARD)
    }
}
