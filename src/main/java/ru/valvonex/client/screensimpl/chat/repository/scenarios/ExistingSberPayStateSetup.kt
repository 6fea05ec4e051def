/*
 * Configures one state of the chat state machine by attaching ExistingSberPayOnEnter and
 * ExistingSberPayOnExit and declaring which event leads to which target state. Both handlers hold
 * the same chatItems list. Entry appends bubbles to that list and exit removes them, so the two
 * must share the one list instance passed in. Each invoke builds new handler objects.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class ExistingSberPayStateSetup(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : ((State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) -> Unit) {

    override fun invoke(state: State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) {
        with(state) {
            onEnter(ExistingSberPayOnEnter(chatItems, resources))
            onExit(ExistingSberPayOnExit(chatItems))

            // ExistingSberPayOnExit skips cleanup for this event, so moving on it keeps the step's
            // bubbles in the list.
            to(ChatStateMachineRepository.Event.SHOW_METHOD_EXISTING_SBERPAY, ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_SBERPAY)
            to(ChatStateMachineRepository.Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS, ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_SUCCESSFUL_ENABLING_NOTIFICATIONS)
            to(ChatStateMachineRepository.Event.CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_METHOD)
            // Unlike NewSberPayStateSetup, this state also handles
            // AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD.
            to(ChatStateMachineRepository.Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_CHOOSE_METHOD)

            // CARD_USED_FOR_TRIAL and SELECT_SUBSCRIPTION_OPTION both lead to the same
            // option-choosing state.
            to(ChatStateMachineRepository.Event.CARD_USED_FOR_TRIAL, ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION)
            to(ChatStateMachineRepository.Event.SELECT_SUBSCRIPTION_OPTION, ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION)

            to(ChatStateMachineRepository.Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING, ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING)
            to(ChatStateMachineRepository.Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS, ChatStateMachineRepository.State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS)
        }
    }
}
