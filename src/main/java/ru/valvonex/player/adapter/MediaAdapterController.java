/*
 * Keeps one MediaAdapter at a time and turns its callbacks into the playback state that the
 * session layer reads through PlaybackInfoProvider. play and initialize store the content data,
 * stop and replace the adapter, check the video url and hand the adapter its start position. The
 * adapter's events reach wrapper listeners, which post onto a private handler thread through enque
 * and then pass on to the proxy listeners set by the change* setters. State changes go through
 * setState, which tells the session controller and may arm a 15 s start check. destroy unhooks
 * everything and stops the thread.
 */
package ru.valvonex.player.adapter;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.framework.media.exoplayer.LimitedBandwidthMeter;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.content.Subtitle;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.files.VideoUrl;
import ru.valvonex.models.files.VideoUrl$$ExternalSyntheticLambda0;
import ru.valvonex.models.format.BaseWidevine;
import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.models.format.HlsVcas;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.player.adapter.adaptermodel.PlayerContentData;
import ru.valvonex.player.adapter.drm.DrmInitializer;
import ru.valvonex.player.adapter.drm.DrmInitializerFactory;
import ru.valvonex.player.adapter.drm.WidevineDrmInitializer;
import ru.valvonex.player.adapter.factory.AdvancedMediaAdapterFactory;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.error.VideoPlayerErrorCode;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.model.AppData;
import ru.valvonex.player.model.PlaybackEvent;
import ru.valvonex.player.model.PlayerView;
import ru.valvonex.player.service.BasePlayerService;
import ru.valvonex.player.session.PlaybackInfoProvider;
import ru.valvonex.player.session.PlaybackSessionController;
import ru.valvonex.player.session.SessionStage;
import ru.valvonex.player.session.VideoWaitTimer;
import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ThreadUtils;

public class MediaAdapterController implements PlaybackInfoProvider {

    /**
     * The current adapter. It is replaced in createMediaAdapter and cleared first in
     * destroyMediaAdapter. Callbacks that captured an adapter compare it with this field and do
     * nothing once it has changed.
     */
    public volatile MediaAdapter mMediaAdapter;
    /**
     * Source of the adapter factory. destroy clears it, after which createMediaAdapter builds no
     * adapter and reports an absent adapter error.
     */
    public volatile MediaAdapterProvider mMediaAdapterProvider;
    @Nullable
    public final RemotePlayerAdapterProvider mAdapterProvider;
    public final RemoteDeviceController mRemoteDeviceController;
    public float mPlaybackSpeed = 1f;
    public final LimitedBandwidthMeter mBandwidthMeter;
    public final int mCacheSize;
    public final Context mContext;
    public VideoCacheProvider mCacheProvider;
    public OkHttpHolder.OkHttpProvider mOkHttpProvider;
    public final AbTestsManager mAbTestsManager;

    public final ArrayList<StateChange> mStatesHistory = new ArrayList<>();
    /**
     * Posts to the MediaController thread. enque reads it once per call, and quit sets it to null
     * so later enque calls post nothing.
     */
    public volatile Handler mControllerHandler;
    public HandlerThread mHandlerThread = new NamedThreadFactory("MediaController").newHandlerThread();
    public final AtomicReference<OnLoadListener> mOnLoadListenerRef = new AtomicReference<>(null);
    public volatile BufferingListener mBufferingListener;
    /**
     * True from the end of initialize until onPrepared, an error, a reset or a new adapter clears
     * it. Pause and resume commands that arrive while it is set only record the wanted state.
     */
    public final AtomicBoolean mIsPreparing = new AtomicBoolean(false);
    public Looper mLooper;
    public PlayerView mPlayerView = null;
    /**
     * Changed through setState, which also reports the change to the session controller.
     */
    public volatile PlaybackState mPlaybackState = PlaybackState.IDLE;
    /**
     * Where the adapter should start once prepared; it is passed to adapter init and used by
     * playAfterPrepared. A negative value, such as the initial -1, makes playAfterPrepared call
     * start() without a position. Pauses, seeks and errors with a known position overwrite it, so
     * a rebuilt adapter resumes there.
     */
    public int mPositionToSeekAfterPrepareMs = -1;
    /**
     * The last position known to getCurrentPositionMs. It is kept when the adapter is gone or
     * answers with a negative value.
     */
    public int mCurrentPositionMs = 0;
    /**
     * Written through savePausedPositionMs, which clamps it to 0 or more. A resume command starts
     * the adapter from here.
     */
    public int mPausedPositionMs = 0;
    public String mSession = null;
    public int mContentId = 0;
    public MediaFile mMediaFile = null;
    public VideoUrl mVideoUrl = null;
    public boolean mIsAdv = false;
    /**
     * Kept across adapters and handed to each init; deInit sets it back to -1.
     */
    public volatile int mSelectedSubtitlesPos = -1;
    public int mDurationMs = 0;
    public AppData mAppData;
    public boolean mAutoPlay;
    public String mPosterUrl;
    public String mThumbUrl;
    public Subtitle[] mSubtitles;

    public volatile BasePlaybackFlowController mOnPlaybackStateChangedListener = null;
    public volatile BasePlaybackFlowController mOnPlaybackSpeedChangedListener;
    public volatile PlaybackListener mPlaybackListener;
    public volatile OnCompletionListener mOnCompletionListener;
    public volatile SeekListener mSeekListener;
    public volatile BasePlayerService mOnVideoSizeUpdateListener;
    public volatile OnErrorListener mErrorListener;
    public volatile OnEventErrorListener mEventListener;
    public volatile BasePlaybackFlowController.OnTimedTextListener mTimedTextListener = null;
    public VideoWaitTimer.OnVideoWaitListener mOnVideoWaitListener;
    public VideoWaitTimer mVideoWaitTimer;
    public volatile VideoWaitTimer.OnVideoWaitListener mProxyOnVideoWaitListener = null;
    public volatile OnPauseCommandListener mOnPauseCommandListener = null;
    public volatile OnResumeCommandListener mOnResumeCommandListener = null;
    public volatile OnStartSeekingListener mOnStartSeekingListener = null;
    public volatile ReloadVideoHandler mReloadVideoHandler = null;
    public volatile OnStartPreparingListener mOnStartPreparingListener;
    public volatile OnPreparedListener mOnPreparedListener;
    public volatile OnBufferingUpdateListener mOnBufferingUpdateListener;
    public volatile OnBufferingUpdateListener mOnBufferingUpdateListenerForActivity = null;
    public volatile OnStartPreparingListener mProxyOnStartPreparingListener = null;
    public volatile OnPreparedListener mProxyOnPreparedListener = null;
    public volatile OnBufferingUpdateListener mProxyOnBufferingUpdateListener = null;
    public volatile OnCompletionListener mProxyOnCompletionListener = null;
    public volatile OnErrorListener mProxyOnErrorListener = null;
    public volatile BufferingListener mProxyBufferingListener = null;
    public volatile PlaybackListener mProxyPlaybackListener = null;
    public volatile SeekListener mProxySeekListener = null;
    /**
     * Seconds allowed for the url check and for the video wait; play sets it.
     * MediaAdapterVideoWaitListener replaces 0 with 30 on a tick while it is 0.
     */
    public int mUrlCheckTimeoutSec = 0;
    /**
     * Set while the player is to take the audio focus back; the session clears it when a video ad
     * ends during content.
     */
    public volatile boolean mWaitingForRequestFocus = false;

