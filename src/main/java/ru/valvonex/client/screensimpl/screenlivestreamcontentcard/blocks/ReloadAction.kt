/*
 * Each call sends a new ReloadScreenEvent through fireEvent; it takes no arguments and holds no
 * state beyond that function.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.ReloadScreenEvent

internal class ReloadAction(
    private val fireEvent: (ScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        fireEvent(ReloadScreenEvent())
    }
}
