/*
 * Configures the chat state machine state for paying with a saved bank card. It binds enter and
 * exit callbacks that work on the same chat list, then declares which event leads to which state:
 * card content, CVV entry, method choice or the amount-exceeded method choice.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class ExistingBankCardState(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (ChatMachineState) -> Unit {
    override fun invoke(state: ChatMachineState) {
        // Inside with, this is chatItems, so both callbacks change the one list the state was
        // built with.
        with(chatItems) {
            state.onEnter(ExistingBankCardEnter(this, resources))
            state.onExit(ExistingBankCardExit(this))
        }
        state.to(Event.SHOW_METHOD_EXISTING_BANK_CARD, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_EXISTING_BANK_CARD)
        state.to(Event.CVV_NEEDED, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_EXISTING_BANK_CARD_CVV_REQUIRED)
        state.to(Event.CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.PAYMENT_CONTENT_CHOOSE_METHOD)
        state.to(Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.PAYMENT_CONTENT_AMOUNT_EXCEED_CHOOSE_METHOD)
    }
}
