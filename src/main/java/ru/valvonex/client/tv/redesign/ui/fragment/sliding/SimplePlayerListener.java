/*
 * Serves as the base for MySimplePlayerListener in SimpleMovieFragment. That subclass switches on
 * the Player.STATE_ constant passed here to track the ended and ready states.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.sliding;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;

/**
 * Empty Player.Listener adapter. Every callback except onPlayerStateChanged is final, so
 * subclasses can react only to playback state changes.
 */
public class SimplePlayerListener implements Player.Listener {
    @Override
    final public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    final public void onTracksChanged(Tracks tracks) {

    }

    @Override
    final public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * The one overridable hook; it receives the play-when-ready flag and the new playback state.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

    }

    @Override
    final public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    final public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    /**
     * Errors reach this empty final body, so subclasses cannot observe them.
     */
    @Override
    final public void onPlayerError(PlaybackException error) {

    }

    @Override
    final public void onPositionDiscontinuity(int reason) {

    }

    @Override
    final public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    final public void onSeekProcessed() {

    }
}
