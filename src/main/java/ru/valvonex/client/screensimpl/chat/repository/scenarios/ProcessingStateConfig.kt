/*
 * Configures the processing state of the change-payment-method scenario. It registers
 * PaymentLoaderEnterAction and PaymentLoaderExitAction on the shared chat list, plus seven
 * outgoing transitions.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State as MachineState

@Suppress("DuplicatedCode")
internal class ProcessingStateConfig(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {
    override fun invoke(state: ChatMachineState) {
        // These loader actions are different classes from LoaderEnterAction and LoaderExitAction.
        // Both are built with the same chatItems, so the exit action works on the list the enter
        // action filled.
        state.onEnter(PaymentLoaderEnterAction(chatItems, resources))
        state.onExit(PaymentLoaderExitAction(chatItems))
        // The first transition handles PAYMENT_PROCESSING. The remaining six match
        // PaymentErrorStateConfig exactly, so changing method from here reaches the same target
        // states as changing it from the error step.
        state.to(Event.PAYMENT_PROCESSING, State.CHANGE_PAYMENT_METHOD_PROCESSING)
        state.to(Event.CHANGE_TO_NEW_SBERPAY, State.CHANGE_PAYMENT_METHOD_TO_NEW_SBERPAY)
        state.to(Event.CHANGE_TO_EXISTING_SBERPAY, State.CHANGE_PAYMENT_METHOD_TO_EXISTING_SBERPAY)
        state.to(Event.CHANGE_TO_NEW_SBP, State.CHANGE_PAYMENT_METHOD_TO_NEW_SBP)
        state.to(Event.CHANGE_TO_EXISTING_SBP, State.CHANGE_PAYMENT_METHOD_TO_EXISTING_SBP)
        state.to(Event.CHANGE_TO_NEW_BANK_CARD, State.CHANGE_PAYMENT_METHOD_TO_NEW_BANK_CARD)
        state.to(Event.CHANGE_TO_EXISTING_BANK_CARD, State.CHANGE_PAYMENT_METHOD_TO_EXISTING_BANK_CARD)
    }
}
