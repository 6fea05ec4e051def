/*
 * Base for adapters that wrap another MediaAdapter and intercept its callbacks. Prepare, stop and
 * error callbacks call the matching AbTestMp4Player record method and then forward to the caller's
 * listener. Play, pause, resume and silent errors are forwarded unchanged. Each forward is skipped
 * when the caller passed a null listener, but recording still happens.
 */
package ru.valvonex.framework.media.abtests;

import java.util.Map;

import ru.valvonex.player.adapter.BaseWrappedMediaAdapter;
import ru.valvonex.player.adapter.MediaAdapter;
import ru.valvonex.player.adapter.OnErrorListener;
import ru.valvonex.player.adapter.OnEventErrorListener;
import ru.valvonex.player.adapter.OnPreparedListener;
import ru.valvonex.player.adapter.PlaybackListener;
import ru.valvonex.player.adapter.factory.PreferredPlayer;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.model.PlaybackEvent;

public abstract class BaseAbTestMp4PlayerMediaAdapter<A extends MediaAdapter> extends BaseWrappedMediaAdapter<A> {

    /**
     * Set to true when the inner player first reports preparation; this class never resets it.
     */
    boolean mWasPrepared = false;

    /**
     * recordSelected runs once per wrapper, at construction.
     */
    protected BaseAbTestMp4PlayerMediaAdapter(A mediaAdapter) {
        super(mediaAdapter);
        getPreferredPlayer();
        AbTestMp4Player.recordSelected();
    }

    /**
     * Returns a replacement listener that marks preparation and records the start before
     * forwarding, so the start is recorded even when listener is null.
     */
    @Override
    protected final OnPreparedListener getOnPreparedListener(final OnPreparedListener listener) {
        return new OnPreparedListener() {
            @Override
            public final void onPrepared() {
                mWasPrepared = true;
                getPreferredPlayer();
                AbTestMp4Player.recordStarted();
                if (listener != null) {
                    listener.onPrepared();
                }
            }
        };
    }

    @Override
    protected final PlaybackListener getPlaybackListener(final PlaybackListener listener) {
        return new PlaybackListener() {
            @Override
            public final void onPlay(final int time, final int duration) {
                if (listener != null) listener.onPlay(time, duration);
            }

            @Override
            public final void onPause(final int time) {
                if (listener != null) listener.onPause(time);
            }

            @Override
            public final void onResume(final int time) {
                if (listener != null) listener.onResume(time);
            }

            // Only a stop is recorded; pause and resume pass straight through.
            @Override
            public final void onStop(final int time, final boolean forStoppingSession) {
                getPreferredPlayer();
                AbTestMp4Player.recordStopped();
                if (listener != null) listener.onStop(time, forStoppingSession);
            }
        };
    }

    @Override
    protected final OnErrorListener getOnErrorListener(final OnErrorListener listener) {
        return new OnErrorListener() {
            @Override
            public final boolean onError(final PlayerError error, final PlaybackEvent lastEvent) {
                getPreferredPlayer();
                if (error != null) error.toString();
                AbTestMp4Player.recordError();
                // With no listener the error counts as not handled and false is returned;
                // otherwise the listener's answer is passed back.
                return listener != null && listener.onError(error, lastEvent);
            }

            @Override
            public final void onSilentError(final PlayerError error) {
                if (listener != null) listener.onSilentError(error);
            }
        };
    }


    @Override
    public final void setOnEventErrorListener(final OnEventErrorListener eventErrorListener) {
        new OnEventErrorListener() {
            public final void onEventError(PlayerError error, Map<String, String> customParam, String shortErrorType) {
            }
        };
        mMediaAdapter.setOnEventErrorListener(eventErrorListener);
    }

    /**
     * Each subclass names the player type its wrapped adapter belongs to.
     */
    protected abstract PreferredPlayer getPreferredPlayer();

}
