/*
 * Wraps one video view and its MediaPlayer in an integer state machine: play(url, ...) resets the
 * old view, builds a new one on the UI thread through the two factories, and after a delay has the
 * async controller set the video path. The view's callbacks come back here. onPrepared, onError,
 * onCompletion and the wait timer move mState and then pass the event on to the registered
 * listeners. mState, mSeekToAfterPrepereMillis and mTimePaused are shared by every playback
 * method, and most of those methods act only in certain states. setSurfaceLayout must be called
 * before play, because createVideoView does nothing without a layout.
 */
package ru.valvonex.client.media.base;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.ViewGroup;

import ru.valvonex.framework.model.Presenter;

import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.VideoPlayerUtils;

/**
 * The instance registers itself as the view's completion, error, buffering and prepared listener,
 * so every player callback passes through here before reaching the listeners set on this object.
 */
public class IviMediaPleer implements Parcelable, IPlayerInfo, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener, VideoWaitTimer.OnVideoWaitListener {

    /**
     * Passed to the controller's setVideoPath only for URLs flagged isLocalStorage.
     */
    public static final int FILE_OFFSET = 61;

    public static final int STATE_INITIALIZED = 1;

    public static final int COUNT_BAD_BUFFERING = 3;

    private IBinderFactory mBinderFactory;

    private final IVideoViewFactory mVideoViewFactory;

    /**
     * Singleton set by initInstance; getInstance throws if it was never set, while create()
     * returns separate instances that are not stored here.
     */
    private static IviMediaPleer iviMediaPleer = null;

    private ViewGroup mSurfaceLayout = null;

    private VideoViewI mMediaPlayer;

    /**
     * Held while the prepared runnable notifies the load listener and starts or seeks playback, so
     * two prepared runnables cannot interleave those steps.
     */
    private final Object syncObject = new Object();

    /**
     * Values set in this class: 0 by reset, 2 by initialize, 3 and 4 on prepare and start, 6 by
     * pause, 5 by stop or completion, 9 by error; 7 is accepted as a playable state but is never
     * set here.
     */
    private int mState = 0;
    /**
     * Last known position in milliseconds, updated on prepare, pause and seek; resume seeks back
     * to it.
     */
    private int mTimePaused = 0;
    /**
     * Position applied once the player is prepared, and the fallback value that
     * getRealCurrentPosition reports.
     */
    private int mSeekToAfterPrepereMillis = 0;

    private VideoUrl videoUrl = null;
    private OnLoadListener mOnLoad = null;
    private OnStateChanged mOnStateChanged = null;
    private OnResumeListener mOnResumeListener = null;
    private OnPauseListener mOnPauseListener = null;
    private OnSeekListener mOnSeek = null;
    private MediaPlayer.OnCompletionListener mOnCompletionListener = null;
    private MediaPlayer.OnErrorListener mOnErrorListener = null;
    private MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = null;
    /**
     * Both buffering listeners get every update, the first one before the second.
     */
    private MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListenerTwo = null;
    private MediaPlayer.OnInfoListener mOnInfoListener = null;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private VideoWaitTimer.OnVideoWaitListener mOnVideoWaitListener;
    private VideoWaitTimer mVideoWaitTimer;
    /**
     * Seconds of waiting before a timeout error is raised; 0 means onVideoWait fills in the
     * default the first time it runs.
     */
    private int mTimeout = 0;
    private boolean mCanPlayInBackground = false;
    private QualityCenter mQualityCenter;
    /**
     * Both timeouts are 180, so the default is 180 seconds on any connection.
     */
    private static final int TIMEOUT_MOBILE = 180;
    private static final int TIMEOUT_WIFI = 180;
    /**
     * Static, so they hold the size of the last video prepared by any instance; they are 0 when
     * onPrepared gets a null player.
     */
    public static int videoWidth = 0;
    public static int videoHeight = 0;

    public static synchronized void initInstance(IBinderFactory binderFactory, IVideoViewFactory videoViewFactory) {
        iviMediaPleer = new IviMediaPleer(binderFactory, videoViewFactory);

    }

    public static IviMediaPleer create(IBinderFactory binderFactory, IVideoViewFactory videoViewFactory) {
        return new IviMediaPleer(binderFactory, videoViewFactory);
    }

