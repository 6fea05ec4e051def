/*
 * Turns the shared fireEvent callback into a no-argument click handler that sends a new
 * NotificationsClickEvent each time it runs.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.NotificationsClickEvent

internal class NotificationsClickLambda(
    private val fireEvent: (ScreenEvent) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        fireEvent(NotificationsClickEvent())
    }
}
