/*
 * Enables or disables a chat button from a Boolean payload. A null or non-Boolean payload throws
 * on the cast.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.ChatButtonState

internal class NewBankCardPayloadUpdate(private val payload: Any?) : (ChatButtonState) -> Unit {
    override fun invoke(state: ChatButtonState) {
        state.isEnabled = (payload as Boolean)
    }
}
