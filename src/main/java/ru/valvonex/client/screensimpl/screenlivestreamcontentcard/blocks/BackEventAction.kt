/*
 * Wraps a screen-event callback as a no-argument action that emits a fresh BackEvent on each call.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ScreenEvent

internal class BackEventAction(
    private val fireEvent: (event: ScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        fireEvent(BackEvent())
    }
}
