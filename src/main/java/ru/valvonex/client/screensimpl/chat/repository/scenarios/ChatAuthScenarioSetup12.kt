/*
 * Configures a state whose only setup is the enable-notifications entry handler. It declares no
 * event transitions of its own.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.statemachine.State

internal class ChatAuthScenarioSetup12(
    private val chatItems: ArrayList<ChatItemState>,
    private val resourcesWrapper: ResourcesWrapper
) : (ChatMachineState) -> Unit {

    override fun invoke(state: ChatMachineState) {

        state.onEnter(ChatAuthScenarioSetup12OnEnter(chatItems, resourcesWrapper))
    }
}
