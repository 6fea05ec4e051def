/*
 * Configures the check-error choose-method state, in which both handlers work on one shared
 * chatItems list. On entry the state appends an error bubble, the collapsed choose-method bubble
 * and the method choice built from the PaymentMethods payload. On exit it removes only the error
 * bubble and the method choice, so the collapsed bubble stays in the chat. Its outgoing events and
 * target states are the same as in AmountExceedState, apart from the self event.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 * Настройка состояния [ChatStateMachineRepository.State.PAYMENT_CONTENT_CHECK_ERROR_CHOOSE_METHOD]
 * - onEnter: [ChatStateMachineRepository.State.PAYMENT_CONTENT_CHECK_ERROR_CHOOSE_METHOD] <= [ChatStateMachineRepository.Event]
 * - onExit: [ChatStateMachineRepository.State.PAYMENT_CONTENT_CHECK_ERROR_CHOOSE_METHOD] => [ChatStateMachineRepository.Event]
 * - переходы => [ChatStateMachineRepository.State] <= [ChatStateMachineRepository.Event]
 */
internal class CheckErrorState(
        private val chatItems: ArrayList<ChatItemState>,
        private val resources: ResourcesWrapper
) : (State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) -> Unit {
    /**
     *  Добавление в чат сообщения об ошибке и блока доступных способов оплаты.
     */
    override fun invoke(state: State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) {
        // The enter handler does nothing when isInitial is true, so an initial entry adds no
        // bubbles.
        state.onEnter(CheckErrorOnEnter(chatItems, resources))
        // The exit handler needs no resources because it only removes bubbles and creates none.
        state.onExit(CheckErrorOnExit(chatItems))

        // This self event is the only one for which CheckErrorOnExit keeps the error bubble and
        // the method choice.
        state.to(ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.PAYMENT_CONTENT_CHECK_ERROR_CHOOSE_METHOD)
        // Leaving to processing removes the error bubble and the method choice but keeps the
        // collapsed bubble.
        state.to(ChatStateMachineRepository.Event.PAYMENT_PROCESSING, ChatStateMachineRepository.State.PAYMENT_CONTENT_PROCESSING)
        // оплата со счета
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_ACCOUNT, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_ACCOUNT)
        // Bank card, SberPay, SBP and Google Play events each map to their own payment content
        // state, with the same cleanup on exit.
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_BANK_CARD, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_EXISTING_BANK_CARD)
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_BANK_CARD)
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_SBERPAY, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_EXISTING_SBERPAY)
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_SBERPAY)
        // оплата СБП с сохраненного способа оплаты
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_SBP, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_EXISTING_SBP)
        // оплата СБП с нового способа оплаты
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_SBP)
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_GOOGLE_PLAY, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_GOOGLE_PLAY)
    }
}
