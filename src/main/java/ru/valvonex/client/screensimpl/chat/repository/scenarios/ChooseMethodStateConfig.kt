/*
 * Configures one chat state machine state by registering the choose-method enter and exit actions
 * and a single outgoing transition. Both actions receive the same chat list instance, so items the
 * enter action adds can be removed by the exit action.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import java.util.ArrayList

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.ChatContextData
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.Event
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository.State
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State as MachineState

@Suppress("DuplicatedCode")
internal class ChooseMethodStateConfig(
    private val contextData: ChatContextData?,
    private val chatItems: ArrayList<ChatItemState>,
    private val resources: ResourcesWrapper,
) : (ChatMachineState) -> Unit {
    override fun invoke(state: ChatMachineState) {
        state.onEnter(ChooseMethodEnterAction(contextData, chatItems, resources))
        state.onExit(ChooseMethodExitAction(chatItems))
        // A CHOOSE_PAYMENT_METHOD event leads to CHANGE_PAYMENT_METHOD_CHOOSE_METHOD. This is the
        // only transition this config declares.
        state.to(Event.CHOOSE_PAYMENT_METHOD, State.CHANGE_PAYMENT_METHOD_CHOOSE_METHOD)
    }

}
