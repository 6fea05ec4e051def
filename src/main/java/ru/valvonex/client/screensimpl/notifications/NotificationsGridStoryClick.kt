/*
 * Turns a story click at a position into a StoryClickEvent fired on the screen, carrying only that
 * position.
 */
package ru.valvonex.client.screensimpl.notifications

import ru.valvonex.client.screensimpl.notifications.event.NotificationsScreenEvents

internal class NotificationsGridStoryClick(private val screen: NotificationsComposeScreen) : (Int) -> Unit {

    override fun invoke(position: Int) {
        screen.fireEvent(NotificationsScreenEvents.StoryClickEvent(position))
    }
}
