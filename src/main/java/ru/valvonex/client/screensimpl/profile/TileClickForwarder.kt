/*
 * Forwards a tile click to fireEvent as a TileClickEvent carrying the clicked index.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.profile.events.TileClickEvent

internal class TileClickForwarder(
    private val fireEvent: (ScreenEvent) -> Unit,
) : (Number) -> Unit {
    override fun invoke(tileIndex: Number) {
        // toInt truncates fractional values, so an index of 2.7 is sent as 2.
        fireEvent(TileClickEvent(tileIndex.toInt()))
    }
}
