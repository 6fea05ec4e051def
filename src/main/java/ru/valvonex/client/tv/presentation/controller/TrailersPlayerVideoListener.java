/*
 * Media3 player listener whose video-size and first-frame callbacks are final and empty, so those
 * events are ignored, even by subclasses.
 */
package ru.valvonex.client.tv.presentation.controller;

import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

public class TrailersPlayerVideoListener implements Player.Listener {

    @Override
    public final void onVideoSizeChanged(final VideoSize videoSize) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }
}
