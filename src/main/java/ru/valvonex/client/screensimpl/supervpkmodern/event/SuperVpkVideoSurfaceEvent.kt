package ru.valvonex.client.screensimpl.supervpkmodern.event

import android.graphics.SurfaceTexture

import ru.valvonex.client.arch.event.ScreenEvent

/**
 * Null signals that the surface was destroyed and is no longer available.
 */
class SuperVpkVideoSurfaceEvent(val surface: SurfaceTexture?) : ScreenEvent()
