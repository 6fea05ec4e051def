/*
 * Removes only the continue button when the state set up by ChatAuthScenarioSetup13 is exited, so
 * the greeting and contact items added on entry stay in the chat list.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.extensions.removeBubbles
import ru.valvonex.client.screensimpl.chat.repository.ChatStateMachineRepository
import ru.valvonex.client.screensimpl.chat.repository.itemsprovider.ChatAuthItemProvider
import ru.valvonex.client.screensimpl.chat.state.ChatItemState

internal class ChatAuthScenarioSetup13OnExit(
    private val chatItems: ArrayList<ChatItemState>
) : (ChatStateMachineRepository.Event, Any?) -> Unit {

    /**
     * Unlike the entry handler, this takes no fromSelf flag, and it ignores both the event and its
     * data.
     */
    override fun invoke(event: ChatStateMachineRepository.Event, eventData: Any?) {
        val toRemove = arrayOf(
            ChatAuthItemProvider.Auth.CONTINUE_BUTTON
        )
        chatItems.removeBubbles(*toRemove)
    }
}
