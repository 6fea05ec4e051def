package ru.valvonex.client.tv.redesign.ui.fragment.sliding;

import com.google.android.exoplayer2.video.VideoListener;

/**
 * Empty VideoListener adapter. Only onVideoSizeChanged can be overridden.
 */
public class SimplePlayerVideoListener implements VideoListener {
    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

    }

    @Override
    final public void onRenderedFirstFrame() {

    }
}
