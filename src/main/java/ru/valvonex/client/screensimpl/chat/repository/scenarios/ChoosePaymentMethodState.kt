package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 * Настройка состояния [ChatStateMachineRepository.State.PAYMENT_CONTENT_CHOOSE_METHOD]:
 * - onEnter: [ChatStateMachineRepository.State.PAYMENT_CONTENT_CHOOSE_METHOD] <= [ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD]
 * - onExit: [ChatStateMachineRepository.State.PAYMENT_CONTENT_CHOOSE_METHOD] => [ChatStateMachineRepository.Event]
 * - переходы => [ChatStateMachineRepository.State] <= [ChatStateMachineRepository.Event]
 */
internal class ChoosePaymentMethodState(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) -> Unit {
    /**
     * Добавление бабла выбора способа оплаты.
     * При выходе из состояния по другому событию бабл выбора способа оплаты убирается
     * и возвращается свернутый бабл в исходном состоянии.
     */
    override fun invoke(state: State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) {
        // This only registers handlers and transitions on the given state and adds no bubbles
        // itself. Both handlers get the same chatItems list, so the exit handler removes by type
        // exactly the bubble types the enter handler appends.
        state.onEnter(ChoosePaymentMethodOnEnter(chatItems, resources))
        // The exit handler skips cleanup for CHOOSE_PAYMENT_METHOD, which matches the
        // self-transition registered next. That event updates the methods list and does not swap
        // it for the collapsed bubble.
        state.onExit(ChoosePaymentMethodOnExit(chatItems, resources))
        // обновляем в бабле список методов
        state.to(ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.PAYMENT_CONTENT_CHOOSE_METHOD)
        // оплата со счета
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_ACCOUNT, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_ACCOUNT)
        // оплата картой с сохраненного способа оплаты
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_BANK_CARD, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_EXISTING_BANK_CARD)
        // оплата картой с нового способа оплаты
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_NEW_BANK_CARD, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_BANK_CARD)
        // оплата СБП с сохраненного способа оплаты
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_SBP, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_EXISTING_SBP)
        // оплата СБП с нового способа оплаты
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBP, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_SBP)
        // оплата сберпей с сохраненного способа оплаты
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_SBERPAY, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_EXISTING_SBERPAY)
        // оплата сберпей с нового способа оплаты
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_SBERPAY)
        // оплата гугл плэй
        state.to(ChatStateMachineRepository.Event.SHOW_METHOD_GOOGLE_PLAY, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_GOOGLE_PLAY)
    }
}
