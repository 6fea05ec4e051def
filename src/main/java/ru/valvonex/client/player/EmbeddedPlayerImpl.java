/*
 * Wraps ExoPlayer behind the EmbeddedPlayer interface: callers hand over a model, and the class
 * keeps that model, the current stream index and two try counters, building a fresh ExoPlayer for
 * each try. Player callbacks reach the events listener through one shared listener object added to
 * every player. Asynchronous loading steps compare the player and model they started with against
 * the current fields, so work meant for a replaced player is dropped. A stop or a rebuild cancels
 * any pending buffering timeout first, and releasePlayer clears mPlayer before releasing, so late
 * callbacks find no player.
 */
package ru.valvonex.client.player;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.ui.PlayerView;

import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.valvonex.billing.card.BankCardPurchaserTask;
import ru.valvonex.client.tv.ui.fragment.player.PlayerFragmentRunnable;
import ru.valvonex.logging.L;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.player.adapter.ExoPlayerAdapter;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.player.model.PlaybackEvent;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.ViewUtilsRunnable4;

/**
 * The small player of previews, trailers, channels and audio: one ExoPlayer at a time, built for
 * the current stream of the model. A stream is retried up to the model's number of tries (an error
 * or a buffering longer than the one-try timeout counts as a try), then the next stream is taken;
 * when no stream is left the listener gets onErrorExit.
 * The media source is built by BankCardPurchaserTask (branch 4), offline DRM keys are prepared by
 * its branch 3, player states go through ViewUtilsRunnable4 (branch 1) and errors through
 * PlayerFragmentRunnable (branch 1).
 */
public class EmbeddedPlayerImpl implements EmbeddedPlayer {

    /** Usage key under which the LRU video cache is held. */
    private static final String CACHE_USAGE_KEY = "embedded_player";

    /**
     * Step of seek(boolean): 10 000 ms forward or back from the current position.
     */
    private static final long SEEK_STEP_MS = 10000L;

    public final Activity mContext;
    public final VideoCacheProvider mVideoCacheProvider;
    public final VersionInfoProvider.Runner mRunner;
    public final PreferencesManager mPreferencesManager;

    /**
     * Built once from the Activity in the constructor and shared by every player this instance
     * creates.
     */
    public final DataSource.Factory mDefaultDataSourceFactory;
    /**
     * Main-looper handler for the buffering timeout; stop, stopAndKeepPlayer and
     * processPlayerModel cancel its pending callbacks so a timeout from an earlier player cannot
     * trigger a retry on a newer one.
     */
    public final Handler mBufferingTimeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Created once so removeCallbacks gets the same Runnable object; a fresh method reference at
     * each call would not match and would leave the callback posted.
     */
    public final Runnable mBufferingTimeoutRunnable = this::onBufferingTimeout;

    /**
     * Null whenever no player exists: before the first load, after releasePlayer, and after
     * processPlayerModel gives up on the last stream.
     */
    public ExoPlayer mPlayer;
    /**
     * Never null; the empty model has no streams, which is what isPlayerModelEmpty tests.
     */
    public EmbeddedPlayerModel mPlayerModel = EmbeddedPlayerModel.Companion.empty();
    public EmbeddedPlayerEventsListener mEmbeddedPlayerEventsListener;
    public PlayerView mPlayerView;
    /**
     * Stored even without a player; applySurface only turns it into a Surface when a player
     * exists.
     */
    public SurfaceTexture mSurfaceTexture;
    /**
     * Surface made from mSurfaceTexture; it is released by applySurface once a newer Surface is
     * set.
     */
    private Surface mSurface;
    /**
     * Kept so it can be removed from the current player when replaced and from a player being
     * released.
     */
    public Player.Listener mOnVideoSizeChangedListener;
    /**
     * Index into the model's stream array; getCurrentStream clamps it to the last stream.
     */
    public int mCurrentStreamIndex;
    /**
     * One-based try number within the current stream; it goes back to 1 when the stream changes,
     * on retryLast, on a new model and on a clearing stop.
     */
    public int mAttemptsCounter = 1;
    /**
     * One-based count of all tries across all streams of the model; only setPlayerModel and reset
     * bring it back to 1, and it is reported in errors.
     */
    public int mPlaybackTry = 1;
    /**
     * While true, start does nothing, so resume, play and endNightmare cannot start playback until
     * it is cleared.
     */
    public boolean mIsNightmare;
    public boolean mSubtitlesEnabled = true;
    /**
     * Applied to each new player in createPlayer, so a chosen speed survives rebuilds and retries.
     */
    public float mPlaybackSpeed = 1f;
    /**
     * Replaced with a new meter for each player; getBitrateEstimate reads whichever is current.
     */
    public DefaultBandwidthMeter mBandwidthMeter;
    /**
     * True once the LRU cache has been taken for a non-live model, so stopResources releases it
     * only when it was taken.
     */
    public boolean mHasCache;
    /** The video decoder the last player set up (null before any did). */
    public String mVideoDecoderName;