    private static synchronized IviMediaPleer getInstance() {
        if (iviMediaPleer == null) {
            throw new RuntimeException("Need to be inited instance before. See method initInstance");
        }
        return iviMediaPleer;
    }

    /**
     * Both factories stay null here; setBinderFactory can supply a binder factory later, but the
     * final video view factory cannot be replaced.
     */
    private IviMediaPleer(Parcel parcel) {
        mBinderFactory = null;
        mVideoViewFactory = null;
        resetVideoView();
        mQualityCenter = new QualityCenter();
        // The saved state is read but not restored: no video view exists yet, so state stays 0.
        parcel.readInt();
        // Values are read in the order writeToParcel wrote them (state, seek target, paused time,
        // URL); changing one side without the other shifts every later value.
        mSeekToAfterPrepereMillis = parcel.readInt();
        L.dTag("Back", "seekTo: ", mSeekToAfterPrepereMillis);
        mTimePaused = parcel.readInt();
        videoUrl = parcel.readParcelable(VideoUrl.class.getClassLoader());
    }

    /**
     * mMediaPlayer is still null, so resetVideoView only stops a timer that doesn't exist and sets
     * state 0.
     */
    private IviMediaPleer(IBinderFactory binderFactory, IVideoViewFactory videoViewFactory) {
        resetVideoView();
        mBinderFactory = binderFactory;
        mVideoViewFactory = videoViewFactory;
        mQualityCenter = new QualityCenter();
    }



    public int getTimePaused() {
        return mTimePaused;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns null until createVideoView has built a view.
     */
    public MediaPlayer getMediaPleer() {
        return mMediaPlayer == null ? null : mMediaPlayer.getMediaPlayer();
    }

    public VideoViewI getVideoPlayer() {
        return mMediaPlayer;
    }

    public void setCanPlayInBackground(boolean canPlayInBackgroung) {
        mCanPlayInBackground = canPlayInBackgroung;
    }

    /**
     * Notifies the listener on every call, even when the state doesn't change; onCompletion writes
     * mState directly, so the listener is not told about that change.
     */
    private void setState(int state) {
        mState = state;
        if (mOnStateChanged != null) {
            mOnStateChanged.onStateChanged(mState);
        }
    }

    public void setOnPauseListener(OnPauseListener onPause) {
        mOnPauseListener = onPause;
    }

    public void setOnResumeListener(OnResumeListener onResume) {
        mOnResumeListener = onResume;
    }

    public void setOnSeek(OnSeekListener onSeek) {
        mOnSeek = onSeek;
    }

    /**
     * Failures are only logged; callers post this to the UI thread because it changes views.
     */
    private void clearSurfaces() {
        if (mSurfaceLayout != null) {
            try {
                mSurfaceLayout.removeAllViews();
            } catch (Exception e) {
                L.e(e);
            }
        }
    }

    public void setOnVideoWaitListener(VideoWaitTimer.OnVideoWaitListener videoWaitListener) {
        mOnVideoWaitListener = videoWaitListener;
    }

    public void setOnStateChanged(OnStateChanged onStateChanged) {
        mOnStateChanged = onStateChanged;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        mOnCompletionListener = onCompletionListener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
        mOnErrorListener = onErrorListener;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
        mOnBufferingUpdateListener = onBufferingUpdateListener;
    }

    public void setOnBufferingUpdateListenerTwo(MediaPlayer.OnBufferingUpdateListener onBufferingUpdateListener) {
        mOnBufferingUpdateListenerTwo = onBufferingUpdateListener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener onInfoListener) {
        mOnInfoListener = onInfoListener;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        mOnPreparedListener = onPreparedListener;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mState);
        dest.writeInt(mSeekToAfterPrepereMillis);
        dest.writeInt(mTimePaused);
        dest.writeParcelable(videoUrl, 0);
        L.dTag("Back", "writing IviMediaPleer to parcel");
    }


    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public long getSeekToMillisAftrPlay() {
        return mSeekToAfterPrepereMillis;
    }

    public QualityCenter getQualityCenter() {
        return mQualityCenter;
    }

    public void play(VideoUrl videoUrl, int seekTo, OnLoadListener onLoadListener) {
        play(videoUrl, seekTo, onLoadListener, getDefaultTimeout());
    }

