/*
 * Adapts a no-argument click callback: each call builds a new SwitchAccountClickEvent and passes
 * it to the injected fireEvent.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.SwitchAccountClickEvent

internal class SwitchAccountClickHandler(
    private val fireEvent: (ScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        fireEvent(SwitchAccountClickEvent())
    }
}
