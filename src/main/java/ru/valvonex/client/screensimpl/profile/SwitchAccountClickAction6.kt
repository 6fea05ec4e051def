/*
 * Turns a fireEvent callback into a click handler that sends a fresh SwitchAccountClickEvent per
 * call.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.SwitchAccountClickEvent

internal fun switchAccountOnClick(fireEvent: (ScreenEvent) -> Unit): () -> Unit = {
    fireEvent(
        SwitchAccountClickEvent()
    )
}
