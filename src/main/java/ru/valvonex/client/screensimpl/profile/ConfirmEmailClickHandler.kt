/*
 * Forwards a click to fireEvent as a new ConfirmEmailButtonClickEvent on each call.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.ConfirmEmailButtonClickEvent

internal class ConfirmEmailClickHandler(
    private val fireEvent: (ScreenEvent) -> Unit,
) : (Number) -> Unit {
    /**
     * The Number argument is not read, so every call fires an identical event whatever index is
     * passed.
     */
    override fun invoke(index: Number) {
        fireEvent(ConfirmEmailButtonClickEvent())
    }
}
