/*
 * Configures the subscription payment-method choice state. The enter handler shows an optional
 * upsale warning, a prompt and the method list, and the exit handler swaps them for a collapsed
 * message. Both handlers share the same chat item list, and both get resources because each
 * creates new items. The transitions map every SHOW_METHOD_ event to its own subscription payment
 * state.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State as StateMachineState

internal class ChatPaymentSubscriptionSetup12(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (ChatMachineState) -> Unit {

    override fun invoke(state: ChatMachineState) {
        val currentItems = chatItems
        state.onEnter(ChatPaymentSubscriptionSetup12OnEnter(currentItems, resources))
        state.onExit(ChatPaymentSubscriptionSetup12OnExit(currentItems, resources))

        // CHOOSE_PAYMENT_METHOD is the one leaving event on which the exit handler keeps the
        // choice bubbles.
        state.to(
            Event.CHOOSE_PAYMENT_METHOD,
            State.PAYMENT_SUBSCRIPTION_CHOOSE_METHOD
        )

        state.to(
            Event.SELECT_SUBSCRIPTION_OPTION,
            State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION
        )

        // Each SHOW_METHOD_ event below goes to the FROM_ state named after the same method:
        // account, existing or new card, existing or new SBP, existing or new SberPay, and Google
        // Play.
        state.to(
            Event.SHOW_METHOD_ACCOUNT,
            State.PAYMENT_SUBSCRIPTION_FROM_ACCOUNT
        )

        state.to(
            Event.SHOW_METHOD_EXISTING_BANK_CARD,
            State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_BANK_CARD
        )

        state.to(
            Event.SHOW_METHOD_NEW_BANK_CARD,
            State.PAYMENT_SUBSCRIPTION_FROM_NEW_BANK_CARD
        )

        state.to(
            Event.SHOW_METHOD_EXISTING_SBP,
            State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_SBP
        )

        state.to(
            Event.SHOW_METHOD_NEW_SBP,
            State.PAYMENT_SUBSCRIPTION_FROM_NEW_SBP
        )

        state.to(
            Event.SHOW_METHOD_EXISTING_SBERPAY,
            State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_SBERPAY
        )

        state.to(
            Event.SHOW_METHOD_NEW_SBERPAY,
            State.PAYMENT_SUBSCRIPTION_FROM_NEW_SBERPAY
        )

        state.to(
            Event.SHOW_METHOD_GOOGLE_PLAY,
            State.PAYMENT_SUBSCRIPTION_FROM_GOOGLE_PLAY
        )

        // A successful payment can move straight from this state to the notifications prompt
        // without passing through a method state.
        state.to(
            Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS,
            State.PAYMENT_SUBSCRIPTION_SUCCESSFUL_ENABLING_NOTIFICATIONS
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
