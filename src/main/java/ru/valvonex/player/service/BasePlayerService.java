/*
 * Hosts a bindable Android service that sits between attached view delegates and one playback flow
 * controller. It relays commands from the delegates down to the controller and fans the
 * controller's callbacks out to every delegate in mDelegates. onCreate takes a partial wake lock,
 * registers a BecomingNoisyReceiver for the platform's AUDIO_BECOMING_NOISY broadcast with a
 * PauseAction, and starts a handler thread whose message 1 builds and wires the controller through
 * PlaybackTask. The first attach, and any recovery from a lost network, runs onDelegatesNotEmpty
 * to start volume observation, call-state listening and the controller. The last detach stops
 * these again and suspends the controller. mPlaybackData, mCurrentAdv and the volume fields are
 * shared between controller callbacks, delegate tasks and the worker runnables.
 */
package ru.valvonex.player.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.valvonex.adv.AdvStatistics;
import ru.valvonex.client.gcm.RemoteDeviceControllerImpl;
import ru.valvonex.client.player.MoviePlaybackFlowController;
import ru.valvonex.logging.L;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.adv.Vast;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.DownloadableContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Quality;
import ru.valvonex.models.content.Subtitle;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.Watermark;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.player.IPlayerService;
import ru.valvonex.player.IviPlayerListenerService;
import ru.valvonex.player.adapter.OnBufferingUpdateListener;
import ru.valvonex.player.adapter.OnTimedTextListener;
import ru.valvonex.player.adapter.OnVideoSizeUpdateListener;
import ru.valvonex.player.adapter.PlaybackListener;
import ru.valvonex.player.adv.MraidPlayer;
import ru.valvonex.player.cast.RemoteDevice;
import ru.valvonex.player.controller.EmptyPlayerControllerDelegate;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.player.controller.PlayerControllerDelegate;
import ru.valvonex.player.controller.WatermarkController;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.flow.InitializedContentData;
import ru.valvonex.player.flow.PhoneCallStateListener;
import ru.valvonex.player.flow.PlaybackEventListener;
import ru.valvonex.player.flow.PlaybackFlowController;
import ru.valvonex.player.flow.PlayerSplashController;
import ru.valvonex.player.model.BottomPanelType;
import ru.valvonex.player.model.InitData;
import ru.valvonex.player.model.PlayerSurfaceView;
import ru.valvonex.player.model.VideoOutputData;
import ru.valvonex.player.model.VideoSurfaceView;
import ru.valvonex.player.receiver.BecomingNoisyReceiver;
import ru.valvonex.player.session.ControllerListener;
import ru.valvonex.player.session.OnAdvEndedListener;
import ru.valvonex.player.session.OnAdvStartListener;
import ru.valvonex.player.session.OnCurrentAdvClickListener;
import ru.valvonex.player.session.OnPlayStateChangedListener;
import ru.valvonex.player.session.OnPlaybackStartedListener;
import ru.valvonex.player.session.OnSingleEndBufferingListener;
import ru.valvonex.player.session.PlaybackInfoProvider;
import ru.valvonex.player.session.PlaybackSessionController;
import ru.valvonex.player.session.PlaybackWatcher;
import ru.valvonex.player.session.SessionStage;
import ru.valvonex.player.settings.SettingsHandler;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.tools.SystemVolumeChangedObserver;
import ru.valvonex.tools.WriteFileTaskRunnable;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.ThreadUtils;

/**
 * O is the output-data type carried by OnPlayListener<O>. The service implements all of these
 * listener interfaces itself, so PlaybackTask can assign this one instance to the controller's
 * many listener fields. Command methods such as seekTo or pause copy mPlaybackFlowController into
 * a local and do nothing when it is null. Commands that arrive before the controller is built, or
 * after onDestroy, are therefore dropped.
 */
