/*
 * Wraps a media adapter made by a factory in a playback state machine that drives it through a
 * shared async controller and passes adapter events on to caller-registered listeners. A play call
 * stores the request and rebuilds the adapter on the main thread inside a container view. A
 * background thread then waits a second and initializes the controller, either directly for local
 * URLs or after an expiry check for remote ones. Adapter callbacks update mPlaybackState before
 * they are forwarded, and a wait timer runs from the start of preparing until the adapter is
 * prepared or fails. setPlayerLayout must supply a layout before play, because initialization does
 * nothing without a container.
 */
package ru.valvonex.framework.media.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import ru.valvonex.framework.media.PlayerError;
import ru.valvonex.framework.media.VideoPlayerContainer;
import ru.valvonex.framework.media.drm.DrmInitializerFactory;
import ru.valvonex.framework.media.drm.UrlBinderFactory;
import ru.valvonex.framework.media.remoteplayer.RemoteDeviceController;
import ru.valvonex.framework.model.value.MediaFile;
import ru.valvonex.framework.model.value.VideoUrl;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;

public class IviMediaPlayer implements PlaybackInfoProvider,
        MediaPlayerProxy.OnStartPreparingListener,
        MediaPlayerProxy.OnPreparedListener,
        MediaPlayerProxy.OnBufferingUpdateListener,
        MediaPlayerProxy.OnCompletionListener,
        MediaPlayerProxy.OnErrorListener,
        MediaPlayerProxy.BufferingListener,
        MediaPlayerProxy.PlaybackListener,
        MediaPlayerProxy.SeekListener,
        VideoWaitTimer.OnVideoWaitListener {
    /**
     * Both limits are compared for exact equality with the time value passed to onVideoWait; they
     * hold the same value, so getDefaultTimeout returns 180 on either connection type.
     */
    private static final int TIMEOUT_WIDEBAND = 180;
    private static final int TIMEOUT_MOBILE = 180;

    /**
     * Written into the offset of a local video URL just before the controller is initialized with
     * it.
     */
    public static final int SECRET_FILE_OFFSET = 61;
    public static int countOfDecreases = 0;

    /**
     * Bound to the main looper; runOnUiThread and onPrepared use it to move view work onto the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    // The main content holder
    private ViewGroup mPlayerContainer = null;
    /**
     * Volatile because createMediaAdapter replaces it on the main thread, while the delayed init
     * thread and the adapter callbacks read it from other threads.
     */
    private volatile MediaAdapter mMediaAdapter;
    /**
     * A new timer is built each time preparing starts; it stays null until the first preparation.
     */
    private VideoWaitTimer mVideoWaitTimer;


    /**
     * Normally changed through setState so the listener hears about it; onCompletion is the one
     * place that writes it directly, without notifying.
     */
    private PlaybackState mPlaybackState = PlaybackState.IDLE;

    /**
     * Start position in milliseconds, where -1 means start from the adapter's default. It is set
     * from play's seekTo and from resume, and getCurrentPosition falls back to it.
     */
    private int mPositionToSeekAfterPrepare = -1;

    /**
     * Last known position in milliseconds: taken from the adapter on pause, set to the target on
     * seek, and set to the start position or 0 when play starts.
     */
    private int mTimePaused = 0;

    public int mToken = 0;
    private int mContentId = 0;
    private MediaFile mMediaFile = null;
    private VideoUrl mVideoUrl = null;
    private String mTitle;
    private boolean mIsAdv = false;
    private int mDuration = 0;

    /**
     * Atomic so that onPrepared and onError, which may arrive on different threads, both take it
     * with getAndSet(null); only the first of them calls onLoad for a given play request.
     */
    private final AtomicReference<OnLoadListener> mOnLoadListenerRef = new AtomicReference<OnLoadListener>(null);

    /**
     * Прокидывание событий
     */
    private volatile OnPlaybackStateChangedListener mOnPlaybackStateChangedListener = null;
    private volatile VideoWaitTimer.OnVideoWaitListener mOnVideoWaitListener = null;
    private volatile OnPauseCommandListener mOnPauseCommandListener = null;
    private volatile OnResumeCommandListener mOnResumeCommandListener = null;

    private volatile OnStartSeekingListener mOnStartSeekingListener = null;

    private volatile MediaPlayerProxy.OnStartPreparingListener mOnStartPreparingListener = null;
    private volatile MediaPlayerProxy.OnPreparedListener mOnPreparedListener = null;
    private volatile MediaPlayerProxy.OnBufferingUpdateListener mOnBufferingUpdateListener = null;
    private volatile MediaPlayerProxy.OnBufferingUpdateListener mOnBufferingUpdateListenerForActivity = null;
    private volatile MediaPlayerProxy.OnCompletionListener mOnCompletionListener = null;
    private volatile MediaPlayerProxy.OnErrorListener mOnErrorListener = null;
    private volatile MediaPlayerProxy.BufferingListener mBufferingListener = null;
    private volatile MediaPlayerProxy.PlaybackListener mPlaybackListener = null;
    private volatile MediaPlayerProxy.SeekListener mSeekListener = null;
    /**
     * Zero means no timeout was given; onVideoWait then substitutes the default before comparing.
     */
    private int mTimeout = 0;
    private final MediaAdapterFactory mMediaAdapterFactory;

    public static IviMediaPlayer create(MediaAdapterFactory factory) {
        return new IviMediaPlayer(factory);
    }

    private IviMediaPlayer(MediaAdapterFactory mediaAdapterFactory) {
        mMediaAdapterFactory = mediaAdapterFactory;
    }


    public interface OnPauseCommandListener {
        void onPauseCommand();
    }

    public interface OnResumeCommandListener {
        void onResumeCommand();
    }

    public interface OnStartSeekingListener {
        void onStartSeeking(int fromMillis, int toMillis);
    }

    public interface OnLoadListener {
        void onLoadStarted();

        void onLoad();
    }

    /**
     * Runs the task at once when already on the main thread and posts it otherwise, so view
     * changes always happen there. A null task is ignored.
     */
    private void runOnUiThread(Runnable runnable) {
        if (runnable != null) {
            if (Thread.currentThread().getId() == mHandler.getLooper().getThread().getId()) {
                runnable.run();
            } else {
                mHandler.post(runnable);
            }
        }
    }

    public int getTimePaused() {
        return mTimePaused;
    }

    /**
     *  Set internal state and notify listener if set
     */

    private void setState(PlaybackState playbackState) {
        mPlaybackState = playbackState;
        final OnPlaybackStateChangedListener listener = mOnPlaybackStateChangedListener;
        if (listener != null) {
            listener.onPlaybackStateChanged(playbackState);
        }
    }

    public void setOnVideoWaitListener(VideoWaitTimer.OnVideoWaitListener listener) {
        mOnVideoWaitListener = listener;
    }

    public void setOnPauseCommandListener(OnPauseCommandListener listener) {
        mOnPauseCommandListener = listener;
    }

    public void setOnResumeCommandListener(OnResumeCommandListener listener) {
        mOnResumeCommandListener = listener;
    }

    public void setOnStartSeekingListener(OnStartSeekingListener listener) {
        mOnStartSeekingListener = listener;
    }

    /**
     * Remove all views from the player container
     */

    private void clearPlayer() {
        // Does nothing until setPlayerLayout has provided a container.
        if (mPlayerContainer != null) {
            mPlayerContainer.removeAllViews();
        }
    }

    /**
     * Callback to indicate state of player has changed
     */

    public void setOnStateChangedListener(OnPlaybackStateChangedListener listener) {
        mOnPlaybackStateChangedListener = listener;
    }

    public void setOnStartPreparingListener(MediaPlayerProxy.OnStartPreparingListener listener) {
        mOnStartPreparingListener = listener;
    }

    public void setOnPreparedListener(MediaPlayerProxy.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnBufferingUpdateListener(MediaPlayerProxy.OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setOnBufferingUpdateListenerForActivity(MediaPlayerProxy.OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListenerForActivity = listener;
    }

    public void setOnCompletionListener(MediaPlayerProxy.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(MediaPlayerProxy.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setBufferingListener(MediaPlayerProxy.BufferingListener listener) {
        mBufferingListener = listener;
    }

    public void setPlaybackListener(MediaPlayerProxy.PlaybackListener listener) {
        mPlaybackListener = listener;
    }

    public void setSeekListener(MediaPlayerProxy.SeekListener listener) {
        mSeekListener = listener;
    }

    /**
     * Simple method to start Player before starting to init it
     */

    public void play(final int token, final int contentId, final MediaFile mediaFile, final VideoUrl videoUrl,
                     final String title, final boolean isAdv, final int duration, final int seekTo, final OnLoadListener onLoadListener) {
        // Uses the timeout chosen from the current connection type.
        play(token, contentId, mediaFile, videoUrl, title, isAdv, duration, seekTo, getDefaultTimeout(), onLoadListener);
    }

    public void play(final int token, final int contentId, final MediaFile mediaFile, final VideoUrl videoUrl,
                     final String title, final boolean isAdv, final int duration, final int seekTo, final int timeout, final OnLoadListener onLoadListener) {
        // videoUrl must not be null, because its url field is read here.
        L.d("Url: ", videoUrl.url);
        // Stored before initialize so that onStartPreparing, once the adapter begins preparing,
        // can report onLoadStarted to this listener.
        mOnLoadListenerRef.set(onLoadListener);
        L.dTag("Back", new Object[]{"seekTo: ", seekTo});
        mPositionToSeekAfterPrepare = seekTo;
        mTimeout = timeout;
        // duration is multiplied by 1000, so callers pass seconds and mDuration is kept in
        // milliseconds; for example, 90 becomes 90000, which seekTo uses when the adapter reports
        // no duration.
        initialize(token, contentId, mediaFile, videoUrl, title, isAdv, duration * 1000);
    }

    /**
     * Starts playback only from PREPARED, PAUSED or COMPLETED and ignores every other state;
     * onPrepared calls it right after moving PREPARING to PREPARED.
     */
    private void play() {
        switch (mPlaybackState) {
            case PREPARED:
            case PAUSED:
            case COMPLETED:
                // For example, a seekTo of 30000 starts playback at 30000 and records 30000 as the
                // paused time, while -1 starts without a position and records 0.
                if (mPositionToSeekAfterPrepare >= 0) {
                    mTimePaused = mPositionToSeekAfterPrepare;
                    MediaPlayerLayer.getAsyncController().start(mMediaAdapter, mPositionToSeekAfterPrepare);
                } else {
                    mTimePaused = 0;
                    MediaPlayerLayer.getAsyncController().start(mMediaAdapter);
                }
                setState(PlaybackState.STARTED);
                break;
            default:
                break;
        }
    }

    public void pause() {
        // Acts only while STARTED. The position is read right after the async pause request and
        // kept so that resume can restart from it.
        if (mPlaybackState == PlaybackState.STARTED) {
            MediaPlayerLayer.getAsyncController().pause(mMediaAdapter);
            mTimePaused = mMediaAdapter.getCurrentPosition();
            L.dTag("Back", new Object[]{"Time paused: ", mTimePaused});
            setState(PlaybackState.PAUSED);
            final OnPauseCommandListener listener = mOnPauseCommandListener;
            if (listener != null) {
                listener.onPauseCommand();
            }
        }
    }

    /**
     * PAUSED restarts from the saved position; IDLE or PREPARING replays the whole stored request;
     * other states are ignored.
     */
    public void resume() {
        L.dTag("Back", new Object[]{"State: ", mPlaybackState, " Time paused: ", mTimePaused, " Video view: ", mMediaAdapter});
        switch (mPlaybackState) {
            case PAUSED:
                // Copies the paused position into the pending start position so that a later
                // onPrepared or the getCurrentPosition fallback uses it too.
                mPositionToSeekAfterPrepare = mTimePaused;
                MediaPlayerLayer.getAsyncController().start(mMediaAdapter, mTimePaused);
                setState(PlaybackState.STARTED);
                final OnResumeCommandListener listener = mOnResumeCommandListener;
                if (listener != null) {
                    listener.onResumeCommand();
                }
                break;
            case IDLE:
            case PREPARING:
                if (mVideoUrl != null) {
                    // mDuration is already in milliseconds, so it is passed on without scaling.
                    // After onCompletion mVideoUrl is null and this branch does nothing.
                    initialize(mToken, mContentId, mMediaFile, mVideoUrl, mTitle, mIsAdv, mDuration);
                }
                break;
            default:
                break;
        }
    }

    public void stop() {
        // The wait timer is stopped in every state, but the controller stop and view clearing
        // happen only from PAUSED, COMPLETED or STARTED.
        stopVideoWaitTimer();
        switch (mPlaybackState) {
            case PAUSED:
            case COMPLETED:
            case STARTED:
                MediaPlayerLayer.getAsyncController().stop(mMediaAdapter);
                setState(PlaybackState.STOPPED);
                // Clearing removes the adapter's view from the container, so it is posted to the
                // main thread when stop is called from elsewhere.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearPlayer();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * The seek listener is told only about seek-bar seeks, and it receives the position from
     * before the seek. mTimePaused takes the target at once, so a pause or resume that follows
     * uses the new position.
     */
    public void seekToMsec(int msec, boolean fromSeekBar) {
        switch (mPlaybackState) {
            case PREPARED:
            case PAUSED:
            case COMPLETED:
            case STARTED:
                final OnStartSeekingListener listener = mOnStartSeekingListener;
                if (listener != null) {
                    if (fromSeekBar) {
                        listener.onStartSeeking(getCurrentPosition(), msec);
                    }
                }
                mTimePaused = msec;
                MediaPlayerLayer.getAsyncController().seekTo(mMediaAdapter, msec);
                break;
            default:
                break;
        }
    }

    /**
     * percentage runs from 0 to 100 of the duration; for example, with a duration of 120000 ms, 25
     * gives 120000 / 100 * 25 = 30000 ms. When the adapter reports 0 or less, the stored mDuration
     * is used.
     */
    public void seekTo(float percentage, boolean fromSeekBar) {
        int duration;
        switch (mPlaybackState) {
            case PREPARED:
            case PAUSED:
            case COMPLETED:
            case STARTED:
                int durationAdapter = mMediaAdapter.getDuration();
                duration = durationAdapter > 0 ? durationAdapter : mDuration;
                int msec = (int) (duration / 100f * percentage);
                seekToMsec(msec, fromSeekBar);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlaybackState == PlaybackState.STARTED;
    }

    @Override
    public int getCurrentPosition() {
        int pos = 0;
        switch (mPlaybackState) {
            case PAUSED:
            case COMPLETED:
            case STARTED:
            case STOPPED:
                try {
                    pos = mMediaAdapter.getCurrentPosition();
                    if (pos == 0) {
                        pos = mPositionToSeekAfterPrepare;
                    }
                } catch (Exception e) {
                    L.e(e);
                    pos = mPositionToSeekAfterPrepare;
                }
                break;
            default:
                pos = mPositionToSeekAfterPrepare;
                break;
        }
        return pos;
    }

    @Override
    public int getDuration() {
        int duration;
        switch (mPlaybackState) {
            case PAUSED:
            case COMPLETED:
            case STARTED:
            case STOPPED:
                duration = mMediaAdapter.getDuration();
                break;
            default:
                duration = 0;
                break;
        }
        return duration;
    }

    /**
     * Stores the request so that resume can replay it, then, only when a container exists, resets
     * the old adapter, builds the new one on the main thread and starts the delayed controller
     * initialization.
     */
    private void initialize(final int token, final int contentId, final MediaFile mediaFile, final VideoUrl videoUrl,
                            final String title, final boolean isAdv, final int duration) {
        try {
            mToken = token;
            mContentId = contentId;
            mMediaFile = mediaFile;
            mVideoUrl = videoUrl;
            mTitle = title;
            mIsAdv = isAdv;
            mDuration = duration;
            if (mPlayerContainer != null) {
                L.dTag("Back", new Object[]{"creating player"});
                // Stops the previous adapter and moves to IDLE before the replacement is built.
                resetMediaAdapter();
                final Handler handler = new Handler(Looper.getMainLooper());
                if (handler.getLooper().getThread() == Thread.currentThread()) {
                    createMediaAdapter(token, contentId, videoUrl, isAdv);
                } else {
                    // The latch makes the calling thread wait until the main thread has built the
                    // adapter, so mMediaAdapter is set before the init thread reads it. Creation
                    // errors are caught inside the task, so countDown always runs; an interrupt
                    // ends the wait early.
                    final CountDownLatch runnableFinishedLatch = new CountDownLatch(1);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                createMediaAdapter(token, contentId, videoUrl, isAdv);
                            } catch (Exception e) {
                                L.e("FAIL");
                            }
                            runnableFinishedLatch.countDown();
                        }
                    });
                    try {
                        runnableFinishedLatch.await();
                    } catch (InterruptedException ignored) {
                    }
                }
                // The init thread sleeps this many milliseconds, one second, before initializing
                // the controller.
                final long delay = 1000;
                // With an empty URL, the adapter and its view are still created and the state
                // still becomes PREPARING, but the controller is never initialized.
                if (!TextUtils.isEmpty(videoUrl.url)) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(delay);
                            } catch (InterruptedException ignored) {
                            }
                            final MediaPlayerController asyncController = MediaPlayerLayer.getAsyncController();
                            // A local file is initialized at once with the offset set; a remote
                            // URL is first checked for expiry and initialized only if the check
                            // reports it as valid.
                            if (videoUrl.isLocal()) {
                                L.dTag("Back", new Object[]{"Setting video path"});
                                videoUrl.offset = SECRET_FILE_OFFSET;
                                asyncController.init(mMediaAdapter, token, contentId, mediaFile, videoUrl, title);
                            } else {
                                videoUrl.checkIsUrlExpired(new VideoUrl.VideoUrlExpiredCheckListener() {
                                    @Override
                                    public void onHttpErrorCode(int code) {
                                        // An HTTP error goes through this class's own onError with
                                        // token 0, which stops the timer, sets ERROR and resets
                                        // the adapter.
                                        IviMediaPlayer.this.onError(mMediaAdapter, 0, PlayerError.getHttpResponsePlayerError(code));
                                    }

                                    @Override
                                    public void onVideoUrlExpired() {
                                        // An expired URL only sends a view message; the controller
                                        // is not initialized and the state stays PREPARING.
                                        Presenter.getInst().sendViewMessage(3004, 0, 0, null);
                                    }

                                    @Override
                                    public void onVideoUrlValid(String validVideoUrl) {
                                        L.dTag("Back", new Object[]{"Setting video url"});
                                        asyncController.init(mMediaAdapter, token, contentId, mediaFile, videoUrl, title);
                                    }
                                });
                            }
                        }
                    }).start();
                }
                // Set right after the init thread starts, so it comes before the delayed
                // initialization; onPrepared depends on finding PREPARING in order to move to
                // PREPARED and call play.
                setState(PlaybackState.PREPARING);
            }
        } catch (Exception e) {
            L.e(e);
        }
    }

    @Override
    public boolean isRemote() {
        // Before any adapter exists, the answer depends on whether a remote device is connected.
        return mMediaAdapter != null ? mMediaAdapter.isRemote() : RemoteDeviceController.INSTANCE.hasConnectedDevice();
    }

    @Override
    public PlaybackState getPlaybackState() {
        return mPlaybackState;
    }

    /**
     * Always ends in IDLE and notifies the state listener, even when there is no adapter. Failures
     * while stopping are logged and do not stop the state change.
     */
    public void resetMediaAdapter() {
        stopVideoWaitTimer();
        if (this.mMediaAdapter != null) {
            try {
                MediaPlayerLayer.getAsyncController().stop(mMediaAdapter);
                if (mPlayerContainer != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clearPlayer();
                        }
                    });
                }
            } catch (Exception e) {
                L.e("Error while player reseting", e);
            }
        }
        setState(PlaybackState.IDLE);
    }

    private void createMediaAdapter(int token, int contentId, VideoUrl videoUrl,
                                    boolean isAdv) { // Launch player
        if (mPlayerContainer != null) {
            mPlayerContainer.removeAllViews();
            Context context = mPlayerContainer.getContext();
            try {
                setState(PlaybackState.IDLE);
                mMediaAdapter = mMediaAdapterFactory.getAdapter(context, videoUrl, true, !isAdv,
                        UrlBinderFactory.getBinderByType(context, contentId, videoUrl),
                        DrmInitializerFactory.getInitializerByType(context, contentId, videoUrl));
                L.d("Created player ", mMediaAdapter, " for url ", videoUrl.url);
            } catch (Exception e) {
                L.e(e);
                mMediaAdapter = null;
            }
            // This instance is registered for every adapter event, so each event goes through the
            // state handling here before it reaches external listeners.
            if (mMediaAdapter != null) {
                mMediaAdapter.setOnBufferingUpdateListener(this);
                mMediaAdapter.setOnStartPreparingListener(this);
                mMediaAdapter.setOnPreparedListener(this);
                mMediaAdapter.setOnCompletionListener(this);
                mMediaAdapter.setOnErrorListener(this);
                mMediaAdapter.setBufferingListener(this);
                mMediaAdapter.setPlaybackListener(this);
                mMediaAdapter.setSeekListener(this);
                mPlayerContainer.addView(mMediaAdapter.getView());
            } else {
                // When creation fails, an unsupported-content error is reported through onError
                // with a null proxy.
                onError(null, token, new PlayerError(PlayerError.TYPE_UNSUPPORTED_CONTENT));
            }
        }
    }

    /**
     * Start video wait timer
     */
    private void startVideoWaitTimer() {
        // Any running timer is stopped first, so at most one timer counts at a time; no timer
        // starts without an adapter.
        stopVideoWaitTimer();
        mVideoWaitTimer = null;
        if (mMediaAdapter != null) {
            mVideoWaitTimer = new VideoWaitTimer(mMediaAdapter, this);
            mVideoWaitTimer.startVideoWaitTimer();
        }
    }

    /**
     * Stop video wait timer
     */
    private void stopVideoWaitTimer() {
        if (mVideoWaitTimer != null) {
            mVideoWaitTimer.stopVideoWaitTimer();

        }
    }

    /**
     * Detaches the current container from its parent and places a new empty one at index 0 of the
     * layout. If the container already sits in this layout, it returns early and keeps the
     * container and its views. Passing null leaves no container, after which initialize builds
     * nothing.
     */
    protected void setPlayerLayout(ViewGroup playerLayout) {
        // remove mainContent from old parent if necessary
        if (mPlayerContainer != null) {
            ViewGroup oldParent = (ViewGroup) mPlayerContainer.getParent();
            if (oldParent != null) {
                if (oldParent == playerLayout) {
                    return;
                }
                oldParent.removeView(mPlayerContainer);
            }
        }
        // attach mainContent to new parent
        if (playerLayout != null) {
            mPlayerContainer = new VideoPlayerContainer(playerLayout.getContext());
            playerLayout.addView(mPlayerContainer, 0);
        } else {
            mPlayerContainer = null;
        }
    }

    @Override
    public void onVideoWait(int time, MediaPlayerProxy mp) {
        // The error fires only when a tick equals the timeout exactly; with a timeout of 180, the
        // tick at 180 triggers it. The external listener still gets every tick, including that
        // one.
        mTimeout = (mTimeout == 0) ? getDefaultTimeout() : mTimeout;
        if (time == mTimeout) {
            L.d("Waiting for video ", time, " seconds");
            onError(mMediaAdapter, 0, PlayerError.TIMEOUT);
        }
        final VideoWaitTimer.OnVideoWaitListener listener = mOnVideoWaitListener;
        if (listener != null) {
            listener.onVideoWait(time, mp);
        }
    }

    @Override
    public void onStartPreparing(MediaPlayerProxy mp, int token) {
        // The timer starts here, so the timeout measures time spent preparing; the proxy listener
        // is called before onLoadStarted.
        startVideoWaitTimer();
        final MediaPlayerProxy.OnStartPreparingListener listener = mOnStartPreparingListener;
        if (listener != null) {
            listener.onStartPreparing(mp, token);
        }
        final OnLoadListener onLoadListener = mOnLoadListenerRef.get();
        if (onLoadListener != null) {
            onLoadListener.onLoadStarted();
        }
    }

    @Override
    public void onPrepared(MediaPlayerProxy mp, int token) {
        stopVideoWaitTimer();
        mTimePaused = mPositionToSeekAfterPrepare;
        // Taking and clearing the reference makes onLoad fire at most once per request, even if
        // onError also runs.
        final OnLoadListener onLoadListener = mOnLoadListenerRef.getAndSet(null);
        if (onLoadListener != null) {
            onLoadListener.onLoad();
        }
        // A null proxy counts as zero size, which skips the view resizing.
        final int videoWidth = mp == null ? 0 : mp.getVideoWidth();
        final int videoHeight = mp == null ? 0 : mp.getVideoHeight();
        if (videoWidth > 0 && videoHeight > 0) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mPlayerContainer != null && mPlayerContainer.getChildCount() > 0) {
                        View videoView = mPlayerContainer.getChildAt(0);

                        if (videoView != null) {
                            int layoutWidth = mPlayerContainer.getMeasuredWidth();
                            int layoutHeight = mPlayerContainer.getMeasuredHeight();

                            // round the width down to a multiple of 32
                            final int x = ~0x1F;
                            // For example, a measured width of 1080 becomes 1080 & ~31 = 1056; a
                            // width of 1024 is already a multiple of 32 and the view keeps its
                            // layout.
                            int videoViewWidth = layoutWidth & x;

                            if (layoutWidth != videoViewWidth) {
                                ViewGroup.LayoutParams params = videoView.getLayoutParams();
                                params.width = videoViewWidth;
                                params.height = layoutHeight;
                                videoView.setLayoutParams(params);

                                // The surface buffer gets the same size as the view, so the
                                // rendered frame matches the rounded width.
                                if (videoView instanceof SurfaceView) {
                                    ((SurfaceView) videoView).getHolder().setFixedSize(videoViewWidth, layoutHeight);
                                }
                            }
                        }

                    }
                }
            });
        }
        // PAUSED stays paused; PREPARING moves to PREPARED and starts through play; any other
        // state starts the controller directly and leaves the state for onPlay to change.
        switch (mPlaybackState) {
            case PAUSED:
                break;
            case PREPARING:
                setState(PlaybackState.PREPARED);
                play();
                break;
            default:
                L.dTag("Back", new Object[]{"Start in IviMediaPlayer onPrepared seekTo: ", mPositionToSeekAfterPrepare});
                if (mPositionToSeekAfterPrepare >= 0) {
                    MediaPlayerLayer.getAsyncController().start(mMediaAdapter, mPositionToSeekAfterPrepare);
                } else {
                    MediaPlayerLayer.getAsyncController().start(mMediaAdapter);
                }
                break;
        }
        // The external prepared listener is called last, after the state change and the start
        // request.
        final MediaPlayerProxy.OnPreparedListener onPreparedListener = mOnPreparedListener;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(mp, token);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayerProxy mp, int token, int percent) {
        // Each update goes first to the general listener and then to the second listener, when
        // each is set.
        final MediaPlayerProxy.OnBufferingUpdateListener listener = mOnBufferingUpdateListener;
        if (listener != null) {
            listener.onBufferingUpdate(mp, token, percent);
        }
        final MediaPlayerProxy.OnBufferingUpdateListener listenerForActivity = mOnBufferingUpdateListenerForActivity;
        if (listenerForActivity != null) {
            listenerForActivity.onBufferingUpdate(mp, token, percent);
        }
    }

    @Override
    public void onCompletion(MediaPlayerProxy mp, int token) {
        // The state is written directly, so the state listener is not notified of this STOPPED.
        // The request fields are cleared afterwards so that resume cannot replay it; the token and
        // the pending start position are kept.
        mPlaybackState = PlaybackState.STOPPED;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clearPlayer();
            }
        });
        final MediaPlayerProxy.OnCompletionListener listener = mOnCompletionListener;
        if (listener != null) {
            listener.onCompletion(mp, token);
        }
        // reset state
        mContentId = 0;
        mMediaFile = null;
        mVideoUrl = null;
        mTitle = null;
        mIsAdv = false;
        mDuration = 0;
    }

    @Override
    public boolean onError(MediaPlayerProxy mp, int token, PlayerError error) {
        // Steps run in order: stop the timer, release the load listener, set ERROR, then reset,
        // which at once sets IDLE, so the state listener sees ERROR followed by IDLE. Returns true
        // only when the registered error listener returns true.
        stopVideoWaitTimer();
        final OnLoadListener onLoadListener = mOnLoadListenerRef.getAndSet(null);
        if (onLoadListener != null) {
            onLoadListener.onLoad();
        }
        L.e("error ", error);
        setState(PlaybackState.ERROR);
        resetMediaAdapter();
        boolean result = false;
        final MediaPlayerProxy.OnErrorListener listener = mOnErrorListener;
        if (listener != null && listener.onError(mp, token, error)) {
            result = true;
        }
        return result;
    }

    @Override
    public void onBufferingStart(MediaPlayerProxy mp, int token) {
        final MediaPlayerProxy.BufferingListener listener = mBufferingListener;
        if (listener != null) {
            listener.onBufferingStart(mp, token);
        }
    }

    @Override
    public void onBufferingEnd(MediaPlayerProxy mp, int token) {
        final MediaPlayerProxy.BufferingListener listener = mBufferingListener;
        if (listener != null) {
            listener.onBufferingEnd(mp, token);
        }
    }

    @Override
    public void onPlay(MediaPlayerProxy mp, int token, int startMsec) {
        // From here on, the state follows the adapter's own playback events rather than the
        // commands sent to it.
        setState(PlaybackState.STARTED);
        final MediaPlayerProxy.PlaybackListener listener = mPlaybackListener;
        if (listener != null) {
            listener.onPlay(mp, token, startMsec);
        }
    }

    @Override
    public void onPause(MediaPlayerProxy mp, int token, int msec) {
        setState(PlaybackState.PAUSED);
        final MediaPlayerProxy.PlaybackListener listener = mPlaybackListener;
        if (listener != null) {
            listener.onPause(mp, token, msec);
        }
    }

    @Override
    public void onResume(MediaPlayerProxy mp, int token, int fromMsec) {
        setState(PlaybackState.STARTED);
        final MediaPlayerProxy.PlaybackListener listener = mPlaybackListener;
        if (listener != null) {
            listener.onResume(mp, token, fromMsec);
        }
    }

    @Override
    public void onStop(MediaPlayerProxy mp, int token, int currentPos, boolean isComplete) {
        // Unlike onCompletion, this notifies the state listener of STOPPED and clears no views or
        // request fields.
        setState(PlaybackState.STOPPED);
        final MediaPlayerProxy.PlaybackListener listener = mPlaybackListener;
        if (listener != null) {
            listener.onStop(mp, token, currentPos, isComplete);
        }
    }

    @Override
    public void onSeekStart(MediaPlayerProxy mp, int token, int newPos) {
        // Seek events pass through unchanged and do not alter the state.
        final MediaPlayerProxy.SeekListener listener = mSeekListener;
        if (listener != null) {
            listener.onSeekStart(mp, token, newPos);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayerProxy mp, int token, int newPos) {
        final MediaPlayerProxy.SeekListener listener = mSeekListener;
        if (listener != null) {
            listener.onSeekComplete(mp, token, newPos);
        }
    }

    private int getDefaultTimeout() {
        int timeout;
        // Chooses by whether the application context reports a wideband connection, though both
        // constants are equal.
        if (BaseUtils.isWidebandConnected(Presenter.getInst().getApplicationContext())) {
            timeout = TIMEOUT_WIDEBAND;
        } else {
            timeout = TIMEOUT_MOBILE;
        }
        return timeout;
    }
}
