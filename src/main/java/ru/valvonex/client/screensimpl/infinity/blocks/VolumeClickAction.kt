/*
 * Turns a click into a FlowVolumeClickEvent sent through the supplied fireEvent callback, once per
 * call.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.infinity.FlowVolumeClickEvent

internal class VolumeClickAction(val fireEvent: (ScreenEvent) -> Unit) : () -> Unit {
    override fun invoke() {
        fireEvent(FlowVolumeClickEvent)
    }
}
