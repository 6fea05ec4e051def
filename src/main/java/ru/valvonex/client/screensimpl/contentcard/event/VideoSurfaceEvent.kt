/*
 * Screen event that carries a SurfaceTexture, which may be null.
 */
package ru.valvonex.client.screensimpl.contentcard.event

import android.graphics.SurfaceTexture
import ru.valvonex.client.arch.event.ScreenEvent

class VideoSurfaceEvent(
    val surface: SurfaceTexture?,
) : ScreenEvent()