    /**
     * Every controller adds itself on construction. A new controller that finds more than 5
     * registered, that is 6 or more, clears the list and destroys all of them before adding
     * itself. So the seventh controller created ends up alone in the list.
     */
    public static final List<MediaAdapterController> REGISTERED_CONTROLLERS = Collections.synchronizedList(new ArrayList<MediaAdapterController>());

    public MediaAdapterController(Context ctx, MediaAdapterProvider mediaAdapterProvider, LimitedBandwidthMeter bandwidthMeter,
                                  @Nullable RemotePlayerAdapterProvider adapterProvider, @Nullable RemoteDeviceController remoteController, int cacheSize,
                                  VideoCacheProvider cacheProvider, OkHttpHolder.OkHttpProvider okHttpProvider,
                                  AbTestsManager abTestsManager) {
        L.l3(mediaAdapterProvider,bandwidthMeter);
        mCacheProvider = cacheProvider;
        mOkHttpProvider = okHttpProvider;
        mContext = ctx;
        mMediaAdapterProvider = mediaAdapterProvider;
        mAdapterProvider = adapterProvider;
        mRemoteDeviceController = remoteController;
        mAbTestsManager = abTestsManager;
        // The thread is started before getLooper, which waits until the thread's looper exists.
        // This way the handler is ready before any adapter callback can be queued.
        mHandlerThread.start();
        mLooper = mHandlerThread.getLooper();
        mControllerHandler = new Handler(mLooper);
        mBandwidthMeter = bandwidthMeter;
        mCacheSize = cacheSize;

        // Old controllers are collected under the lock but destroyed after it is released, so
        // their thread quit and adapter teardown don't run while the shared list is locked. A
        // failing destroy is ignored so the remaining ones still run.
        List<MediaAdapterController> removedControllers = new ArrayList<>();
        synchronized (REGISTERED_CONTROLLERS) {
            if (REGISTERED_CONTROLLERS.size() > 5) {
                for (MediaAdapterController controller : REGISTERED_CONTROLLERS) {
                    if (controller != null) {
                        removedControllers.add(controller);
                    }
                }
                REGISTERED_CONTROLLERS.clear();
            }
            REGISTERED_CONTROLLERS.add(this);
        }

        for (MediaAdapterController controller : removedControllers) {
            try {
                controller.destroy();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Builds the adapter for one url and wraps its callbacks. The controller is first set to IDLE
     * and not preparing, and the old adapter is destroyed. An adapter is built only when the
     * provider is still set, the url names a content format, and that format is not UHD or the
     * factory allows UHD. A built adapter gets the wrapper listeners below. When none was built,
     * an adapter absent error goes through onErrorInner.
     */
    public final void createMediaAdapter(int contentId, VideoUrl url, AppData appData) {
        L.l3(url);
        Assert.assertNotNull(appData);
        Assert.assertNotNull(appData.versionInfo);
        Assert.assertNotNull(appData.versionInfo.PlayerSettings);
        MediaAdapter adapter = null;
        try {
            mIsPreparing.set(false);
            setState(PlaybackState.IDLE);
            final String session = mSession;
            // These are the checks the later DRM setup needs: a session and an app version above 0
            // always. Non-ad content also needs a content id above 0, and a license url when the
            // format is DRM but not DASH PlayReady.
            Assert.assertFalse("session must not be empty for drm", TextUtils.isEmpty(session));
            Assert.assertTrue("version must be >0 for drm", appData.appVersion > 0);
            if (!mIsAdv) {
                Assert.assertTrue("content id must be >0 for drm", contentId > 0);
            }
            final String licenseUrl = mMediaFile.licence_server_url;
            if (!mIsAdv) {
                if (MediaFormat.isDrm(mMediaFile.content_format) && !MediaFormat.isDashPlayready(mMediaFile.content_format)) {
                    Assert.assertFalse("url must not be empty for drm", TextUtils.isEmpty(licenseUrl));
                }
            }
            // The old adapter goes before the new one is built, so mMediaAdapter stays null until
            // the assignment below.
            destroyMediaAdapter();
            final MediaAdapterProvider mediaAdapterProvider = mMediaAdapterProvider;
            if (mediaAdapterProvider != null) {
                final AdvancedMediaAdapterFactory factory = mediaAdapterProvider.getFactory(appData.versionInfo.PlayerSettings, mAdapterProvider, mRemoteDeviceController, mAbTestsManager);
                Assert.assertNotNull(url);
                final ContentFormat drmFormat = ContentFormat.fromName(url.contentFormat);
                // The DRM initializer follows the url's format. A name fromName can't resolve gets
                // the failing initializer, HlsVcas gets none, and BaseWidevine formats get a
                // Widevine initializer for this content, session and device. Other resolved
                // formats get the succeeding initializer.
                final DrmInitializer drmInitializer = drmFormat == null
                        ? DrmInitializerFactory.FAIL_INITIALIZER
                        : drmFormat instanceof HlsVcas
                        ? null
                        : drmFormat instanceof BaseWidevine
                        ? new WidevineDrmInitializer(mContext, appData.appVersion, contentId, session, appData.deviceId)
                        : DrmInitializerFactory.SUCCESS_INITIALIZER;
                if (!TextUtils.isEmpty(url.contentFormat)) {
                    final ContentFormat contentFormat = ContentFormat.fromName(url.contentFormat);
                    final MediaFormat mediaFormat = contentFormat instanceof MediaFormat ? (MediaFormat) contentFormat : null;
                    if (!mediaFormat.Quality.isUhd() || factory.isUhdEnabled()) {
                        adapter = factory.getAdapterInner(mContext, mediaFormat, url, drmInitializer, mBandwidthMeter,
                                mCacheSize, mCacheProvider, mOkHttpProvider);
                    }
                }
            }
            // Reached only if nothing above threw; an exception is logged and the adapter built so
            // far, if any, is not stored.
            mMediaAdapter = adapter;
            L.l4(mMediaAdapter);
            L.d("Created player ", mMediaAdapter, " for url ", url.url);
        } catch (Exception e) {
            L.e(e);
        }

        // Wiring runs only when the adapter built here is still the current one. Each wrapper
        // below posts through enque and, once on the controller thread, checks that it is still
        // the listener held in its field. destroyMediaAdapter clears those fields, so events an
        // old adapter queued are dropped.
        if (adapter == mMediaAdapter && adapter != null) {
            mOnBufferingUpdateListener = new OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(final int percent, final SessionStage stage, final boolean forcePause) {
                    L.l8(percent, stage, forcePause);
                    enque(() -> {
                        if (this == mOnBufferingUpdateListener) {
                            final OnBufferingUpdateListener proxyListener = mProxyOnBufferingUpdateListener;
                            if (proxyListener != null) {
                                // The adapter's forcePause argument is not passed on; the proxies
                                // get whether the controller is in STARTED instead.
                                proxyListener.onBufferingUpdate(percent, stage, MediaAdapterController.this.isPlaying());
                            }
                            final OnBufferingUpdateListener activityListener = mOnBufferingUpdateListenerForActivity;
                            if (activityListener != null) {
                                activityListener.onBufferingUpdate(percent, stage, MediaAdapterController.this.isPlaying());
                            }
                        }
                    });
                }
            };
            adapter.setOnBufferingUpdateListener(mOnBufferingUpdateListener);

            mOnStartPreparingListener = new OnStartPreparingListener() {
                @Override
                public void onStartPreparing() {
                    L.l3();
                    enque(() -> {
                        // Preparing starts the wait timer, which can end preparation with a
                        // timeout error, and tells the load listener that loading began.
                        if (this == mOnStartPreparingListener) {
                            setState(PlaybackState.PREPARING);
                            startVideoWaitTimer();
                            if (mProxyOnStartPreparingListener != null) {
                                mProxyOnStartPreparingListener.onStartPreparing();
                            }
                            final OnLoadListener onLoadListener = mOnLoadListenerRef.get();
                            if (onLoadListener != null) {
                                onLoadListener.onLoadStarted();
                            }
                        }
                    });
                }
            };

            adapter.setOnStartPreparingListener(mOnStartPreparingListener);

            mOnPreparedListener = new OnPreparedListener() {
                @Override
                public void onPrepared() {
                    L.l3(mPlaybackState);
                    enque(() -> {
                        if (this ==mOnPreparedListener) {
                            // A proxy, when set, decides what happens after preparing. Without
                            // one, playback starts unless the state is STOPPED, or PAUSED because
                            // a pause command came during preparing. playAfterPrepared itself acts
                            // only in PAUSED or PREPARED_AND_WAIT_FOR_SPLASH_HIDE.
                            mIsPreparing.set(false);
                            if (mProxyOnPreparedListener != null) {
                                mProxyOnPreparedListener.onPrepared();
                            } else {
                                if (!mPlaybackState.equals(PlaybackState.PAUSED)
                                        && !mPlaybackState.equals(PlaybackState.STOPPED)) {
                                    playAfterPrepared();
                                }
                            }
                        }
                    });
                }
            };

            adapter.setOnPreparedListener(mOnPreparedListener);

            mOnCompletionListener = new OnCompletionListener() {
                @Override
                public void onCompletion() {
                    L.l3();
                    enque(() -> {
                        if (this == mOnCompletionListener) {
                            if (mProxyOnCompletionListener != null) {
                                mProxyOnCompletionListener.onCompletion();
                            }
                        }
                    });
                }
            };

            adapter.setOnCompletionListener(mOnCompletionListener);

            mErrorListener = new OnErrorListener() {
                @Override
                public boolean onError(PlayerError error, PlaybackEvent event) {
                    L.l3(error);
                    // The position is read when the error arrives, before the queued step destroys
                    // the adapter. A position above 0 becomes the current, paused and seek target
                    // positions, so a reload resumes there. For example, an error at 61500 ms
                    // makes the next init seek to 61500.
                    final int time = mMediaAdapter.getCurrentPositionMs();
                    enque(() -> {
                        if (this == mErrorListener) {
                            if (time > 0) {
                                mCurrentPositionMs = time;
                                savePausedPositionMs(time);
                                mPositionToSeekAfterPrepareMs = time;
                            }
                            onErrorInner(error, event);
                        }
                    });
                    return false;
                }

                @Override
                public void onSilentError(PlayerError error) {
                    L.l3(error);
                    enque(() -> {
                        if (this == mErrorListener) {
                            // Silent errors change no state here and go only to the proxy error
                            // listener.
                            if (mProxyOnErrorListener != null) {
                                mProxyOnErrorListener.onSilentError(error);
                            }
                        }
                    });
                }
            };
            adapter.setOnErrorListener(mErrorListener);

            mEventListener = new ControllerEventErrorListener(this);
            adapter.setOnEventErrorListener(mEventListener);

            mBufferingListener = new BufferingListener() {
                @Override
                public void onBufferingStart() {
                    L.l3();
                    enque(() -> {
                        if (this == mBufferingListener) {
                            final BufferingListener proxyListener = mProxyBufferingListener;
                            if (proxyListener != null) {
                                proxyListener.onBufferingStart();
                            }
                        }
                    });
                }

                @Override
                public void onBufferingEnd() {
                    L.l3();
                    enque(() -> {
                        if (this ==mBufferingListener) {
                            // The end of buffering while PREPARING moves the state to
                            // PREPARED_AND_WAIT_FOR_SPLASH_HIDE, which setState uses to arm its
                            // start check.
                            if (mPlaybackState == PlaybackState.PREPARING) {
                                setState(PlaybackState.PREPARED_AND_WAIT_FOR_SPLASH_HIDE);
                            }

                            final BufferingListener proxyListener = mProxyBufferingListener;
                            if (proxyListener != null) {
                                proxyListener.onBufferingEnd();
                            }
                        }
                    });
                }

            };
            adapter.setBufferingListener(mBufferingListener);

            mPlaybackListener = new PlaybackListener() {
                @Override
                public void onPlay(final int time, final int duration) {
                    L.l3(time);
                    enque(() -> {
                        if (this == mPlaybackListener) {
                            if (mProxyPlaybackListener != null) {
                                mProxyPlaybackListener.onPlay(time, duration);
                            }
                        }
                    });
                }

                @Override
                public void onResume(final int time) {
                    L.l3(time);
                    enque(() -> {
                        if (this == mPlaybackListener) {
                            // A resume the adapter reports while the controller is PAUSED is also
                            // passed to the resume command listener, as ControllerCommandRunnable
                            // does for a resume command. The state then becomes STARTED whatever
                            // it was before.
                            if (mPlaybackState == PlaybackState.PAUSED) {
                                final OnResumeCommandListener resumeListener = mOnResumeCommandListener;
                                if (resumeListener != null) resumeListener.onResumeCommand(mIsPreparing.get());
                            }
                            setState(PlaybackState.STARTED);
                            final PlaybackListener proxyListener = mProxyPlaybackListener;
                            if (proxyListener != null) {
                                proxyListener.onResume(time);
                            }
                        }
                    });
                }

                @Override
                public void onPause(final int time) {
                    L.l3(time);
                    enque(() -> {
                        if (this == mPlaybackListener) {
                            // Only a remote adapter's pause sets PAUSED here; local pauses get
                            // their state from the pause command.
                            if (isRemote()) setState(PlaybackState.PAUSED);
                            final PlaybackListener proxyListener = mProxyPlaybackListener;
                            if (proxyListener != null) {
                                proxyListener.onPause(time);
                            }
                        }
                    });
                }

                @Override
                public void onStop(final int time, final boolean forStoppingSession) {
                    L.l3(time, forStoppingSession);
                    // A session-ending stop on a remote adapter is dropped on the calling thread,
                    // before anything is queued.
                    if (forStoppingSession && isRemote()) return;
                    enque(() -> {
                        if (this == mPlaybackListener) {
                            if (mProxyPlaybackListener != null) {
                                mProxyPlaybackListener.onStop(time, forStoppingSession);
                            }
                        }
                    });
                }

            };
            adapter.setPlaybackListener(mPlaybackListener);

            mSeekListener = new SeekListener() {
                @Override
                public void onSeekStart(final int timeMs) {
                    L.l3(timeMs);
                    enque(() -> {
                        if (this ==mSeekListener) {
                            final SeekListener proxySeekListener = mProxySeekListener;
                            if (proxySeekListener != null && proxySeekListener == mProxySeekListener) {
                                proxySeekListener.onSeekStart(timeMs);
                            }
                        }
                    });
                }

                @Override
                public void onSeekComplete(final int timeMs) {
                    L.l3(timeMs);
                    enque(() -> {
                        if (this == mSeekListener) {
                            final SeekListener proxySeekListener = mProxySeekListener;
                            if (proxySeekListener != null && proxySeekListener == mProxySeekListener) {
                                proxySeekListener.onSeekComplete(timeMs);
                            }
                        }
                    });
                }
            };
            adapter.setSeekListener(mSeekListener);

            adapter.setPlayerView(mPlayerView);
            // The size and speed listeners are handed to the adapter as they are, without an enque
            // wrapper.
            adapter.setOnVideoSizeUpdateListener(mOnVideoSizeUpdateListener);

            adapter.setTimedTextListener(new ControllerTimedTextListener(this));

            adapter.setOnPlaybackSpeedChangedListener(mOnPlaybackSpeedChangedListener);
        } else if (adapter == null) {
            onErrorInner(new PlayerError(PlayerError.TYPE_ADAPTER_ABSENT), null);
        }
    }

    /**
     * Forgets the current content. The seek target becomes 0 rather than the initial -1, so
     * playAfterPrepared would pass 0 to start explicitly.
     */
    public final void deInit() {
        L.l3();
        mSession = null;
        mContentId = 0;
        mMediaFile = null;
        mVideoUrl = null;
        mIsAdv = false;
        mDurationMs = 0;
        mPositionToSeekAfterPrepareMs = 0;
        savePausedPositionMs(0);
        mThumbUrl = null;
        mSubtitles = null;
        mSelectedSubtitlesPos = -1;
    }

    /**
     * Tears the controller down for good. The proxy, command and state listeners are cleared
     * before setState(IDLE), so that change reaches no session. Then the adapter is destroyed, the
     * wait timer is stopped and cut loose from its adapter and listener, and the thread is quit.
     * After this, enque posts nothing.
     */
    @Override
    public final void destroy() {
        L.l3();
        mCacheProvider = null;
        mOkHttpProvider = null;
        mReloadVideoHandler = null;
        mProxyBufferingListener = null;
        mOnPlaybackSpeedChangedListener = null;
        mProxyPlaybackListener = null;
        mProxyOnCompletionListener = null;
        mProxySeekListener = null;
        mProxyOnErrorListener = null;
        mOnLoadListenerRef.set(null);
        mOnPauseCommandListener = null;
        mOnResumeCommandListener = null;
        mProxyOnStartPreparingListener = null;
        mProxyOnBufferingUpdateListener = null;
        mProxyOnPreparedListener = null;
        mOnStartSeekingListener = null;
        mProxyOnVideoWaitListener = null;
        mOnBufferingUpdateListenerForActivity = null;
        mOnPlaybackStateChangedListener = null;
        mTimedTextListener = null;
        mIsPreparing.set(false);
        setState(PlaybackState.IDLE);

        destroyMediaAdapter();

        stopVideoWaitTimer();

        final VideoWaitTimer videoWaitTimer = mVideoWaitTimer;
        mVideoWaitTimer = null;
        if (videoWaitTimer != null) {
            videoWaitTimer.mMediaPlayer = null;
            videoWaitTimer.mOnVideoWaitLister = null;
        }
        mMediaAdapterProvider = null;
        quit();
    }

    /**
     * The field is cleared before the adapter is touched, so callbacks that compare against
     * mMediaAdapter already see it gone. The adapter's listeners are unset before destroy so its
     * teardown can't call back in. The wrapper fields are nulled last, so runnables already queued
     * fail their identity check.
     */
    public final void destroyMediaAdapter() {
        final MediaAdapter mediaAdapter = mMediaAdapter;
        mMediaAdapter = null;

        L.l3(mediaAdapter);
        if (mediaAdapter != null) {
            mediaAdapter.setOnBufferingUpdateListener(null);
            mediaAdapter.setOnStartPreparingListener(null);
            mediaAdapter.setOnPreparedListener(null);
            mediaAdapter.setOnCompletionListener(null);
            mediaAdapter.setOnErrorListener(null);
            mediaAdapter.setOnAbrQualityChangedListener(null);
            mediaAdapter.setOnPlaybackSpeedChangedListener(null);
            mediaAdapter.setBufferingListener(null);
            mediaAdapter.setPlaybackListener(null);
            mediaAdapter.setSeekListener(null);
            mediaAdapter.setTimedTextListener(null);
            mediaAdapter.setPlayerView(null);
            mediaAdapter.destroy();
        }

        mSeekListener = null;
        mPlaybackListener = null;
        mBufferingListener = null;
        mEventListener = null;
        mErrorListener = null;
        mOnCompletionListener = null;
        mOnPreparedListener = null;
        mOnStartPreparingListener = null;
        mOnBufferingUpdateListener = null;
    }

    /**
     * Runs work on the controller thread. The handler is read once, so a concurrent quit can't
     * null it between the check and the post. With no handler the work is dropped, and a posted
     * runnable is skipped if the looper's thread is no longer alive.
     */
    public final void enque(Runnable runnable) {
        Handler handler = mControllerHandler;
        if (handler != null) {
            handler.post(() -> {
                if (handler.getLooper() != null && handler.getLooper().getThread() != null
                        && handler.getLooper().getThread().isAlive()) {
                    runnable.run();
                }
            });
        }
    }

    /**
     * Returns a position of 0 or more and updates mCurrentPositionMs as it goes. In IDLE and ERROR
     * the adapter is not asked. If a seek target above 0 is pending and nothing is cached, the
     * target is returned: target 30000 with cached 0 gives 30000. In the other states a
     * non-negative adapter position replaces the cache, while a negative one or an exception keeps
     * the old value.
     */
    @Override
    public final int getCurrentPositionMs() {
        switch (mPlaybackState) {
            case IDLE:
            case ERROR: {
                L.l4("cant provide correct position", mCurrentPositionMs, mPlaybackState,
                        mPositionToSeekAfterPrepareMs);
                if (mPositionToSeekAfterPrepareMs > 0 && mCurrentPositionMs <= 0) {
                    L.l4("cant provide correct position, return positionToSeek",
                            mPositionToSeekAfterPrepareMs);
                    mCurrentPositionMs = mPositionToSeekAfterPrepareMs;
                }
                break;
            }
            case PREPARED_AND_WAIT_FOR_SPLASH_HIDE:
            case PREPARING:
            case STARTED:
            case PAUSED:
            case STOPPED: {
                try {
                    MediaAdapter adapter = mMediaAdapter;
                    if (adapter != null) {
                        final int time = adapter.getCurrentPositionMs();
                        if (time >= 0) {
                            mCurrentPositionMs = time;
                        } else {
                            L.l4("player position", mCurrentPositionMs, time);
                        }
                    }
                } catch (Exception e) {
                    L.e(e);
                }
            }
        }
        return mCurrentPositionMs >= 0 ? mCurrentPositionMs : 0;
    }

    /**
     * Only PAUSED, STARTED and STOPPED report a duration; every other state gives 0. The adapter's
     * value wins when it is above 0, otherwise the duration given to play is used, for example
     * 5400 s stored as 5400000 ms.
     */
    @Override
    public final int getDurationMs() {
        int duration = 0;
        switch (mPlaybackState) {
            case PAUSED:
            case STARTED:
            case STOPPED: {
                final MediaAdapter adapter = mMediaAdapter;
                duration = adapter != null ? adapter.getDurationMs() : 0;
                duration = duration > 0 ? duration : mDurationMs;
            }
        }
        return duration;
    }

    @Override
    public final PlaybackState getPlaybackState() {
        return mPlaybackState;
    }

    /**
     * Stores the content data, stops the current adapter, builds a new one and starts the url
     * check that leads to adapter init. The preparing flag is set only after createMediaAdapter,
     * because that method clears it. An external statement means no auto-play and the PAUSED
     * state, so onPrepared won't start playback; otherwise the state is PREPARING. Exceptions are
     * logged and leave whatever state was reached.
     */
    public final void initialize(AppData appData, String session, final int contentId, final MediaFile mediaFile,
                    final VideoUrl videoUrl, final String title, String posterUrl, String thumbUrl, boolean isAdv,
                    int durationMs, boolean isExternalStatement) {
        L.l3(isExternalStatement);
        Assert.assertNotNull(appData);
        Assert.assertNotNull(appData.versionInfo);
        Assert.assertNotNull(appData.versionInfo.PlayerSettings);
        Assert.assertFalse("session must not be empty", TextUtils.isEmpty(session));
        try {
            mAppData = appData;
            mSession = session;
            mContentId = contentId;
            mMediaFile = mediaFile;
            mVideoUrl = videoUrl;
            mPosterUrl = posterUrl;
            mThumbUrl = thumbUrl;
            mIsAdv = isAdv;
            mDurationMs = durationMs;

            L.dTag("Back", "creating player");

            resetMediaAdapter();
            createMediaAdapter(contentId, videoUrl, appData);

            // With an empty url the adapter is built but never initialised.
            if (!TextUtils.isEmpty(videoUrl.url)) {
                initializeInner(videoUrl, contentId, mediaFile, title, posterUrl, thumbUrl, !isExternalStatement);
            }
            mIsPreparing.set(true);
            setState(isExternalStatement ? PlaybackState.PAUSED : PlaybackState.PREPARING);
        } catch (Exception e) {
            L.e(e);
        }
    }

    /**
     * Nothing runs unless both an adapter and a reload handler are set. The adapter, reload
     * handler and seek target are captured now, and each callback acts only while that adapter is
     * still mMediaAdapter, so a check that ends after a newer play is ignored. The listener below
     * does not post through enque.
     */
    public final void initializeInner(final VideoUrl videoUrl, final int contentId, final MediaFile mediaFile,
                                 final String title, final String posterUrl, final String thumbUrl, boolean autoPlay) {
        L.l3(autoPlay,videoUrl,mediaFile,mPositionToSeekAfterPrepareMs);
        mAutoPlay = autoPlay;

        final MediaAdapter mediaAdapter = mMediaAdapter;
        final ReloadVideoHandler reloadVideoHandler = mReloadVideoHandler;
        final int seekToMs = mPositionToSeekAfterPrepareMs;
        if (mediaAdapter != null && reloadVideoHandler != null) {
            final int timeoutSec = mUrlCheckTimeoutSec;
            final VideoUrl.VideoUrlExpiredCheckListener urlExpiredCheckListener = new VideoUrl.VideoUrlExpiredCheckListener() {
                @Override
                public void onHttpErrorCode(final int responseCode) {
                    if (mediaAdapter == mMediaAdapter) {
                        // When offline the HTTP error is not trusted: the url is treated as valid
                        // and init goes ahead. When online, playback ends through onErrorInner
                        // with an HTTP response error.
                        if (!NetworkUtils.isNetworkConnected(mContext)) {
                            L.l4("skip check url while offline", videoUrl.url);
                            onVideoUrlValid(videoUrl.url);
                        } else {
                            onErrorInner(PlayerError.getHttpResponsePlayerError(responseCode), null);
                        }
                    }
                }

                @Override
                public void onVideoUrlExpired() {
                    if (reloadVideoHandler == mReloadVideoHandler && mediaAdapter == mMediaAdapter) {
                        // For an ad with a proxy error listener, an expired url is reported as a
                        // silent HTTP 410 error. In every other case the reload handler is asked
                        // to reload the video.
                        if (mIsAdv) {
                            final OnErrorListener proxyErrorListener = mProxyOnErrorListener;
                            if (proxyErrorListener != null) {
                                proxyErrorListener.onSilentError(PlayerError.getHttpResponsePlayerError(HttpURLConnection.HTTP_GONE));
                            } else {
                                reloadVideoHandler.handleReloadVideo();
                            }
                        } else {
                            reloadVideoHandler.handleReloadVideo();
                        }

                    }
                }

                @Override
                public void onVideoUrlValid(final String validUrl) {
                    L.l4("Back", "Setting video url", validUrl);
                    if (mediaAdapter == mMediaAdapter) {
                        // Init gets the subtitle position and subtitles as they are at call time,
                        // but the seek target captured when initializeInner began.
                        mediaAdapter.init(new PlayerContentData(mediaFile, videoUrl, contentId, title, posterUrl, thumbUrl, mSelectedSubtitlesPos, mSubtitles), seekToMs);
                    }
                }
            };

            final boolean playerCheckExpiredDescriptorError = AppConfiguration.FeatureToggles.Toggle.PLAYER_CHECK_EXPIRED_DESCRIPTOR_ERROR.isOn();
            // This reads as (toggle off and url marked valid) or a local url, and such urls init
            // at once. With the toggle on, a valid remote url is checked again.
            if (!playerCheckExpiredDescriptorError && videoUrl.mIsValid || videoUrl.isLocal()) {
                urlExpiredCheckListener.onVideoUrlValid(videoUrl.url);
            } else if (videoUrl.isExpired) {
                urlExpiredCheckListener.onVideoUrlExpired();
                // With the toggle on, the expired flag is cleared after use, so the next call with
                // this url object runs the check instead of reloading again.
                if (playerCheckExpiredDescriptorError)  {
                    videoUrl.isExpired = false;
                }
            } else {
                // Otherwise the url is checked on a worker thread with the stored timeout, and the
                // result comes back through the listener above.
                ThreadUtils.getUnboundWorkerPool().submit(new VideoUrl$$ExternalSyntheticLambda0(videoUrl, timeoutSec,
                        urlExpiredCheckListener, playerCheckExpiredDescriptorError));
            }
        }
    }

    /**
     * Kept for the adapters started later (init passes it on) and handed to the current one.
     */
    public final void selectSubtitlesPos(final int position) {
        mSelectedSubtitlesPos = position;
        final MediaAdapter mediaAdapter = mMediaAdapter;
        if (mediaAdapter != null) {
            mediaAdapter.selectSubtitlesPos(position);
        }
    }

    public final boolean isPlaying() {
        return mPlaybackState == PlaybackState.STARTED;
    }

    /**
     * The adapter decides when there is one. Otherwise a connected remote device counts, and with
     * neither the answer is false.
     */
    public final boolean isRemote() {
        boolean isRemote = false;
        final MediaAdapter adapter = mMediaAdapter;
        if (adapter != null) {
            isRemote = adapter.isRemote();
        } else if (mRemoteDeviceController != null) {
            isRemote = mRemoteDeviceController.hasConnectedDevice();
        }
        return isRemote;
    }

    /**
     * Ends playback after a failure. The load listener is taken and cleared in one step, so
     * onLoad(false, true) fires at most once per play. The state goes to ERROR, then
     * resetMediaAdapter stops the adapter and sets IDLE before the adapter is destroyed. Finally
     * the proxy error listener gets the error with either the given event or one built here.
     */
    public final void onErrorInner(PlayerError error, PlaybackEvent playbackProblem) {
        stopVideoWaitTimer();
        OnLoadListener onLoadListener = mOnLoadListenerRef.getAndSet(null);
        if (onLoadListener != null) {
            onLoadListener.onLoad(false, true);
        }

        L.e("error ", error);
        mIsPreparing.set(false);
        setState(PlaybackState.ERROR);
        resetMediaAdapter();
        destroyMediaAdapter();

        PlaybackEvent playbackEvent = null;
        // A built event is always a critical playback error. HTTP response errors count as
        // ADAPTER_RESPONSE_ERROR from the request, and everything else as ADAPTER_UNKNOWN_ERROR
        // from native code. The error id is stored as the response code.
        if (playbackProblem == null) {
            VideoPlayerErrorCode errorCode;
            PlaybackEvent.Error.Origin origin;
            if (error.type == PlayerError.TYPE_HTTP_RESPONSE) {
                errorCode = VideoPlayerErrorCode.ADAPTER_RESPONSE_ERROR;
                origin = PlaybackEvent.Error.Origin.REQUEST;
            } else {
                errorCode = VideoPlayerErrorCode.ADAPTER_UNKNOWN_ERROR;
                origin = PlaybackEvent.Error.Origin.NATIVE;
            }

            playbackEvent = new PlaybackEvent();
            playbackEvent.forPlaybackProblem();
            final PlaybackEvent.Error eventError = playbackEvent.mError;
            eventError.mDeveloperCode = errorCode.name();
            eventError.mSeverity = PlaybackEvent.Error.Severity.CRITICAL_ERROR;
            eventError.mScope = PlaybackEvent.Error.Scope.PLAYBACK;
            eventError.mOrigin = origin;
            playbackEvent.mError.mDeveloperMessage = error.getMessage();
            playbackEvent.setErrorDetailsDomain(error.type.text);
            playbackEvent.mError.mErrorDetails.mResponseHttpCode = error.id;
        } else {
            playbackEvent = playbackProblem;
        }

        final OnErrorListener proxyErrorListener = mProxyOnErrorListener;
        if (proxyErrorListener != null) {
            proxyErrorListener.onError(error, playbackEvent);
        }
    }

    /**
     * Entry point for a new video. The load listener is stored for the preparing and error
     * callbacks, and the seek target must not be negative. The duration goes to initialize in
     * milliseconds, so 90 s becomes 90000.
     */
    public final void play(AppData appData, String session, int contentId, MediaFile mediaFile, VideoUrl videoUrl,
                     String title, String posterUrl, String thumbUrl, boolean isAdv, int durationSec,
                     int mediaFilePositionToSeekMs, int urlCheckTimeoutSec, final OnLoadListener onLoadListener,
                     boolean externalStatement) {
        L.l3(externalStatement,appData,session,contentId,mediaFile,videoUrl,isAdv,durationSec,
            mediaFilePositionToSeekMs,urlCheckTimeoutSec);
        Assert.assertFalse("seekTo must not be negative", mediaFilePositionToSeekMs < 0);
        Assert.assertNotNull(appData);
        Assert.assertNotNull(appData.versionInfo);
        Assert.assertNotNull(appData.versionInfo.PlayerSettings);
        L.d("Url: ", videoUrl.url);
        mOnLoadListenerRef.set(onLoadListener);

        L.dTag("Back", "seekTo: ", mediaFilePositionToSeekMs);
        mPositionToSeekAfterPrepareMs = mediaFilePositionToSeekMs;
        mUrlCheckTimeoutSec = urlCheckTimeoutSec;
        initialize(appData, session, contentId, mediaFile, videoUrl, title, posterUrl, thumbUrl, isAdv,
                durationSec * 1000, externalStatement);
    }

    /**
     * Starts a prepared adapter, but only in PAUSED or PREPARED_AND_WAIT_FOR_SPLASH_HIDE; any
     * other state does nothing. A seek target of 0 or more is saved as the paused position and
     * passed to start. A negative target starts without a position and saves 0.
     */
    public final void playAfterPrepared() {
        L.l3(mPlaybackState, mPositionToSeekAfterPrepareMs);
        Assert.assertFalse(mIsPreparing.get());
        switch (mPlaybackState) {
            case PAUSED:
            case PREPARED_AND_WAIT_FOR_SPLASH_HIDE:
                MediaAdapter mediaAdapter = mMediaAdapter;
                Assert.assertFalse("null adapter can't be in prepared,paused,completed state ", mediaAdapter == null);
                if (mediaAdapter != null) {
                    if (mPositionToSeekAfterPrepareMs >= 0) {
                        savePausedPositionMs(mPositionToSeekAfterPrepareMs);
                        mediaAdapter.start(mPositionToSeekAfterPrepareMs);
                    } else {
                        savePausedPositionMs(0);
                        mediaAdapter.start();
                    }
                    setState(PlaybackState.STARTED);
                }
        }

    }

    /**
     * The handler field is cleared first so enque stops posting. Quitting the looper throws away
     * messages still queued, and the thread is then quit and interrupted.
     */
    public final void quit() {
        L.l3();
        mControllerHandler = null;
        final Looper looper = mLooper;
        mLooper = null;
        if (looper != null) {
            looper.quit();
        }
        final HandlerThread handlerThread = mHandlerThread;
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread.interrupt();
        }
        mHandlerThread = null;
    }

    /**
     * Stops the adapter but keeps it; a failing stop is only logged. The controller is left IDLE
     * and not preparing.
     */
    public final void resetMediaAdapter() {
        L.l3();

        stopVideoWaitTimer();
        final MediaAdapter adapter = mMediaAdapter;
        if (adapter != null) {
            try {
                adapter.stop();
            } catch (Exception e) {
                L.e("Error while player reseting", e);
            }
        }
        mIsPreparing.set(false);
        setState(PlaybackState.IDLE);
    }

    /**
     * A negative time is asserted against and stored as 0, so -500 stores 0.
     */
    public final void savePausedPositionMs(int time) {
        Assert.assertFalse("negative time paused " + time, time < 0);
        mPausedPositionMs = time >= 0 ? time : 0;
    }

    /**
     * Seeks to a fraction of the duration, rounded down to whole seconds: 125000 ms at 0.5 gives
     * 62500, then 62000. The adapter's duration is used when it is above 0, otherwise the stored
     * one. It always asks for a frameless seek and acts only in STARTED, PAUSED and
     * PREPARED_AND_WAIT_FOR_SPLASH_HIDE.
     */
    public final void seekTo(float factor, boolean processVideoOpenings) {
        L.l3(factor, true);
        switch (mPlaybackState) {
            case STARTED:
            case PAUSED:
            case PREPARED_AND_WAIT_FOR_SPLASH_HIDE: {
                final MediaAdapter adapter = mMediaAdapter;
                int durationMs = adapter == null ? 0 : adapter.getDurationMs();
                durationMs = durationMs > 0 ? durationMs : mDurationMs;
                L.l4(durationMs);
                // round down to whole seconds
                durationMs = (int) ((int) (durationMs * factor) / 1000L * 1000L);
                seekToMsec(durationMs, true, true, processVideoOpenings, false, false);
                break;
            }
        }
    }

    /**
     * Seeks only in PREPARED_AND_WAIT_FOR_SPLASH_HIDE, PAUSED or STARTED. The seeking listener
     * hears about the seek beforehand, with the current position, but only for frameless or
     * stick-to-frameless seeks. The offset becomes the paused position and the seek target, so a
     * rebuilt adapter resumes at the new place.
     */
    public final void seekToMsec(int offset, boolean framelessSeeking, boolean inAnyState, boolean startVideoOpenings, boolean stickToFramelessAfterSeek, boolean incompleteSeek) {
        L.l3(offset,framelessSeeking,mPlaybackState,mMediaAdapter,mOnStartSeekingListener);
        switch (mPlaybackState) {
            case PREPARED_AND_WAIT_FOR_SPLASH_HIDE:
            case PAUSED:
            case STARTED: {
                final MediaAdapter adapter = mMediaAdapter;
                Assert.assertFalse("null media adapter can't be in prepared, started, paused, completed state", adapter == null);
                if (adapter != null) {
                    final OnStartSeekingListener onStartSeekingListener = mOnStartSeekingListener;
                    if (onStartSeekingListener != null && (framelessSeeking || stickToFramelessAfterSeek)) {
                        onStartSeekingListener.onBeforeStartSeeking(getCurrentPositionMs(), offset, framelessSeeking, startVideoOpenings, stickToFramelessAfterSeek, incompleteSeek);
                    }
                    savePausedPositionMs(offset);
                    mPositionToSeekAfterPrepareMs = mPausedPositionMs;
                    adapter.seekTo(offset);
                }
            }
        }
    }

    /**
     * The listener must be a BasePlaybackFlowController, because setState reads its session
     * controller, main thread handler and self-check fields. The cast fails for any other type.
     */
    @Override
    public final void setOnStateChangedListener(OnPlaybackStateChangedListener listener) {
        L.l3(listener);
        mOnPlaybackStateChangedListener = (BasePlaybackFlowController) listener;
    }

    /**
     * Stores the state and, if a flow controller is set, reports it with the playing flag to that
     * controller's session controller. Entering PREPARED_AND_WAIT_FOR_SPLASH_HIDE during a content
     * stage replaces any pending self-check with a new one, posted on the main thread handler for
     * 15000 ms later.
     */
    public final void setState(PlaybackState state) {
        L.l3(mPlaybackState,state);
        mPlaybackState = state;

        final BasePlaybackFlowController listener = mOnPlaybackStateChangedListener;
        if (listener != null) {
            final boolean playing = isPlaying();
            L.l1(state, playing);
            final PlaybackSessionController sessionController = listener.mPlaybackSessionController;
            if (sessionController != null) {
                sessionController.onPlaybackStateChanged(state, playing);
            }

            final PlaybackSessionController playbackSessionController = listener.mPlaybackSessionController;
            final MediaAdapterController playerController = listener.mMediaAdapterController;

            if (state == PlaybackState.PREPARED_AND_WAIT_FOR_SPLASH_HIDE && playbackSessionController != null && playerController != null && playbackSessionController.mSessionStage.isContentStage()) {
                final long startTick = System.currentTimeMillis();
                final int id = playbackSessionController.mVideo.id;
                L.l4("schedule start check in 15s for content: " + id);
                listener.mMainThreadHandler.removeCallbacks(listener.mSelfCheckRunnable);
                // The check does nothing if the flow controller now holds another controller, the
                // video id changed, the adapter is gone, or the state is neither
                // PREPARED_AND_WAIT_FOR_SPLASH_HIDE nor STARTED. Otherwise it calls
                // onPlayerNotStartedError with the wall-clock time taken when the check was
                // scheduled.
                listener.mSelfCheckRunnable = () -> {
                    boolean isValid = true;
                    if (playerController != listener.mMediaAdapterController || id != playbackSessionController.mVideo.id) {
                        L.l4("mVideo changed");
                        isValid = false;
                    } else if (playerController.mMediaAdapter == null) {
                        L.l4("mediaAdapter is null");
                        isValid = false;
                    } else {
                        switch (playerController.mPlaybackState) {
                            case PREPARED_AND_WAIT_FOR_SPLASH_HIDE:
                            case STARTED:
                                break;
                            default:
                                isValid = false;
                        }
                    }
                    if (isValid) {
                        listener.onPlayerNotStartedError(playbackSessionController, startTick);
                    }
                };
                listener.mMainThreadHandler.postDelayed(listener.mSelfCheckRunnable, 15000);
            }

        }
    }

    /*
     * The change* setters swap the proxy listeners the adapter's events are passed on to: an ad
     * block takes buffering, completion and errors for itself while it plays and mutes the rest;
     * the session's initListeners sets its own again.
     */

    public final void changeOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
        mProxyOnBufferingUpdateListener = listener;
    }

