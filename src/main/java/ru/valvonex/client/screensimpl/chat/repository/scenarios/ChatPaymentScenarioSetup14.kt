/*
 * Configures the saved-card payment state. invoke installs an entry action that fills the shared
 * chatItems list with the saved-card items, and an exit action that runs removeBubbles for every
 * Payment value when the state is left. Both actions receive the same chatItems instance. Events
 * then map to the subscription choice, the CVV step, the payment method choice and the three
 * payment outcomes.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.CVV_NEEDED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_FAILED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_SUCCESS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.PURCHASE_CHOOSE_PAYMENT
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event.SELECT_SUBSCRIPTION_OPTION
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_CHOOSE_METHOD
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_CHOOSE_SUBSCRIPTION_OPTION
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_ERROR
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_FROM_SAVED_CARD_CVV_REQUIRED
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_SUCCESSFUL
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State.PAYMENT_SUCCESSFUL_ENABLING_NOTIFICATIONS
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

/**
 * В чате "Данные сохраненной карты"
 *
 * +Переход на экран "Выберите способ оплаты"
 */
class ChatPaymentScenarioSetup14(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper,
) : Function1<ChatMachineState, Unit> {

    override fun invoke(state: ChatMachineState) {
        state.onEnter(ChatPaymentScenarioSetup14Enter(chatItems, resourcesWrapper))
        // The exit action needs only chatItems because it removes items rather than building them,
        // so it takes no resourcesWrapper.
        state.onExit(ChatPaymentScenarioSetup14Exit(chatItems))

        state.to(SELECT_SUBSCRIPTION_OPTION, PAYMENT_CHOOSE_SUBSCRIPTION_OPTION)

        // CVV_NEEDED is the only event here that leads to the CVV state.
        state.to(CVV_NEEDED, PAYMENT_FROM_SAVED_CARD_CVV_REQUIRED)

        // PURCHASE_CHOOSE_PAYMENT leads to PAYMENT_CHOOSE_METHOD rather than to an outcome with
        // this card.
        state.to(PURCHASE_CHOOSE_PAYMENT, PAYMENT_CHOOSE_METHOD)
        state.to(PAYMENT_SUCCESS, PAYMENT_SUCCESSFUL)
        state.to(PAYMENT_SUCCESS_ASK_ENABLE_NOTIFICATIONS, PAYMENT_SUCCESSFUL_ENABLING_NOTIFICATIONS)
        state.to(PAYMENT_FAILED, PAYMENT_ERROR)
    }
}
