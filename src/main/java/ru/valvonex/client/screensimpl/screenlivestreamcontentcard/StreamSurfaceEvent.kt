/*
 * Screen event carrying a Media3 PlayerView, which may be null, and an isEmpty flag that defaults
 * to false.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import androidx.media3.ui.PlayerView
import ru.valvonex.client.arch.event.ScreenEvent

internal data class StreamSurfaceEvent(
    val playerView: PlayerView?,
    val isEmpty: Boolean = false,
) : ScreenEvent()
