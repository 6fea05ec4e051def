/*
 * Sets a button's isEnabled to the Boolean payload; a non-Boolean or null payload throws.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.ChatButtonState

internal class ChatForceRenewErrorSetEnabled(
    private val payload: Any?
) : (ChatButtonState) -> Unit {
    override fun invoke(buttonState: ChatButtonState) {
        buttonState.isEnabled = payload as Boolean
    }
}
