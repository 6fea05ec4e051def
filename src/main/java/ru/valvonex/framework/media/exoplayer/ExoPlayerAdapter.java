/*
 * Drives an ExoPlayer behind the base surfaced media adapter. initPlayer creates a two-renderer
 * player; prepare then picks a renderers builder from the video URL's content format, builds the
 * video and audio renderers (plus a DRM session manager when one is needed), attaches the surface
 * and prepares the player, so initPlayer must come first. Player events come back through the
 * inner PlayerListener, which maps the buffering, ready, ended and error states onto the base
 * class's process and notifyError calls under mLock. While playback runs, a scheduled watcher
 * reports the buffered percentage. doneInner nulls every field before releasing anything, so
 * isReleased turns true as soon as teardown begins.
 */
package ru.valvonex.framework.media.exoplayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TimeRange;
import com.google.android.exoplayer.audio.AudioTrack;
import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.drm.DrmSessionManager;
import com.google.android.exoplayer.drm.KeysExpiredException;
import com.google.android.exoplayer.drm.UnsupportedDrmException;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import junit.framework.Assert;

import ru.valvonex.framework.media.ExceptionPlayerError;
import ru.valvonex.framework.media.PlayerError;
import ru.valvonex.framework.media.base.BaseSurfacedMediaAdapter;
import ru.valvonex.framework.media.drm.CommonDrmError;
import ru.valvonex.framework.media.drm.DrmInitializer;
import ru.valvonex.framework.media.drm.UrlBinder;
import ru.valvonex.framework.model.NamedThreadFactory;
import ru.valvonex.framework.model.value.BaseDash;
import ru.valvonex.framework.model.value.ContentFormat;
import ru.valvonex.framework.model.value.Hls;
import ru.valvonex.framework.model.value.HlsAes;
import ru.valvonex.framework.model.value.MediaFile;
import ru.valvonex.framework.model.value.Mp4;
import ru.valvonex.framework.model.value.VideoUrl;
import ru.valvonex.framework.utils.L;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ExoPlayerAdapter extends BaseSurfacedMediaAdapter {

    private final static String TAG = ExoPlayerAdapter.class.getSimpleName();
    /**
     * Fixed delay in milliseconds between buffered-percentage reports.
     */
    private static final long BUFFERING_WATCH_DELAY = 500;

    private ExoPlayer mPlayer;
    private ExoPlayerListener mListener;
    /**
     * When set, reaching the ready state fails with a stream-not-found error if no video decoder
     * was ever initialized; the audio flag below works the same way.
     */
    private final boolean mCheckVideoStreams;
    private final boolean mCheckAudioStreams;

    /**
     * Must match the number of renderers passed to prepare, which is always two: video and audio.
     */
    private static final int RENDERER_COUNT = 2;

    private MediaCodecAudioTrackRenderer mAudioRenderer;
    private MediaCodecVideoTrackRenderer mVideoRenderer;
    /**
     * Non-null only for protected content; in that case the prepared state also waits for the DRM
     * keys.
     */
    private DrmSessionManager mDrmSessionManager;
    private ScheduledExecutorService mBufferingWatcher = null;

    /**
     * Main-looper handler, used for builder callbacks when the base class provides no message
     * handler.
     */
    private final Handler mHandler;

    public ExoPlayerAdapter(final Context context, final Looper looper, final boolean checkVideoStreams, final boolean checkAudioStreams) {
        super(context, looper);
        mHandler = new Handler(context.getMainLooper());
        mCheckVideoStreams = checkVideoStreams;
        mCheckAudioStreams = checkAudioStreams;
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    /**
     * Implemented once per content format. Any exception it throws is turned into a PlayerError by
     * prepare instead of propagating.
     */
    interface RenderersBuilder {
        Renderers buildRenderers(final Context context, final int token, final int appVersion, final String session,
                                 final int contentId, final MediaFile mediaFile, final VideoUrl videoUrl) throws Exception;
    }

    /**
     * HLS and HLS-AES map to the HLS builder, any BaseDash subtype to the DASH builder and MP4 to
     * the MP4 builder; any other format yields null, which prepare reports as an unsupported
     * content format.
     */
    private RenderersBuilder getRenderersBuilder(final String format, final ExoPlayerListener listener) {
        final ContentFormat contentFormat = ContentFormat.fromName(format);

        final Handler handler = mMessageHandler == null ? mHandler : mMessageHandler;

        return contentFormat instanceof Hls || contentFormat instanceof HlsAes
                ? new ExoPlayerHlsRenderersBuilder(handler, listener)
                : contentFormat instanceof BaseDash
                ? new ExoPlayerDashRenderersBuilder(handler, listener)
                : contentFormat instanceof Mp4
                ? new ExoPlayerMp4RenderersBuilder(handler, listener)
                : null;
    }

    @Override
    protected void doneInner() {
        // Fields are copied to locals and nulled before any teardown, so code that checks mPlayer
        // already sees the adapter as released.
        final ExoPlayer player = this.mPlayer;
        final ExoPlayerListener listener = this.mListener;
        final ExecutorService bufferingWatcher = this.mBufferingWatcher;

        this.mPlayer = null;
        this.mListener = null;
        this.mVideoRenderer = null;
        this.mAudioRenderer = null;
        this.mDrmSessionManager = null;
        this.mBufferingWatcher = null;

        // The watcher is stopped first so that no further buffering reports are scheduled.
        if (bufferingWatcher != null) {
            bufferingWatcher.shutdownNow();
        }

        if (player != null) {
            // The listener is removed before release, so the released player delivers no more
            // events to it.
            player.removeListener(listener);
            player.release();
        }
    }

    @Override
    protected String getDeviceId(final Context context, final int appVersion) {
        return null;
    }

    @Override
    protected UrlBinder getUrlBinder(final Context context) {
        return null;
    }

    @Override
    protected DrmInitializer getDrmInitializer(final Context context) {
        return null;
    }

    @Override
    protected boolean initPlayer(final Context context) {
        // The player is created only if base initialization succeeds; on failure mPlayer stays
        // null.
        if (!super.initPlayer(context)) return false;

        mPlayer = ExoPlayer.Factory.newInstance(RENDERER_COUNT);
        return true;
    }

    @Override
    public boolean isReleased() {
        // A null player means the adapter was either never initialized or has already been torn
        // down by doneInner.
        return mPlayer == null;
    }

    @Override
    protected PlayerError prepare(final Context context) throws Exception {
        final VideoUrl videoUrl = getVideoUrl();

        Assert.assertNotNull(videoUrl);
        Assert.assertNotNull(mPlayer);

        // The same listener both receives the player's events and is handed to the builder.
        mListener = new PlayerListener();
        mPlayer.addListener(mListener);
        final RenderersBuilder renderersBuilder = getRenderersBuilder(videoUrl.contentFormat, mListener);

        if (renderersBuilder == null) {
            return new ExoPlayerError(ExoPlayerError.TYPE_UNSUPPORTED_CONTENT_FORMAT);
        }

        final Renderers renderers;
        try {
            renderers = renderersBuilder.buildRenderers(context, getToken(), getAppVersion(), getSession(), getContentId(), getMediaFile(), videoUrl);
        } catch (Exception e) {
            L.ee(e);
            // UnsupportedDrmException maps to a DRM not-supported error and KeysExpiredException
            // to a DRM init-failed error. Anything else, including a manifest timeout, is wrapped
            // as a generic exception error.
            return e instanceof UnsupportedDrmException
                    ? new CommonDrmError(CommonDrmError.TYPE_NOT_SUPPORTED, e.getMessage())
                    : e instanceof KeysExpiredException
                    ? new CommonDrmError(CommonDrmError.TYPE_INIT_FAILED, e.getMessage())
                    : new ExceptionPlayerError(e);
        }

        Assert.assertNotNull(renderers);

        // The renderers are stored before updateSurface, which sends the surface only once a video
        // renderer is set.
        mVideoRenderer = renderers.VideoRenderer;
        mAudioRenderer = renderers.AudioRenderer;
        mDrmSessionManager = renderers.DrmSessionManager;

        updateSurface(mSurfaceHolder);
        // Video is passed first and audio second, which fills the RENDERER_COUNT slots.
        mPlayer.prepare(mVideoRenderer, mAudioRenderer);

        return null;
    }

    @Override
    protected void afterPrepare() {
        Assert.assertNotNull(mPlayer);
        // The player's duration, a long in milliseconds, is narrowed to int.
        mDuration = (int) mPlayer.getDuration();
        super.afterPrepare();
    }

    @Override
    protected boolean isPlayingInner() {
        Assert.assertNotNull(mPlayer);
        // This reports the play-when-ready flag, so it stays true while the player is buffering.
        return mPlayer.getPlayWhenReady();
    }

    @Override
    protected int getCurrentPositionInner() {
        Assert.assertNotNull(mPlayer);
        return (int) mPlayer.getCurrentPosition();
    }

    @Override
    protected void startInner() {
        startInner(-1);
    }

    @Override
    protected void startInnerInner() {
        Assert.assertNotNull(mPlayer);
        mPlayer.setPlayWhenReady(true);

        if (mBufferingWatcher != null) {
            mBufferingWatcher.shutdownNow();
        }
        mBufferingWatcher = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("exoPlayer buffering watcher"));
        // Runs at once and then 500 ms after each run finishes. It reads under mLock and only
        // while playing, so no reports are made while paused.
        mBufferingWatcher.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                synchronized (mLock) {
                    if (isPlaying()) {
                        processBufferingUpdate(mPlayer.getBufferedPercentage());
                    }
                }
            }
        }, 0, BUFFERING_WATCH_DELAY, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void pauseInnerInner() {
        Assert.assertNotNull(mPlayer);
        mPlayer.setPlayWhenReady(false);
    }

    @Override
    protected boolean seekToInner(final int msec) {
        super.seekToInner(msec);
        processSeekComplete();
        return true;
    }

    @Override
    protected void seekToInnerInner(final int msec) {
        Assert.assertNotNull(mPlayer);
        mPlayer.seekTo(msec);
    }

    @Override
    protected void stopInner() {
        Assert.assertNotNull(mPlayer);
        mPlayer.stop();
    }

    @Override
    protected void updateSurface(final SurfaceHolder holder) {
        Assert.assertNotNull(mPlayer);
        if (mVideoRenderer != null) {
            mPlayer.sendMessage(mVideoRenderer, MediaCodecVideoTrackRenderer.MSG_SET_SURFACE, holder != null ? holder.getSurface() : null);
        }
    }

    /**
     * Result of a builder. The two-argument constructor is for content without DRM and leaves
     * DrmSessionManager null.
     */
    static class Renderers {
        public final MediaCodecVideoTrackRenderer VideoRenderer;
        public final MediaCodecAudioTrackRenderer AudioRenderer;
        public final DrmSessionManager DrmSessionManager;

        Renderers(final MediaCodecVideoTrackRenderer videoRenderer, final MediaCodecAudioTrackRenderer audioRenderer, final DrmSessionManager manager) {
            VideoRenderer = videoRenderer;
            AudioRenderer = audioRenderer;
            DrmSessionManager = manager;
        }

        Renderers(final MediaCodecVideoTrackRenderer videoRenderer, final MediaCodecAudioTrackRenderer audioRenderer) {
            this(videoRenderer, audioRenderer, null);
        }
    }

    /**
     * Callbacks can arrive on other threads, so any state shared with the adapter is read and
     * changed under mLock.
     */
    private class PlayerListener implements ExoPlayerListener {

        /**
         * Set once the player first reaches the ready state; together with mDrmKeysLoaded it forms
         * the prepared condition.
         */
        private volatile boolean mIsReady = false;
        private volatile boolean mDrmKeysLoaded = false;

        /**
         * Errors that arrive after release are dropped because mPlayer is null by then.
         */
        private void notifyException(final Exception e) {
            synchronized (mLock) {
                if (mPlayer != null) {
                    notifyError(new ExceptionPlayerError(e));
                }
            }
        }

        @Override
        public void onDroppedFrames(final int count, final long elapsed) {
            // ignore
        }

        @Override
        public void onVideoSizeChanged(final int width, final int height, final int unappliedRotationDegrees, final float pixelWidthHeightRatio) {
            // Only the size is stored; the rotation and pixel ratio are ignored.
            mVideoWidth = width;
            mVideoHeight = height;
        }

        @Override
        public void onDrawnToSurface(final Surface surface) {
        }

        @Override
        public void onAudioTrackInitializationError(final AudioTrack.InitializationException e) {
            // Audio-track init, decoder init, crypto, player and load errors all go through
            // notifyException as generic exception errors.
            notifyException(e);
        }

        @Override
        public void onAudioTrackWriteError(final AudioTrack.WriteException e) {
        }

        @Override
        public void onAudioTrackUnderrun(final int bufferSize, final long bufferSizeMs, final long elapsedSinceLastFeedMs) {
        }

        @Override
        public void onDecoderInitializationError(final MediaCodecTrackRenderer.DecoderInitializationException e) {
            notifyException(e);
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onCryptoError(final MediaCodec.CryptoException e) {
            notifyException(e);
        }


        @Override
        public void onDecoderInitialized(final String decoderName, final long elapsedRealtimeMs, final long initializationDurationMs) {
        }

        @Override
        public void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
            switch (playbackState) {
                case ExoPlayer.STATE_BUFFERING:
                    synchronized (mLock) {
                        // Buffering start is reported only on the transition into buffering, not
                        // on each repeated buffering state.
                        if (!mIsBuffering) {
                            mIsBuffering = true;
                            processBufferingStart();
                        }
                    }
                    break;
                case ExoPlayer.STATE_READY:
                    synchronized (mLock) {
                        // Ready alone may not finish preparation, because processOnPrepared also
                        // requires the DRM keys when a session manager exists.
                        mIsReady = true;
                        processOnPrepared();
                    }
                    break;
                case ExoPlayer.STATE_ENDED:
                    synchronized (mLock) {
                        if (mPlayer != null) {// player may already be released
                            processCompletion();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onPlayWhenReadyCommitted() {
        }

        @Override
        public void onPlayerError(final ExoPlaybackException e) {
            notifyException(e);
        }

        @Override
        public void onLoadStarted(final int sourceId, final long length, final int type, final int trigger, final Format format, final long mediaStartTimeMs,
                                  final long mediaEndTimeMs) {
        }

        @Override
        public void onLoadCompleted(final int sourceId, final long bytesLoaded, final int type, final int trigger, final Format format, final long mediaStartTimeMs,
                                    final long mediaEndTimeMs, final long elapsedRealtimeMs, final long loadDurationMs) {
        }

        @Override
        public void onLoadCanceled(final int sourceId, final long bytesLoaded) {
        }

        @Override
        public void onLoadError(final int sourceId, final IOException e) {
            notifyException(e);
        }

        @Override
        public void onUpstreamDiscarded(final int sourceId, final long mediaStartTimeMs, final long mediaEndTimeMs) {
        }

        @Override
        public void onDownstreamFormatChanged(final int sourceId, final Format format, final int trigger, final long mediaTimeMs) {
        }

        @Override
        public void onDrmKeysLoaded() {
            synchronized (mLock) {
                // Keys may arrive before or after the ready state; both paths run the same check,
                // and whichever comes last completes preparation.
                mDrmKeysLoaded = true;
                processOnPrepared();
            }
        }

        @Override
        public void onDrmSessionManagerError(final Exception e) {
            synchronized (mLock) {
                if (mPlayer != null) {
                    notifyError(new CommonDrmError(CommonDrmError.TYPE_EXCEPTION, e.getMessage()));
                }
            }
        }

        @Override
        public void onAvailableRangeChanged(final int token, final TimeRange availableRange) {
        }

        /**
         * Example with DRM: STATE_READY arrives, mIsReady becomes true, but mDrmKeysLoaded is
         * false, so nothing happens. When onDrmKeysLoaded fires, the condition holds and
         * preparation completes. A later ready state re-runs this check and ends any buffering,
         * but processPrepared runs only while mIsPrepared is false.
         */
        private void processOnPrepared() {
            synchronized (mLock) {
                if (mIsReady && (mDrmSessionManager == null || mDrmKeysLoaded) && mVideoRenderer != null && mAudioRenderer != null) {
                    if (mIsBuffering) {
                        mIsBuffering = false;
                        processBufferingEnd();
                    }

                    // A codec init count of zero means no decoder was set up for that track. Video
                    // is checked before audio, so each call reports at most one not-found error.
                    if (mCheckVideoStreams && mVideoRenderer.codecCounters.codecInitCount == 0) {
                        notifyError(new ExoPlayerError(ExoPlayerError.TYPE_VIDEO_STREAM_NOT_FOUND));
                    } else if (mCheckAudioStreams && mAudioRenderer.codecCounters.codecInitCount == 0) {
                        notifyError(new ExoPlayerError(ExoPlayerError.TYPE_AUDIO_STREAM_NOT_FOUND));
                    } else if (!mIsPrepared) {
                        processPrepared();
                    }
                }
            }
        }
    }
}
