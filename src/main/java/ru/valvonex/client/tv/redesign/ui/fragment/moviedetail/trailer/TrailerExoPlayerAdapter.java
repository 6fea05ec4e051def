/*
 * Adapts an ExoPlayer to Leanback's PlayerAdapter so a playback glue can drive trailer playback on
 * a surface. The player is built in the constructor and set to repeat. onPlayerStateChanged turns
 * mInitialized on at the first ready state, and most getters and controls check that flag. When
 * the adapter is attached to a SurfaceHolderGlueHost, a surface callback tracks whether a display
 * exists, and isPrepared combines both flags. setMediaSource loads content, and onDetachedFromHost
 * stops and releases the player, after which it cannot play again.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.moviedetail.trailer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.leanback.media.PlaybackGlueHost;
import androidx.leanback.media.PlayerAdapter;
import androidx.leanback.media.SurfaceHolderGlueHost;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import ru.valvonex.utils.ThreadUtils;

/**
 * Implementation of {@link androidx.leanback.media.PlayerAdapter} that plays media using
 * the exo player library
 */
@SuppressWarnings("JavaDoc")
public final class TrailerExoPlayerAdapter extends PlayerAdapter implements Player.Listener {
    private final Context mContext;
    /**
     * Package-private so the glue can set volume on it directly.
     */
    final SimpleExoPlayer mPlayer;

    private SurfaceHolderGlueHost mSurfaceHolderGlueHost;
    /**
     * Set only by the surface callback; isPrepared requires it while a surface host is attached.
     */
    private boolean mHasDisplay;
    /**
     * False until the player first reports STATE_READY, and false again after reset or release;
     * duration and position read -1 while it is false.
     */
    private boolean mInitialized = false;

    private final Handler mHandler;
    private final Runnable mRunnable;

    private Uri mMediaSourceUri = null;
    private MediaSource mMediaSource = null;
    /**
     * Reset on every player state change and set only while the player reports STATE_BUFFERING.
     */
    private boolean mBufferingStart;
    /**
     * Kept so setMediaSource can remove the previous size listener before adding a new one, so
     * listeners do not pile up.
     */
    private Player.Listener mVideoSizeListener;

    public TrailerExoPlayerAdapter(@NonNull Context context) {
        // Bound to the main looper, so the progress runnable runs on the same thread that the
        // main-thread asserts require.
        mHandler = new Handler(Looper.getMainLooper());

        mRunnable = new Runnable() {
            @Override
            public void run() {
                getCallback().onCurrentPositionChanged(TrailerExoPlayerAdapter.this);
                getCallback().onBufferedPositionChanged(TrailerExoPlayerAdapter.this);
                // Reposts itself, so while enabled the callback hears position and buffered
                // position roughly every 16 ms.
                mHandler.postDelayed(this, 16);
            }
        };
        mContext = context;
        mPlayer = new SimpleExoPlayer.Builder(mContext).setTrackSelector(new DefaultTrackSelector(mContext))
                .setLoadControl(new DefaultLoadControl()).build();
        // The adapter listens to its own player; state, error and other events arrive in the
        // override methods below.
        mPlayer.addListener(this);
        mPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
    }

    @Override
    public void onAttachedToHost(PlaybackGlueHost host) {
        if (host instanceof SurfaceHolderGlueHost) {
            mSurfaceHolderGlueHost = (SurfaceHolderGlueHost) host;
            mSurfaceHolderGlueHost.setSurfaceHolderCallback(new VideoPlayerSurfaceHolderCallback());
        }
    }

    /**
     * Drops the prepared state before stopping, so the callback sees buffering and not-prepared
     * before the player goes idle.
     */
    private void reset() {
        ThreadUtils.assertMainThread();
        changeToUninitialized();
        mPlayer.stop();
    }

    /**
     * Does nothing unless initialized, so repeated calls send no duplicate notifications.
     * Prepared-state listeners are told only when a display existed, because otherwise isPrepared
     * already read false.
     */
    private void changeToUninitialized() {
        if (mInitialized) {
            mInitialized = false;
            notifyBufferingStartEnd();
            if (mHasDisplay) {
                getCallback().onPreparedStateChanged(TrailerExoPlayerAdapter.this);
            }
        }
    }

