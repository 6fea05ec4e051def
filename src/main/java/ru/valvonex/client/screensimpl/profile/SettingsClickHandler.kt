/*
 * Adapts a no-argument click callback: each call builds a new SettingsClickEvent and passes it to
 * the injected fireEvent.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.SettingsClickEvent

internal class SettingsClickHandler(
    private val fireEvent: (ScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        fireEvent(SettingsClickEvent())
    }
}