    public final void changeOnBufferingListener(final BufferingListener listener) {
        mProxyBufferingListener = listener;
    }

    public final void changeOnCompletionListener(final OnCompletionListener listener) {
        mProxyOnCompletionListener = listener;
    }

    public final void changeOnErrorListener(final OnErrorListener listener) {
        mProxyOnErrorListener = listener;
    }

    public final void changeOnStartPreparingListener(final OnStartPreparingListener listener) {
        mProxyOnStartPreparingListener = listener;
    }

    public final void changeOnPreparedListener(final OnPreparedListener listener) {
        mProxyOnPreparedListener = listener;
    }

    public final void changePlaybackProxyListener(final PlaybackListener listener) {
        mProxyPlaybackListener = listener;
    }

    public final void changeOnSeekListener(final SeekListener listener) {
        mProxySeekListener = listener;
    }

    /**
     * Counts the seconds the adapter takes to prepare: the previous timer is stopped and dropped
     * first, so at most one is held, and the first tick fires 1000 ms after preparing starts. The
     * wait listener reports a timeout error once the url check timeout is reached.
     */
    public final void startVideoWaitTimer() {
        stopVideoWaitTimer();
        mVideoWaitTimer = null;
        final MediaAdapter mediaAdapter = mMediaAdapter;
        if (mediaAdapter != null) {
            final MediaAdapterVideoWaitListener waitListener = new MediaAdapterVideoWaitListener(this);
            mOnVideoWaitListener = waitListener;
            final VideoWaitTimer videoWaitTimer = new VideoWaitTimer(mediaAdapter, waitListener);
            videoWaitTimer.mVideoWaitHandler.postDelayed(videoWaitTimer.mRunnable, 1000L);
            mVideoWaitTimer = videoWaitTimer;
        }
    }

