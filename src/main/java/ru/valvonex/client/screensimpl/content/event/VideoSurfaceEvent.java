/*
 * Wraps the SurfaceTexture used for video. The getter returns the same final reference held in the
 * field.
 */
package ru.valvonex.client.screensimpl.content.event;

import android.graphics.SurfaceTexture;

import ru.valvonex.client.arch.event.ScreenEvent;

public class VideoSurfaceEvent extends ScreenEvent {
    public final SurfaceTexture mSurfaceTexture;

    public VideoSurfaceEvent(SurfaceTexture surface) {
        this.mSurfaceTexture = surface;
    }

    public SurfaceTexture getSurface() {
        return mSurfaceTexture;
    }
}