    /**
     * Stores the load listener, seek target and timeout, then rebuilds the player; a null videoUrl
     * throws at the first line.
     */
    public void play(VideoUrl videoUrl, int seekTo, OnLoadListener onLoadListener, int timeoutSec) {
        L.d("Url: ", videoUrl.url);
        mOnLoad = onLoadListener;
        L.dTag("Back", "seekTo: ", seekTo);
        mSeekToAfterPrepereMillis = seekTo;
        mTimeout = timeoutSec;
        initialize(videoUrl);
    }

    /**
     * Дает старт проигрования
     */
    private void play() {
        // Runs only from states 3, 7 or 6: it seeks to the stored target before starting, then
        // sets state 4.
        if (mState == 3 || mState == 7 || mState == 6) {
            mTimePaused = mSeekToAfterPrepereMillis;
            VideoPlayerAsyncController asyncController = VideoPlayerLayer.getAsyncController();
            asyncController.seekTo(this, mSeekToAfterPrepereMillis);
            asyncController.start(this);
            setState(4);
        }
    }

    public void pause(boolean fromUser) {
        // Pauses only from state 4 and reads the position after the pause request, so resume can
        // go back to it.
        if (mState == 4) {
            VideoPlayerLayer.getAsyncController().pause(this);
            mTimePaused = mMediaPlayer.getCurrentPosition();
            L.dTag("Back", "Time paused: ", mTimePaused);
            setState(6);
            if (mOnPauseListener != null) {
                mOnPauseListener.onPausePlayback();
            }
        }
    }


    public void resume() {
        L.dTag("Back", "State: ", mState, " Time paused: ", mTimePaused, " Video view: ", mMediaPlayer);
        // From state 6 it starts and then seeks to mTimePaused, the reverse of the order play()
        // uses; from 0 or 2 without background play it rebuilds the player from the last URL.
        if (mState == 6) {
            mSeekToAfterPrepereMillis = mTimePaused;
            VideoPlayerAsyncController asyncController = VideoPlayerLayer.getAsyncController();
            asyncController.start(this);
            asyncController.seekTo(this, mTimePaused);
            setState(4);
            if (mOnResumeListener != null) {
                mOnResumeListener.onResumePlayback();
            }
        } else if (!mCanPlayInBackground && (mState == 0 || mState == 2)) {
            initialize(videoUrl);
        }
    }

