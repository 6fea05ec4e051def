package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_CHOOSE_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_CHOOSE_METHOD
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 * Sets up the new SberPay state: while the bank app pays, the chat shows the processing step of
 * its new SBP twin (step 7), and the change button or an amount-exceed answer leaves it, as from
 * the existing SberPay state (step 6).
 */
internal fun ChatChangePaymentMethodScenarioSetup5(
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
    to(AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, CHANGE_PAYMENT_METHOD_AMOUNT_EXCEED_CHOOSE_METHOD)
}
