/*
 * Predicate for removeIf that selects result items not marked as successful. Any other item type
 * is kept.
 */
package ru.valvonex.client.screensimpl.chat.repository.scenarios

import ru.valvonex.client.screensimpl.chat.state.ChatItemState
import ru.valvonex.client.screensimpl.chat.state.ChatResultState

internal object UnsuccessfulResultFilter : (ChatItemState) -> Boolean {
    override fun invoke(item: ChatItemState): Boolean {
        return if (item is ChatResultState) {
            // Example: a null resultState gives null != true, so the item is removed.
            item.resultState?.isSuccess != true
        } else {
            false
        }
    }
}
