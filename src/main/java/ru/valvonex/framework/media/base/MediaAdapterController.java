/*
 * Drives one video playback at a time through a MediaAdapter and relays every player callback to
 * optional outside listeners. A play request saves its seek target and timeout, then queues an
 * initialization on a single-thread executor, replacing any queued one that has not started yet.
 * Initialization saves the request so a later resume can retry it, resets the old adapter, and
 * builds the new adapter on the main thread while the executor thread waits. After a one-second
 * delay, a separate thread hands the adapter to MediaPlayerLayer's async controller. Player
 * callbacks then move the playback state (PREPARING, PREPARED, STARTED, PAUSED, STOPPED, ERROR,
 * IDLE), start playback at the saved position and run a wait timer that can raise a timeout error.
 * A Looper thread started in the constructor is passed to each adapter the factory creates.
 */
package ru.valvonex.framework.media.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import ru.valvonex.framework.media.PlayerError;
import ru.valvonex.framework.media.VideoPlayerContainer;
import ru.valvonex.framework.media.drm.DrmInitializerFactory;
import ru.valvonex.framework.media.drm.UrlBinderFactory;
import ru.valvonex.framework.media.remoteplayer.RemoteDeviceController;
import ru.valvonex.framework.model.NamedThreadFactory;
import ru.valvonex.framework.model.Presenter;
import ru.valvonex.framework.model.value.MediaFile;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.model.value.VideoUrl;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.NetworkUtils;

