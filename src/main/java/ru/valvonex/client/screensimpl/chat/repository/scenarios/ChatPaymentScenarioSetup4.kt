/*
 * Configures the new-card payment state. On entry it shows a card web view and a change-payment
 * button. Events lead to another new-card state, the method chooser, success, success with a
 * notification prompt, or error.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.HAS_NEW_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_FAILED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_SUCCESS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PURCHASE_CHOOSE_PAYMENT
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.*
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal fun ChatPaymentScenarioSetup4(
    chatItems: ArrayList<ChatItemState>,
    resourcesWrapper: ResourcesWrapper
): (ChatMachineState) -> Unit = { state: ChatMachineState ->
    with(state) {
        onEnter(ChatPaymentScenarioSetup4OnEnter(chatItems, resourcesWrapper))

        // Unlike Setup5, it registers PURCHASE_CHOOSE_PAYMENT alongside the change-payment button
        // added on entry. It registers no SELECT_SUBSCRIPTION_OPTION and no onExit, so its items
        // are left for the next state.
        to(HAS_NEW_CARD, PAYMENT_FROM_NEW_CARD)
        to(PURCHASE_CHOOSE_PAYMENT, PAYMENT_CHOOSE_METHOD)
        to(PAYMENT_SUCCESS, PAYMENT_SUCCESSFUL)
        to(
            PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS,
            PAYMENT_SUCCESSFUL_ENABLING_NOTIFICATIONS
        )
        to(PAYMENT_FAILED, PAYMENT_ERROR)
    }
}