    public void stop() {
        stopVideoWaitTimer();
        // Acts only in states 4, 7 or 6; the surface layout's context must be an Activity, since
        // clearing surfaces is posted to its UI thread.
        if (mState == 4 || mState == 7 || mState == 6) {
            VideoPlayerLayer.getAsyncController().stopPlayback(this);
            setState(5);
            Activity activity = (Activity) mSurfaceLayout.getContext();
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    clearSurfaces();

                }
            });
        }
    }

    public void seekToMillisec(int valueMillis, boolean fromUser) {
        if (mState == 3 || mState == 4 || mState == 6 || mState == 7) {
            // The seek listener gets the old position before the seek is issued, and only for
            // seeks made by the user.
            if (mOnSeek != null && fromUser)
                mOnSeek.onSeek(getRealCurrentPosition(), valueMillis);
            mTimePaused = valueMillis;
            VideoPlayerLayer.getAsyncController().seekTo(this, valueMillis);
        }
    }

    public void seekTo(float valuePercent, boolean fromUser) {
        if (mState == 3 || mState == 4 || mState == 6 || mState == 7) {
            // Converts a percentage of the duration to milliseconds, for example a duration of
            // 120000 ms and 25 gives 1200 × 25 = 30000; the percentage is not clamped.
            int millisecond = (int) ((mMediaPlayer.getDuration() / 100f) * valuePercent);
            if (mOnSeek != null && fromUser)
                mOnSeek.onSeek(getRealCurrentPosition(), millisecond);
            mTimePaused = millisecond;
            VideoPlayerLayer.getAsyncController().seekTo(this, millisecond);
        }

    }

    @Override
    public boolean isPlayBack() {
        return mState == 4;
    }


    @Override
    public int getRealCurrentPosition() {
        try {
            // In states 6, 7, 4 and 5 it returns the player position, unless that is 0: just after
            // starting, position 0 with a seek target of 45000 reports 45000. Exceptions are
            // logged, and the seek target is returned.
            if (mState == 6 || mState == 7
                    || mState == 4 || mState == 5) {
                return mMediaPlayer.getCurrentPosition() == 0 ?
                        mSeekToAfterPrepereMillis : mMediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            L.e(e);
        }
        return mSeekToAfterPrepereMillis;
    }


    @Override
    public int getRealDuration() {
        // Returns 0 outside the states in which the player holds loaded media.
        return (mState == 6 || mState == 7
                || mState == 4 || mState == 5) ? mMediaPlayer.getDuration() : 0;
    }

    private void initialize(VideoUrl videoUrl) {
        createNewMediaPlayer(videoUrl);
        // createNewMediaPlayer leaves the state at 0, so 2 must be set after it; onPrepared relies
        // on state 2 to start playback by itself.
        setState(2);
    }

    @Override
    public int getState() {
        return mState;
    }

    public void recreateVideoView() {
        // Builds a new view of the type the factories choose for the current URL, copies the old
        // view's state into it and makes it the layout's only child; it touches views directly, so
        // it must run on the UI thread.
        VideoViewI videoViewI = mVideoViewFactory.getVideoViewByType(videoUrl, mSurfaceLayout.getContext(),
                mBinderFactory.getBinderByType(videoUrl, mSurfaceLayout.getContext()));
        videoViewI.copyState(mMediaPlayer);
        mMediaPlayer = videoViewI;
        mSurfaceLayout.removeAllViews();
        mSurfaceLayout.addView(mMediaPlayer.getView());
    }

    /**
     * Останавливает текущее воспроизведение и очищает surface-слой.
     */
    public void resetVideoView() {
        stopVideoWaitTimer();
        if (mMediaPlayer != null) {
            try {
                // mMediaPlayer is kept after stopping; only the surfaces are cleared. State 0 is
                // set even if stopping throws.
                VideoPlayerLayer.getAsyncController().stopPlayback(this);
                if (mSurfaceLayout != null) {
                    Activity activity = (Activity) mSurfaceLayout.getContext();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clearSurfaces();
                        }
                    });
                }
            } catch (Exception e) {
                L.e("Error while player reseting", e);
            }
        }
        setState(0);
    }

    private void createNewMediaPlayer(final VideoUrl videoUrl) {
        L.dTag("Back", "creating player");
        //сначала ресетим
        resetVideoView();
        // The URL is stored after the reset, so resume can rebuild from it later.
        this.videoUrl = videoUrl;
        Runnable createNewMediaPleer = new Runnable() {
            @Override
            public void run() {
                createVideoView(videoUrl);
            }
        };
        Activity activity = null;
        if (mSurfaceLayout != null) {
            activity = (Activity) mSurfaceLayout.getContext();
        }
        // The view is built on the UI thread of the layout's Activity; the view read back on the
        // next line is captured so the delayed task can tell whether it was replaced in the
        // meantime.
        BaseUtils.runOnUiWait(activity, createNewMediaPleer);
        final VideoViewI videoView = mMediaPlayer;
        long delay = 1000;
        // && binds tighter than ||, so countOfDecreases only limits the quality-autodecrease flag;
        // any of the emulation flags adds timeOfLoading to the base delay of 1000 ms.
        if (BaseBuildConfiguration.emulateQualityAutodecrease && (countOfDecreases == 0) || BaseBuildConfiguration.emulateVerySlowInternet || BaseBuildConfiguration.emulateSlowVideoLoading) {
            delay += BaseBuildConfiguration.timeOfLoading;
        }

        BaseUtils.runOnUiWait(activity, delay, new Runnable() {
            @Override
            public void run() {
                try {
                    if (!TextUtils.isEmpty(videoUrl.url) && videoView == mMediaPlayer) { // skip if the video view was replaced meanwhile
                        VideoPlayerAsyncController asyncController = VideoPlayerLayer.getAsyncController();
                        // Local files use the overload that takes FILE_OFFSET; all other URLs pass
                        // only the URL.
                        if (videoUrl.isLocalStorage) {
                            asyncController.setVideoPath(IviMediaPleer.this, videoUrl.url, FILE_OFFSET);
                        } else {
                            L.dTag("Back", "Setting video path");
                            asyncController.setVideoPath(IviMediaPleer.this, videoUrl.url);
                        }
                    }
                } catch (Exception e) {
                    L.e(e);
                }
            }
        });
    }

    private void startVideoWaitTimer() {
        // Stops any running timer before making a new one for the current underlying player;
        // mOnStartPreparingListener calls this when the view starts preparing.
        stopVideoWaitTimer();
        mVideoWaitTimer = null;
        if (mMediaPlayer != null) {
            mVideoWaitTimer = new VideoWaitTimer(mMediaPlayer.getMediaPlayer(), this);
            mVideoWaitTimer.startVideoWaitTimer();
        }

    }

    void setSurfaceLayout(ViewGroup surfaceLayout) {
        mSurfaceLayout = surfaceLayout;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The wait timer stops as soon as the player is prepared, so a prepared video never
        // reaches the timeout error.
        stopVideoWaitTimer();
        mTimePaused = mSeekToAfterPrepereMillis;
        videoWidth = mp == null ? 0 : mp.getVideoWidth();
        videoHeight = mp == null ? 0 : mp.getVideoHeight();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                synchronized (syncObject) {
                    if (mOnLoad != null) {
                        mOnLoad.onLoad();
                        mOnLoad = null;

                    }
                    if (videoWidth > 0 && videoHeight > 0 && mSurfaceLayout != null) {
                        int screenWidth = mSurfaceLayout.getMeasuredWidth();
                        int screenHeight = mSurfaceLayout.getMeasuredHeight();
                        // Clears the low five bits, rounding the width down to a multiple of 32:
                        // 4*8-1 = 31, so a width of 1080 becomes 1056. When that changes the
                        // width, the first child is resized to it at full height.
                        int modulowidth = screenWidth & ~(4*8-1);
                        {
                            // The layout's first child is cast to SurfaceView.
                            SurfaceView surf = (SurfaceView) mSurfaceLayout.getChildAt(0);
                            if (screenWidth != modulowidth && surf != null) {
                                ViewGroup.LayoutParams lp = surf.getLayoutParams();
                                lp.height = screenHeight;
                                lp.width = modulowidth;
                                surf.setLayoutParams(lp);
                                surf.requestLayout();
                                surf.getHolder().setFixedSize(modulowidth, screenHeight);

                            }
                        }
                    }
                    // A fresh initialize (state 2) becomes 3 and goes through play(); any other
                    // state seeks to the stored target and starts directly.
                    if (mState == 2) {
                        setState(3);
                        play();
                    } else {
                        L.dTag("Back", "Start in IviMediaPleer onPrepared seekTo: ", mSeekToAfterPrepereMillis);
                        VideoPlayerAsyncController asyncController = VideoPlayerLayer.getAsyncController();
                        asyncController.seekTo(IviMediaPleer.this, mSeekToAfterPrepereMillis);
                        asyncController.start(IviMediaPleer.this);
                    }
                }
            }
        };
        // With a load listener and a layout, preload runs on a new thread and the rest is posted
        // to the layout's UI thread; otherwise it runs at once on the calling thread.
        // mOnPreparedListener is called right away in both cases, so it can run before onLoad.
        if (mOnLoad != null && mSurfaceLayout != null) {
            new Thread() {
                @Override
                public void run() {
                    // Read into a local because the posted runnable or onError can set the field
                    // to null at any time.
                    OnLoadListener onLoad = mOnLoad;
                    if (onLoad != null) {
                        onLoad.preload();
                    }

                    mSurfaceLayout.post(runnable);

                }
            }.start();
        } else {
            runnable.run();
        }
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(mp);
        }
    }

    @Override
    public void onVideoWait(int secWaiting, MediaPlayer playerWaitedVideo) {
        // The timeout error fires only when secWaiting equals mTimeout exactly, for example at 180
        // with the default; the external listener still gets every tick.
        mTimeout = mTimeout == 0 ? getDefaultTimeout() : mTimeout;
        if (secWaiting == mTimeout) {
            L.d("Waiting for video ", secWaiting, " seconds");
            onError(mMediaPlayer.getMediaPlayer(), 2004, 0);
        }
        if (mOnVideoWaitListener != null) {
            mOnVideoWaitListener.onVideoWait(secWaiting, playerWaitedVideo);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mOnBufferingUpdateListener != null) {
            mOnBufferingUpdateListener.onBufferingUpdate(mp, percent);
        }
        if (mOnBufferingUpdateListenerTwo != null) {
            mOnBufferingUpdateListenerTwo.onBufferingUpdate(mp, percent);
        }
    }

    private void stopVideoWaitTimer() {
        if (mVideoWaitTimer != null) {
            mVideoWaitTimer.stopVideoWaitTimer();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        stopVideoWaitTimer();
        // The load listener is released here so anything waiting for onLoad is not left hanging
        // after a failure.
        if (mOnLoad != null) {
            mOnLoad.onLoad();
            mOnLoad = null;
        }
        VideoPlayerUtils.sendDebugMessage("Error what:" + what + ", extra:" + extra);
        L.e("error ", mp, " ", what, " ", extra);
        // resetVideoView sets state 0 immediately afterwards, so 9 is seen only by the state
        // listener during this call.
        setState(9);
        resetVideoView();
        // Returns the error listener's answer, or false when none is set.
        return mOnErrorListener != null ? mOnErrorListener.onError(mp, what, extra) : false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        L.e("onCOMPLETION");
        // Set directly, without setState, so the state listener is not notified; clearing surfaces
        // needs the layout's Activity.
        mState = 5;
        Activity activity = (Activity) mSurfaceLayout.getContext();
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                clearSurfaces();
                VideoPlayerUtils.sendDebugMessage("Clear sufaces");

            }
        });
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(mp);
        }
        // Cleared after the completion listener runs, so the listener can still read the URL, but
        // a later resume has no URL to rebuild from.
        videoUrl = null;

    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return mOnInfoListener != null ? mOnInfoListener.onInfo(mp, what, extra) : false;
    }

    private int getDefaultTimeout() {
        int timeout;
        Context context = Presenter.getInst().getApplicationContext();
        if (BaseUtils.isConnectedWifi(context)) {
            timeout = TIMEOUT_WIFI;
        } else {
            timeout = TIMEOUT_MOBILE;
        }
        return timeout;
    }

    public void setBinderFactory(IBinderFactory binderFactory) {
        mBinderFactory = binderFactory;
    }

    private void createVideoView(VideoUrl videoUrl) {

        // Needs a surface layout. It sets state 0, builds the view through both factories,
        // attaches this object as its listener and makes it the layout's only child. Exceptions
        // are logged and leave the fields as they were at that point.
        if (mSurfaceLayout != null) {
            try {
                setState(0);

                mMediaPlayer = mVideoViewFactory.getVideoViewByType(videoUrl, mSurfaceLayout.getContext(),
                        mBinderFactory.getBinderByType(videoUrl, mSurfaceLayout.getContext()));

                L.d("Created player ", mMediaPlayer.getMediaPlayer(), " for url ", videoUrl.url);

                mMediaPlayer.setOnCompletionListener(this);
                mMediaPlayer.setOnErrorListener(this);
                mMediaPlayer.setOnBufferedListener(this);
                mMediaPlayer.setOnPreparedListener(this);
                mMediaPlayer.setCanPlayInBackground(mCanPlayInBackground);
                mMediaPlayer.setOnStartPreparingListener(mOnStartPreparingListener);

                mSurfaceLayout.removeAllViews();
                mSurfaceLayout.addView(mMediaPlayer.getView());
            } catch (Exception e) {
                L.e(e);
            }
        }
    }

    /**
     * preload runs on a background thread before onLoad; onLoad runs at most once per play, from
     * onPrepared or onError, because the field is cleared after the call.
     */
    public interface OnLoadListener {
        void preload();

        void onLoad();
    }


    public interface OnStateChanged {
        void onStateChanged(int state);
    }

    public interface OnResumeListener {
        void onResumePlayback();
    }

    public interface OnPauseListener {
        void onPausePlayback();
    }

    public interface OnSeekListener {
        void onSeek(long mCurrentPosition, int valueMillis);
    }

    public interface OnStartPreparingListener {
        void onStartPreparing();
    }

    /**
     * Starts the wait timer when the view begins preparing, so the timeout counts from that
     * moment.
     */
    OnStartPreparingListener mOnStartPreparingListener = new OnStartPreparingListener() {
        @Override
        public void onStartPreparing() {
            startVideoWaitTimer();
        }
    };

    /**
     * Read only by the emulation delay condition in createNewMediaPlayer.
     */
    public static int countOfDecreases = 0;

    /**
     * Rebuilds an instance through the parcel constructor, which has no factories.
     */
    public static final Creator<IviMediaPleer> CREATOR = new Creator<IviMediaPleer>() {
        public IviMediaPleer createFromParcel(Parcel source) {
            return new IviMediaPleer(source);
        }


        public IviMediaPleer[] newArray(int size) {
            return new IviMediaPleer[size];
        }
    };

}
