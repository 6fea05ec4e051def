/*
 * Configures another chat state in the same way as the setup8 variant, with
 * ChatPaymentSubscriptionScenarioSetup9Enter adding items on entry and
 * ChatPaymentSubscriptionScenarioSetup9Exit removing them on exit, both bound to one shared item
 * list.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State as MachineState

internal fun ChatMachineState.chatPaymentSubscriptionScenarioSetup9(
    chatItems: ArrayList<ChatItemState>,
    resources: ResourcesWrapper,
) {
    onEnter(ChatPaymentSubscriptionScenarioSetup9Enter(chatItems, resources))
    onExit(ChatPaymentSubscriptionScenarioSetup9Exit(chatItems))

    // Unlike the setup8 state, this one has no transitions for SHOW_METHOD_EXISTING_BANK_CARD,
    // CVV_NEEDED or CHOOSE_PAYMENT_METHOD, while the trial-card event, like option selection,
    // leads to the option choice.
    to(Event.SELECT_SUBSCRIPTION_OPTION, State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION)
    to(Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, State.PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_CHOOSE_METHOD)
    to(Event.CARD_USED_FOR_TRIAL, State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION)
    to(
        Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS,
        State.PAYMENT_SUBSCRIPTION_SUCCESSFUL_ENABLING_NOTIFICATIONS,
    )
    to(
        Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING,
        State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_LANDING,
    )
    to(
        Event.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
        State.PAYMENT_SUBSCRIPTION_UPSALE_TRIAL_IZI_TO_IVI_ENABLING_NOTIFICATIONS,
    )
}
