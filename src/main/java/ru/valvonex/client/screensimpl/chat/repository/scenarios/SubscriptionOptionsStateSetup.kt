/*
 * Configures the subscription option state of the chat state machine. It registers the enter and
 * exit actions and maps thirteen events to target states. Both actions receive the same chatItems
 * list and contextData, so the exit action can remove or replace what the enter action appends.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import java.util.ArrayList

import kotlin.Unit

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class SubscriptionOptionsStateSetup(
    private val chatItems: ArrayList<ChatItemState>,
    private val contextData: ChatContextData,
    private val resources: ResourcesWrapper,
) : Function1<ru.valvonex.statemachine.State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>, Unit> {
    override fun invoke(state: ru.valvonex.statemachine.State<ChatStateMachineRepository.State, ChatStateMachineRepository.Event>) {
        state.onEnter(SubscriptionOptionsEnterAction(chatItems, contextData, resources))
        // The exit action's constructor takes resources before contextData, which is the reverse
        // of the enter action's order.
        state.onExit(SubscriptionOptionsExitAction(chatItems, resources, contextData))
        // This is the one event the exit action skips, so moving to
        // PAYMENT_SUBSCRIPTION_CHOOSE_OPTION keeps the picker bubbles in place.
        state.to(Event.SELECT_SUBSCRIPTION_OPTION, State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION)
        // INITIAL leads back to AUTH, and on this exit the picker is still replaced by the snapped
        // summary.
        state.to(Event.INITIAL, State.AUTH)
        // Each SHOW_METHOD event from here on leads to the subscription state for that payment
        // method.
        state.to(Event.SHOW_METHOD_GOOGLE_PLAY, State.PAYMENT_SUBSCRIPTION_FROM_GOOGLE_PLAY)
        state.to(Event.SHOW_METHOD_ACCOUNT, State.PAYMENT_SUBSCRIPTION_FROM_ACCOUNT)
        state.to(Event.SHOW_METHOD_NEW_SBERPAY, State.PAYMENT_SUBSCRIPTION_FROM_NEW_SBERPAY)
        state.to(Event.SHOW_METHOD_EXISTING_SBERPAY, State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_SBERPAY)
        state.to(Event.SHOW_METHOD_EXISTING_BANK_CARD, State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_BANK_CARD)
        state.to(Event.CHOOSE_PAYMENT_METHOD, State.PAYMENT_SUBSCRIPTION_CHOOSE_METHOD)
        state.to(Event.CVV_NEEDED, State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_BANK_CARD_CVV_REQUIRED)
        state.to(Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS, State.PAYMENT_SUBSCRIPTION_SUCCESSFUL_ENABLING_NOTIFICATIONS)
        state.to(Event.SHOW_METHOD_NEW_BANK_CARD, State.PAYMENT_SUBSCRIPTION_FROM_NEW_BANK_CARD)
        state.to(Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING, State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING)
        state.to(Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS, State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS)
    }
}
