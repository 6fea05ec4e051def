/*
 * Configures one state of the chat payment state machine. invoke receives a ChatMachineState,
 * installs ChatPaymentScenarioSetup12Enter as its entry action and then pairs events with the
 * target states they lead to. The entry action gets the same chatItems list and resourcesWrapper
 * passed to this constructor, so whatever it builds lands in the list this class was created with.
 * Besides the payment outcome routes, this state also pairs INITIAL with AUTH.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.GOOGLE_PLAY_DIALOG_DISMISS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.HAS_ONLY_GOOGLE_PLAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.INITIAL
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_FAILED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_SUCCESS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SELECT_SUBSCRIPTION_OPTION
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.AUTH
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_CHOOSE_SUBSCRIPTION_OPTION
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_ERROR
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_ONLY_FROM_GOOGLE_PLAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_SUCCESSFUL
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_SUCCESSFUL_ENABLING_NOTIFICATIONS
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 * Implements Function1, so it can be passed wherever a ChatMachineState configurator is expected.
 * It holds no state of its own beyond the two references it forwards.
 */
class ChatPaymentScenarioSetup12(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function1<ChatMachineState, Unit> {

    override fun invoke(state: ChatMachineState) {
        state.onEnter(ChatPaymentScenarioSetup12Enter(chatItems, resourcesWrapper))

        state.to(INITIAL, AUTH)

        // Both GOOGLE_PLAY_DIALOG_DISMISS and, at the end, HAS_ONLY_GOOGLE_PLAY lead to
        // PAYMENT_ONLY_FROM_GOOGLE_PLAY.
        state.to(GOOGLE_PLAY_DIALOG_DISMISS, PAYMENT_ONLY_FROM_GOOGLE_PLAY)

        state.to(SELECT_SUBSCRIPTION_OPTION, PAYMENT_CHOOSE_SUBSCRIPTION_OPTION)
        state.to(PAYMENT_SUCCESS, PAYMENT_SUCCESSFUL)
        state.to(PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS, PAYMENT_SUCCESSFUL_ENABLING_NOTIFICATIONS)
        state.to(PAYMENT_FAILED, PAYMENT_ERROR)

        state.to(HAS_ONLY_GOOGLE_PLAY, PAYMENT_ONLY_FROM_GOOGLE_PLAY)
    }
}
