package ru.valvonex.client.tv.redesign.ui.fragment.sliding;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * Empty video listener adapter over Player.Listener. Only the size callback, in its
 * width/height/rotation/ratio form, can be overridden.
 */
public class SimplePlayerVideoListener implements Player.Listener {
    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        onVideoSizeChanged(videoSize.width, videoSize.height, videoSize.unappliedRotationDegrees,
                videoSize.pixelWidthHeightRatio);
    }

    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    final public void onRenderedFirstFrame() {

    }
}
