/*
 * Screen event carrying a Media3 PlayerView that may be null; its equality is by identity.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.event

import androidx.media3.ui.PlayerView
import ru.valvonex.client.arch.event.ScreenEvent

class VideoPlayerSurfaceEvent(val playerView: PlayerView?) : ScreenEvent()
