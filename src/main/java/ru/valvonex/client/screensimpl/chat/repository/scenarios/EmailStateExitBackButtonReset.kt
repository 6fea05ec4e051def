/*
 * Clears the back-button flag on an item; the cast throws unless it is a ChatRightMessageState.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.ChatRightMessageState

internal object EmailStateExitBackButtonReset: (Any?) -> Unit {
    override fun invoke(item: Any?) {
        (item as ChatRightMessageState).withBackBtn = false
    }
}
