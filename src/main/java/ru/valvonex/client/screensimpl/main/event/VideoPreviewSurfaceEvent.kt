/*
 * Screen event carrying a nullable PlayerView plus an isEmpty flag that defaults to false.
 */
package ru.valvonex.client.screensimpl.main.event

import androidx.compose.runtime.Immutable
import androidx.media3.ui.PlayerView

import ru.valvonex.client.arch.event.ScreenEvent

@Immutable
data class VideoPreviewSurfaceEvent(val playerView: PlayerView?, val isEmpty: Boolean = false) : ScreenEvent()
