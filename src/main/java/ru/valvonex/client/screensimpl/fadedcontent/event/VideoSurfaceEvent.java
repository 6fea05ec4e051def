/*
 * Screen event that hands the trailer's SurfaceTexture to listeners; the reference is stored as
 * passed and never reassigned.
 */
package ru.valvonex.client.screensimpl.fadedcontent.event;

import android.graphics.SurfaceTexture;

import ru.valvonex.client.arch.event.ScreenEvent;

/**
 * эвент с SurfaceTexture видео трейлера
 */
public class VideoSurfaceEvent extends ScreenEvent {
    public final SurfaceTexture mSurfaceTexture;
    public VideoSurfaceEvent(final SurfaceTexture surfaceTexture) {
        mSurfaceTexture = surfaceTexture;
    }
}
