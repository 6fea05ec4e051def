/*
 * Configures the new-Sberpay state with enter and exit callbacks built over the shared chat list.
 * It declares two outgoing events: one to the Sberpay content state and one to method choice.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class NewSberpayState(
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper
) : (ChatMachineState) -> Unit {
    override fun invoke(state: ChatMachineState) {
        with(chatItems) {
            state.onEnter(NewSberpayEnter(this, resources))
            state.onExit(NewSberpayExit(this))
        }
        // Only these two transitions are declared here, so neither CVV_NEEDED nor
        // AMOUNT_EXCEED_CHOOSE_PAYMENT_METHOD has a route from this state.
        state.to(Event.SHOW_METHOD_NEW_SBERPAY, ChatStateMachineRepository.State.PAYMENT_CONTENT_FROM_NEW_SBERPAY)
        state.to(Event.CHOOSE_PAYMENT_METHOD, ChatStateMachineRepository.State.PAYMENT_CONTENT_CHOOSE_METHOD)
    }
}
