/*
 * Decorates a wrapped media adapter and reports its lifecycle to AbTestMp4Player under the label
 * that each subclass returns. Construction records the selection. The prepared listener sets a
 * flag and records the start, the playback listener records stops, and the error listener records
 * errors together with whether preparation had already happened. Each returned listener forwards
 * its callback to the listener it was built around and tolerates a null one. Video size, ABR
 * quality and event error listeners are not passed on to the wrapped adapter.
 */
package ru.valvonex.client.player.abtests;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import ru.valvonex.player.adapter.BaseWrappedMediaAdapter;
import ru.valvonex.player.adapter.MediaAdapter;
import ru.valvonex.player.adapter.MediaPlayerProxy;
import ru.valvonex.player.adapter.factory.PreferredPlayer;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.model.PlaybackEvent;

public abstract class BaseAbTestMp4PlayerMediaAdapter<A extends MediaAdapter>
        extends BaseWrappedMediaAdapter<A> {

    /**
     * Set by the first prepared callback and never reset in this class, so recordError can tell
     * failures before preparation from failures during playback.
     */
    private boolean mWasPrepared = false;

    /**
     * Called from this base constructor before subclass fields are initialised, so implementations
     * must return a value without reading their own state; both shown subclasses return an enum
     * constant.
     */
    protected abstract PreferredPlayer getPreferredPlayer();

    protected BaseAbTestMp4PlayerMediaAdapter(final A adapter) {
        super(adapter);

        // Recorded once per adapter instance, at construction and before any playback callback can
        // fire.
        AbTestMp4Player.recordSelected(getPreferredPlayer());
    }

    @Override
    public MediaPlayerProxy.OnPreparedListener getOnPreparedListener(final MediaPlayerProxy.OnPreparedListener listener) {
        return new MediaPlayerProxy.OnPreparedListener() {
            @Override
            public void onPrepared(@NonNull final MediaPlayerProxy mediaPlayer,
                                   final int openId) {
                mWasPrepared = true;

                // Recorded before forwarding, so the start is counted even if the downstream
                // listener throws.
                AbTestMp4Player.recordStarted(getPreferredPlayer());

                if (listener != null) {
                    listener.onPrepared(mediaPlayer, openId);
                }
            }
        };
    }

    @Override
    public void setOnVideoSizeUpdateListener(final MediaPlayerProxy.OnVideoSizeUpdateListener listener) {
        // intentionally do nothing
    }

    @Override
    public MediaPlayerProxy.PlaybackListener getPlaybackListener(final MediaPlayerProxy.PlaybackListener listener) {
        return new MediaPlayerProxy.PlaybackListener() {
            @Override
            public void onPlay(@NonNull final MediaPlayerProxy mediaPlayer,
                               final int position,
                               final int duration,
                               final int openId) {
                if (listener != null) {
                    listener.onPlay(mediaPlayer, position, duration, openId);
                }
            }

            @Override
            public void onPause(@NonNull final MediaPlayerProxy mediaPlayer,
                                final int position,
                                final int openId) {
                if (listener != null) {
                    listener.onPause(mediaPlayer, position, openId);
                }
            }

            @Override
            public void onResume(@NonNull final MediaPlayerProxy mediaPlayer,
                                 final int position,
                                 final int openId) {
                if (listener != null) {
                    listener.onResume(mediaPlayer, position, openId);
                }
            }

            @Override
            public void onStop(@NonNull final MediaPlayerProxy mediaPlayer,
                               final int openId,
                               final int position,
                               final boolean userInitiated) {
                // The stop is recorded with the stop position and whether the user caused it,
                // before the downstream listener sees the callback.
                AbTestMp4Player.recordStopped(getPreferredPlayer(), position, userInitiated);

                if (listener != null) {
                    listener.onStop(mediaPlayer, openId, position, userInitiated);
                }
            }
        };
    }

    @Override
    public void setOnAbrQualityChangedListener(final MediaPlayerProxy.OnAbrQualityChangedListener listener) {
        // intentionally do nothing
    }

    @Override
    public MediaPlayerProxy.OnErrorListener getOnErrorListener(final MediaPlayerProxy.OnErrorListener listener) {
        return new MediaPlayerProxy.OnErrorListener() {
            @Override
            public boolean onError(@Nullable final MediaPlayerProxy mediaPlayer,
                                   final int openId,
                                   @NonNull final PlayerError error,
                                   @NonNull final PlaybackEvent event) {
                // A null error is recorded as the text (unknown); the NonNull annotation is only a
                // hint and does not stop null arriving.
                AbTestMp4Player.recordError(
                        getPreferredPlayer(),
                        error != null ? error.toString() : "(unknown)",
                        mWasPrepared);

                // Downstream receives a newly built playback-problem event instead of the event
                // passed in; with no listener the error counts as unhandled and false is returned.
                return listener != null && listener.onError(
                        mediaPlayer,
                        openId,
                        error,
                        PlaybackEvent.createPlaybackEvent().forPlaybackProblem());
            }

            @Override
            public void onSilentError(@NonNull final PlayerError error) {
                // Silent errors are only forwarded and never recorded, unlike errors arriving
                // through onError.
                if (listener != null) {
                    listener.onSilentError(error);
                }
            }
        };
    }

    @Override
    public void setOnEventErrorListener(final MediaPlayerProxy.OnEventErrorListener listener) {
        // intentionally do nothing
        new MediaPlayerProxy.OnEventErrorListener(){
            @Override
            public void onEventError(@NonNull final PlayerError error,
                                     @Nullable final Map<String, String> videoParams,
                                     @Nullable final String adapterName,
                                     final boolean newChunklistRequested) {
                // intentionally do nothing
            }
        };
    }
}
