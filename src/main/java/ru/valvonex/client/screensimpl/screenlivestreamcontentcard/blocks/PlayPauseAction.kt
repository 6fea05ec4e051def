/*
 * Sends PlayPauseClickEvent(-1) on each call and ignores the boolean argument, so true and false
 * produce the same event.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayPauseClickEvent

internal class PlayPauseAction(
    private val fireEvent: (ScreenEvent) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(bool: Boolean) {
        fireEvent(PlayPauseClickEvent(-1))
    }
}
