/*
 * Switches a chat button item to the REGISTER action and disables it; any other item type makes
 * the cast throw.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.ChatButtonState

internal object ChatAuthRegisterButtonDisabled : (Any?) -> Unit {

    override fun invoke(chatItem: Any?) {
        (chatItem as ChatButtonState).apply {
            buttonAction = ChatButtonState.ButtonAction.REGISTER
            isEnabled = false
        }
    }
}
