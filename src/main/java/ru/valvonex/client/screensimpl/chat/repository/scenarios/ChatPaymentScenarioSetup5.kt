/*
 * Configures a second new-card payment state. Unlike Setup4, it has an exit callback that clears
 * the payment bubbles, so its card form is removed when the state is left.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.HAS_NEW_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_FAILED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_SUCCESS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SELECT_SUBSCRIPTION_OPTION
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.*
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal fun ChatPaymentScenarioSetup5(
    chatItems: ArrayList<ChatItemState>,
    resourcesWrapper: ResourcesWrapper
): (ChatMachineState) -> Unit = { state: ChatMachineState ->
    with(state) {
        onEnter(ChatPaymentScenarioSetup5OnEnter(chatItems, resourcesWrapper))
        // The exit callback removes this state's items, because its enter callback adds items
        // without clearing first.
        onExit(ChatPaymentScenarioSetup5OnExit(chatItems))

        // Events lead to the new-card state, success, success with a notification prompt, error or
        // subscription options. No PURCHASE_CHOOSE_PAYMENT route back to the method chooser is
        // registered.
        to(HAS_NEW_CARD, PAYMENT_FROM_NEW_CARD)
        to(PAYMENT_SUCCESS, PAYMENT_SUCCESSFUL)
        to(
            PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS,
            PAYMENT_SUCCESSFUL_ENABLING_NOTIFICATIONS
        )
        to(PAYMENT_FAILED, PAYMENT_ERROR)
        to(SELECT_SUBSCRIPTION_OPTION, PAYMENT_CHOOSE_SUBSCRIPTION_OPTION)
    }
}
