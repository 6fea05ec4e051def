/*
 * Configures the state that shows a payment-processing message. Entering appends a prompt, the
 * processing bubble and, only when choosing another method is enabled, a change-payment button;
 * leaving removes them. One event returns to the method choice, and two error-check events lead to
 * separate error states.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHECK_ERROR_WITHOUT_CHOICE
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_CHECK_ERROR_CHOOSE_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_CHECK_ERROR_FROM_NEW_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_CHOOSE_METHOD
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal fun ChatChangePaymentMethodScenarioSetup7(
    contextData: ChatContextData?,
    chatItems: ArrayList<ChatItemState>,
    resources: ResourcesWrapper,
) = fun State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>.() {
    onEnter(
        ChatChangePaymentMethodScenarioSetup7Enter(
            contextData = contextData,
            chatItems = chatItems,
            resources = resources,
        )
    )
    onExit(
        ChatChangePaymentMethodScenarioSetup7Exit(chatItems),
    )
    to(CHOOSE_PAYMENT_METHOD, CHANGE_PAYMENT_METHOD_CHOOSE_METHOD)
    // The two check-error events split on whether a choice is offered: with one, to the
    // check-error choose-method state; without, to CHANGE_PAYMENT_METHOD_CHECK_ERROR_FROM_NEW_SBP.
    to(CHECK_ERROR_CHOOSE_PAYMENT_METHOD, CHANGE_PAYMENT_METHOD_CHECK_ERROR_CHOOSE_METHOD)
    to(CHECK_ERROR_WITHOUT_CHOICE, CHANGE_PAYMENT_METHOD_CHECK_ERROR_FROM_NEW_SBP)
}
