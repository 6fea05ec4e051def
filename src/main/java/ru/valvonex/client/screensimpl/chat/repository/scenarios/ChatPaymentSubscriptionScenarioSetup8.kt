/*
 * Configures one chat state-machine state. On entry, ExistingBankCardOnEnter gets the shared chat
 * item list and resources, and on exit ExistingBankCardOnExit gets that same list. Each following
 * to call pairs an event this state answers with the state that event leads to.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State as MachineState

internal fun ChatMachineState.chatPaymentSubscriptionScenarioSetup8(
    chatItems: ArrayList<ChatItemState>,
    resources: ResourcesWrapper,
) {
    // Both handlers receive the same chatItems instance, so the list the entry handler works on is
    // the one the exit handler later sees.
    onEnter(ExistingBankCardOnEnter(chatItems, resources))
    onExit(ExistingBankCardOnExit(chatItems))

    to(
        Event.SHOW_METHOD_EXISTING_BANK_CARD,
        State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_BANK_CARD,
    )
    to(
        Event.CVV_NEEDED,
        State.PAYMENT_SUBSCRIPTION_FROM_EXISTING_BANK_CARD_CVV_REQUIRED,
    )
    to(
        Event.CHOOSE_PAYMENT_METHOD,
        State.PAYMENT_SUBSCRIPTION_CHOOSE_METHOD,
    )
    to(
        Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS,
        State.PAYMENT_SUBSCRIPTION_SUCCESSFUL_ENABLING_NOTIFICATIONS,
    )
    to(
        Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD,
        State.PAYMENT_SUBSCRIPTION_AMOUNT_EXCEED_CHOOSE_METHOD,
    )
    // CARD_USED_FOR_TRIAL and SELECT_SUBSCRIPTION_OPTION both lead to
    // PAYMENT_SUBSCRIPTION_CHOOSE_OPTION.
    to(
        Event.CARD_USED_FOR_TRIAL,
        State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION,
    )

    to(
        Event.SELECT_SUBSCRIPTION_OPTION,
        State.PAYMENT_SUBSCRIPTION_CHOOSE_OPTION,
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
