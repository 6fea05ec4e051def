/*
 * Decides, for each video decoder, whether the set-output-surface workaround is turned on, and can
 * only add to the decision made by MediaCodecVideoRenderer. Decoders named with the "OMX.google"
 * prefix are always refused. For any other decoder, the base decision is recorded in
 * VideoCodecWorkaroundChecker and then ORed with a debug preference, the checker's hardcoded test
 * and a match against the device list given to the constructor.
 */
package ru.valvonex.player.adapter;

import android.content.Context;
import android.os.Handler;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;

import ru.valvonex.logging.L;
import ru.valvonex.tools.PreferencesManager;

@UnstableApi
public class WorkaroundMediaCodecVideoRenderer extends MediaCodecVideoRenderer {

    /**
     * Device list passed to the checker's shouldApplyFromList on every decision; it is kept as the
     * caller gave it.
     */
    public final String[] mDevicesToWorkaround;

    public WorkaroundMediaCodecVideoRenderer(Context context,
                                             String [] devicesToWorkaround,
                                             MediaCodecSelector mediaCodecSelector,
                                             long allowedJoiningTimeMs,
                                             boolean enableDecoderFallback,
                                             Handler eventHandler,
                                             ExoPlayerInnerListener eventListener,
                                             int maxDroppedFramesToNotify) {
        super(context, mediaCodecSelector, allowedJoiningTimeMs, enableDecoderFallback, eventHandler, eventListener, maxDroppedFramesToNotify);
        mDevicesToWorkaround = devicesToWorkaround;
    }

    @Override
    public boolean codecNeedsSetOutputSurfaceWorkaround(String name) {
        // This returns before the base check, so for these decoders setAppliedByDefault is not
        // called and the checker keeps its previous value.
        if (name.startsWith("OMX.google")) {
            return false;
        }
        final boolean defaultApplied = super.codecNeedsSetOutputSurfaceWorkaround(name);
        VideoCodecWorkaroundChecker.INSTANCE.setAppliedByDefault(defaultApplied);
        final boolean debugFlag = PreferencesManager.sInstance.get("pref_use_video_codec_workaround", false);
        final boolean result;
        if (debugFlag || VideoCodecWorkaroundChecker.INSTANCE.shouldApplyForHardcoded() || VideoCodecWorkaroundChecker.INSTANCE.shouldApplyFromList(mDevicesToWorkaround)) {
            result = true;
        } else {
            result = false;
        }
        L.l4("workaround applied? our=", result, "default=", defaultApplied, Util.MODEL, Util.DEVICE);
        // With OR, our checks can only switch the workaround on. For example, default false with
        // the preference set gives true, but default true with all our checks false still gives
        // true.
        return defaultApplied || result;
    }

}
