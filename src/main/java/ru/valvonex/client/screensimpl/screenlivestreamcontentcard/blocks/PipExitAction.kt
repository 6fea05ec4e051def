/*
 * Receives a boolean and reports leaving picture-in-picture only when that boolean is false.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.PictureInPictureEvent

internal class PipExitAction(
    private val fireEvent: (ScreenEvent) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(bool: Boolean) {
        // invoke(true) does nothing; invoke(false) fires PictureInPictureEvent(false).
        if (!bool) {
            fireEvent(PictureInPictureEvent(false))
        }
    }
}
