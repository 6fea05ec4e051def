/*
 * Click handler for the volume button that sends the FlowVolumeClickEvent object through the
 * captured fireEvent on each tap.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.infinity.FlowVolumeClickEvent

private class PromoVolumeButtonClickLambda(
    private val fireEvent: (ScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() = fireEvent(FlowVolumeClickEvent)
}