    /**
     * Marks the timer stopped, sets its counter to -1 and removes its pending tick. Clearing
     * mOnVideoWaitListener makes ticks the old listener already queued fail their identity check.
     */
    public final void stopVideoWaitTimer() {
        L.l3();
        final VideoWaitTimer videoWaitTimer = mVideoWaitTimer;
        if (videoWaitTimer != null) {
            videoWaitTimer.mStop = true;
            videoWaitTimer.mAtomicInteger.set(-1);
            videoWaitTimer.mVideoWaitHandler.removeCallbacks(videoWaitTimer.mRunnable);
        }
        mOnVideoWaitListener = null;
    }

    /**
     * Gives up the audio focus that playback took through the system's audio manager.
     */
    public final void abandonFocus() {
        final AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
    }

    public final void setWaitingForRequestFocus(final boolean waitingForRequestFocus) {
        mWaitingForRequestFocus = waitingForRequestFocus;
    }

    /**
     * onLoadStarted comes when preparing starts, and onErrorInner calls onLoad(false, true).
     */
    public interface OnLoadListener {
        void onLoadStarted();

        void onLoad(boolean startVideoOpenings, boolean withError);
    }

    public interface OnStartSeekingListener {
        void onBeforeStartSeeking(int currentMediaFilePositionMs, int seekPositionMs,
                                  boolean framelessSeeking, boolean startVideoOpenings,
                                  boolean stickToFramelessAfterSeek, boolean incompleteSeek);
    }

    public interface OnPauseCommandListener {
        void onPauseCommand(boolean isPreparing);
    }

    public interface OnResumeCommandListener {
        void onResumeCommand(boolean isPreparing);
    }

    public interface ReloadVideoHandler {
        void handleReloadVideo();
    }

    /**
     * One state together with the stack trace of where it was recorded; toString prints both.
     */
    public static class StateChange {
        public final PlaybackState state;
        public final StackTraceElement[] trace;

        public StateChange(PlaybackState state, StackTraceElement[] stackTraceElements) {
            this.state = state;
            trace = stackTraceElements;
        }

        @Override
        public final String toString() {
            return state.name() + " : " + StringUtils.tryToString(-1, trace);
        }

    }
}
