/*
 * ExoPlayer video renderer that behaves exactly like MediaCodecVideoRenderer, except that it
 * reports every decoder as needing the output-surface workaround.
 */
package ru.valvonex.player.adapter;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public class CustomMediaCodecVideoRenderer extends MediaCodecVideoRenderer {
    public CustomMediaCodecVideoRenderer(Context context, MediaCodecSelector mediaCodecSelector, long allowedJoiningTimeMs, @Nullable DrmSessionManager<FrameworkMediaCrypto> drmSessionManager, boolean playClearSamplesWithoutKeys, @Nullable Handler eventHandler, @Nullable VideoRendererEventListener eventListener, int maxDroppedFramesToNotify) {
        // Every argument is passed to the parent unchanged.
        super(context, mediaCodecSelector, allowedJoiningTimeMs, drmSessionManager, playClearSamplesWithoutKeys, eventHandler, eventListener, maxDroppedFramesToNotify);
    }

    @Override
    public boolean codecNeedsSetOutputSurfaceWorkaround(String name) {
        // Returns true for any decoder name, so ExoPlayer releases and re-creates the codec when
        // the output surface changes, instead of switching the surface on the running codec.
        return true;
    }
}
