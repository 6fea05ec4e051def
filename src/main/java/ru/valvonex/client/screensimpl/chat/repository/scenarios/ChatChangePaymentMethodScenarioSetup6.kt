/*
 * Builds the configuration block for one chat state machine state. It returns a lambda with State
 * as receiver that wires three things: an enter handler that appends this state's bubbles to
 * chatItems, an exit handler that removes them, and three outgoing transitions. The same chatItems
 * list is captured by both handlers, so the exit handler can strip exactly the bubble types the
 * enter handler put there.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHANGE_TO_EXISTING_SBERPAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_CHOOSE_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_CHOOSE_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_TO_EXISTING_SBERPAY
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal fun ChatChangePaymentMethodScenarioSetup6(
    contextData: ChatContextData?,
    chatItems: ArrayList<ChatItemState>,
    resources: ResourcesWrapper,
) = fun State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>.() {
    // contextData is captured here as a reference, and currentScenario is read from it each time
    // the state is entered rather than once now.
    onEnter(
        ChatChangePaymentMethodScenarioSetup6Enter(
            contextData = contextData,
            chatItems = chatItems,
            resources = resources,
        )
    )
    onExit(
        ChatChangePaymentMethodScenarioSetup6Exit(chatItems)
    )
    // The three transitions lead to switching to an existing SberPay method, to the plain method
    // choice, or to the amount-exceeded method choice.
    to(CHANGE_TO_EXISTING_SBERPAY, CHANGE_PAYMENT_METHOD_TO_EXISTING_SBERPAY)
    to(CHOOSE_PAYMENT_METHOD, CHANGE_PAYMENT_METHOD_CHOOSE_METHOD)
    to(AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_CHOOSE_METHOD)
}
