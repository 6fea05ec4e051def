package ru.valvonex.client.player;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Every callback has an empty default, so a listener overrides only the events it needs and the
 * rest are ignored.
 */
public interface EmbeddedPlayerEventsListener {

    default void onPlay() {}
    default void onPause() {}
    default void onStart() {}
    default void onStop() {}
    default void onRenderedFirstFrame() {}
    default void onErrorExit() {}
    default void onRetry() {}
    default void onError(final EmbeddedPlayerError error) {}
    default void onVideoEnded() {}
    default void onIdleState() {}
    default void onBufferingState() {}
    default void onStateReady() {}
    default void onStreamChanged(final EmbeddedPlayerModel.PlayerStream stream) {}
    default void onVideoSizeChanged(final int width, final int height) {}

    default void onCues(CueGroup cueGroup) {}

    /** Playback of the current player resumed (resume() on a player that was kept). */
    default void onResume() {}

    /** A new ExoPlayer was built for the current model (a background audio source wraps it). */
    default void onNewPlayerInstance(ExoPlayer player) {}
}
