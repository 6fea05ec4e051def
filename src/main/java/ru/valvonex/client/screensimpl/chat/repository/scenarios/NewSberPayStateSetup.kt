/*
 * Configures the new-payment state of the chat state machine. NewSberPayOnEnter and
 * NewSberPayOnExit are attached around one shared chatItems list, so the bubbles added on entry
 * are the ones the exit handler clears. Each to call pairs an event with a target state, and
 * events not listed here get no transition from this setup.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class NewSberPayStateSetup(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : ((State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) -> Unit) {

    override fun invoke(state: State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) {
        with(state) {
            onEnter(NewSberPayOnEnter(chatItems, resources))
            onExit(NewSberPayOnExit(chatItems))

            // SHOW_METHOD_NEW_SBERPAY is the exit event for which NewSberPayOnExit keeps the list
            // intact.
            to(ChatStateMachineRepository.Event.SHOW_METHOD_NEW_SBERPAY, ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_NEW_SBERPAY)
            to(ChatStateMachineRepository.Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS, ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_SUCCESSFUL_ENABLING_NOTIFICATIONS)
            // Unlike ExistingSberPayStateSetup, no AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD transition
            // is declared here.
            to(ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_METHOD)

            // CARD_USED_FOR_TRIAL and SELECT_SUBSCRIPTION_OPTION both end in
            // PAYMENT_SUBSCRIPTION_CHOOSE_OPTION.
            to(ChatStateMachineRepository.Event.CARD_USED_FOR_TRIAL, ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION)
            to(ChatStateMachineRepository.Event.SELECT_SUBSCRIPTION_OPTION, ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION)

            to(ChatStateMachineRepository.Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING, ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING)
            to(ChatStateMachineRepository.Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS, ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS)
        }
    }
}
