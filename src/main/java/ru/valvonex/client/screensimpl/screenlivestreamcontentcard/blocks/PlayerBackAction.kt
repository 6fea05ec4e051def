/*
 * Each call sends a fresh BackEvent through fireEvent; the class holds no state beyond that
 * function.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ScreenEvent

internal class PlayerBackAction(
    private val fireEvent: (ScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        fireEvent(BackEvent())
    }
}