    private void notifyBufferingStartEnd() {
        // Reports buffering while the player is buffering or not yet ready. For example, right
        // after reset mInitialized is false, so true is sent even though mBufferingStart is false.
        getCallback().onBufferingStateChanged(TrailerExoPlayerAdapter.this, mBufferingStart || !mInitialized);
    }

    /**
     * Releases the player, so this instance cannot play again. The fragment builds a new adapter
     * for the next trailer.
     */
    public void release() {
        ThreadUtils.assertMainThread();
        changeToUninitialized();
        mHasDisplay = false;
        mPlayer.release();
    }

    @Override
    public void onDetachedFromHost() {
        ThreadUtils.assertMainThread();
        if (mSurfaceHolderGlueHost != null) {
            // Unhooks the surface callback first, so surface events no longer reach this adapter
            // once it is released.
            mSurfaceHolderGlueHost.setSurfaceHolderCallback(null);
            mSurfaceHolderGlueHost = null;
        }
        reset();
        release();
    }

    @Override
    public void setProgressUpdatingEnabled(boolean enabled) {
        ThreadUtils.assertMainThread();
        // Removing the runnable before reposting keeps a second enable from starting a second
        // update loop.
        mHandler.removeCallbacks(mRunnable);
        if (enabled) {
            mHandler.postDelayed(mRunnable, 16);
        }
    }

    @Override
    public boolean isPlaying() {
        ThreadUtils.assertMainThread();
        // Playing means the player is ready with play-when-ready set; buffering or paused states
        // read as not playing.
        boolean exoPlayerIsPlaying = (mPlayer.getPlaybackState() == Player.STATE_READY)
                && mPlayer.getPlayWhenReady();
        return mInitialized && exoPlayerIsPlaying;
    }

    @Override
    public long getDuration() {
        ThreadUtils.assertMainThread();
        return mInitialized ? mPlayer.getDuration() : -1;
    }

    @Override
    public long getCurrentPosition() {
        ThreadUtils.assertMainThread();
        return mInitialized ? mPlayer.getCurrentPosition() : -1;
    }

    @Override
    public void play() {
        ThreadUtils.assertMainThread();
        // Ignored before the first ready state. The position callback follows the play-state
        // change so the UI refreshes from the current spot.
        if (mInitialized && !isPlaying()) {
            mPlayer.setPlayWhenReady(true);
            getCallback().onPlayStateChanged(TrailerExoPlayerAdapter.this);
            getCallback().onCurrentPositionChanged(TrailerExoPlayerAdapter.this);
        }
    }

    @Override
    public void pause() {
        ThreadUtils.assertMainThread();
        // Pausing depends on isPlaying, so a pause during buffering sends no callback.
        if (isPlaying()) {
            mPlayer.setPlayWhenReady(false);
            getCallback().onPlayStateChanged(TrailerExoPlayerAdapter.this);
        }
    }

    @Override
    public void seekTo(long newPosition) {
        ThreadUtils.assertMainThread();
        // Seeks made before the first ready state are dropped, not queued.
        if (mInitialized) {
            mPlayer.seekTo(newPosition);
        }
    }

    @Override
    public long getBufferedPosition() {
        ThreadUtils.assertMainThread();
        return mPlayer.getBufferedPosition();
    }

