/*
 * Calling it sends a new BackEvent through fireEvent; it keeps no other state and takes no input.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ScreenEvent

internal class VideoBackAction(
    private val fireEvent: (ScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        fireEvent(BackEvent())
    }
}
