/*
 * Binds a position-taking click handler to one item and its position, giving a callback that takes
 * no arguments.
 */
package ru.valvonex.client.screensimpl.notifications

import ru.valvonex.models.screen.state.NotificationState

private class NotificationItemClickAction(
        private val item: NotificationState,
        private val onClick: (Int) -> Unit,
        private val position: Int,
) : () -> Unit {

    override fun invoke() {
        // Non-clickable items swallow the call, so onClick never sees their position.
        if (item.isClickable) {
            onClick.invoke(position)
        }
    }
}
