/*
 * Nulls the extra of a ChatLeftMessageState in place; the inaccessible-quality exit action applies
 * it to its warning.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.ChatLeftMessageState

internal fun clearInaccessibleQualityExtra(
    state: ChatLeftMessageState,
) {
    state.extra = null
}