    private final AnalyticsListener mDecoderListener = new AnalyticsListener() {
        @Override
        public void onVideoDecoderInitialized(@NonNull final EventTime eventTime, @NonNull final String decoderName,
                                              final long initializedTimestampMs, final long initializationDurationMs) {
            // Read by getCodecsInfoData; it keeps the last name even after the player is released.
            mVideoDecoderName = decoderName;
        }
    };

    private final Player.Listener mPlayerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(final int playbackState) {
            // Copied into a local so the null check and the use see the same player; a released
            // player has cleared mPlayer, so its late events are ignored.
            final ExoPlayer player = mPlayer;
            if (player != null) {
                // Every state change goes to branch 1 of ViewUtilsRunnable4 with the current
                // playWhenReady flag, run at once on the calling thread.
                new ViewUtilsRunnable4(player.getPlayWhenReady(), EmbeddedPlayerImpl.this, playbackState, 1).run();
            }
        }

        @Override
        public void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {
            final ExoPlayer player = mPlayer;
            // Only forwarded while READY, so pausing or resuming during buffering or idle reports
            // no state; the next state change carries the new flag.
            if (player != null && player.getPlaybackState() == Player.STATE_READY) {
                new ViewUtilsRunnable4(playWhenReady, EmbeddedPlayerImpl.this, Player.STATE_READY, 1).run();
            }
        }

        @Override
        public void onPlayerError(@NonNull final PlaybackException error) {
            // Errors go to branch 1 of PlayerFragmentRunnable, run at once, without the mPlayer
            // check used for state changes.
            new PlayerFragmentRunnable(EmbeddedPlayerImpl.this, error, 1).run();
        }

        @Override
        public void onRenderedFirstFrame() {
            if (mEmbeddedPlayerEventsListener != null) {
                mEmbeddedPlayerEventsListener.onRenderedFirstFrame();
            }
        }

        @Override
        public void onVideoSizeChanged(@NonNull final VideoSize videoSize) {
            if (mEmbeddedPlayerEventsListener != null) {
                mEmbeddedPlayerEventsListener.onVideoSizeChanged(videoSize.width, videoSize.height);
            }
        }

