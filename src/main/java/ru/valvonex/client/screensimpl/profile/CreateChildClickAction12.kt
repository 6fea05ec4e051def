/*
 * Turns a fireEvent callback into a click handler that sends a fresh CreateChildClickEvent per
 * call.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.CreateChildClickEvent

internal fun createChildButtonClick(fireEvent: (ScreenEvent) -> Unit): () -> Unit = {
    fireEvent(
        CreateChildClickEvent()
    )
}
