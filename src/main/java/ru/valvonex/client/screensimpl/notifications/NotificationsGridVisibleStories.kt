/*
 * Reports the range of visible story indexes through ScreenLocals.event, so a range of 2..5 is
 * sent as VisibleStoryEvent(2..5).
 */
package ru.valvonex.client.screensimpl.notifications

import kotlin.ranges.IntRange
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.notifications.event.NotificationsScreenEvents

private class NotificationsGridVisibleStories(private val screen: ScreenLocals) : (IntRange) -> Unit {

    override fun invoke(intRange: IntRange) {
        screen.event(NotificationsScreenEvents.VisibleStoryEvent(intRange))
    }
}