        @Override
        public void onCues(@NonNull final CueGroup cueGroup) {
            if (mEmbeddedPlayerEventsListener != null) {
                // With subtitles off the listener gets an empty cue group in place of the real
                // cues, which clears any shown subtitle.
                mEmbeddedPlayerEventsListener.onCues(mSubtitlesEnabled ? cueGroup : CueGroup.EMPTY_TIME_ZERO);
            }
        }
    };

    @Inject
    public EmbeddedPlayerImpl(final Activity context, final VideoCacheProvider videoCacheProvider,
                              final VersionInfoProvider.Runner runner, final PreferencesManager preferencesManager) {
        mContext = context;
        mVideoCacheProvider = videoCacheProvider;
        mRunner = runner;
        mPreferencesManager = preferencesManager;
        mDefaultDataSourceFactory = new DefaultDataSource.Factory(context);
    }

    // ---- state the tasks read

    public EmbeddedPlayerModel.PlayerStream getCurrentStream() {
        final EmbeddedPlayerModel.PlayerStream[] streams = mPlayerModel.getPlayerStreamArray();
        // Clamps the index, e.g. 3 streams and index 5 give streams[2]; with no streams the index
        // becomes -1 and the access throws, so callers check isPlayerModelEmpty first.
        return streams[Math.min(mCurrentStreamIndex, streams.length - 1)];
    }

    public String getContentFormat() {
        // Empty string when the model has no streams, so error reports never index an empty array.
        return isPlayerModelEmpty() ? "" : getCurrentStream().getOriginalContentFormat();
    }

    /** Fatal once the last try of the last stream failed, critical while a retry remains. */
    public PlaybackEvent.Error.Severity getErrorSeverity() {
        // E.g. 3 tries and 2 streams: try 3 of stream index 1 is FATAL_ERROR, while try 3 of
        // stream index 0 is CRITICAL_ERROR because the next stream still remains.
        return mAttemptsCounter >= mPlayerModel.getNumberOfTries()
                && mCurrentStreamIndex >= mPlayerModel.getPlayerStreamArray().length - 1
                ? PlaybackEvent.Error.Severity.FATAL_ERROR
                : PlaybackEvent.Error.Severity.CRITICAL_ERROR;
    }

    /**
     * Builds a log line such as streams: <format> <url>; <format> <url>; tries: 3, attempt: 1,
     * with the attempt taken from this instance, not from the model passed in.
     */
    public String getPlayerModelInfo(final EmbeddedPlayerModel model) {
        final StringBuilder sb = new StringBuilder("streams: ");
        for (final EmbeddedPlayerModel.PlayerStream stream : model.getPlayerStreamArray()) {
            sb.append(stream.getOriginalContentFormat()).append(' ').append(stream.getUrl()).append("; ");
        }
        return sb.append("tries: ").append(model.getNumberOfTries())
                .append(", attempt: ").append(mAttemptsCounter).toString();
    }

    // ---- EmbeddedPlayer

    @Override
    public long getDefaultPositionMs() {
        final ExoPlayer player = mPlayer;
        // No player or an empty timeline gives 0, so callers need no null check.
        if (player == null || player.getCurrentTimeline().isEmpty()) {
            return 0;
        }
        // Uses a throwaway Window for the current media item and returns its default start
        // position.
        return player.getCurrentTimeline()
                .getWindow(player.getCurrentMediaItemIndex(), new Timeline.Window())
                .getDefaultPositionMs();
    }

    @NonNull
    @Override
    public EmbeddedPlayerModel getLast() {
        return mPlayerModel;
    }

    @Override
    public boolean isPlayerModelEmpty() {
        return mPlayerModel.getPlayerStreamArray().length == 0;
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public boolean isPlayerModelPlaying() {
        return !isPlayerModelEmpty() && isPlaying();
    }

    @Override
    public long getDurationMs() {
        final long duration = mPlayer == null ? C.TIME_UNSET : mPlayer.getDuration();
        // C.TIME_UNSET, for an unknown duration or no player, is returned as 0.
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public long getCurrentPlayingMs() {
        return mPlayer == null ? 0 : mPlayer.getCurrentPosition();
    }

    @Override
    public long getPlayerPosition() {
        // Same value as getCurrentPlayingMs; it is 0 when no player exists.
        return getCurrentPlayingMs();
    }

    @Override
    public int getPlaybackTryNumber() {
        return mPlaybackTry;
    }

    @NonNull
    @Override
    public AnalyticMetrics getPlayerAnalytics() {
        final ExoPlayer player = mPlayer;
        if (player == null) {
            return new AnalyticMetrics(0, 0);
        }
        final androidx.media3.exoplayer.DecoderCounters counters = player.getVideoDecoderCounters();
        // Dropped video buffers and total buffered duration; each is 0 when no player or no
        // decoder counters exist yet.
        return new AnalyticMetrics(counters == null ? 0 : counters.droppedBufferCount, player.getTotalBufferedDuration());
    }

    @Override
    public PlayerView getPlayerView() {
        return mPlayerView;
    }

    /**
     * Loads the model into a new player at once, whatever isStart says: the model's shouldStartWhenReady decides
     * whether it plays when ready (callers that pass false start it later with start/resume, or let the model do it).
     */
    @Override
    public void setPlayerModel(@NonNull final EmbeddedPlayerModel last, final boolean isStart) {
        // The model is set and the counters reset before processPlayerModel, which reads them to
        // pick the first try of the first stream.
        mPlayerModel = last;
        mCurrentStreamIndex = 0;
        mAttemptsCounter = 1;
        mPlaybackTry = 1;
        processPlayerModel(false);
    }

    @Override
    public void setDefaultPlayerModel() {
        // Only the model and stream index are reset; callers that also want fresh counters use
        // reset, which resets mPlaybackTry too.
        mPlayerModel = EmbeddedPlayerModel.Companion.empty();
        mCurrentStreamIndex = 0;
    }

    @Override
    public void setPlayerView(final PlayerView previewTextureView) {
        // Detaches the old view first so it stops rendering the current player before the new view
        // takes it.
        if (mPlayerView != null && mPlayerView != previewTextureView) {
            mPlayerView.setPlayer(null);
        }
        mPlayerView = previewTextureView;
        if (previewTextureView != null) {
            // May pass a null player; the view then shows nothing until a later setPlayerView is
            // called.
            previewTextureView.setPlayer(mPlayer);
        }
    }

    @Override
    public void setOnVideoSizeChangedListener(@Nullable final Player.Listener listener) {
        // Removes the old listener from the current player before replacing it so it stops getting
        // that player's events.
        if (mPlayer != null && mOnVideoSizeChangedListener != null) {
            mPlayer.removeListener(mOnVideoSizeChangedListener);
        }
        mOnVideoSizeChangedListener = listener;
        if (mPlayer != null && listener != null) {
            mPlayer.addListener(listener);
        }
    }

    /** While on, the player does not start: start/resume/play wait for endNightmare. */
    @Override
    public void startNightmare() {
        mIsNightmare = true;
        // Pausing as well stops a player that is already playing, not only future starts.
        pause();
    }

    @Override
    public void endNightmare() {
        mIsNightmare = false;
        // Playback restarts only if a player exists and the model asks to start when ready;
        // otherwise the player stays paused.
        if (mPlayer != null && mPlayerModel.getShouldStartWhenReady()) {
            start();
        }
    }

    @Override
    public void retryLast() {
        // Restarts the current stream from try 1 without moving the stream index or resetting
        // mPlaybackTry; an empty model is ignored.
        if (!isPlayerModelEmpty()) {
            mAttemptsCounter = 1;
            processPlayerModel(false);
        }
    }

    @Override
    public void setPlayerEventsListener(final EmbeddedPlayerEventsListener listener) {
        mEmbeddedPlayerEventsListener = listener;
    }

    @Override
    public void seek(final boolean isForward) {
        if (mPlayer != null) {
            // E.g. at 8 s going back gives -2 s, clamped to 0; at 55 s of 60 s going forward gives
            // 65 s, clamped to 60 s.
            final long position = mPlayer.getCurrentPosition() + (isForward ? SEEK_STEP_MS : -SEEK_STEP_MS);
            final long duration = getDurationMs();
            // A duration of 0, meaning unknown, applies only the lower bound of 0.
            mPlayer.seekTo(Math.max(0, duration > 0 ? Math.min(position, duration) : position));
        }
    }

    @Override
    public void seekTo(final long index) {
        if (mPlayer != null) {
            mPlayer.seekTo(index);
        } else {
            // Without a player the position is kept in the model for the next load to use.
            mPlayerModel.setSeekToPositionMs(index);
        }
    }

    @Override
    public void seekToDefaultPosition() {
        if (mPlayer != null) {
            mPlayer.seekToDefaultPosition();
        }
    }

    @Override
    public void resetPosition() {
        // The model is cleared too, so a later rebuild does not restore an old position.
        mPlayerModel.setSeekToPositionMs(0);
        if (mPlayer != null) {
            mPlayer.seekTo(0);
        }
    }

    @Override
    public void resume() {
        if (mPlayer == null) {
            // Without a player it rebuilds from the model at try 1 state as it stands, and start
            // is not called here.
            if (!isPlayerModelEmpty()) {
                processPlayerModel(false);
            }
        } else {
            // With a player, start runs first, so onStart (when not blocked by mIsNightmare) comes
            // before onResume.
            start();
            if (mEmbeddedPlayerEventsListener != null) {
                mEmbeddedPlayerEventsListener.onResume();
            }
        }
    }

    @Override
    public void pause() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void setMuted(final boolean muted) {
        // Stored in the model because createPlayer reads isMuted for every new player.
        mPlayerModel.setMuted(muted);
        if (mPlayer != null) {
            mPlayer.setVolume(muted ? 0f : 1f);
        }
    }

    @Override
    public void setPlaybackSpeed(final float speed) {
        mPlaybackSpeed = speed;
        if (mPlayer != null) {
            mPlayer.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    @Override
    public float getCurrentSpeed() {
        return mPlaybackSpeed;
    }

    @Override
    public void setSubtitlesEnabled(final boolean enabled) {
        mSubtitlesEnabled = enabled;
        // Sends an empty cue group at once so a subtitle on screen is cleared without waiting for
        // the next cue.
        if (!enabled && mEmbeddedPlayerEventsListener != null) {
            mEmbeddedPlayerEventsListener.onCues(CueGroup.EMPTY_TIME_ZERO);
        }
    }

    @Override
    public void start() {
        // onStart is sent only when playback was actually requested, never while mIsNightmare
        // blocks it.
        if (mPlayer != null && !mIsNightmare) {
            mPlayer.setPlayWhenReady(true);
            if (mEmbeddedPlayerEventsListener != null) {
                mEmbeddedPlayerEventsListener.onStart();
            }
        }
    }

    @Override
    public void play() {
        // Builds a player when none exists; with an empty model nothing is built and the following
        // start does nothing.
        if (mPlayer == null) {
            processPlayerModel(false);
        }
        start();
    }

    @Override
    public void stop(final boolean needClearState) {
        // Cancelled before releasing so the timeout cannot fire a retry for a player that no
        // longer exists.
        mBufferingTimeoutHandler.removeCallbacks(mBufferingTimeoutRunnable);
        if (mPlayer != null) {
            if (!needClearState) {
                // Keeps the position so a later rebuild resumes where playback stopped.
                mPlayerModel.setSeekToPositionMs(mPlayer.getCurrentPosition());
            }
            // onStop follows only when a player was actually released.
            releasePlayer();
            if (mEmbeddedPlayerEventsListener != null) {
                mEmbeddedPlayerEventsListener.onStop();
            }
        }
        // Clearing happens even without a player, so the next load starts at 0 and try 1.
        if (needClearState) {
            mPlayerModel.setSeekToPositionMs(0);
            mAttemptsCounter = 1;
        }
    }

    @Override
    public void stopAndKeepPlayer(final boolean needClearState) {
        mBufferingTimeoutHandler.removeCallbacks(mBufferingTimeoutRunnable);
        if (mPlayer != null) {
            if (!needClearState) {
                mPlayerModel.setSeekToPositionMs(mPlayer.getCurrentPosition());
            }
            // Unlike stop, the ExoPlayer instance and its listeners stay attached; only playback
            // stops and the media items are removed.
            mPlayer.stop();
            mPlayer.clearMediaItems();
            if (mEmbeddedPlayerEventsListener != null) {
                mEmbeddedPlayerEventsListener.onStop();
            }
        }
        if (needClearState) {
            mPlayerModel.setSeekToPositionMs(0);
            mAttemptsCounter = 1;
        }
    }

    @Override
    public void stopResources() {
        // The player is released first so it no longer uses the cache when the cache is given
        // back.
        stop(true);
        if (mHasCache) {
            mVideoCacheProvider.releaseLRUCache(CACHE_USAGE_KEY, false);
            // Cleared so a second stopResources does not release the cache again.
            mHasCache = false;
        }
    }

    @Override
    public void reset() {
        stop(true);
        setDefaultPlayerModel();
        // Counters, model and position are all reset, so the next model starts fresh.
        mPlaybackTry = 1;
    }

    @Override
    public void applySurface(@Nullable final SurfaceTexture surfaceTexture) {
        mSurfaceTexture = surfaceTexture;
        if (mPlayer != null) {
            final Surface previous = mSurface;
            // The new Surface is set on the player before the previous one is released, so the
            // player never holds a released Surface.
            mSurface = surfaceTexture == null ? null : new Surface(surfaceTexture);
            mPlayer.setVideoSurface(mSurface);
            if (previous != null) {
                previous.release();
            }
        }
    }

    /**
     * EmbeddedPlayer.codecsInfoData: what the player knows of the codecs, from the video decoder it
     * set up (MediaTek decoders are named mtk or mediatek, secure ones secure, the AV1 library one
     * dav1d) and the format it plays (AV1).
     */
    public CodecsInfoData getCodecsInfoData() {
        // A missing decoder name becomes an empty string, giving all flags false except what the
        // format shows.
        final String decoder = mVideoDecoderName == null ? "" : mVideoDecoderName.toLowerCase(Locale.ROOT);
        final boolean isMtk = decoder.contains("mtk") || decoder.contains("mediatek");
        final boolean isSecure = decoder.contains("secure");
        final ExoPlayer player = mPlayer;
        final Format format = player == null ? null : player.getVideoFormat();
        final boolean isAv1 = format != null && MimeTypes.VIDEO_AV1.equals(format.sampleMimeType);
        // E.g. a decoder named x.mtk.y.secure playing AV1 gives MediaTek, MediaTek secure, AV1 and
        // AV1 secure all true, and dav1d false.
        return new CodecsInfoData(isMtk, isMtk && isSecure, isAv1, isAv1 && isSecure, decoder.contains("dav1d"));
    }

    @Override
    public long getBitrateEstimate() {
        return mBandwidthMeter == null ? 0 : mBandwidthMeter.getBitrateEstimate();
    }

    @Override
    public long getManifestStartTimeUs() {
        final ExoPlayer player = mPlayer;
        if (player == null || player.getCurrentTimeline().isEmpty()) {
            return C.TIME_UNSET;
        }
        final long startMs = player.getCurrentTimeline()
                .getWindow(player.getCurrentMediaItemIndex(), new Timeline.Window())
                .windowStartTimeMs;
        // The window start is in milliseconds and is multiplied by 1000 for microseconds;
        // TIME_UNSET is returned as is rather than multiplied.
        return startMs == C.TIME_UNSET ? C.TIME_UNSET : startMs * 1000L;
    }

    // ---- playback

    /**
     * Builds a player for the current stream of the model and loads it. A retry takes the next try
     * of the stream, or the next stream once the tries are spent.
     */
    public void processPlayerModel(final boolean isRetry) {
        // Any pending timeout belongs to the player about to be replaced, so it is cancelled
        // first.
        mBufferingTimeoutHandler.removeCallbacks(mBufferingTimeoutRunnable);
        final EmbeddedPlayerModel model = mPlayerModel;
        if (isRetry) {
            // E.g. 2 tries and 2 streams: retries go try 2 on stream 0, try 1 on stream 1, try 2
            // on stream 1, then the index reaches 2 and the listener gets onErrorExit.
            if (mAttemptsCounter >= model.getNumberOfTries()) {
                mAttemptsCounter = 1;
                mCurrentStreamIndex++;
                if (mCurrentStreamIndex >= model.getPlayerStreamArray().length) {
                    mCurrentStreamIndex = 0;
                    // No stream is left: the player is released, the index goes back to 0 for a
                    // later retryLast, and nothing new is built.
                    releasePlayer();
                    if (mEmbeddedPlayerEventsListener != null) {
                        mEmbeddedPlayerEventsListener.onErrorExit();
                    }
                    return;
                }
            } else {
                mAttemptsCounter++;
            }
            // Counts every retry across streams; in the example above it reaches 4 before the
            // exit.
            mPlaybackTry++;
            if (mEmbeddedPlayerEventsListener != null) {
                mEmbeddedPlayerEventsListener.onRetry();
            }
        }
        // An empty model builds nothing and leaves any existing player as it is.
        if (model.getPlayerStreamArray().length == 0) {
            return;
        }
        // The stream is read before releasePlayer and kept for the load steps, which run after the
        // fields may have moved on.
        final EmbeddedPlayerModel.PlayerStream stream = getCurrentStream();
        releasePlayer();
        final ExoPlayer player = createPlayer(model);
        // mPlayer is set before the listener calls so onNewPlayerInstance sees the same player
        // that getters return.
        mPlayer = player;
        if (mEmbeddedPlayerEventsListener != null) {
            mEmbeddedPlayerEventsListener.onNewPlayerInstance(player);
            mEmbeddedPlayerEventsListener.onStreamChanged(stream);
        }

        DefaultDrmSessionManager drmSessionManager = null;
        // DRM is set up only when the stream has a DRM type and a license URL; a failure is logged
        // and loading goes on without a DRM session manager.
        if (stream.getDrmType() != EmbeddedPlayerModel.DrmType.NONE && stream.getLicenseUrl() != null) {
            try {
                drmSessionManager = ExoPlayerAdapter.buildDrmSessionManager(stream.getOriginalContentFormat(), stream.getLicenseUrl());
            } catch (final Exception e) {
                L.e(e);
            }
        }
        final DefaultDrmSessionManager drm = drmSessionManager;
        // Skips loading if another rebuild or a new model came first, compared by identity.
        final Function0<Unit> load = () -> {
            if (mPlayer != player || mPlayerModel != model) {
                return Unit.INSTANCE;
            }
            mRunner.withVersion((Function2<Integer, VersionInfo, Unit>) (version, versionInfo) -> {
                // Checked again inside the version callback because it can run after the player or
                // model has changed.
                if (mPlayer == player && mPlayerModel == model) {
                    // Branch 4 of BankCardPurchaserTask builds the media source for this player
                    // and stream, with the cache and DRM manager passed in.
                    new BankCardPurchaserTask(versionInfo, this, getCache(model), stream, drm, player, 4).run();
                }
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        };
        // With a unique DRM key id, branch 3 prepares the offline keys on a worker thread and is
        // handed load to run afterwards; otherwise load runs at once.
        if (drm != null && stream.getUniqueDrmKeyId() != null) {
            ThreadUtils.runOnWorker(new BankCardPurchaserTask(this, stream.getUniqueDrmKeyId(), drm, stream, model, load, 3));
        } else {
            load.invoke();
        }
    }

    private SimpleCache getCache(final EmbeddedPlayerModel model) {
        // Live models get no cache and leave mHasCache as it is.
        if (model.isLive()) {
            return null;
        }
        mHasCache = true;
        return mVideoCacheProvider.getLRUCache(CACHE_USAGE_KEY, false);
    }

    private ExoPlayer createPlayer(final EmbeddedPlayerModel model) {
        final DefaultBandwidthMeter.Builder meterBuilder = new DefaultBandwidthMeter.Builder(mContext);
        // Only a positive initial bitrate overrides the meter's default estimate.
        if (model.getInitialBitrate() > 0) {
            meterBuilder.setInitialBitrateEstimate(model.getInitialBitrate());
        }
        mBandwidthMeter = meterBuilder.build();

        final EmbeddedPlayerModel.TrackSelectionParams params = model.getTrackSelectionParams();
        final ExoTrackSelection.Factory selectionFactory;
        // Four combinations: cache-aware or plain adaptive selection, each with default or
        // model-given timing and bandwidth fraction.
        if (model.getUseCacheAwareTrackSelection()) {
            selectionFactory = params == null ? new CacheAwareAdaptiveTrackSelection.Factory()
                    : new CacheAwareAdaptiveTrackSelection.Factory(params.getMinDurationForQualityIncreaseMs(),
                    params.getMaxDurationForQualityDecreaseMs(), params.getMinDurationToRetainAfterDiscardMs(), params.getBandwidthFraction());
        } else {
            selectionFactory = params == null ? new AdaptiveTrackSelection.Factory()
                    : new AdaptiveTrackSelection.Factory(params.getMinDurationForQualityIncreaseMs(),
                    params.getMaxDurationForQualityDecreaseMs(), params.getMinDurationToRetainAfterDiscardMs(), params.getBandwidthFraction());
        }

        final DefaultLoadControl.Builder loadControl = new DefaultLoadControl.Builder();
        final EmbeddedPlayerModel.BufferParams bufferParams = model.getBufferParams();
        // Only the buffers needed to start and to restart after rebuffering change; the minimum
        // and maximum buffer stay at the library defaults.
        if (bufferParams != null) {
            loadControl.setBufferDurationsMs(DefaultLoadControl.DEFAULT_MIN_BUFFER_MS, DefaultLoadControl.DEFAULT_MAX_BUFFER_MS,
                    bufferParams.getBufferForPlaybackMs(), bufferParams.getBufferForPlaybackAfterRebufferMs());
        }

        final ExoPlayer.Builder builder = new ExoPlayer.Builder(mContext)
                .setBandwidthMeter(mBandwidthMeter)
                .setTrackSelector(new DefaultTrackSelector(mContext, selectionFactory))
                .setLoadControl(loadControl.build())
                .setHandleAudioBecomingNoisy(model.getHandleAudioBecomingNoisy());
        if (model.getUseExtendedReleaseTimeout()) {
            // Doubles the library's default release timeout.
            builder.setReleaseTimeoutMs(ExoPlayer.DEFAULT_RELEASE_TIMEOUT_MS * 2);
        }
        final ExoPlayer player = builder.build();
        player.setRepeatMode(model.getShouldRepeat() ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        player.setVolume(model.isMuted() ? 0f : 1f);
        // Uses the stored speed, not the model, so setPlaybackSpeed carries over to rebuilt
        // players.
        player.setPlaybackParameters(new PlaybackParameters(mPlaybackSpeed));
        player.addListener(mPlayerListener);
        player.addAnalyticsListener(mDecoderListener);
        return player;
    }

    private void releasePlayer() {
        final ExoPlayer player = mPlayer;
        if (player != null) {
            // mPlayer is cleared before release so listener callbacks and load steps running
            // meanwhile see no player.
            mPlayer = null;
            player.removeListener(mPlayerListener);
            if (mOnVideoSizeChangedListener != null) {
                player.removeListener(mOnVideoSizeChangedListener);
            }
            if (mPlayerView != null) {
                mPlayerView.setPlayer(null);
            }
            // The Surface in mSurface is not released here; applySurface handles it when replaced.
            player.release();
        }
    }

    private void onBufferingTimeout() {
        // The timeout may fire after a release; with no player there is nothing to retry.
        if (mPlayer == null) {
            return;
        }
        if (mEmbeddedPlayerEventsListener != null && !isPlayerModelEmpty()) {
            final String url = getCurrentStream().getUrl();
            // Severity is computed before processPlayerModel advances the counters, so it
            // describes the try that timed out.
            mEmbeddedPlayerEventsListener.onError(new EmbeddedPlayerError(null, EmbeddedPlayerErrorType.BUFFERING_TIMEOUT_ERROR,
                    "buffering timeout", getErrorSeverity(), getContentFormat(), url != null ? url : "empty url", mPlaybackTry, false));
        }
        // The timeout counts as a failed try, moving to the next try or stream in the same way as
        // an error.
        processPlayerModel(true);
    }
}
