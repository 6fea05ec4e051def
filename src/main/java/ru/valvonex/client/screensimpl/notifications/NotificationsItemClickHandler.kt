/*
 * Turns a click at a list position into a NotificationsClickEvent fired on the screen. The event
 * carries that position and the recomposeKey of the item captured at creation.
 */
package ru.valvonex.client.screensimpl.notifications

import kotlin.Unit
import kotlin.jvm.functions.Function1

import ru.valvonex.client.screensimpl.notifications.event.NotificationsScreenEvents
import ru.valvonex.models.screen.state.NotificationState

internal class NotificationsItemClickHandler(
    screen: NotificationsComposeScreen,
    item: NotificationState,
) : Function1<Int,Unit> {
    private val screen = screen
    private val item = item

    override fun invoke(position: Int) {
        screen.fireEvent(
            NotificationsScreenEvents.NotificationsClickEvent(
                position = position,
                key = item.recomposeKey
            )
        )
    }
}
