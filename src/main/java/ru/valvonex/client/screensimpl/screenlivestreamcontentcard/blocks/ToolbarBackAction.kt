/*
 * Wraps fireEvent so that each call emits a newly built BackEvent and nothing else.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ScreenEvent

internal class ToolbarBackAction(
    private val fireEvent: (ScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        fireEvent(BackEvent())
    }
}
