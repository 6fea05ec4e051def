/*
 * Configures the CVV entry state. invoke installs ChatPaymentScenarioSetup15Enter with the shared
 * chatItems list and resourcesWrapper, then pairs events with target states. Only the subscription
 * choice and the three payment outcomes are routed from here. No exit action is installed, unlike
 * ChatPaymentScenarioSetup14.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_FAILED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_SUCCESS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SELECT_SUBSCRIPTION_OPTION
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_CHOOSE_SUBSCRIPTION_OPTION
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_ERROR
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_SUCCESSFUL
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_SUCCESSFUL_ENABLING_NOTIFICATIONS
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 * Экран ввода cvv карты
 */
class ChatPaymentScenarioSetup15(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function1<ChatMachineState, Unit> {

    override fun invoke(state: ChatMachineState) {
        state.onEnter(ChatPaymentScenarioSetup15Enter(chatItems, resourcesWrapper))

        // SELECT_SUBSCRIPTION_OPTION leads back to PAYMENT_CHOOSE_SUBSCRIPTION_OPTION, as it does
        // in the other payment states.
        state.to(SELECT_SUBSCRIPTION_OPTION, PAYMENT_CHOOSE_SUBSCRIPTION_OPTION)

        // Success, success with a notifications prompt, and failure map to their outcome states.
        // These three pairs repeat in every payment state configured in this package.
        state.to(PAYMENT_SUCCESS, PAYMENT_SUCCESSFUL)
        state.to(PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS, PAYMENT_SUCCESSFUL_ENABLING_NOTIFICATIONS)
        state.to(PAYMENT_FAILED, PAYMENT_ERROR)
    }
}