public class MediaAdapterController implements PlaybackInfoProvider,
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
     * Both constants are in seconds and getDefaultTimeout picks between them by connection type.
     * onVideoWait compares this value with the wait timer's elapsed second count.
     */
    private static final int TIMEOUT_MOBILE = 180;
    private static final int TIMEOUT_WIDEBAND = 180;

    public static int countOfDecreases = 0;

    /**
     * Volatile because the executor thread, the main thread and the delayed init thread all read
     * it. createMediaAdapter replaces it, so code that reads it later gets whichever adapter is
     * newest at that moment.
     */
    private volatile MediaAdapter mMediaAdapter;
    private final MediaAdapterProvider mMediaAdapterProvider;
    /**
     * One worker thread with an unbounded queue. Queued initializations and state-change
     * notifications therefore run one at a time, in the order they were queued.
     */
    private final ThreadPoolExecutor mMediaAdapterExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
            new LinkedBlockingDeque<Runnable>(), new NamedThreadFactory("MediaAdapterController"));

    private Thread mHandlerThread;
    /**
     * Set by mHandlerThread once its run method starts, so it stays null until then.
     * createMediaAdapter passes whatever value it holds at that moment to the adapter factory.
     */
    private Looper mLooper;

    /**
     * Ends the looper thread's loop and clears mLooper. Any adapter created after this receives a
     * null looper.
     */
    public void quit() {
        final Looper looper = mLooper;
        if(looper != null) {
            looper.quit();
            mLooper = null;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs the task inline when the caller is already on the main thread and posts it otherwise.
     * On the main thread, the view work has finished before this method returns.
     */
    private void runOnUiThread(final Runnable runnable) {
        if (runnable != null) {
            if (Thread.currentThread().getId() == mHandler.getLooper().getThread().getId()) {
                runnable.run();
            } else {
                mHandler.post(runnable);
            }
        }
    }

    /**
     * Created by setPlayerLayout. While it is null, initialize only saves the request fields and
     * creates no adapter.
     */
    private ViewGroup mPlayerContainer = null;

    private VideoWaitTimer mVideoWaitTimer;

    /**
     * Changed by setState, onCompletion and the player callbacks. Most public commands act only in
     * the states listed in their switch statements.
     */
    private PlaybackInfoProvider.PlaybackState mPlaybackState = PlaybackInfoProvider.PlaybackState.IDLE;

    private int mPositionToSeekAfterPrepare = -1;//Это нужно чтобы перемотать после восстановления от идл стейта
    /**
     * The last known position: set on pause, on each seek and when playback starts. resume
     * restarts from it.
     */
    private int mTimePaused = 0;

    /**
     * Holds the most recently queued init task so the next callInitialize can take it back out of
     * the executor queue if it has not started.
     */
    private Runnable mCallinitializeTask;

    //Данные для полноценной завзаки-развязки с make_request.
    private int mToken = 0;
    /**
     * mAppVersion through mDuration hold the last request so resume can re-initialize from IDLE or
     * PREPARING. mDuration is in milliseconds. onCompletion clears all of them except mToken.
     */
    private int mAppVersion = -1;
    private VersionInfo mVersionInfo = null;
    private String mSession = null;
    private int mContentId = 0;
    private MediaFile mMediaFile = null;
    private VideoUrl mVideoUrl = null;
    private String mTitle;
    private boolean mIsAdv = false;
    private int mDuration = 0;

    /**
     * An AtomicReference so that onPrepared and onError can each call getAndSet(null). Whichever
     * runs first fires onLoad, which then happens at most once per play call.
     */
    private final AtomicReference<OnLoadListener> mOnLoadListenerRef = new AtomicReference<OnLoadListener>(null);

    public interface OnLoadListener {
        void onLoadStarted();

        void onLoad();
    }

    public interface OnPauseCommandListener {
        void onPauseCommand();
    }

    public interface OnResumeCommandListener {
        void onResumeCommand();
    }

    public interface OnStartSeekingListener {
        void onStartSeeking(int currentPosition, int requestedPosition);
    }

    /**
     * Every listener field below is copied to a local before its null check. A setter that clears
     * the field from another thread can then not cause a null call between the check and the use.
     */
    private volatile PlaybackInfoProvider.OnPlaybackStateChangedListener mOnPlaybackStateChangedListener = null;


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
     * Zero means no timeout has been chosen yet. onVideoWait then replaces it with the
     * connection-based default.
     */
    private int mTimeout = 0;

    private static int getDefaultTimeout() {
        return NetworkUtils.isWidebandConnected(Presenter.getInst().getApplicationContext())
                ? TIMEOUT_WIDEBAND
                : TIMEOUT_MOBILE;
    }

    /**
     * Starts a thread that only prepares and loops a Looper. Any Throwable escaping the loop is
     * logged and the thread ends.
     */
    public MediaAdapterController(MediaAdapterProvider mediaAdapterProvider) {
        mMediaAdapterProvider = mediaAdapterProvider;
        mHandlerThread = new Thread() {
            @Override
            public void run() {
                try {
                    Looper.prepare();
                    mLooper = Looper.myLooper();
                    Looper.loop();
                } catch (Throwable ignore) {
                    L.e(ignore);
                }
            }
        };
        mHandlerThread.start();
    }

    public int getTimePaused() {
        return mTimePaused;
    }


    /**
     * The field changes at once, but the listener is called later on the executor thread.
     * Notifications keep their order but can run after newer states are already set. If no
     * listener is set when this is called, no task is queued.
     */
    private void setState(final PlaybackInfoProvider.PlaybackState playbackState) {
        mPlaybackState = playbackState;

        if (mOnPlaybackStateChangedListener != null) {
            mMediaAdapterExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    final PlaybackInfoProvider.OnPlaybackStateChangedListener listener = mOnPlaybackStateChangedListener;
                    if (listener != null) listener.onPlaybackStateChanged(playbackState);
                }
            });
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
     * Removes views, so callers run it through runOnUiThread.
     */
    private void clearPlayer() {
        if (mPlayerContainer != null) {
            mPlayerContainer.removeAllViews();
        }
    }

    public void setOnStateChangedListener(OnPlaybackStateChangedListener listener) {
        mOnPlaybackStateChangedListener = listener;
    }

    public void setOnStartPreparingListener(final MediaPlayerProxy.OnStartPreparingListener listener) {
        mOnStartPreparingListener = listener;
    }

    public void setOnPreparedListener(final MediaPlayerProxy.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnBufferingUpdateListener(final MediaPlayerProxy.OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setOnBufferingUpdateListenerForActivity(final MediaPlayerProxy.OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListenerForActivity = listener;
    }

    public void setOnCompletionListener(final MediaPlayerProxy.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(final MediaPlayerProxy.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setBufferingListener(final MediaPlayerProxy.BufferingListener listener) {
        mBufferingListener = listener;
    }

    public void setPlaybackListener(final MediaPlayerProxy.PlaybackListener listener) {
        mPlaybackListener = listener;
    }

    public void setSeekListener(final MediaPlayerProxy.SeekListener listener) {
        mSeekListener = listener;
    }

    /**
     * Play video. Set video url.
     *
     * @param token        the request's token
     * @param appVersion   the request's app version
     * @param versionInfo  the version info
     * @param session      the request's session
     * @param contentId    content id
     * @param mediaFile    the identifier holder of a playable media file
     * @param videoUrl     the url holder
     * @param title        the title of video
     * @param isAdv        true if video is advertizment, otherwise - false
     * @param duration     the duration - used in statistic
     * @param seekTo       the seek time after prepare is finished
     * @param onLoadListener the load listener
     */
    public void play(final int token, int appVersion,
                     @NonNull VersionInfo versionInfo,
                     String session, int contentId,
                     @Nullable MediaFile mediaFile,
                     @NonNull VideoUrl videoUrl,
                     @Nullable String title,
                     boolean isAdv, int duration, final int seekTo,
                     OnLoadListener onLoadListener) {
        // The default timeout is read from the connection type at each call, not fixed once.
        play(token, appVersion, versionInfo, session, contentId, mediaFile, videoUrl, title, isAdv, duration, seekTo, getDefaultTimeout(), onLoadListener);
    }

    /**
     * Play video. Set video url.
     *
     * @param token        the request's token
     * @param appVersion   the request's app version
     * @param versionInfo  the version info
     * @param session      the request's session
     * @param contentId    content id
     * @param mediaFile    the identifier holder of a playable media file
     * @param videoUrl     the url holder
     * @param title        the title of video
     * @param isAdv        true if video is advertizment, otherwise - false
     * @param duration     the duration - used in statistic
     * @param seekTo       the seek time after prepare is finished
     * @param timeoutSec   the timeout for get video
     * @param onLoadListener the load listener
     */
    public void play(final int token, int appVersion,
                     @NonNull VersionInfo versionInfo,
                     String session, int contentId,
                     @Nullable MediaFile mediaFile,
                     @NonNull VideoUrl videoUrl,
                     @Nullable String title,
                     boolean isAdv, int duration, final int seekTo,
                     int timeoutSec,
                     OnLoadListener onLoadListener) {
        L.d("Url: ", videoUrl.url);
        // A new play replaces any listener still waiting from an earlier request. The old one
        // never receives onLoad.
        mOnLoadListenerRef.set(onLoadListener);
        L.dTag("Back", "seekTo: ", seekTo);
        mPositionToSeekAfterPrepare = seekTo;
        mTimeout = timeoutSec;
        // Duration arrives in seconds and is stored in milliseconds, e.g. 90 becomes 90000. seekTo
        // uses this value when the adapter reports no duration.
        callInitialize(token, appVersion, versionInfo, session, contentId, mediaFile, videoUrl, title, isAdv, duration * 1000);
    }

    /**
     * Called from onPrepared after the state becomes PREPARED. A non-negative seek target, e.g.
     * 45000, starts playback there and becomes mTimePaused. A target of -1 starts from 0.
     */
    private void play() {
        switch (mPlaybackState) {
            case PREPARED:
            case PAUSED:
            case COMPLETED:
                if (mPositionToSeekAfterPrepare >= 0) {
                    mTimePaused = mPositionToSeekAfterPrepare;
                    MediaPlayerLayer.getAsyncController().start(mMediaAdapter, mPositionToSeekAfterPrepare);
                } else {
                    mTimePaused = 0;
                    MediaPlayerLayer.getAsyncController().start(mMediaAdapter);
                }
                setState(PlaybackInfoProvider.PlaybackState.STARTED);
                break;
        }
    }

    /**
     * Pause playing video
     */
    public void pause() {
        // Only acts while STARTED. The position is read right after the pause command is sent, and
        // resume later restarts from it.
        if (PlaybackState.STARTED == mPlaybackState) {
            MediaPlayerLayer.getAsyncController().pause(mMediaAdapter);
            mTimePaused = mMediaAdapter.getCurrentPosition();
            L.dTag("Back", "Time paused: ", mTimePaused);
            setState(PlaybackState.PAUSED);

            final OnPauseCommandListener listener = mOnPauseCommandListener;
            if (null != listener) listener.onPauseCommand();
        }
    }

    /**
     * Resume playing video
     */
    public void resume() {
        L.dTag("Back", "State: ", mPlaybackState, " Time paused: ", mTimePaused, " Video view: ", mMediaAdapter);
        switch (mPlaybackState) {
            case PAUSED:
                // The pause position also becomes the seek target. getCurrentPosition and a later
                // onPrepared then fall back to it.
                mPositionToSeekAfterPrepare = mTimePaused;
                MediaPlayerLayer.getAsyncController().start(mMediaAdapter, mTimePaused);
                setState(PlaybackInfoProvider.PlaybackState.STARTED);
                final OnResumeCommandListener listener = mOnResumeCommandListener;
                if (null != listener) listener.onResumeCommand();
                break;
            case PREPARING:
            case IDLE:
                // Re-initializes from the saved request. mDuration is already in milliseconds, so
                // it is passed without the multiplication play applies. STARTED, PREPARED,
                // STOPPED, COMPLETED and ERROR fall through and do nothing.
                if (null != mVideoUrl) {
                    //В IDLE перейти можнов случае ошибки, соответственно можно попытаться повторно заинитить плеер.
                    callInitialize(mToken, mAppVersion, mVersionInfo, mSession, mContentId, mMediaFile, mVideoUrl, mTitle, mIsAdv, mDuration);
                }
                break;
        }
    }

    public void stop() {
        // The wait timer is stopped in every state, but the adapter is stopped only in PAUSED,
        // COMPLETED or STARTED.
        stopVideoWaitTimer();
        switch (mPlaybackState) {
            case PAUSED:
            case COMPLETED:
            case STARTED:
                MediaPlayerLayer.getAsyncController().stop(mMediaAdapter);
                setState(PlaybackState.STOPPED);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearPlayer();
                    }
                });
                break;
        }
    }

    /**
     * The start-seeking listener gets the position before the jump, and only for user seeks.
     * mTimePaused takes the target so a pause-then-resume continues from it.
     */
    public void seekToMsec(int msec, boolean fromUser) {
        switch (mPlaybackState) {
            case PREPARED:
            case PAUSED:
            case COMPLETED:
            case STARTED:
                final OnStartSeekingListener listener = mOnStartSeekingListener;
                if (null != listener && fromUser) listener.onStartSeeking(getCurrentPosition(), msec);
                mTimePaused = msec;
                MediaPlayerLayer.getAsyncController().seekTo(mMediaAdapter, msec);
                break;
        }
    }

    public void seekTo(float progress, boolean fromUser) {
        switch (mPlaybackState) {
            case PREPARED:
            case PAUSED:
            case COMPLETED:
            case STARTED:
                // Progress is a percentage of the duration. With a duration of 120000 ms, progress
                // 25 gives 1200 ms per unit and a target of 30000 ms. When the adapter reports 0
                // or less, the saved request duration is used instead.
                float msecPerProgressUnit;
                final int duration = mMediaAdapter.getDuration();
                if (duration > 0) {
                    msecPerProgressUnit = duration / 100.f;
                } else {
                    msecPerProgressUnit = mDuration / 100.f;
                }
                final int msec = (int) (progress * msecPerProgressUnit);
                seekToMsec(msec, fromUser);
        }
    }

    @Override
    public boolean isPlaying() {
        return PlaybackState.STARTED == mPlaybackState;
    }

    @Override
    public int getCurrentPosition() {
        // Outside the playing states this returns the seek target, which is -1 when none was
        // given. A reported 0 is treated as not yet known: just after starting at 45000, a 0 from
        // the adapter still yields 45000. If reading the adapter throws, the error is logged and
        // the seek target is returned.
        int result = mPositionToSeekAfterPrepare;
        switch (mPlaybackState) {
            case PAUSED:
            case COMPLETED:
            case STARTED:
            case STOPPED:
                try {
                    result = mMediaAdapter.getCurrentPosition();
                    if (result == 0) {
                        result = mPositionToSeekAfterPrepare;
                    }
                } catch (Exception e) {
                    L.e(e);
                }
                break;
        }
        return result;
    }

    @Override
    public int getDuration() {
        // Returns 0 until the adapter has reached PAUSED, COMPLETED, STARTED or STOPPED.
        int result = 0;
        switch (mPlaybackState) {
            case PAUSED:
            case COMPLETED:
            case STARTED:
            case STOPPED:
                result = mMediaAdapter.getDuration();
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * The returned task captures its own arguments, so it runs with the values of the call that
     * created it.
     */
    private Runnable createCallinitializeTask(final int token, final int appVersion,
                                              @NonNull final VersionInfo versionInfo,
                                              final String session, final int contentId,
                                              @Nullable final MediaFile mediaFile,
                                              @NonNull final VideoUrl videoUrl,
                                              @Nullable final String title,
                                              final boolean isAdv, final int duration) {
        return new Runnable() {
            @Override
            public void run() {
                initialize(token, appVersion, versionInfo, session, contentId, mediaFile, videoUrl, title, isAdv, duration);
            }
        };
    }

    private void callInitialize(final int token, final int appVersion,
                                @NonNull final VersionInfo versionInfo,
                                final String session, final int contentId,
                                @Nullable final MediaFile mediaFile,
                                @NonNull final VideoUrl videoUrl,
                                @Nullable final String title,
                                final boolean isAdv, final int duration) {
        // remove only succeeds for a task still waiting in the queue. An initialize already
        // running on the worker thread goes on to the end.
        if (mCallinitializeTask != null) {
            mMediaAdapterExecutor.remove(mCallinitializeTask);
        }

        mCallinitializeTask = createCallinitializeTask(token, appVersion, versionInfo, session, contentId, mediaFile, videoUrl, title, isAdv, duration);
        mMediaAdapterExecutor.execute(mCallinitializeTask);
    }

    /**
     * @param token        the request's token
     * @param appVersion   the request's app version
     * @param versionInfo the version info
     * @param session      the request's session
     * @param contentId    content id
     * @param mediaFile    the identifier holder of a playable media file
     * @param videoUrl     the url holder
     * @param title        the title of video
     * @param duration     the video duration
     */
    private void initialize(final int token, final int appVersion,
                            @NonNull final VersionInfo versionInfo,
                            final String session, final int contentId,
                            @Nullable final MediaFile mediaFile,
                            @NonNull final VideoUrl videoUrl,
                            @Nullable final String title, boolean isAdv,
                            final int duration) {
        // Runs on the executor thread. Any exception is logged, and the state then stays as it
        // was.
        try {

            // The request is saved before anything that can fail, so resume can retry it even if
            // adapter creation goes wrong.
            mToken = token;
            mAppVersion = appVersion;
            mVersionInfo = versionInfo;
            mSession = session;
            mContentId = contentId;
            mMediaFile = mediaFile;
            mVideoUrl = videoUrl;
            mTitle = title;
            mIsAdv = isAdv;
            mDuration = duration;

            if (null != mPlayerContainer) {
                L.dTag("Back", "creating player");
                // Stops and clears the previous adapter and sets IDLE before the new one is built.
                resetMediaAdapter();

                // The adapter adds a view to the container, so it is built on the main thread.
                // This thread blocks on the latch until that finishes.
                Handler handler = new Handler(Looper.getMainLooper());
                if (handler.getLooper().getThread() == Thread.currentThread()) {
                    createMediaAdapter(token, appVersion, versionInfo, contentId, videoUrl, isAdv);
                } else {
                    final CountDownLatch runnableFinishedLatch = new CountDownLatch(1);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                createMediaAdapter(token, appVersion, versionInfo, contentId, videoUrl, isAdv);
                            } catch (Exception e) {
                                L.e("FAIL");
                            }
                            // Counted down even when creation throws, so the executor thread is
                            // never left waiting. An interrupt ends the wait early and
                            // initialization continues anyway.
                            runnableFinishedLatch.countDown();
                        }
                    });
                    try {
                        runnableFinishedLatch.await();
                    } catch (InterruptedException ignored) {
                    }
                }
                // the player is initialized on a separate thread after a short delay
                final long delay = 1000;
                // With an empty url, no init thread starts and no adapter init is called, though
                // the state still becomes PREPARING.
                if (!TextUtils.isEmpty(videoUrl.url)) {
                    new Thread(new Runnable() {
                        private long finalDelay;

                        {
                            finalDelay = delay;
                        }

                        @Override
                        public void run() {
                            try {
                                Thread.sleep(finalDelay);
                            } catch (InterruptedException ignored) {
                            }
                            // The delayed thread reads mMediaAdapter when it wakes. If another
                            // initialize replaced the adapter during the delay, the newer adapter
                            // receives the init call.
                            MediaPlayerController asyncController = MediaPlayerLayer.getAsyncController();
                            if (videoUrl.isLocal()) {
                                L.dTag("Back", "Setting video path");
                                // Local files get this fixed offset and skip the expiry check.
                                videoUrl.offset = 61;
                                asyncController.init(mMediaAdapter, token, appVersion, versionInfo, session, contentId, mediaFile, videoUrl, title);
                            } else {
                                // Remote urls are checked first. A valid url leads to init, an
                                // expired one sends a view message, and an HTTP error code goes
                                // through onError as a mapped player error.
                                videoUrl.checkIsUrlExpired(new VideoUrl.VideoUrlExpiredCheckListener() {
                                    @Override
                                    public void onVideoUrlValid(String url) {
                                        L.dTag("Back", "Setting video url");
                                        asyncController.init(mMediaAdapter, token, appVersion, versionInfo, session, contentId, mediaFile, videoUrl, title);
                                    }

                                    @Override
                                    public void onVideoUrlExpired() {
                                        Presenter.getInst().sendViewMessage(3006, 0, 0, null);
                                    }

                                    @Override
                                    public void onHttpErrorCode(int httpErrorCode) {
                                        onError(mMediaAdapter, 0, PlayerError.getHttpResponsePlayerError(httpErrorCode));
                                    }
                                });
                            }
                        }
                    }, "MediaAdapterController_initialize").start();
                }
                // Set synchronously on the executor thread right after the init thread starts,
                // before the delay has passed.
                setState(PlaybackInfoProvider.PlaybackState.PREPARING);
            }
        } catch (Exception ex) {
            L.e(ex);
        }
    }

    @Override
    public PlaybackInfoProvider.PlaybackState getPlaybackState() {
        return mPlaybackState;
    }

    /**
     * Always ends in IDLE, even with no adapter. An exception while stopping is logged, and the
     * state is still reset.
     */
    public void resetMediaAdapter() {
        stopVideoWaitTimer();
        if (mMediaAdapter != null) {
            try {
                MediaPlayerLayer.getAsyncController().stop(mMediaAdapter);
                if (null != mPlayerContainer) {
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
        setState(PlaybackInfoProvider.PlaybackState.IDLE);
    }

    /**
     * Do creation and initialize video player.
     *
     * @param token            the request's token
     * @param appVersion       the request's app version
     * @param versionInfo      the version info
     * @param contentId        content id
     * @param videoUrl         the url holder
     * @param isAdv            true if video is advertizment
     */
    private void createMediaAdapter(final int token, int appVersion,
                                    VersionInfo versionInfo,
                                    int contentId,
                                    VideoUrl videoUrl,
                                    boolean isAdv) {
        // Runs on the main thread through initialize. The state is set to IDLE before the factory
        // is called, and the factory is chosen by versionInfo.
        if (null != mPlayerContainer) {
            mPlayerContainer.removeAllViews();
            Context context = mPlayerContainer.getContext();
            try {
                setState(PlaybackInfoProvider.PlaybackState.IDLE);
                mMediaAdapter = mMediaAdapterProvider.getFactory(versionInfo).getAdapter(context, mLooper, versionInfo, videoUrl, true, !isAdv,
                        UrlBinderFactory.getBinderByType(context, contentId, videoUrl),
                        DrmInitializerFactory.getInitializerByType(context, appVersion, contentId, videoUrl));
                L.d("Created player ", mMediaAdapter, " for url ", videoUrl.url);
            } catch (Exception e) {
                L.e(e);
            }

            // The controller registers itself for every adapter event, so it sees each event
            // before forwarding it to the outside listeners.
            if (null != mMediaAdapter) {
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
                // A null adapter is reported as unsupported content with the caller's token.
                // onError then runs on the main thread.
                onError(null, token, new PlayerError(PlayerError.TYPE_UNSUPPORTED_CONTENT));
            }
        }
    }

    /**
     * Stops any running timer first, so only one timer counts at a time. No new timer starts
     * without an adapter.
     */
    private void startVideoWaitTimer() {
        stopVideoWaitTimer();

        mVideoWaitTimer = null;
        if (null != mMediaAdapter) {
            mVideoWaitTimer = new VideoWaitTimer(mMediaAdapter, this);
            mVideoWaitTimer.startVideoWaitTimer();
        }
    }

    private void stopVideoWaitTimer() {
        if (null != mVideoWaitTimer) {
            mVideoWaitTimer.stopVideoWaitTimer();
        }
    }

    /**
     * Set assignment layout for video player.
     *
     * @param playerLayout assignment layout for video player.
     */
    protected void setPlayerLayout(final ViewGroup playerLayout) {
        // If the current container already sits in the given layout, nothing changes. Otherwise it
        // is detached from its old parent, and a new empty container goes in at index 0, behind
        // the layout's other children. The current adapter view stays in the detached container
        // until the next createMediaAdapter. A null layout leaves no container.
        if (null != mPlayerContainer) {
            ViewGroup parent = (ViewGroup) mPlayerContainer.getParent();
            if (null != parent) {
                if (parent == playerLayout) {
                    return;
                } else {
                    parent.removeView(mPlayerContainer);
                }
            }
        }

        if (null != playerLayout) {
            mPlayerContainer = new VideoPlayerContainer(playerLayout.getContext());
            playerLayout.addView(mPlayerContainer, 0);
        } else {
            mPlayerContainer = null;
        }
    }

    @Override
    public void onVideoWait(int second, MediaPlayerProxy mp) {
        // The error fires only when the count equals the timeout exactly, e.g. at second 180 with
        // the default. The outside wait listener is still told about every second, including that
        // one.
        mTimeout = mTimeout == 0 ? getDefaultTimeout() : mTimeout;
        if (second == mTimeout) {
            //error
            L.d("Waiting for video ", second, " seconds");
            onError(mMediaAdapter, 0, PlayerError.TIMEOUT);
        }
        final VideoWaitTimer.OnVideoWaitListener listener = mOnVideoWaitListener;
        if (listener != null) {
            listener.onVideoWait(second, mp);
        }
    }

    @Override
    public void onStartPreparing(@NonNull MediaPlayerProxy mp, int token) {
        // Starts the wait timer when preparing begins. onLoadStarted leaves the load listener in
        // place so that onLoad can still fire later.
        startVideoWaitTimer();
        final MediaPlayerProxy.OnStartPreparingListener listener = mOnStartPreparingListener;
        if (listener != null) listener.onStartPreparing(mp, token);

        final OnLoadListener onLoadListener = mOnLoadListenerRef.get();
        if (onLoadListener != null) {
            onLoadListener.onLoadStarted();
        }
    }

    @Override
    public void onPrepared(@NonNull final MediaPlayerProxy mp, int token) {
        // Preparing is done, so the timeout clock stops. The seek target becomes the last known
        // position.
        stopVideoWaitTimer();
        mTimePaused = mPositionToSeekAfterPrepare;
        final OnLoadListener onLoadListener = mOnLoadListenerRef.getAndSet(null);
        if (onLoadListener != null) {
            onLoadListener.onLoad();
        }
        //Hack that correct on some devices video ration
        final int videoWidth = mp.getVideoWidth();
        final int videoHeight = mp.getVideoHeight();
        if (videoWidth > 0 && videoHeight > 0) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != mPlayerContainer) {
                        if (mPlayerContainer.getChildCount() > 0) {
                            final View view = mPlayerContainer.getChildAt(0);
                            if (null != view) {
                                final int cw = mPlayerContainer.getMeasuredWidth();
                                final int ch = mPlayerContainer.getMeasuredHeight();
                                // Clears the low five bits of the measured width. A width of 1080
                                // becomes 1056, and a width already a multiple of 32, such as
                                // 1024, is left as it is.
                                final int aligned = cw & 0xffffffE0;// 32 pixelex aligning

                                // The child keeps the container's measured height, and only its
                                // width shrinks. A SurfaceView buffer is fixed to the same size.
                                if (cw != aligned) {//Если прислали ровное значение, не трогаем.
                                    final ViewGroup.LayoutParams params = view.getLayoutParams();
                                    params.width = aligned;
                                    params.height = ch;
                                    view.setLayoutParams(params);

                                    if (view instanceof SurfaceView) {
                                        ((SurfaceView) view).getHolder().setFixedSize(aligned, ch);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
        // A fresh prepare moves to PREPARED, and play() starts it and moves to STARTED. A player
        // paused in the meantime stays paused. Any other state starts playback directly, without a
        // state change.
        switch (mPlaybackState) {
            case PREPARING:
                setState(PlaybackInfoProvider.PlaybackState.PREPARED);
                play();
                break;
            case PAUSED:
                break;
            default:
                L.dTag("Back", "Start in IviMediaPlayer onPrepared seekTo: ", mPositionToSeekAfterPrepare);
                if (mPositionToSeekAfterPrepare >= 0) {
                    MediaPlayerLayer.getAsyncController().start(mMediaAdapter, mPositionToSeekAfterPrepare);
                } else {
                    MediaPlayerLayer.getAsyncController().start(mMediaAdapter);
                }
                break;
        }
        final MediaPlayerProxy.OnPreparedListener listener = mOnPreparedListener;
        if (listener != null) listener.onPrepared(mp, token);
    }

    @Override
    public void onBufferingUpdate(@NonNull MediaPlayerProxy mp, int token, int percent) {
        final MediaPlayerProxy.OnBufferingUpdateListener listener = mOnBufferingUpdateListener;
        if (listener != null) listener.onBufferingUpdate(mp, token, percent);
        final MediaPlayerProxy.OnBufferingUpdateListener listener4Activity = mOnBufferingUpdateListenerForActivity;
        if (listener4Activity != null) listener4Activity.onBufferingUpdate(mp, token, percent);
    }

    @Override
    public void onCompletion(@NonNull MediaPlayerProxy mp, int token) {
        // Set directly rather than through setState, so the state-change listener is not notified
        // here. The saved request is cleared after the completion listener has run, so the
        // listener can still read it through this controller.
        mPlaybackState = PlaybackInfoProvider.PlaybackState.STOPPED;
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

        mAppVersion = -1;
        mVersionInfo = null;
        mSession = null;
        mContentId = 0;
        mMediaFile = null;
        mVideoUrl = null;
        mTitle = null;
        mIsAdv = false;
        mDuration = 0;
    }

    @Override
    public boolean onError(@Nullable MediaPlayerProxy mp, int token, @NonNull PlayerError error) {
        // State becomes ERROR and then, through resetMediaAdapter, IDLE. A state listener receives
        // both in that order. The return value is the error listener's answer, or false when no
        // listener is set.
        boolean handle = true;
        stopVideoWaitTimer();
        final OnLoadListener onLoadListener = mOnLoadListenerRef.getAndSet(null);
        if (onLoadListener != null) {
            onLoadListener.onLoad();
        }

        L.e("error ", error);
        setState(PlaybackInfoProvider.PlaybackState.ERROR);

        resetMediaAdapter();
        final MediaPlayerProxy.OnErrorListener listener = mOnErrorListener;
        if (listener != null) {
            handle = listener.onError(mp, token, error);
        } else {
            handle = false;
        }
        return handle;
    }

    @Override
    public void onBufferingStart(@NonNull MediaPlayerProxy mp, int token) {
        // Buffering start and end are only forwarded and do not change the playback state.
        final MediaPlayerProxy.BufferingListener listener = mBufferingListener;
        if (listener != null) listener.onBufferingStart(mp, token);
    }

    @Override
    public void onBufferingEnd(@NonNull MediaPlayerProxy mp, int token) {
        final MediaPlayerProxy.BufferingListener listener = mBufferingListener;
        if (listener != null) listener.onBufferingEnd(mp, token);
    }

    @Override
    public void onPlay(@NonNull MediaPlayerProxy mp, int token, int startPosition) {
        // Each playback callback first brings the controller state in line with the adapter's
        // report, then forwards the event.
        setState(PlaybackInfoProvider.PlaybackState.STARTED);
        final MediaPlayerProxy.PlaybackListener listener = mPlaybackListener;
        if (listener != null) listener.onPlay(mp, token, startPosition);
    }

    @Override
    public void onPause(@NonNull MediaPlayerProxy mp, int token, int position) {
        setState(PlaybackInfoProvider.PlaybackState.PAUSED);
        final MediaPlayerProxy.PlaybackListener listener = mPlaybackListener;
        if (listener != null) listener.onPause(mp, token, position);
    }

    @Override
    public void onResume(@NonNull MediaPlayerProxy mp, int token, int position) {
        setState(PlaybackInfoProvider.PlaybackState.STARTED);
        final MediaPlayerProxy.PlaybackListener listener = mPlaybackListener;
        if (listener != null) listener.onResume(mp, token, position);
    }

    @Override
    public void onStop(@NonNull MediaPlayerProxy mp, int token, int position, boolean isEndOfVideo) {
        setState(PlaybackInfoProvider.PlaybackState.STOPPED);
        final MediaPlayerProxy.PlaybackListener listener = mPlaybackListener;
        if (listener != null) listener.onStop(mp, token, position, isEndOfVideo);
    }

    @Override
    public void onSeekStart(@NonNull MediaPlayerProxy mp, int token, int position) {
        // Seek start and completion are forwarded without changing the state or mTimePaused.
        final MediaPlayerProxy.SeekListener listener = mSeekListener;
        if (listener != null) listener.onSeekStart(mp, token, position);
    }

    @Override
    public void onSeekComplete(@NonNull MediaPlayerProxy mp, int token, int position) {
        final MediaPlayerProxy.SeekListener listener = mSeekListener;
        if (listener != null) listener.onSeekComplete(mp, token, position);
    }

    @Override
    public boolean isRemote() {
        // With no adapter created yet, remote mode is inferred from whether a remote device is
        // connected.
        final MediaAdapter mediaAdapter = mMediaAdapter;
        return mediaAdapter != null 
                ? mediaAdapter.isRemote()
                : RemoteDeviceController.INSTANCE.hasConnectedDevice();
    }
}
