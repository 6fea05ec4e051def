/*
 * Forwards each no-argument click to fireEvent as a new LogoutButtonClickEvent, taken from the
 * screens.event package rather than profile.events.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.event.LogoutButtonClickEvent

internal class LogoutClickHandler(
    private val fireEvent: (ScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        fireEvent(LogoutButtonClickEvent())
    }
}