    public boolean setMediaSource(MediaSource mediaSource) {
        ThreadUtils.assertMainThread();
        // A null argument and the source already set both fall through to false. Only a different
        // non-null source is accepted.
        if (mediaSource != null ? mMediaSource != mediaSource : mediaSource != null) {
            mMediaSource = mediaSource;
            reset();
            // When a URI is set, it replaces the given source with a progressive source built from
            // that URI.
            if (mMediaSource != null || mMediaSourceUri != null) {
                if (mMediaSourceUri != null)
                    mMediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(mContext,
                            Util.getUserAgent(mContext, "ExoPlayerAdapter")), new DefaultExtractorsFactory())
                            .createMediaSource(MediaItem.fromUri(mMediaSourceUri));
                // Both flags reset the position and state, so each new source starts from the
                // beginning.
                mPlayer.prepare(mMediaSource, true, true);
                AudioAttributes.Builder builder = new AudioAttributes.Builder();
                builder.setUsage(C.USAGE_MEDIA);
                builder.setContentType(C.CONTENT_TYPE_MOVIE);
                AudioAttributes audioAttributes = builder.build();
                // False leaves audio focus handling off for this player.
                mPlayer.setAudioAttributes(audioAttributes, false);
                if (mVideoSizeListener != null) mPlayer.removeListener(mVideoSizeListener);
                mPlayer.addListener(mVideoSizeListener = new Player.Listener() {
                    @Override
                    public void onVideoSizeChanged(VideoSize videoSize) {
                        getCallback().onVideoSizeChanged(TrailerExoPlayerAdapter.this, videoSize.width, videoSize.height);
                    }

                    @Override
                    public void onRenderedFirstFrame() {
                    }
                });

                // Sent right after prepare, while mInitialized is false after the reset, so the
                // callback first sees a buffering state.
                notifyBufferingStartEnd();
                getCallback().onPlayStateChanged(TrailerExoPlayerAdapter.this);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isPrepared() {
        ThreadUtils.assertMainThread();
        // With no surface host, readiness alone counts. With one, a display must also exist, so
        // video is not reported ready before it can render.
        return mInitialized && (mSurfaceHolderGlueHost == null
                || mHasDisplay);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean b) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
    }

    @Override
    public void onLoadingChanged(boolean b) {
    }

    @Override
    public void onPlayerError(PlaybackException e) {
        // Forwards the player's error code and message; the fragment passes this on to its error
        // listener.
        getCallback().onError(TrailerExoPlayerAdapter.this, e.errorCode, e.getMessage());
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        ThreadUtils.assertMainThread();
        mBufferingStart = false;
        // Only the first ready state sets the flag and notifies; later ready states after
        // buffering leave it as is. Prepared is reported only if isPrepared would now be true.
        if (playbackState == Player.STATE_READY && !mInitialized) {
            mInitialized = true;
            if (mSurfaceHolderGlueHost == null || mHasDisplay) {
                getCallback().onPreparedStateChanged(TrailerExoPlayerAdapter.this);
            }
        } else if (playbackState == Player.STATE_BUFFERING) {
            mBufferingStart = true;
        } else if (playbackState == Player.STATE_ENDED) {
            // Play state is refreshed before completion is reported, so listeners read a stopped
            // state when they handle completion.
            getCallback().onPlayStateChanged(TrailerExoPlayerAdapter.this);
            getCallback().onPlayCompleted(TrailerExoPlayerAdapter.this);
        }
        // Runs after every state change, so the buffering flag set above reaches the callback at
        // once.
        notifyBufferingStartEnd();
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    public void onSeekProcessed() {
    }

    /**
     * Installed in onAttachedToHost; it gives the surface to the player and keeps mHasDisplay
     * current.
     */
    final class VideoPlayerSurfaceHolderCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format,
                                   int width, int height) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            boolean hadDisplay = mHasDisplay;
            // Acts only when display presence flips. If the player is initialized, both branches
            // notify, because isPrepared changes with mHasDisplay.
            mHasDisplay = surfaceHolder != null;
            if (hadDisplay != mHasDisplay) {
                mPlayer.setVideoSurfaceHolder(surfaceHolder);
                if (mHasDisplay) {
                    if (mInitialized) {
                        getCallback().onPreparedStateChanged(TrailerExoPlayerAdapter.this);
                    }
                } else if (mInitialized) {
                    getCallback().onPreparedStateChanged(TrailerExoPlayerAdapter.this);
                }
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            boolean hadDisplay = mHasDisplay;
            // The surface is taken from the player before it goes away. An initialized player then
            // reports not prepared.
            mHasDisplay = false;
            if (hadDisplay != mHasDisplay) {
                mPlayer.setVideoSurfaceHolder(null);
                if (mHasDisplay) {
                    if (mInitialized) {
                        getCallback().onPreparedStateChanged(TrailerExoPlayerAdapter.this);
                    }
                } else if (mInitialized) {
                    getCallback().onPreparedStateChanged(TrailerExoPlayerAdapter.this);
                }
            }
        }
    }
}
