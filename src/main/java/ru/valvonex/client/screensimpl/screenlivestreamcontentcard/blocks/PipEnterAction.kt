/*
 * A callback that asks for picture-in-picture by firing PictureInPictureEvent with true;
 * PipExitAction sends the matching false.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.screenlivestreamcontentcard.PictureInPictureEvent

internal class PipEnterAction(
    private val fireEvent: (ScreenEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        fireEvent(PictureInPictureEvent(true))
    }
}
