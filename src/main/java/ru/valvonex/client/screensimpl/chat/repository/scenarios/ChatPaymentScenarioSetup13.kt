/*
 * Configures a payment state whose entry action, ChatPaymentScenarioSetup13Enter, rebuilds the
 * chat around a single Google Play item. invoke installs that action with the shared chatItems
 * list and resourcesWrapper, then pairs events with target states. The routes match
 * ChatPaymentScenarioSetup12, except that no INITIAL pair is registered here.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.GOOGLE_PLAY_DIALOG_DISMISS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.HAS_ONLY_GOOGLE_PLAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_FAILED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_SUCCESS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SELECT_SUBSCRIPTION_OPTION
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_CHOOSE_SUBSCRIPTION_OPTION
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_ERROR
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_ONLY_FROM_GOOGLE_PLAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_SUCCESSFUL
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_SUCCESSFUL_ENABLING_NOTIFICATIONS
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 * В чате Google Play
 */
class ChatPaymentScenarioSetup13(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function1<ChatMachineState, Unit> {

    override fun invoke(state: ChatMachineState) {
        // The entry action gets the same list instance, so its edits are visible to every holder
        // of chatItems.
        state.onEnter(ChatPaymentScenarioSetup13Enter(chatItems, resourcesWrapper))

        // Dismissing the dialog leads to PAYMENT_ONLY_FROM_GOOGLE_PLAY, the same target
        // HAS_ONLY_GOOGLE_PLAY uses below.
        state.to(GOOGLE_PLAY_DIALOG_DISMISS, PAYMENT_ONLY_FROM_GOOGLE_PLAY)

        state.to(SELECT_SUBSCRIPTION_OPTION, PAYMENT_CHOOSE_SUBSCRIPTION_OPTION)
        // Success, success with a notifications prompt, and failure each have their own target
        // state.
        state.to(PAYMENT_SUCCESS, PAYMENT_SUCCESSFUL)
        state.to(PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS, PAYMENT_SUCCESSFUL_ENABLING_NOTIFICATIONS)
        state.to(PAYMENT_FAILED, PAYMENT_ERROR)

        state.to(HAS_ONLY_GOOGLE_PLAY, PAYMENT_ONLY_FROM_GOOGLE_PLAY)
    }
}