public abstract class BasePlayerService<O extends VideoOutputData> extends Service implements IPlayerController,
        Handler.Callback,
        OnBufferingUpdateListener,
        PlaybackFlowController.ContentSettingsListener,
        PlaybackListener,
        ControllerListener,
        OnPlaybackStartedListener,
        OnPlayStateChangedListener,
        OnSingleEndBufferingListener,
        OnCurrentAdvClickListener,
        PlaybackFlowController.OnPlayListener<O>,
        PlaybackFlowController.OnRefreshListener,
        PlaybackFlowController.OnErrorListener,
        OnTimedTextListener,
        PlaybackWatcher.LoaderHandler, WatermarkController, OnAdvEndedListener, OnAdvStartListener, PlayerSplashController, SettingsHandler,
        PhoneCallStateListener, PlaybackFlowController.VideoPositionListener, PlaybackEventListener, OnVideoSizeUpdateListener {
    /**
     * Thread whose looper runs mMessageHandlerCallback; it is started in onCreate, then quit and
     * nulled in onDestroy.
     */
    public HandlerThread mHandlerThread;
    /**
     * Cached system volume level, updated by mVolumeListener and onDelegatesNotEmpty. The touch
     * paths of increaseVolume and decreaseVolume move it one step at a time, only below 100 and
     * above 0. toggleVolumeMuteUnmute treats 0 as muted.
     */
    public volatile int mCurrentVolumeLevel;
    /**
     * Empty until setCurrentOrientation first runs; after that it is always "horizontal" or
     * "vertical".
     */
    public volatile String mCurrentOrientation = "";
    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * constructs the service, which for an Android service is the main thread; debounced
     * VolumeTask instances run there.
     */
    public final Handler mVolumeEventsHandler = new Handler();
    /**
     * Start position in seconds of the initialized content, copied in beforePlayNext and reset to
     * 0 by finishPlayback.
     */
    public int mCurrentContentPosSec;
    /**
     * Video most recently requested through initContent, playContent or onEpisodeClick. It is set
     * before the controller initializes anything. getCurrentVideo differs: it reads the
     * initialized content instead.
     */
    public Video mLastInitializedContentData;
    /**
     * Added to the observer in onDelegatesNotEmpty, and removed on the last detach and in
     * onDestroy. Delegates hear every level at once; the controller only hears the settled one.
     */
    public final SystemVolumeChangedObserver.OnSystemVolumeChangedListener mVolumeListener = new SystemVolumeChangedObserver.OnSystemVolumeChangedListener() {
        @Override
        public void onVolumeLevelChanged(int volume) {
            mCurrentVolumeLevel = volume;
            for (Object playerControllerDelegate : mDelegates) {
                ((PlayerControllerDelegate) playerControllerDelegate).onVolumeChanged(mCurrentVolumeLevel);
            }

            // Debounce: the flow controller is notified only after the level has stayed unchanged for a second
            mVolumeEventsHandler.removeCallbacks(mRocketVolumeRunnable);
            // Example: levels 5, 6 and 7 arriving 200 ms apart each cancel the task before them. A
            // single VolumeTask carrying 7 then runs one second after the last change.
            mRocketVolumeRunnable = new VolumeTask(BasePlayerService.this, volume);
            mVolumeEventsHandler.postDelayed(mRocketVolumeRunnable, 1000);
        }

        @Override
        public void onSystemVolumeChanged(float volumePercent) {
            //ignored
        }
    };
    /**
     * The pending debounced VolumeTask, kept so that the next change or onDestroy can cancel it.
     */
    public volatile VolumeTask mRocketVolumeRunnable;
    /**
     * Level saved when toggleVolumeMuteUnmute mutes and restored on the next toggle. It stays 0
     * until the first mute, and then unmuting leaves the volume as it is.
     */
    public volatile int mBeforeMuteVolumeLevel;
    /**
     * Stored by each onAdvStart, so onConfigurationChanged can replay the ad start with the same
     * flag.
     */
    public volatile boolean mIsMadDisabled;
    /**
     * Ad on screen. While it is non-null, rewind and fastForward are ignored. Click handling and
     * mute statistics read it, and finishPlayback clears it.
     */
    public Adv mCurrentAdv;
    /**
     * Created, wired and replaced by PlaybackTask when its classId is not 0. onDestroy calls
     * handleDestroy on it and sets it to null.
     */
    public PlaybackFlowController mPlaybackFlowController;
    /**
     * Registered for the whole service lifetime in onCreate and unregistered in onDestroy.
     */
    public volatile BecomingNoisyReceiver mBecomingNoisyReceiver;
    /**
     * Passed to a newly attached delegate's onLoad by DelegateTask.
     */
    public volatile boolean mWasLoadingError;
    /**
     * Set when a call rings or goes off-hook. It is cleared only after onPhoneCallFinished has
     * run, so that method can tell a real call end from an idle report with no call before it.
     */
    public volatile boolean mIsPhoneCallStarted;
    /**
     * DelegateTask replays onLoad to a newly attached delegate only while this is true.
     */
    public volatile boolean mIsContentLoaded;
    /**
     * Null after onDestroy; the volume methods check for null before they use it.
     */
    public SystemVolumeChangedObserver mSystemVolumeChangedObserver;
    /**
     * Partial wake lock that is not reference counted, so a single release frees it however many
     * acquires came before.
     */
    public PowerManager.WakeLock mWakeLock;
    /**
     * Source of the connected cast device; getCastDeviceFriendlyName returns null while this is
     * null.
     */
    public RemoteDeviceControllerImpl mRemoteDeviceController;
    public volatile SessionStage mLastSessionStage;
    /**
     * True from a detected loss of connection until recovery. compareAndSet in
     * fireAwaitConnectionAndShowDialog and in onNetworkConnected makes delegates hear
     * onConnectionProblem and onNetworkConnected once per transition, even when several paths
     * report the same loss.
     */
    public final AtomicBoolean mIsWaitingForConnection = new AtomicBoolean();
    /**
     * Runs on mHandlerThread. Message 1 is sent once from onCreate and again each time a client
     * calls initialize on the binder. Only a message that finds no controller builds one; every
     * message, repeats included, sends view message 30015 with this service on the event bus.
     * Returning false lets the Handler's own handleMessage run afterwards.
     */
    public final Handler.Callback mMessageHandlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (mPlaybackFlowController == null) {
                    Assert.safelyRunTask(new PlaybackTask(BasePlayerService.this, 1));
                }
                EventBus eventBus = EventBus.sInstance;
                if (eventBus != null) {
                    eventBus.sendViewMessage(30015, 0, 0, BasePlayerService.this);
                }
            }
            return false;
        }
    };
    /**
     * HashSet, so delegates receive callbacks in no fixed order and the same delegate cannot be
     * added twice. The loops below cast each element to PlayerControllerDelegate.
     */
    public final Set<PlayerControllerDelegate> mDelegates = new HashSet<>();
    /**
     * Shared playback snapshot: initialized content, play flag, view mode, progress, ad and
     * settings. Delegates receive it on attach. It is created in onCreate, so isPlaying checks it
     * for null.
     */
    public PlaybackData mPlaybackData;
    /**
     * Binder returned by onBind. onCreate gives it its handler, and onDestroy clears both, so a
     * bind after destruction receives null.
     */
    public ServiceAidlStub mPlayerService = new ServiceAidlStub();
    /**
     * PhoneListenerTask registers and unregisters this listener on a worker thread.
     */
    public final PhoneStateListener mPhoneCallStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            // Ringing and off-hook both mark a call as started. Any other non-idle state is
            // ignored.
            if (state != TelephonyManager.CALL_STATE_IDLE) {
                if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                    mIsPhoneCallStarted = true;
                    onPhoneCallStarted();
                }
            } else {
                // onPhoneCallFinished runs before the flag is cleared, because it reads the flag
                // to decide whether to forward.
                onPhoneCallFinished();
                mIsPhoneCallStarted = false;
            }
        }
    };
    /**
     * Set from InitData in initContent and used at most once, by the next onDelegatesNotEmpty.
     */
    public boolean mPendingIncreaseVolume = false;

    @Override
    public void onCreate() {
        super.onCreate();
        L.l2();
        EventBus eventBus = EventBus.sInstance;
        if (eventBus != null) {
            eventBus.subscribe(this);
        }

        Context context = getApplicationContext();
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Partial lock: the CPU keeps running while the screen may turn off.
        mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "VideoPlayerSession:");
        mWakeLock.setReferenceCounted(false);
        // The lock is held from creation, not only while playing. onPause, the last detach and
        // onDestroy release it.
        acquireWakeLock();

        mSystemVolumeChangedObserver = new SystemVolumeChangedObserver(context);
        // The handler must exist before message 1 is sent. The controller is then built on this
        // thread, so it may still be null for a moment after onCreate returns.
        mHandlerThread = new NamedThreadFactory("player service handler").newHandlerThread();
        mHandlerThread.start();
        ServiceAidlStub stub = mPlayerService;
        stub.mMessageHandler = new Handler(mHandlerThread.getLooper(), mMessageHandlerCallback);
        stub.mMessageHandler.sendMessage(stub.mMessageHandler.obtainMessage(1));
        mPlaybackData = new PlaybackData();
        // The receiver's action calls pause() through PauseAction.
        mBecomingNoisyReceiver = new BecomingNoisyReceiver(context, new PauseAction(this));
        BecomingNoisyReceiver receiver = mBecomingNoisyReceiver;
        receiver.context.registerReceiver(receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
    }

    /**
     * Acquires only when the lock is not held. A throwable from acquire is caught and passed to
     * Assert.fail.
     */
    public final void acquireWakeLock() {
        Assert.assertNotNull(mWakeLock);
        if (mWakeLock != null && !mWakeLock.isHeld()) {
            try {
                mWakeLock.acquire();
            } catch (Throwable th) {
                Assert.fail(th);
            }
        }
    }

    @Override
    public void onDestroy() {
        L.l2();
        // The observer is nulled here, so volume calls that come later become no-ops through their
        // null checks.
        mSystemVolumeChangedObserver.unregisterListener(mVolumeListener);
        mSystemVolumeChangedObserver = null;
        releaseWakeLock();
        mWakeLock = null;

        // quit drops any message 1 still queued, so no controller is built after this point.
        if (mHandlerThread != null) {
            mHandlerThread.quit();
        }
        mHandlerThread = null;

        // Once the controller is torn down and nulled, every forwarding method below does nothing.
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.handleDestroy();
            mPlaybackFlowController = null;
        }

        // View message 30016 is sent while the service is still subscribed; only then does it
        // unsubscribe.
        EventBus eventBus = EventBus.sInstance;
        if (eventBus != null) {
            eventBus.sendViewMessage(30016, 0, 0, this);
            eventBus.unsubscribe(this);
        }
        // Cancels a pending VolumeTask. If one still ran, it would find the controller null and do
        // nothing.
        mVolumeEventsHandler.removeCallbacks(mRocketVolumeRunnable);
        BecomingNoisyReceiver receiver = mBecomingNoisyReceiver;
        receiver.context.unregisterReceiver(receiver);
        mRemoteDeviceController = null;
        // With the stub's handler cleared, a later initialize call from a bound client does
        // nothing.
        mPlayerService.mMessageHandler = null;
        mPlayerService = null;
        super.onDestroy();
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Only what == 1152 is acted on, by running the reconnect path.
        if (msg.what == 1152) {
            onNetworkConnected();
        }
        return false;
    }

    /**
     * Acts only on the edge from waiting to not waiting; if no loss was recorded, the call does
     * nothing. Each delegate hears onNetworkConnected, then the shared resume work runs once with
     * the last delegate seen. With no delegates the flag is still cleared, but nothing resumes.
     */
    public final void onNetworkConnected() {
        Object[] objects = new Object[1];
        objects[0] = mIsWaitingForConnection.get();
        L.l3(objects);

        if (mIsWaitingForConnection.compareAndSet(true, false)) {
            PlayerControllerDelegate delegate = null;
            for (Object delegate1 : mDelegates) {
                delegate = (PlayerControllerDelegate) delegate1;
                delegate.onNetworkConnected();
            }

            if (delegate != null) { //нам не обязательно делать цикл, чтобы получить хоть один делегат.
                onDelegatesNotEmpty(delegate);
            }
        }
    }

    /**
     * Что делать, когда нет соединения (проблема с соединением).
     * Проверяет доступность соединения.
     * Если сейчас его нет, переводим контроллер в приостановленное состояние
     * и сообщаем делегатам о проблеме с соединением.
     * Если соединение есть, можно дополнительно проверить его работоспособность.
     *
     * @param needCheckConnection - если мы имеем коннект, но все же хотим убедиться, что он работает,
     *                            то этот флаг будет в true
     * @return true, если соединения нет
     */
    public final boolean checkAndHandleConnectionProblem(final boolean needCheckConnection) {
        // Only the presence of an active network is checked here. A network that is up but not
        // working is caught by the asynchronous checkConnection below, whose
        // ConnectionCheckCallback may later call fireAwaitConnectionAndShowDialog.
        final boolean isConnected = NetworkUtils.getActiveNetworkInfo(this) != null;
        L.l4(new Object[]{isConnected});

        if (!isConnected) {
            fireAwaitConnectionAndShowDialog();
            return true;
        } else if (needCheckConnection && mPlaybackFlowController != null) {
            // Returns false at once; the result of the check arrives later through the callback,
            // so callers go on as if connected.
            mPlaybackFlowController.checkConnection(new ConnectionCheckCallback(this));
            return false;
        }
        return false;
    }

    /**
     * Every call suspends the controller, but delegates hear onConnectionProblem only on the first
     * call of a loss. With no delegates the flag is still set, so the next onNetworkConnected
     * clears it.
     */
    public final void fireAwaitConnectionAndShowDialog() {
        if (mPlaybackFlowController != null) {
            mPlaybackFlowController.setSuspendedState(true);
        }

        Object[] objects = new Object[1];
        objects[0] = mIsWaitingForConnection.get();
        L.l3(objects);

        if (mIsWaitingForConnection.compareAndSet(false, true)) {
            if (!mDelegates.isEmpty()) {
                for (Object delegate : mDelegates) {
                    ((PlayerControllerDelegate) delegate).onConnectionProblem();
                }
            }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Every client receives the same stub.
        return mPlayerService;
    }

    /**
     * Restarts what the last detach stops: volume observation, the wake lock, call-state
     * listening, a connectivity check and the controller. It runs on the first attach, through
     * DelegateTask with classId 1, and on network recovery from onNetworkConnected.
     */
    public final void onDelegatesNotEmpty(PlayerControllerDelegate delegate) {
        Object[] objects = new Object[2];
        objects[0] = delegate;
        objects[1] = mDelegates.size();
        L.l2(objects);

        SystemVolumeChangedObserver systemVolumeChangedObserver = mSystemVolumeChangedObserver;
        if (systemVolumeChangedObserver != null) {
            systemVolumeChangedObserver.start(true);
            if (mVolumeListener != null) {
                systemVolumeChangedObserver.mListeners.add(mVolumeListener);
            }

            // Example: initContent asked to unmute and the volume is 0, so it is raised to 20
            // here. At volume 7 the flag is only cleared.
            if (mPendingIncreaseVolume) {
                mPendingIncreaseVolume = false;
                SystemVolumeChangedObserver observer = mSystemVolumeChangedObserver;
                if (observer != null && observer.getCurrentVolumeLevel() == 0) {
                    observer.changeFromTouchVolume(20, false);
                }
            }
            // Re-reads the level after any change above, so the cached value matches the system.
            mCurrentVolumeLevel = getCurrentVolumeLevel();
        }
        acquireWakeLock();

        Context context = getApplicationContext();
        if (context != null) {
            // PhoneListenerTask with classId 1 registers the call-state listener.
            ThreadUtils.runOnWorker(new PhoneListenerTask(this, context, 1), true);
        }

        // PlaybackTask with classId 0 checks connectivity on a worker and, when a network is up,
        // calls onNetworkConnected. That call finds the flag already false and does nothing, so
        // this cannot loop back here.
        ThreadUtils.runOnWorker(new PlaybackTask(this, 0), true);

        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        Assert.assertNotNull(" In this case must be already created! ", playbackFlowController);

        // Unsuspending, initializing and clearing the waiting flag all happen only when a
        // controller exists; without one the flag keeps its value.
        if (playbackFlowController != null) {
            playbackFlowController.setSuspendedState(false);
            playbackFlowController.initializeIfNeeded();
            mIsWaitingForConnection.set(false);
        }
    }

    /**
     * A delegate that is already present makes add return false, and attach throws
     * IllegalStateException. DelegateTask 0 runs first: it calls onAttached and replays the load
     * state and content settings. Then, for the first delegate only, the resume work runs. If
     * content is already initialized, every attached delegate, not only the new one, gets a
     * WriteFileTaskRunnable built from that content with 5.
     */
    @Override
    public void attach(EmptyPlayerControllerDelegate delegate) {
        Object[] objects = new Object[2];
        objects[0] = delegate;
        objects[1] = mDelegates.size();
        L.l2(objects);

        // Read before the add, because afterwards the set is never empty.
        boolean isEmpty = mDelegates.isEmpty();

        if (!mDelegates.add(delegate)) {
            throw new IllegalStateException("only one call to attach() allowed");
        }

        Assert.safelyRunTask(new DelegateTask(this, delegate, 0));

        if (isEmpty) {
            Assert.safelyRunTask(new DelegateTask(this, delegate, 1));
        }

        InitializedContentData initializedContentData = mPlaybackData.mInitializedContentData;
        if (initializedContentData != null) {
            for (Object playerControllerDelegate : mDelegates) {
                Assert.safelyRunTask(new WriteFileTaskRunnable((PlayerControllerDelegate) playerControllerDelegate, initializedContentData, 5));
            }
        }
    }

    /**
     * Removing a delegate that was never attached changes nothing. Teardown runs only when this
     * call takes the set from non-empty to empty. Example: with two delegates, detaching one does
     * nothing more. Detaching the second stops call listening, suspends the controller, releases
     * the wake lock and stops volume observation.
     */
    @Override
    public final void detach(EmptyPlayerControllerDelegate delegate) {
        Object[] objects = new Object[3];
        objects[0] = delegate;
        objects[1] = mDelegates.size();
        objects[2] = mDelegates.contains(delegate);
        L.l2(objects);
        boolean notEmpty = mDelegates.size() > 0;
        mDelegates.remove(delegate);

        if (notEmpty && mDelegates.isEmpty()) {
            L.l2();
            Context context = getApplicationContext();
            if (context != null) {
                ThreadUtils.runOnWorker(new PhoneListenerTask(this, context, 0), true);
            }
            if (mPlaybackFlowController != null) {
                mPlaybackFlowController.setSuspendedState(true);
            }
            releaseWakeLock();

            SystemVolumeChangedObserver systemVolumeChangedObserver = mSystemVolumeChangedObserver;
            if (systemVolumeChangedObserver != null) {
                systemVolumeChangedObserver.unregisterListener(mVolumeListener);
                systemVolumeChangedObserver.stop(true);
            }
        }
    }

    /**
     * Releases only when the lock is held, so repeated calls from onPause, detach and onDestroy do
     * nothing. A throwable from release is caught and passed to Assert.fail.
     */
    public final void releaseWakeLock() {
        L.l3();
        PowerManager.WakeLock wakeLock = mWakeLock;
        if (wakeLock != null && wakeLock.isHeld()) {
            try {
                wakeLock.release();
            } catch (Throwable th) {
                Assert.fail(th);
            }
        }
    }

    /**
     * Clears the initialized content before passing the new request to the controller. Until
     * onInitialize arrives, getCurrentVideo returns null and attach replays no earlier content.
     */
    @Override
    public void initContent(InitData initData) {
        mLastInitializedContentData = initData.mVideoForPlay;
        mPlaybackData.mInitializedContentData = null;
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.initContent(initData);
        }
        // The unmute request is stored even without a controller and is applied at the next
        // onDelegatesNotEmpty.
        mPendingIncreaseVolume = initData.mShouldTryToUnmuteVolume;
    }

    @Override
    public void playContent(int contentId,
                            int contentQuality,
                            final int episodeIdOrIndex,
                            Video videoContent,
                            boolean rewind) {
        // Recorded first, so getLastInitializedContentData reflects the request even when no
        // controller exists to play it.
        mLastInitializedContentData = videoContent;
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.playContent(contentId,
                    contentQuality,
                    episodeIdOrIndex,
                    videoContent,
                    rewind);
        }
    }

    @Override
    public void playNextContent() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.playNextContent();
        }
    }

    @Override
    public void playPrevContent() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.playPrevContent();
        }
    }

    @Override
    public final Video getLastInitializedContentData() {
        return mLastInitializedContentData;
    }

    @Override
    public final void playOrPause(boolean fromRemoteControl) {
        Context context = getApplicationContext();
        if (context != null) {
            // classId 0 unregisters the call-state listener; onResume registers it again.
            ThreadUtils.runOnWorker(new PhoneListenerTask(this, context, 0), true);
        }
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            // The controller always receives true here, whatever the caller passed.
            playbackFlowController.playOrPause(true);
        }
    }

    @Override
    public final void reloadCurrentVideo(final int contentQuality, final boolean forceError) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            if (forceError) {
                // офлайн-режимы меняются на соответствующие онлайн-режимы
                PlaybackData playbackData = mPlaybackData;
                // View modes that are already online reach default and stay as they are.
                switch (playbackData.mViewMode) {
                    case OFFLINE_SERIAL:
                    case OFFLINE_SERIAL_WITH_SUB:
                        playbackData.mViewMode = IPlayerView.ViewMode.SERIAL;
                        break;
                    case OFFLINE:
                    case OFFLINE_WITH_SUB:
                        playbackData.mViewMode = IPlayerView.ViewMode.CONTENT;
                        break;
                    default:
                        break;
                }
            } else if (NetworkUtils.isNetworkConnected(BasePlayerService.this) && !mIsWaitingForConnection.get()) {
                playbackFlowController.reloadCurrentVideo(
                        contentQuality,
                        26616,
                        923,
                        forceError,
                        false);
            }
        }
    }

    /**
     * The controller hears onFinishPlayback before stopPlayback. Its two start flags are then
     * cleared and it is reset. The ad, position and waiting flag on the service side are cleared
     * even when there is no controller.
     */
    @Override
    public void finishPlayback(boolean withPlayNext) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onFinishPlayback(withPlayNext);
            playbackFlowController.stopPlayback();

            playbackFlowController.setPlayAfterInitialized(false);
            playbackFlowController.setNeedToStartPaused(false);
            playbackFlowController.reset();
        }
        mCurrentAdv = null;
        mCurrentContentPosSec = 0;
        mIsWaitingForConnection.set(false);
    }

    /**
     * Requires initialized content: mInitializedContentData is dereferenced without a null check.
     */
    public final void beforePlayNext() {
        mCurrentContentPosSec = mPlaybackData.mInitializedContentData.mStartPositionSec;
        for (Object delegate : mDelegates) {
            ((PlayerControllerDelegate) delegate).beforePlayNext();
        }
    }

    /**
     * Each delegate gets the current view mode and play flag from mPlaybackData.
     */
    @Override
    public final void hideLoader() {
        for (Object delegate : mDelegates) {
            ((PlayerControllerDelegate) delegate).hideLoader(mPlaybackData.getViewMode(),
                    mPlaybackData.mIsPlaying);
        }
    }

    @Override
    public final void showLoader() {
        for (Object delegate : mDelegates) {
            ((PlayerControllerDelegate) delegate).showLoader();
        }
    }

    @Override
    public void showEndScreen() {
        for (Object delegate : mDelegates) {
            ((PlayerControllerDelegate) delegate).showEndScreen();
        }
    }

    /**
     * Ignored while mCurrentAdv is set, and also without a controller; fastForward follows the
     * same rule.
     */
    @Override
    public final void rewind() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null && mCurrentAdv == null) {
            playbackFlowController.rewind();
        }
    }

    @Override
    public final void fastForward() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null && mCurrentAdv == null) {
            playbackFlowController.fastForward();
        }
    }

    /**
     * False before onCreate has created mPlaybackData.
     */
    @Override
    public final boolean isPlaying() {
        return mPlaybackData != null && mPlaybackData.mIsPlaying;
    }

    /**
     * Null until the controller reports onInitialize, and again after initContent clears it.
     */
    @Override
    public final Video getCurrentVideo() {
        return mPlaybackData.mInitializedContentData == null ?
                null : mPlaybackData.mInitializedContentData.getVideoForPlayer();
    }

    @Override
    public final VhsNextVideo getNextVideo() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            return playbackFlowController.getNextVideo();
        }
        return null;
    }

    /**
     * A touch lowers the cached level by one and sets it directly. A key event, or a touch at
     * level 0, sends a volume-down key step to the observer instead. Example: a touch at 12 sets
     * 11.
     */
    @Override
    public void decreaseVolume(boolean fromKeyEvent) {
        if (mSystemVolumeChangedObserver != null) {
            if (mCurrentVolumeLevel > 0 && !fromKeyEvent) {
                mCurrentVolumeLevel--;
                mSystemVolumeChangedObserver.changeFromTouchVolume(mCurrentVolumeLevel, true);
            } else {
                mSystemVolumeChangedObserver.changeFromKeyEvent(SystemVolumeChangedObserver.VolumeKeyEventType.VOLUME_DOWN);
            }
        }
    }

    /**
     * The mirror of decreaseVolume. A touch raises the cached level by one, while a key event, or
     * a touch at 100, sends a volume-up key step instead.
     */
    @Override
    public void increaseVolume(boolean fromKeyEvent) {
        if (mSystemVolumeChangedObserver != null) {
            if (mCurrentVolumeLevel < 100 && !fromKeyEvent) {
                mCurrentVolumeLevel++;
                mSystemVolumeChangedObserver.changeFromTouchVolume(mCurrentVolumeLevel, true);
            } else {
                mSystemVolumeChangedObserver.changeFromKeyEvent(SystemVolumeChangedObserver.VolumeKeyEventType.VOLUME_UP);
            }
        }
    }

    @Override
    public int getCurrentVolumeLevel() {
        // Returns 0 once the observer is gone, the same value that means muted.
        return mSystemVolumeChangedObserver != null ? mSystemVolumeChangedObserver.getCurrentVolumeLevel() : 0;
    }

    @Override
    public final void buySubscription() {
        // Each delegate is asked to start a subscription purchase.
        for (Object delegate : mDelegates) {
            ((PlayerControllerDelegate) delegate).purchaseSubscription();
        }
    }

    /**
     * Progress is passed through without any check; seekToMs does the same with milliseconds.
     */
    @Override
    public final void seekTo(final float progress, final boolean fromUser) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.seekTo(progress, fromUser);
        }
    }

    @Override
    public final void seekToMs(final int positionMs, final boolean fromUser) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.seekToMs(positionMs, fromUser);
        }
    }

    @Override
    public final void setPlaybackSpeed(float speed, int speedIndex) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.setPlaybackSpeed(speed, speedIndex);
        }
    }

    /**
     * 0 when no controller exists.
     */
    @Override
    public final int getPlaybackSpeedIndex() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            return playbackFlowController.getPlaybackSpeedIndex();
        }
        return 0;
    }

    @Override
    public void onNewPositionSec(int positionSec) {
        //SERVICE doesn't need this event.
    }

    @Override
    public void showReportProblemDialogIfNeeded(boolean afterRotate) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.showReportProblemDialogIfNeeded(afterRotate);
        }
    }

    /**
     * Runs handleAdvClick first, even when no ad is set. The link is the given owner string, or
     * the ad's own link when that string is empty; if both are empty, no delegate is called.
     * Example: owner "" and link "x" make every delegate open "x".
     */
    @Override
    public final void goToCurrentAdvOwner(String advOwner) {
        Object[] objects = new Object[3];
        objects[0] = advOwner;
        objects[1] = mDelegates;
        objects[2] = mCurrentAdv;
        L.l1(objects);

        handleAdvClick();
        if (mDelegates != null) {
            Adv adv = mCurrentAdv;
            if (adv != null) {
                advOwner = TextUtils.isEmpty(advOwner) ? adv.link : advOwner;
                if (!TextUtils.isEmpty(advOwner)) {
                    for (Object delegate : mDelegates) {
                        ((PlayerControllerDelegate) delegate).openAdvLink(advOwner, adv);
                    }
                }
            }
        }
    }

    /**
     * The version info comes from the initialized content's output data, when there is any, and is
     * used for the ad's isIma check. Delegates are called when the ad is IMA for that version, or
     * when it is clickable or MRAID and at least one of owner, link or phone is non-empty. An
     * MRAID ad first pauses the controller into its ad dialog.
     */
    @Override
    public final void onCurrentAdvClicked(String advOwner) {
        if (mDelegates != null) {
            Adv adv = mCurrentAdv;
            if (adv != null) {
                VersionInfo versionInfo = null;
                InitializedContentData initializedContentData = mPlaybackData.mInitializedContentData;
                if (initializedContentData != null) {
                    VideoOutputData videoOutputData = initializedContentData.mOutputData;
                    if (videoOutputData != null) {
                        versionInfo = videoOutputData.VersionInfo;
                    }
                }
                if (adv.isIma(versionInfo)
                        || ((adv.isClickable || adv.getType() == Adv.AdvType.MRAID)
                        && (!TextUtils.isEmpty(advOwner) || !TextUtils.isEmpty(adv.link) || !TextUtils.isEmpty(adv.phone)))) {
                    if (adv.getType() == Adv.AdvType.MRAID && mPlaybackFlowController != null) {
                        mPlaybackFlowController.pauseToAdvDialog();
                    }
                    for (Object delegate : mDelegates) {
                        ((PlayerControllerDelegate) delegate).goToCurrentAdvOwner(advOwner, adv);
                    }
                }
            }
        }
    }

    /**
     * Clears the controller's need-to-reload flag before passing it the click.
     */
    @Override
    public final void handleAdvClick() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.resetNeedToReload();
            playbackFlowController.handleAdvClick();
        }
    }

    @Override
    public void setSubtitles(Subtitle subtitle) {
        //SERVICE doesn't know about subtitles.
    }

    @Override
    public final void setMraidPlayer(MraidPlayer mraidPlayer) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.setMraidPlayer(mraidPlayer);
        }
    }

    /**
     * Without a controller, the bundle is ignored on restore and nothing is written on save.
     */
    @Override
    public final void restoreInstanceState(Bundle instanceState) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.restoreInstanceState(instanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle instanceState) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.saveInstanceState(instanceState);
        }
    }

    /**
     * PlaybackTask calls these subclass hooks while it wires a new controller, once per rebuild.
     */
    public abstract PlaybackFlowController.ActionsStatisticsListener createActionsStatisticsListener();

    public abstract PlaybackFlowController.FlowWatchElseProviderFactory createWatchElseProviderFactory();

    public abstract PlaybackFlowController.FlowEpisodesProviderFactory createEpisodesProviderFactory();

    public abstract PlaybackFlowController.InstanceStateSaver createInstanceStateSaver();

    /**
     * Must not return null: PlaybackTask calls methods on the result immediately.
     */
    public abstract MoviePlaybackFlowController createPlaybackFlowController();

    @Override
    public final void onDeviceOrientationChanged() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onDeviceOrientationChanged();
        }
    }

    /**
     * Replays the current state to every delegate in this order: title, only when there is a
     * video; image, even when the video is null; the active ad start; then the play state. Nothing
     * happens without a controller.
     */
    @Override
    public void onConfigurationChanged() {
        final PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            InitializedContentData initializedContentData = mPlaybackData.mInitializedContentData;
            if (initializedContentData != null) {
                Video video = initializedContentData.getVideoForPlayer();
                if (video != null) {
                    onTitleRefresh(video);
                }
                for (Object delegate : mDelegates) {
                    ((PlayerControllerDelegate) delegate).onImageRefresh(video);
                }
            }

            if (mCurrentAdv != null) {
                PlaybackData data = mPlaybackData;
                // isAdvStarted is taken from the current play flag, and the last stored
                // mIsMadDisabled is reused.
                onAdvStart(mCurrentAdv, data != null && data.mIsPlaying, mIsMadDisabled);
            }
            PlaybackData data = mPlaybackData;
            if (data != null) {
                onPlayStateChanged(data.mIsPlaying);
            }
        }
    }

    /**
     * Unless the retry flow is in use, a missing network turns into the wait-for-connection path
     * and the error is not reported. Delegates get onPlayFailed only when content has been
     * initialized.
     */
    public final void onReloadVideoError(PlayerError playerError, boolean useRetryFlow, String errorDescription) {
        if (!useRetryFlow) {
            final boolean hasConnectionProblem = checkAndHandleConnectionProblem(true);
            if (hasConnectionProblem) {
                return;
            }
        }

        if (mPlaybackData.mInitializedContentData != null) {
            for (Object delegate : mDelegates) {
                ((PlayerControllerDelegate) delegate).onPlayFailed(playerError, errorDescription);
            }
        }
    }

    @Override
    public void onPlay(int currentContentPosSec, int currentContentDurationSec) {
        // Playing takes the wake lock and onPause gives it back; onResume and onStop leave it as
        // it is.
        acquireWakeLock();
        onPlayStateChanged(true);
    }

    @Override
    public void onPause(int currentContentPosSec) {
        releaseWakeLock();
        onPlayStateChanged(false);
    }

    @Override
    public void onResume(int currentContentPosSec) {
        Context context = getApplicationContext();
        if (context != null) {
            // Registers call-state listening again, which playOrPause had turned off.
            ThreadUtils.runOnWorker(new PhoneListenerTask(this, context, 1), true);
        }
        onPlayStateChanged(true);
    }

    @Override
    public void onStop(int currentContentPosSec, boolean userStop) {
        onPlayStateChanged(false);
    }

    public final void onNothingToPlay() {
        // Tells each delegate there is nothing to play.
        for (Object delegate : mDelegates) {
            ((PlayerControllerDelegate) delegate).onNothingToPlay();
        }
    }

    @Override
    public final void setRestrictedSettingsState() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.setRestrictedSettingsState();
        }
    }

    /**
     * False when no controller exists.
     */
    @Override
    public final boolean isInRestrictSettingsState() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            return playbackFlowController.isInRestrictSettingsState();
        }
        return false;
    }

    @Override
    public final void resume() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.resume();
        }
    }

    @Override
    public final void resumeIfNotPausedByUser(boolean resumeFlag) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.resumeIfNotPausedByUser(resumeFlag);
        }
    }

    @Override
    public final void pause() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.pause();
        }
    }

    /**
     * Window lifecycle hooks are forwarded as they are; the service keeps no window state of its
     * own.
     */
    @Override
    public final void onWindowResume() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onWindowResume();
        }
    }

    @Override
    public final void onWindowPause() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onWindowPause();
        }
    }

    @Override
    public final void onPictureInPicture(boolean isInPictureInPicture) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onPictureInPicture(isInPictureInPicture);
        }
    }

    /**
     * Voice-control commands stay separate controller calls rather than being mapped onto pause,
     * resume and seekToMs.
     */
    @Override
    public final void pauseFromVoiceControl() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.pauseFromVoiceControl();
        }
    }

    @Override
    public final void resumeFromVoiceControl() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.resumeFromVoiceControl();
        }
    }

    @Override
    public final void seekToMsFromVoiceControl(int seekTo) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.seekToMsFromVoiceControl(seekTo);
        }
    }

    @Override
    public final void onWatchElseScrolled(String lastElemId, Pair[] visibleItems) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onWatchElseScrolled(lastElemId, visibleItems);
        }
    }

    @Override
    public final void onWatchElseClick(Video video, int pageNum, String blockId) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onWatchElseClick(video, pageNum, blockId);
        }
    }

    @Override
    public final void saveLastSelectedVideo(Video video) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.saveLastSelectedVideo(video);
        }
    }

    @Override
    public final Video getLastSelectedVideo() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            return playbackFlowController.getLastSelectedVideo();
        }
        return null;
    }

    @Override
    public final void onTipGuideShown(String afterClickElementId) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onTipGuideShown(afterClickElementId);
        }
    }

    @Override
    public final void onTipGuideClosed(String afterClickElementId, String source) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onTipGuideClosed(afterClickElementId, source);
        }
    }

    @Override
    public final void onMarathonButtonShowed(boolean marathonEnabled) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onMarathonButtonShowed(marathonEnabled);
        }
    }

    @Override
    public final void onMarathonButtonClicked() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onMarathonButtonClicked();
        }
    }

    /**
     * Always passes true as the controller's second argument.
     */
    @Override
    public final void setMarathonModeEnabled(boolean enabled) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.setMarathonModeEnabled(enabled, true);
        }
    }

    @Override
    public final void onAdControlsShowed(String source) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onAdControlsShowed(source);
        }
    }

    @Override
    public final void onSkipButtonShowed(String afterClick) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onSkipButtonShowed(afterClick);
        }
    }

    @Override
    public final void onSkipButtonClicked(String afterClick) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onSkipButtonClicked(afterClick);
        }
    }

    @Override
    public final void continuePlayContent() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.continuePlayContent();
        }
    }

    /**
     * Any level above 0 counts as unmuted. Muting saves the level, sets 0 and fires each mute
     * audit pixel of the current ad. Unmuting restores the saved level and fires the unmute
     * pixels. Example: at 35 the toggle mutes to 0 and saves 35; the next toggle restores 35.
     * Pixels are sent while holding the ad's AdvStatistics lock, so the loop does not interleave
     * with other code that locks it.
     */
    @Override
    public final void toggleVolumeMuteUnmute() {
        if (mCurrentVolumeLevel > 0) {
            mBeforeMuteVolumeLevel = mCurrentVolumeLevel;

            if (mSystemVolumeChangedObserver != null) {
                mSystemVolumeChangedObserver.changeFromTouchVolume(0, true);
            }

            Adv adv = mCurrentAdv;
            if (adv != null) {
                AdvStatistics advStatistics = adv.advStatistics;
                synchronized (advStatistics) {
                    String[] pxes = adv.pxVastAuditMute;
                    if (pxes != null) {
                        for (String pixel : pxes) {
                            advStatistics.sendStatisticsPixel("mute", pixel);
                        }
                    }
                }
            }
        } else {
            // If no mute was recorded (saved level 0), the volume is left unchanged, but the
            // unmute pixels still fire.
            if (mBeforeMuteVolumeLevel > 0 && mSystemVolumeChangedObserver != null) {
                mSystemVolumeChangedObserver.changeFromTouchVolume(mBeforeMuteVolumeLevel, true);
            }

            Adv adv = mCurrentAdv;
            if (adv != null) {
                AdvStatistics advStatistics = adv.advStatistics;
                synchronized (advStatistics) {
                    String[] pxes = adv.pxVastAuditUnmute;
                    if (pxes != null) {
                        for (String pixel : pxes) {
                            advStatistics.sendStatisticsPixel("unmute", pixel);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onQualityTabClicked(int index) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onQualityTabClicked(index);
        }
    }

    @Override
    public final void onForceHorizontalClicked() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onForceHorizontalClicked();
        }
    }

    @Override
    public final void onPlayerOrientationChanged(boolean isHorizontal) {
        // mCurrentOrientation is updated before the controller is notified.
        setCurrentOrientation(isHorizontal);
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onPlayerOrientationChanged();
        }
    }

    @Override
    public final void setCurrentOrientation(boolean isHorizontal) {
        mCurrentOrientation = isHorizontal ? "horizontal" : "vertical";
    }

    @Override
    public final void onLock() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onLock();
        }
    }

    @Override
    public final void onUnlock() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onUnlock();
        }
    }

    /**
     * Records the ad in mPlaybackData, not in mCurrentAdv, and stores the mIsMadDisabled flag. The
     * aspect ratio is the MRAID file's height divided by its width, and 1 when there is no file or
     * either side is 0 or below. The network logo URL is sent only when mIsMadDisabled is set;
     * otherwise an empty string is sent. Example: width 1080 and height 1920 give about 1.78.
     */
    public final void onAdvStart(Adv adv, boolean isAdvStarted, boolean isMadDisabled) {
        mIsMadDisabled = isMadDisabled;
        mPlaybackData.mAdv = adv;
        for (Object delegate : mDelegates) {
            Vast.AdvMediaFile mraidFile = adv.mraidFile;
            float aspectRatio = 1.0F;
            if (mraidFile != null && mraidFile.height > 0 && mraidFile.width > 0) {
                aspectRatio = (float) mraidFile.height / mraidFile.width;
            }
            ((PlayerControllerDelegate) delegate).onAdvStart(adv.needShowControls,
                    isMadDisabled ? adv.adv_network_logo_url : "",
                    aspectRatio,
                    isAdvStarted);
        }
    }

    @Override
    public void onAdvEnded(Adv adv) {
        // Only an ad with an MRAID file triggers a new audio-focus request before delegates hear
        // the end.
        if (adv.mraidFile != null && mSystemVolumeChangedObserver != null) {
            mSystemVolumeChangedObserver.requestAudioFocus();
        }
        for (Object delegate : mDelegates) {
            ((PlayerControllerDelegate) delegate).onAdvEnded();
        }
    }

    /**
     * The only writer of mPlaybackData.mIsPlaying in this class. onPlay, onPause, onResume,
     * onStop, onConfigurationChanged and the controller listener all route through it. Each
     * delegate gets the view mode together with the flag.
     */
    public final void onPlayStateChanged(boolean isPlaying) {
        mPlaybackData.mIsPlaying = isPlaying;

        for (Object delegate : mDelegates) {
            PlayerControllerDelegate controllerDelegate = (PlayerControllerDelegate) delegate;
            controllerDelegate.onPlayStateChanged(mPlaybackData.getViewMode(), isPlaying);
        }
    }

    @Override
    public void onAdvRefresh(IContent videoForInit,
                             PlaybackSessionController playbackSessionController,
                             int loadedPercent,
                             int totalVideoDurationSec,
                             int advDurationSec) {
    }

    @Override
    public void onVideoRefresh(IContent videoContent,
                               PlaybackSessionController playbackSessionController,
                               boolean isAutoDismissed,
                               int durationMsec,
                               int currentPositionMs,
                               int progressInPercent,
                               PlaybackInfoProvider.PlaybackState playbackState) {
        // Position in milliseconds and progress in percent are cached before the fan-out, so later
        // readers of mPlaybackData see the latest values.
        PlaybackData playbackData = this.mPlaybackData;
        playbackData.mCurrentPositionMs = currentPositionMs;
        playbackData.mProgress = progressInPercent;

        for (Object delegate : mDelegates) {
            PlayerControllerDelegate controllerDelegate = (PlayerControllerDelegate) delegate;
            boolean paused = playbackSessionController.mIsPaused;
            controllerDelegate.onVideoRefresh(playbackState, durationMsec, progressInPercent, currentPositionMs, this.mPlaybackData.getViewMode());
        }
    }

    @Override
    public void onTitleRefresh(Video video) {
        // Delegates are told only once content is initialized, together with its playback type.
        InitializedContentData initializedContentData = mPlaybackData.mInitializedContentData;
        if (initializedContentData != null) {
            for (Object delegate : mDelegates) {
                ((PlayerControllerDelegate) delegate).onTitleRefresh(video, initializedContentData.mPlaybackType);
            }
        }
    }

    /**
     * A lost connection takes priority: without a network the waiting path runs and delegates get
     * no failure. Otherwise each delegate receives the error and the retry log string.
     */
    public final void onVideoInitializingFailed(ErrorObject errorObject, String retryYaCdnLogg) {
        final boolean hasConnectionProblem = checkAndHandleConnectionProblem(true);
        if (!hasConnectionProblem) {
            for (Object delegate : mDelegates) {
                ((PlayerControllerDelegate) delegate).onVideoInitializingFailed(errorObject, retryYaCdnLogg);
            }
        }
    }

    @Override
    public final void onBufferingUpdate(final int percent, SessionStage sessionStage, boolean shouldHandleLowBitrate) {
        // Only the percent reaches the delegates; the stage and the low-bitrate flag are dropped.
        for (Object delegate : mDelegates) {
            ((PlayerControllerDelegate) delegate).onBufferingUpdate(percent);
        }
    }

    @Override
    public void onInitialize(InitializedContentData initializedContentData) {
        // Stored even when no delegate is attached, so a later attach can replay it.
        mPlaybackData.mInitializedContentData = initializedContentData;
        if (!mDelegates.isEmpty()) {
            // Delegates receive the negation of mIsStarted.
            boolean playbackStarted = !initializedContentData.mIsStarted;
            for (Object delegate : mDelegates) {
                ((PlayerControllerDelegate) delegate).onInitialize(initializedContentData, playbackStarted);
            }
            // For started content the controller is told to play once initialized. If it is in the
            // restricted-settings state, it reapplies that state and starts paused.
            if (initializedContentData.mIsStarted) {
                PlaybackFlowController playbackFlowController = mPlaybackFlowController;
                if (playbackFlowController != null) {
                    playbackFlowController.setPlayAfterInitialized(true);
                    if (playbackFlowController.isInRestrictSettingsState()) {
                        playbackFlowController.setRestrictedSettingsState();
                        playbackFlowController.setNeedToStartPaused(true);
                    }
                }
            }
        }
    }

    @Override
    public void onPlayStateChangedListener(boolean isPlaying) {
        // Routes the controller's state change through the same path as onPlay and onPause.
        onPlayStateChanged(isPlaying);
    }

    @Override
    public final void onSettingsSoundsOpen(int currentSoundIndex) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onSettingsSoundsOpen(currentSoundIndex);
        }
    }

    @Override
    public final void onQualitiesSoundClosed(int oldOrNewMediafileId) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onQualitiesSoundClosed(oldOrNewMediafileId);
        }
    }

    @Override
    public final void onRestrictedSettingsSelected(String afterClickElement) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onRestrictedSettingsSelected(afterClickElement);
        }
    }

    @Override
    public final void onBackButtonClicked(boolean accessibilityMode) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onBackButtonClicked(accessibilityMode);
        }
    }

    @Override
    public final void onFullscreenButtonClicked(boolean fullscreen) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onFullscreenButtonClicked(fullscreen);
        }
    }

    @Override
    public final void onForwardButtonClicked() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onForwardButtonClicked();
        }
    }

    @Override
    public void showHideWatermark(Watermark watermark) {
        L.l3(new Object[]{watermark});
        for (Object delegate : mDelegates) {
            ((PlayerControllerDelegate) delegate).showHideWatermark(watermark);
        }
    }

    /**
     * Ad skipping is left entirely to the controller.
     */
    @Override
    public final void skipAdv() {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.skipAdv();
        }
    }

    @Override
    public final void onEpisodesScrolled(int pageNum, String blockId, ArrayList newEpisodes) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onEpisodesScrolled(pageNum, blockId, newEpisodes);
        }
    }

    @Override
    public final void onEpisodeClick(Video video, int pageNum, String blockId) {
        // Recorded as the last requested video even when no controller exists.
        mLastInitializedContentData = video;
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onEpisodeClick(video, pageNum, blockId);
        }
    }

    @Override
    public final void onSubscriptionButtonClicked(String where) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            playbackFlowController.onSubscriptionButtonClicked(where);
        }
    }

    @Override
    public final void onBottomPanelClosed(BottomPanelType type, String from) {
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            // Only SEE_ALSO and OTHER_EPISODES are handled; any other panel type does nothing.
            switch (type) {
                case SEE_ALSO:
                    playbackFlowController.onWatchElseClosed(from);
                    break;
                case OTHER_EPISODES:
                    playbackFlowController.onEpisodesClosed(from);
                    break;
            }
        }
    }

    @Override
    public final void onPhoneCallStarted() {
        if (mPlaybackFlowController != null) {
            mPlaybackFlowController.onPhoneCallStarted();
        }
    }

    @Override
    public final void onPhoneCallFinished() {
        // Forwards only after a start was seen, so an idle report with no call before it does not
        // reach the controller.
        if (mPlaybackFlowController != null && mIsPhoneCallStarted) {
            mPlaybackFlowController.onPhoneCallFinished();
        }
    }

    public final void onPlayRemoteStatusChanged() {
        // Each delegate gets the status change, then the image of the initialized video, which may
        // be null.
        for (Object delegate : mDelegates) {
            PlayerControllerDelegate controllerDelegate = (PlayerControllerDelegate) delegate;
            controllerDelegate.onPlayRemoteStatusChanged();
            controllerDelegate.onImageRefresh(getCurrentVideo());
        }
    }

    @Override
    public final boolean isCurrentVideoEstTvodPurchased() {
        // False whenever the content, the video or its product options are missing.
        InitializedContentData initializedContentData = this.mPlaybackData.mInitializedContentData;
        boolean purchased = false;
        if (initializedContentData != null) {
            DownloadableContent videoForPlayer = initializedContentData.getVideoForPlayer();
            if (videoForPlayer != null) {
                ProductOptions productOptions = videoForPlayer.getProductOptions();
                if (productOptions != null && productOptions.hasEstOrTvodPurchase()) {
                    purchased = true;
                }
            }
        }
        return purchased;
    }

    @Override
    public final boolean canFinishPlayback() {
        // True without a controller, so nothing holds back finishing.
        if (mPlaybackFlowController != null) {
            return mPlaybackFlowController.canFinishPlayback();
        }
        return true;
    }

    @Override
    public final String getCastDeviceFriendlyName() {
        // Null when there is no remote controller or no connected device.
        if (mRemoteDeviceController != null) {
            RemoteDevice connectedDevice = mRemoteDeviceController.getConnectedDevice();
            if (connectedDevice != null) {
                return connectedDevice.getFriendlyDeviceName();
            }
        }
        return null;
    }

    @Override
    public void setLocalization(DescriptorLocalization descriptorLocalization) {
    }

    @Override
    public void setQuality(Quality quality) {
    }

    @Override
    public final void notifyCachedContentSettings() {
        // Each delegate receives the cached settings provider and controller from mPlaybackData,
        // with this service as the settings handler.
        for (Object delegate : mDelegates) {
            PlayerControllerDelegate controllerDelegate = (PlayerControllerDelegate) delegate;
            PlaybackData data = this.mPlaybackData;
            if (data != null) {
                controllerDelegate.onContentSettings(data.mHolderSettingsProvider, data.mContentSettingsController, this);
            }
        }
    }

    @Override
    public final void setSurfaceView(VideoSurfaceView videoSurfaceView) {
        L.l2(new Object[]{videoSurfaceView});
        PlaybackFlowController playbackFlowController = mPlaybackFlowController;
        if (playbackFlowController != null) {
            // The view is wrapped in a new PlayerSurfaceView; null is passed on as null.
            playbackFlowController.setPlayerSurface(videoSurfaceView != null ? new PlayerSurfaceView(videoSurfaceView) : null);
        }
    }

    /**
     * Binder that clients receive from onBind. The private constructor is reachable only from the
     * outer service, which creates the single instance.
     */
    public static class ServiceAidlStub extends IPlayerService.Stub {

        /**
         * Handler on mHandlerThread; null before onCreate and after onDestroy, and initialize then
         * does nothing.
         */
        public Handler mMessageHandler;

        private ServiceAidlStub() {
        }

        @Override
        public final void initialize(IviPlayerListenerService listener, String language) {
            // The listener and language arguments are not used; the call only queues message 1,
            // which builds a controller only when none exists.
            Handler handler = mMessageHandler;
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(1));
            }
        }
    }
}
