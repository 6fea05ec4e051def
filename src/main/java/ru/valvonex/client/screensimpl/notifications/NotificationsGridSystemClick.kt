/*
 * Turns a system notification click into a SystemClickEvent fired on the screen, carrying the
 * clicked position and the recomposeKey of the item captured at construction.
 */
package ru.valvonex.client.screensimpl.notifications

import ru.valvonex.client.screensimpl.notifications.event.NotificationsScreenEvents
import ru.valvonex.models.screen.state.NotificationState

private class NotificationsGridSystemClick(
        private val screen: NotificationsComposeScreen,
        private val item: NotificationState,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // The key always comes from the stored item, whatever position is passed in.
        screen.fireEvent(
                NotificationsScreenEvents.SystemClickEvent(
                        position, item.recomposeKey
                )
        )
    }
}
