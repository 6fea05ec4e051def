/*
 * Sets up one chat state-machine state for the change-payment-method flow, as a function applied
 * to that state. Entering hands off to a separate enter handler built from the same context,
 * shared item list and resources. Leaving removes the method-choice and SBP payment bubbles from
 * that list. Three events lead on to the existing-SBP, choose-method and check-error states.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatChangePaymentMethodItemProvider.ChangePaymentMethod
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatPaymentItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 * The chatItems list is shared by the enter handler and the exit cleanup, so both change the same
 * visible chat. contextData may be null and is only passed on.
 */
internal class ChatChangePaymentMethodStateSetup(
    private val contextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : ((ChatMachineState) -> Unit) {

    override fun invoke(state: ChatMachineState) {
        val chatItems = chatItems
        state.onEnter(ChatChangePaymentMethodScenarioSetup9Enter(contextData, chatItems, resources))

        // Exit removes this screen's bubbles in two groups, keyed by the change-method provider
        // and the payment provider, so the next state starts without stale choice and SBP items.
        state.onExit { _, _ ->
            chatItems.removeBubbles(
                ChangePaymentMethod.CHOOSE_METHOD_MESSAGE,
                ChangePaymentMethod.CHOOSE_METHOD_MESSAGE_COLLAPSED,
                ChangePaymentMethod.BIND_SBP_BUTTON
            )

            chatItems.removeBubbles(
                ChatPaymentItemProvider.Payment.EXISTING_SBP,
                ChatPaymentItemProvider.Payment.BUY_FROM_SBP_BUTTON,
                ChatPaymentItemProvider.Payment.PAYMENT_AGREEMENTS_MESSAGE
            )
        }

        state.to(ChatStateMachineRepository.Event.CHANGE_TO_EXISTING_SBP,
            ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_TO_EXISTING_SBP)
        state.to(ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD,
            ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_CHOOSE_METHOD)
        state.to(ChatStateMachineRepository.Event.CHECK_ERROR_CHOOSE_PAYMENT_METHOD,
            ChatStateMachineRepository.State.CHANGE_PAYMENT_METHOD_CHECK_ERROR_CHOOSE_METHOD)
    }
}
