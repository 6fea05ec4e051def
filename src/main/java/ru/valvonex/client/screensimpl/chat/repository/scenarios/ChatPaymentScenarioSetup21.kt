/*
 * Configures a state that has just an enter callback, which replaces the chat with one success
 * item; no event transitions are registered for it.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal fun ChatPaymentScenarioSetup21(
    chatItems: ArrayList<ChatItemState>,
    resourcesWrapper: ResourcesWrapper
): (ChatMachineState) -> Unit = { state: ChatMachineState ->
    with(state) {
        onEnter(ChatPaymentScenarioSetup21OnEnter(chatItems, resourcesWrapper))
    }
}
