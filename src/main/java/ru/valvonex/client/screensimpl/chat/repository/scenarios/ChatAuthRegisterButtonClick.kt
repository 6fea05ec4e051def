/*
 * Sets isPerformClick on a chat button item; any other item type makes the cast throw.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.ChatButtonState

internal object ChatAuthRegisterButtonClick : (Any?) -> Unit {

    override fun invoke(chatItem: Any?) {
        (chatItem as ChatButtonState).isPerformClick = true
    }
}
