/*
 * Bundles the pixel and live statistics objects used by the vertical series player.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.live.LiveStatistics
import ru.valvonex.client.live.PixelStatistics

internal class VerticalSeriesPlayerPixelStatistics(
    val pixelStatistics: PixelStatistics,
    val liveStatistics: LiveStatistics,
) {
    companion object
}
