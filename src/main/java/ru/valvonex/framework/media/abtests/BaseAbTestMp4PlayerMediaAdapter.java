package ru.valvonex.framework.media.abtests;

import java.util.Map;

import ru.valvonex.player.adapter.BaseWrappedMediaAdapter;
import ru.valvonex.player.adapter.MediaAdapter;
import ru.valvonex.player.adapter.MediaPlayerProxy;
import ru.valvonex.player.adapter.factory.PreferredPlayer;
import ru.valvonex.player.error.PlayerError;

/**
 * Records selection, start, stop and errors through AbTestMp4Player while forwarding each callback
 * to the wrapped listener.
 */
public abstract class BaseAbTestMp4PlayerMediaAdapter<A extends MediaAdapter> extends BaseWrappedMediaAdapter<A> {

    /**
     * Set on the first onPrepared and never reset in this class.
     */
    boolean mWasPrepared = false;

    /**
     * Selection is recorded once per wrapper, at construction.
     */
    protected BaseAbTestMp4PlayerMediaAdapter(A mediaAdapter) {
        super(mediaAdapter);
        getPreferredPlayer();
        AbTestMp4Player.recordSelected();
    }

    @Override
    protected final MediaPlayerProxy.OnPreparedListener getOnPreparedListener(final MediaPlayerProxy.OnPreparedListener listener) {
        // Marks the adapter prepared and records the start before delegating; a null listener is
        // allowed.
        return new MediaPlayerProxy.OnPreparedListener() {
            @Override
            public final void onPrepared(final MediaPlayerProxy mp, final int threadToken) {
                mWasPrepared = true;
                getPreferredPlayer();
                AbTestMp4Player.recordStarted();
                if (listener != null) {
                    listener.onPrepared(mp, threadToken);
                }
            }
        };
    }

    @Override
    protected final MediaPlayerProxy.PlaybackListener getPlaybackListener(final MediaPlayerProxy.PlaybackListener listener) {
        // Only stop is recorded; play, pause and resume pass straight through.
        return new MediaPlayerProxy.PlaybackListener() {
            @Override
            public final void onPlay(final MediaPlayerProxy mp, final int threadToken, final int startPosition, final int endPosition) {
                if (listener != null) listener.onPlay(mp, threadToken, startPosition, endPosition);
            }

            @Override
            public final void onPause(final MediaPlayerProxy mp, final int threadToken, final int position) {
                if (listener != null) listener.onPause(mp, threadToken, position);
            }

            @Override
            public final void onResume(final MediaPlayerProxy mp, final int threadToken, final int position) {
                if (listener != null) listener.onResume(mp, threadToken, position);
            }

            @Override
            public final void onStop(final MediaPlayerProxy mp, final int threadToken, final int position, final boolean durationNotReachedYet) {
                getPreferredPlayer();
                AbTestMp4Player.recordStopped();
                if (listener != null) listener.onStop(mp, threadToken, position, durationNotReachedYet);
            }
        };
    }

    @Override
    protected final MediaPlayerProxy.OnErrorListener getOnErrorListener(final MediaPlayerProxy.OnErrorListener listener) {
        // The error is recorded even with no listener, and is then reported as unhandled by
        // returning false.
        return new MediaPlayerProxy.OnErrorListener() {
            @Override
            public final boolean onError(final MediaPlayerProxy mp, final int threadToken, final PlayerError error) {
                getPreferredPlayer();
                if (error != null) error.toString();
                AbTestMp4Player.recordError();
                return listener != null && listener.onError(mp, threadToken, error);
            }
        };
    }


    @Override
    public final void setOnEventErrorListener(final MediaPlayerProxy.OnEventErrorListener eventErrorListener) {
        new MediaPlayerProxy.OnEventErrorListener() {
            @Override
            public final void onEventError(PlayerError error, Map<String, String> customParam, String shortErrorType) {
            }
        };
    }

    /**
     * Each subclass returns the player type it wraps.
     */
    protected abstract PreferredPlayer getPreferredPlayer();

}
