/*
 * Builds the configuration lambda for one chat state machine state. It attaches enter and exit
 * callbacks that share the chatItems list, resourcesWrapper and contextData, then registers each
 * event this state reacts to together with the state that event leads to. The routes cover
 * sign-in, every funding source, the payment-method chooser, subscription options and the payment
 * outcomes.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CVV_NEEDED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.HAS_GOOGLE_PLAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.HAS_NEW_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.HAS_ONLY_GOOGLE_PLAY
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.HAS_ONLY_NEW_CARD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.HAS_ONLY_PROFILE_ACCOUNT
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.HAS_ONLY_SAVED_CARDS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.HAS_PROFILE_ACCOUNT
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.HAS_SAVED_CARDS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.INITIAL
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_FAILED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_SUCCESS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PURCHASE_CHOOSE_PAYMENT
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SELECT_SUBSCRIPTION_OPTION
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.*
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal fun ChatPaymentScenarioSetup20(
    contextData: ChatContextData,
    chatItems: ArrayList<ChatItemState>,
    resourcesWrapper: ResourcesWrapper
): (ChatMachineState) -> Unit = { state: ChatMachineState ->
    with(state) {
        // The enter and exit callbacks are built each time a state is configured, and both close
        // over the same chatItems list, so the exit callback sees what the enter callback added.
        // The exit builder takes its arguments in a different order from the enter builder.
        onEnter(ChatPaymentScenarioSetup20OnEnter(contextData, chatItems, resourcesWrapper))
        onExit(ChatPaymentScenarioSetup20OnExit(chatItems, resourcesWrapper, contextData))

        // INITIAL is the only event here that leads outside the payment states, sending the chat
        // to AUTH.
        to(INITIAL, AUTH)

        // Funding sources come in pairs. The HAS_ONLY_ event leads to the PAYMENT_ONLY_ variant of
        // the state, and the HAS_ event leads to the plain one. For Google Play the only-variant
        // is the PROCESSING state.
        to(HAS_ONLY_GOOGLE_PLAY, PAYMENT_ONLY_FROM_GOOGLE_PLAY_PROCESSING)
        to(HAS_GOOGLE_PLAY, PAYMENT_FROM_GOOGLE_PLAY)
        to(HAS_ONLY_PROFILE_ACCOUNT, PAYMENT_ONLY_FROM_ACCOUNT)
        to(HAS_PROFILE_ACCOUNT, PAYMENT_FROM_ACCOUNT)
        to(HAS_ONLY_SAVED_CARDS, PAYMENT_ONLY_FROM_SAVED_CARD)
        to(HAS_SAVED_CARDS, PAYMENT_FROM_SAVED_CARD)
        to(PURCHASE_CHOOSE_PAYMENT, PAYMENT_CHOOSE_METHOD)
        to(CVV_NEEDED, PAYMENT_FROM_SAVED_CARD_CVV_REQUIRED)
        to(PAYMENT_SUCCESS, PAYMENT_SUCCESSFUL)
        to(
            PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS,
            PAYMENT_SUCCESSFUL_ENABLING_NOTIFICATIONS
        )
        to(PAYMENT_FAILED, PAYMENT_ERROR)
        to(HAS_NEW_CARD, PAYMENT_FROM_NEW_CARD)
        to(HAS_ONLY_NEW_CARD, PAYMENT_ONLY_FROM_NEW_CARD)
        to(SELECT_SUBSCRIPTION_OPTION, PAYMENT_CHOOSE_SUBSCRIPTION_OPTION)
    }
}
