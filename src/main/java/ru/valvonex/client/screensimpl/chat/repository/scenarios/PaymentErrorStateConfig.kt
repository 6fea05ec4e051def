/*
 * Configures the payment-error state: it shows the error bubbles on entry, removes them on exit,
 * and maps six change events to their own target states. The pairs cover new and existing SberPay,
 * SBP and bank card.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State as MachineState

@Suppress("DuplicatedCode")
internal class PaymentErrorStateConfig(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    override fun invoke(state: ChatMachineState) {
        state.onEnter(PaymentErrorEnterAction(chatItems, resources))
        state.onExit(PaymentErrorExitAction(chatItems))
        // Each event maps one-to-one onto the target state with the matching suffix. These six
        // transitions are the only ones this config declares.
        state.to(Event.CHANGE_TO_NEW_SBERPAY, State.CHANGE_PAYMENT_METHOD_TO_NEW_SBERPAY)
        state.to(Event.CHANGE_TO_EXISTING_SBERPAY, State.CHANGE_PAYMENT_METHOD_TO_EXISTING_SBERPAY)
        state.to(Event.CHANGE_TO_NEW_SBP, State.CHANGE_PAYMENT_METHOD_TO_NEW_SBP)
        state.to(Event.CHANGE_TO_EXISTING_SBP, State.CHANGE_PAYMENT_METHOD_TO_EXISTING_SBP)
        state.to(Event.CHANGE_TO_NEW_BANK_CARD, State.CHANGE_PAYMENT_METHOD_TO_NEW_BANK_CARD)
        state.to(Event.CHANGE_TO_EXISTING_BANK_CARD, State.CHANGE_PAYMENT_METHOD_TO_EXISTING_BANK_CARD)
    }
}
