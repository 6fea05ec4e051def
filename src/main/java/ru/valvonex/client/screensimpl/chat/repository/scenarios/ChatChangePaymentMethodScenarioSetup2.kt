package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

/**
 * The amount-exceed state: shows the error with the payment methods to choose again, and a choice
 * leads to the same change states as the first method choice.
 */
internal class ChatChangePaymentMethodScenarioSetup2(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {

    override fun invoke(state: ChatMachineState) {
        state.onEnter(ChatChangePaymentMethodScenarioSetup2Enter(chatItems, resources))
        state.onExit(ChatChangePaymentMethodScenarioSetup2Exit(chatItems))

        state.to(Event.CHANGE_TO_NEW_SBERPAY, State.CHANGE_PAYMENT_METHOD_TO_NEW_SBERPAY)
        state.to(Event.CHANGE_TO_EXISTING_SBERPAY, State.CHANGE_PAYMENT_METHOD_TO_EXISTING_SBERPAY)
        state.to(Event.CHANGE_TO_NEW_SBP, State.CHANGE_PAYMENT_METHOD_TO_NEW_SBP)
        state.to(Event.CHANGE_TO_EXISTING_SBP, State.CHANGE_PAYMENT_METHOD_TO_EXISTING_SBP)
        state.to(Event.CHANGE_TO_NEW_BANK_CARD, State.CHANGE_PAYMENT_METHOD_TO_NEW_BANK_CARD)
        state.to(Event.CHANGE_TO_EXISTING_BANK_CARD, State.CHANGE_PAYMENT_METHOD_TO_EXISTING_BANK_CARD)
    }
}
