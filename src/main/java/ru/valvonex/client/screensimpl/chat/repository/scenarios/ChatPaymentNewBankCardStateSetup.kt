/*
 * Configures a ChatMachineState when called as a plain function. It attaches an enter handler and
 * an exit handler that both use the same chatItems list, then registers five event-to-state
 * transitions.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

// Sets up the enter/exit actions and transitions of the "payment from new bank card" state.
internal class ChatPaymentNewBankCardStateSetup(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    /**
     * Implementing the function type lets this object be passed wherever a (ChatMachineState) ->
     * Unit is expected.
     */
    override fun invoke(newState: ChatMachineState) {
        newState.onEnter(NewBankCardEnter(chatItems, resources))
        // Only the exit handler omits resources, but it shares the chatItems list given to the
        // enter handler.
        newState.onExit(NewBankCardExit(chatItems))
        // This event and SHOW_METHOD_NEW_BANK_CARD both lead to
        // PAYMENT_CONTENT_FROM_NEW_BANK_CARD.
        newState.to(
            ChatStateMachineRepository.Event.PAYMENT_PROCESS_UPDATE,
            ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_BANK_CARD
        )
        newState.to(
            ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD,
            ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_BANK_CARD
        )
        newState.to(
            ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
            ChatStateMachineRepository.State.PAYMENT_CONTENT_CHOOSE_METHOD
        )
        // The two amount-exceed events split: one goes to the choose-method variant, the other to
        // the new-bank-card variant.
        newState.to(
            ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
            ChatStateMachineRepository.State.PAYMENT_CONTENT_AMOUNT_EXCEED_CHOOSE_METHOD
        )
        newState.to(
            ChatStateMachineRepository.Event.AMOUNT_EXCEED_WITHOUT_CHOICE,
            ChatStateMachineRepository.State.PAYMENT_CONTENT_AMOUNT_EXCEED_FROM_NEW_BANK_CARD
        )
    }
}
