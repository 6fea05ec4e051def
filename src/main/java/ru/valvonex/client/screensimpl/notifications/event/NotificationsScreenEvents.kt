/*
 * Declares the events the notifications screen sends to its presenter. Clicks carry a list
 * position, and clicks in the system and notification blocks also carry an item key. Visibility
 * events carry a key range or a position range.
 */
package ru.valvonex.client.screensimpl.notifications.event

import kotlin.ranges.IntRange

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.processor.Value

object NotificationsScreenEvents {
    class SystemClickEvent(@Value val position: Int, @Value val key: String) : ScreenEvent()
    class NotificationsClickEvent(@Value val position: Int,  @Value val key: String) : ScreenEvent()
    class StoryClickEvent(@Value val position: Int) : ScreenEvent()
    class VisibleKeysEvent( @Value val keyStart: String, @Value val keyEnd: String) : ScreenEvent()
    class VisibleKeysReadMarkEvent(@Value val keyStart: String, @Value val keyEnd: String) : ScreenEvent()
    class VisibleStoryEvent(@Value val position: IntRange) : ScreenEvent()
}
