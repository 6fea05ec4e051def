/*
 * Sets a chat button item's enabled flag to the boolean payload; any other item or payload type
 * makes a cast throw.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.ChatButtonState

internal class ChatAuthButtonEnabledUpdate(
    private val payload: Any
) : (Any?) -> Unit {

    override fun invoke(chatItem: Any?) {
        (chatItem as ChatButtonState).isEnabled = payload as Boolean
    }
}
