/*
 * Configures the amount-exceed choose-method state of the chat state machine: it registers an
 * enter handler, an exit handler and the events that lead out of the state. Both handlers share
 * one chatItems list and one resources wrapper. The enter handler appends the error bubble, the
 * choose-method message and the method buttons. The exit handler removes those bubbles and appends
 * the collapsed choose-method bubble, except when the exit is caused by this state's own event.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 * Состояние после ошибки превышения суммы.
 * Настраивает состояние [ChatStateMachineRepository.State.PAYMENT_CONTENT_AMOUNT_EXCEED_CHOOSE_METHOD] и обрабатывает входящие события
 * - onEnter: событие [ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD]
 * - onExit:  [ChatStateMachineRepository.Event]
 * - переходы из стейта => [ChatStateMachineRepository.State] <= [ChatStateMachineRepository.Event]
 */
internal class AmountExceedState(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) -> Unit {

    /**
     * Only registers callbacks and transitions on the given state builder; chatItems is changed
     * later, when the machine runs the handlers.
     */
    override fun invoke(state: State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) {
        // The enter and exit handlers get the same list, so the exit handler can remove by bubble
        // type what the enter handler added.
        state.onEnter(AmountExceedOnEnter(chatItems, resources))
        state.onExit(AmountExceedOnExit(chatItems, resources))
        // For this event, AmountExceedOnExit skips its cleanup and leaves the existing bubbles in
        // place.
        state.to(ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.PAYMENT_CONTENT_AMOUNT_EXCEED_CHOOSE_METHOD)
        // Any event other than the self event, including this one, makes the exit handler remove
        // the three bubbles and append the collapsed bubble.
        state.to(ChatStateMachineRepository.Event.PAYMENT_PROCESSING, ChatStateMachineRepository.State.PAYMENT_CONTENT_PROCESSING)
        // оплата со счета
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_ACCOUNT, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_ACCOUNT)
        // оплата сберпей с сохраненного способа оплаты
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_SBERPAY, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_EXISTING_SBERPAY)
        // оплата сберпей с нового способа оплаты
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_SBERPAY)
        // оплата СБП с сохраненного способа оплаты
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_SBP, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_EXISTING_SBP)
        // оплата СБП с нового способа оплаты
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_SBP)
        // Like the other SHOW_METHOD events, this transition leaves the chat with only the
        // collapsed choose-method bubble from this state.
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_BANK_CARD, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_EXISTING_BANK_CARD)
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_BANK_CARD)
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_GOOGLE_PLAY, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_GOOGLE_PLAY)
    }
}
