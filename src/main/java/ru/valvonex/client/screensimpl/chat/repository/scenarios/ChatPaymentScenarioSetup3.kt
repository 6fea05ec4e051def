/*
 * Configures the saved-card payment state. On entry it shows the saved-card message, the card and
 * a buy button. Follow-up events lead to CVV entry, the method chooser, subscription options,
 * success, success with a notification prompt, or error.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CVV_NEEDED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.HAS_SAVED_CARDS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_FAILED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_SUCCESS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PURCHASE_CHOOSE_PAYMENT
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SELECT_SUBSCRIPTION_OPTION
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.*
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal fun ChatPaymentScenarioSetup3(
    chatItems: ArrayList<ChatItemState>,
    resourcesWrapper: ResourcesWrapper
): (ChatMachineState) -> Unit = { state: ChatMachineState ->
    with(state) {
        onEnter(ChatPaymentScenarioSetup3OnEnter(chatItems, resourcesWrapper))

        // No onExit is set, so the items added on entry stay in chatItems after leaving unless the
        // next state's callbacks remove them.
        to(CVV_NEEDED, PAYMENT_FROM_SAVED_CARD_CVV_REQUIRED)
        to(PURCHASE_CHOOSE_PAYMENT, PAYMENT_CHOOSE_METHOD)
        to(PAYMENT_SUCCESS, PAYMENT_SUCCESSFUL)
        to(
            PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS,
            PAYMENT_SUCCESSFUL_ENABLING_NOTIFICATIONS
        )
        to(PAYMENT_FAILED, PAYMENT_ERROR)
        to(SELECT_SUBSCRIPTION_OPTION, PAYMENT_CHOOSE_SUBSCRIPTION_OPTION)
        // HAS_SAVED_CARDS is the only funding-source event accepted here; new-card, Google Play
        // and account events are not mapped from this state.
        to(HAS_SAVED_CARDS, PAYMENT_FROM_SAVED_CARD)
    }
}
