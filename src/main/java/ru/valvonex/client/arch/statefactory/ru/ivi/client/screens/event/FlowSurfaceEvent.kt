/*
 * Screen event carrying a possibly null PlayerView and a page index, with empty and user-origin
 * flags that default to false.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import androidx.media3.ui.PlayerView
import ru.valvonex.client.arch.event.ScreenEvent

class FlowSurfaceEvent(
    val playerView: PlayerView?,
    val pageIndex: Int,
    val isEmpty: Boolean = false,
    val fromUser: Boolean = false
) : ScreenEvent()
