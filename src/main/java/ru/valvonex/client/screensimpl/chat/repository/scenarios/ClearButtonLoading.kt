/*
 * Clears a button's loading flag in place; the Google Play enter action uses it on a repeat
 * showing.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.ChatButtonState

internal fun clearButtonLoading(
    state: ChatButtonState,
) {
    state.isLoading = false
}
