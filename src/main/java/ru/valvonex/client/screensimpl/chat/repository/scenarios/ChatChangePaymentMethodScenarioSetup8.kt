/*
 * Configures the payment-error state. Unlike the two setups above, it takes no contextData,
 * because its enter handler reads no scenario fields and only adds an error bubble and a
 * processing bubble. The exit handler removes those bubbles except on one event. Its three
 * transitions are the same event-to-state pairs as in the processing setup.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHECK_ERROR_WITHOUT_CHOICE
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_CHECK_ERROR_CHOOSE_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_CHECK_ERROR_FROM_NEW_SBP
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_CHOOSE_METHOD
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal fun ChatChangePaymentMethodScenarioSetup8(
    chatItems: ArrayList<ChatItemState>,
    resources: ResourcesWrapper,
) = fun State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>.() {
    // The enter handler receives the isPopup flag from the machine and adds nothing on a popup
    // entry.
    onEnter(
        ChatChangePaymentMethodScenarioSetup8Enter(
            chatItems = chatItems,
            resources = resources,
        )
    )
    // On CHECK_ERROR_WITHOUT_CHOICE the exit keeps both bubbles, so they are still in chatItems
    // when CHANGE_PAYMENT_METHOD_CHECK_ERROR_FROM_NEW_SBP is entered.
    onExit(
        ChatChangePaymentMethodScenarioSetup8Exit(chatItems),
    )
    to(CHOOSE_PAYMENT_METHOD, CHANGE_PAYMENT_METHOD_CHOOSE_METHOD)
    to(CHECK_ERROR_CHOOSE_PAYMENT_METHOD, CHANGE_PAYMENT_METHOD_CHECK_ERROR_CHOOSE_METHOD)
    to(CHECK_ERROR_WITHOUT_CHOICE, CHANGE_PAYMENT_METHOD_CHECK_ERROR_FROM_NEW_SBP)
}
