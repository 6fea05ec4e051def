/*
 * Extends position reporting with a playback state, a state-change listener and a teardown call.
 */
package ru.valvonex.player.session;

import ru.valvonex.player.adapter.MediaPositionProvider;

public interface PlaybackInfoProvider extends MediaPositionProvider {
    enum PlaybackState {
        IDLE,
        PREPARING,
        PREPARED_AND_WAIT_FOR_SPLASH_HIDE,
        STARTED,
        PAUSED,
        STOPPED,
        ERROR
    }

    /**
     * Declares no methods of its own.
     */
    interface OnPlaybackStateChangedListener {
    }

    PlaybackState getPlaybackState();

    void setOnStateChangedListener(OnPlaybackStateChangedListener listener);

    void destroy();
}
