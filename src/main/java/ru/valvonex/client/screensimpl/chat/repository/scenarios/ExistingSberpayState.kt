/*
 * Sets up the saved-Sberpay state. Its enter and exit callbacks share the chat list passed in, and
 * three events lead onward: to the Sberpay content, to method choice, or to the amount-exceeded
 * method choice.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class ExistingSberpayState(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (ChatMachineState) -> Unit {
    override fun invoke(state: ChatMachineState) {
        with(chatItems) {
            state.onEnter(ExistingSberpayEnter(this, resources))
            state.onExit(ExistingSberpayExit(this))
        }
        // Unlike the saved-card state, no CVV_NEEDED transition is declared here.
        state.to(Event.SHOW_METHOD_EXISTING_SBERPAY, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_EXISTING_SBERPAY)
        state.to(Event.CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.PAYMENT_CONTENT_CHOOSE_METHOD)
        state.to(Event.AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.PAYMENT_CONTENT_AMOUNT_EXCEED_CHOOSE_METHOD)
    }
}
