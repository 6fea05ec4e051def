/*
 * Screen event carrying an optional PlayerView, the page index it belongs to, and an isEmpty flag
 * that defaults to false.
 */
package ru.valvonex.client.screensimpl.flow.event

import androidx.media3.ui.PlayerView
import ru.valvonex.client.arch.event.ScreenEvent

class FlowSurfaceEvent(val playerView: PlayerView?, val pageIndex: Int, val isEmpty: Boolean = false) : ScreenEvent()
