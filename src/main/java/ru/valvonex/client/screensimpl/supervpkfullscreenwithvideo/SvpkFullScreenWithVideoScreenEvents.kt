/*
 * Event types the video screen fires: a surface change carrying the SurfaceTexture, or null once
 * it is destroyed, and two button clicks carrying the tapped Control.
 */
package ru.valvonex.client.screensimpl.supervpkfullscreenwithvideo

import android.graphics.SurfaceTexture

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.Control

object SvpkFullScreenWithVideoScreenEvents {
    class VideoSurfaceEvent public constructor(public final val surface: SurfaceTexture?) : ScreenEvent()

    class FirstButtonClickEvent public constructor(public final val control: Control?) : ScreenEvent()

    class SecondButtonClickEvent public constructor(public final val control: Control?) : ScreenEvent()
}
