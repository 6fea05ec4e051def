/*
 * Configures one chat state-machine state for subscription payment by a new bank card. It hooks
 * enter and exit handlers onto the state, then declares which event moves it to which subscription
 * state. Both handlers receive the same chat item list, so what they add or remove changes the
 * list the chat is built from. Ten transitions are declared, and no event appears twice.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State as StateMachineState

internal class ChatPaymentSubscriptionSetup10(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (ChatMachineState) -> Unit {

    override fun invoke(state: ChatMachineState) {
        // Aliases the shared list rather than copying it, so the handlers mutate this very
        // instance.
        val currentItems = chatItems
        // The subscription's new-card handlers (NewBankCardStateHandler/NewBankCardExitHandler)
        // are written as untyped functions.
        val enterHandler = NewBankCardStateHandler(currentItems, resources)
        val exitHandler = NewBankCardExitHandler(currentItems)
        // Forwards all three arguments unchanged, including fromHistory.
        state.onEnter { event, payload, fromHistory -> enterHandler(event, payload, fromHistory) }
        // The exit handler takes only the event and its payload, because no history flag exists on
        // exit.
        state.onExit { event, payload -> exitHandler(event, payload) }

        state.to(
            Event.PAYMENT_PROCESS_UPDATE,
            State.PAYMENT_SUBSCRIPTION_FROM_NEW_BANK_CARD
        )

        state.to(
            Event.SHOW_METHOD_NEW_BANK_CARD,
            State.PAYMENT_SUBSCRIPTION_FROM_NEW_BANK_CARD
        )

        state.to(
            Event.AMOUNT_EXCEED_WITHOUT_CHOICE,
            State.PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_FROM_NEW_BANK_CARD
        )

        state.to(
            Event.CHOOSE_PAYMENT_METHOD,
            State.PAYMENT_SUBSCRIPTION_CHOOSE_METHOD
        )

        state.to(
            Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS,
            State.PAYMENT_SUBSCRIPTION_SUCCESSFUL_ENABLING_NOTIFICATIONS
        )

        state.to(
            Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
            State.PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_CHOOSE_METHOD
        )

        state.to(
            Event.SELECT_SUBSCRIPTION_OPTION,
            State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION
        )

        // Both SELECT_SUBSCRIPTION_OPTION and CARD_USED_FOR_TRIAL lead to the same
        // option-selection state.
        state.to(
            Event.CARD_USED_FOR_TRIAL,
            State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION
        )

        state.to(
            Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING,
            State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING
        )

        state.to(
            Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
            State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS
        )
    }
}
