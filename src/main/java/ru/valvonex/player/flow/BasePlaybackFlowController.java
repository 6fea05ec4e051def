/*
 * Runs one content from descriptor to playback. initContent copies the InitData, makes an RPC
 * context and loads the descriptor on a worker thread. When the descriptor arrives, the play
 * listener hears onInitialize on the main thread, and initializeIfNeeded starts a session if
 * setPlayAfterInitialized(true) came first. startSession builds or reuses the media adapter and
 * content settings controllers, wires a new PlaybackSessionController to this flow and to the
 * service's listeners, and queues the start. Play, pause, seek and finish calls read the volatile
 * session and adapter fields into locals, because stopPlayback and handleDestroy may null them
 * from another thread.
 */
package ru.valvonex.player.flow;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;

import java.util.ArrayList;

import ru.valvonex.adv.RpcAdvContextFactory;
import ru.valvonex.appcore.entity.ServerTimeProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.Quality;
import ru.valvonex.models.content.Subtitle;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.player.adapter.MediaAdapterController;
import ru.valvonex.player.adapter.OnPlaybackSpeedChangedListener;
import ru.valvonex.player.adapter.RemotePlayerAdapterProvider;
import ru.valvonex.player.adv.MraidPlayer;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.player.cast.RemoteDevice;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.ima.ImaController;
import ru.valvonex.player.model.HolderSettingsProvider;
import ru.valvonex.player.model.InitData;
import ru.valvonex.player.model.PlaybackEvent;
import ru.valvonex.player.model.PlayerView;
import ru.valvonex.player.model.VideoOutputData;
import ru.valvonex.player.service.BasePlayerService;
import ru.valvonex.player.session.PlaybackInfoProvider;
import ru.valvonex.player.session.PlaybackSessionController;
import ru.valvonex.player.session.PlaybackWatcher;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.player.statistics.VideoStatisticsBase;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.WatchHistoryUpdater;
import ru.valvonex.tools.RequestSignatureKeysHolder;
import ru.valvonex.tools.StopWatch;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.appcore.PlaybackStateRunnable;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.framework.media.exoplayer.LimitedBandwidthMeter;
import ru.valvonex.mapi.descriptor.VideoDescriptorRetriever;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.files.VideoUrl;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.player.adapter.MediaAdapterProvider;
import ru.valvonex.player.adapter.MediaAdapterRegistry;
import ru.valvonex.player.model.AppData;
import ru.valvonex.player.model.PlaybackType;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The playback flow behind the player service: holds the content being played, the session and
 * media adapter controllers that play it, and the service's listeners that hear about it. The
 * session controller calls back into it (errors, ads, splash, finish); subclasses choose the RPC
 * context, statistics, ad database and ads controller for each session.
 */
public abstract class BasePlaybackFlowController<O extends VideoOutputData> implements PlaybackFlowController<O>,
        PlaybackInfoProvider.OnPlaybackStateChangedListener, OnPlaybackSpeedChangedListener {

    /** The sender id this flow posts its event bus messages under. */
    public static int sEventBusSenderId = 0;

    /**
     * These keys are shared by saveStartTimeAndContinueWatch, saveInstanceState and
     * restoreInstanceState, so a bundle written by one is read back by the others.
     */
    public static final String KEY_START_TIME = "start_time";
    public static final String KEY_CONTINUE_WATCH = "continue_watch";

    /**
     * Writes where playback is to start into the player's arguments: the second, and whether it
     * continues an earlier viewing.
     */
    public static void saveStartTimeAndContinueWatch(final Bundle args, final int startTimeSec, final boolean continueWatch) {
        args.putInt(KEY_START_TIME, startTimeSec);
        args.putBoolean(KEY_CONTINUE_WATCH, continueWatch);
    }

    /**
     * Tells its listener that subtitles became available for the current video.
     */
    public interface OnTimedTextListener extends ru.valvonex.player.adapter.OnTimedTextListener {
        void onTimedTextAvailable();
    }

    /**
     * The listener the delegates get with showSplash; it hears when the splash is gone.
     */
    public interface ContentActionListener extends PlayerSplashController.OnSplashListener {
    }

    public final Context mContext;
    /**
     * Holds the posted descriptor result, the PlaybackFlowRunnable and the ten-second start check.
     * handleDestroy removes only the two self-check runnables; the posted initialization guards
     * itself with mIsDestroyed instead.
     */
    public final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    public final RemotePlayerAdapterProvider mRemotePlayerAdapterProvider;
    public final RemoteDeviceController mRemoteDeviceController;
    public final UserController mUserController;
    public final SubscriptionController mSubscriptionController;
    public final VideoCacheProvider mVideoCacheProvider;
    public final OkHttpHolder.OkHttpProvider mOkHttpProvider;
    public final DeviceIdProvider mDeviceIdProvider;
    public final ServerTimeProvider mServerTimeProvider;
    public final AbTestsManager mAbTestsManager;
    public final WatchHistoryUpdater mWatchHistoryUpdater;
    public final PreferencesManager mPreferencesManager;

    // what initContent received
    public int mBaseAppVersion;
    /**
     * The cast version and subsite are not used until startSession copies them into the session's
     * AppData.
     */
    public int mCastAppVersion;
    public int mCastSubsiteId;
    /**
     * May be null when initContent gets it. loadDescriptor then fills it from the app's version
     * provider, and startSession refuses to start without it.
     */
    public VersionInfo mVersionInfo;
    /**
     * loadDescriptor compares this by identity after its blocking request. A descriptor that
     * arrives after another video was chosen is dropped.
     */
    public Video mVideoForPlayer;
    /**
     * playContent and playNextContent store the chosen video here; playPrevContent switches back
     * to it.
     */
    public Video mLastSelectedVideo;
    /**
     * Start position in seconds. It is clamped to zero where it is used, set to 0 for new content,
     * and set to the current position on a reload.
     */
    public int mStartTimeSec;
    public boolean mContinueWatch;
    /**
     * A positive id marks a trailer; the descriptor is then requested by this id instead of the
     * video's id.
     */
    public int mTrailerId;
    public String mObjectType;
    public Video[] mCollectionVideos;
    public String mCollectionTitle;
    /**
     * A non-null file makes isOffline true, which picks the offline RPC context, statistics and
     * playback type.
     */
    public OfflineFile mOfflineFile;
    public boolean mShowSplash;
    public boolean mShowAdv;
    public boolean mIsIntroduction;
    public boolean mIsAutoPlay;
    /**
     * Null until loadDescriptor succeeds; initContent clears it so that startSession cannot start
     * the previous content's descriptor.
     */
    public VideoDescriptor mVideoDescriptor;
    /**
     * Replaced on each initContent; its watchid is overwritten with the descriptor's when the
     * descriptor has one.
     */
    public RpcContext mRpcContext;
    public Pair<String, String> mNextDescriptorRpcContextPair;

    // the session that plays it
    public volatile PlaybackSessionController mPlaybackSessionController;
    /**
     * The adapter outlives single sessions: startSession reuses it, and only handleDestroy
     * destroys it and sets it to null.
     */
    public volatile MediaAdapterController mMediaAdapterController;
    /**
     * Made lazily by the first startSession and kept for later sessions. The settings setters
     * below do nothing while it is null.
     */
    public ContentSettingsController mContentSettingsController;
    public PlaybackWatcher mPlaybackWatcher;
    /**
     * Given to each new session, and to the running one by setMraidPlayer.
     */
    public MraidPlayer mMraidPlayer;
    /**
     * Passed to the adapter when the adapter is built and whenever setPlayerSurface changes it.
     */
    public PlayerView mPlayerView;

    // state
    public volatile boolean mNeedToStartPaused;
    /**
     * initializeIfNeeded starts no session until the service sets this to true.
     */
    public volatile boolean mPlayAfterInitialized;
    /**
     * Makes onSplashHidInner act once per session; startSession and reset clear it.
     */
    public volatile boolean mSplashHidFired;
    /**
     * Set by an explicit pause and cleared by play or continue. resumeIfNotPausedByUser, window
     * resume and call end all respect it.
     */
    public volatile boolean mIsPausedByUser;
    /**
     * While true, resume does nothing; setSuspendedState(true) also pauses.
     */
    public volatile boolean mIsSuspended;
    public volatile boolean mIsLocked;
    public volatile boolean mIsWindowPaused;
    public volatile boolean mIsPictureInPicture;
    public volatile boolean mIsMarathonAvailable;
    public volatile boolean mIsMarathonEnabled;
    public volatile boolean mIsRestrictedSettingsState;
    /**
     * Updated by onFullscreenButtonClicked and reported with most statistics events.
     */
    public volatile boolean mIsFullscreen;
    /**
     * Set by reload, cast switches, localization and quality changes; cleared by reset,
     * onErrorReset and resetNeedToReload.
     */
    public volatile boolean mNeedToReload;
    public volatile boolean mIsDestroyed;
    /**
     * Remembers whether content was playing when a call began, so call end resumes only in that
     * case.
     */
    public volatile boolean mPausedByPhoneCall;
    /**
     * 1 means normal speed; setPlaybackSpeed stores the value here together with its index.
     */
    public volatile float mPlaybackSpeed = 1f;
    public volatile int mPlaybackSpeedIndex;
    public volatile int mCurrentQualityTab;
    /**
     * The last volume seen by onVolumeChanged; the sound settings statistics compare it with the
     * volume the dialog opened with.
     */
    public volatile int mVolume;
    /**
     * handleDestroy removes both self-check runnables from the main thread handler.
     */
    public Runnable mSelfCheckRunnable;
    public Runnable mSelfCheck2Runnable;

    // the service and what it hands on
    public BasePlayerService mOnBufferingUpdateListener;
    /**
     * fireOnContentSettings writes the settings provider and controller into this service's
     * playback data.
     */
    public BasePlayerService mContentSettingsListener;
    public BasePlayerService mSplashController;
    /**
     * startSession copies the current values of this listener and the five session listeners
     * listed below it into each new session.
     */
    public BasePlayerService mPlaybackListener;
    /**
     * onFinish asks this listener to show the end screen; when it is null, playback is stopped
     * instead.
     */
    public BasePlayerService mControllerListener;
    public BasePlayerService mOnPlaybackStartedListener;
    public BasePlayerService mOnPlayStateChangedListener;
    /**
     * Hears onInitialize with the content data once the descriptor is loaded.
     */
    public PlaybackFlowController.OnPlayListener<O> mOnPlayListener;
    /**
     * The only listener refreshVideo notifies, through onTitleRefresh.
     */
    public BasePlayerService mOnRefreshListener;
    public BasePlayerService mOnErrorListener;
    /**
     * onSeekEnd reports each finished seek's position here.
     */
    public BasePlayerService mPositionListener;
    public BasePlayerService mOnTimedTextListener;
    public BasePlayerService mPlaybackEventListener;
    public BasePlayerService mLoaderHandlerListener;
    public BasePlayerService mWatermarkController;
    public BasePlayerService mOnAdvStartListener;
    public BasePlayerService mOnAdvEndedListener;
    public BasePlayerService mOnVideoSizeUpdateListener;
    public BasePlayerService mOnSingleEndBufferingListener;
    public BasePlayerService mOnCurrentAdvClickListener;
    /**
     * loadDescriptor calls both factories without a null check, so they must be set before
     * initContent runs.
     */
    public PlaybackFlowController.FlowEpisodesProviderFactory mEpisodesProviderFactory;
    public PlaybackFlowController.FlowWatchElseProviderFactory mWatchElseProviderFactory;
    /**
     * Optional; without it, saveInstanceState writes only the start position.
     */
    public PlaybackFlowController.InstanceStateSaver mInstanceStateSaver;
    /**
     * Receives the user action events below; each is skipped while it is null.
     */
    public PlaybackFlowController.ActionsStatisticsListener mActionsStatisticsListener;

    /**
     * The session uses these callbacks as its connection checker.
     */
    public final PlaybackFlowCallbacks mCallbacks = new PlaybackFlowCallbacks(this);

    public BasePlaybackFlowController(Context context, RemotePlayerAdapterProvider remotePlayerAdapterProvider,
                                      RemoteDeviceController remoteDeviceController, UserController userController,
                                      SubscriptionController subscriptionController, VideoCacheProvider videoCacheProvider,
                                      OkHttpHolder.OkHttpProvider okHttpProvider, DeviceIdProvider deviceIdProvider,
                                      ServerTimeProvider serverTimeProvider, AbTestsManager abTestsManager,
                                      WatchHistoryUpdater watchHistoryUpdater, PreferencesManager preferencesManager) {
        mContext = context;
        mRemotePlayerAdapterProvider = remotePlayerAdapterProvider;
        mRemoteDeviceController = remoteDeviceController;
        mUserController = userController;
        mSubscriptionController = subscriptionController;
        mVideoCacheProvider = videoCacheProvider;
        mOkHttpProvider = okHttpProvider;
        mDeviceIdProvider = deviceIdProvider;
        mServerTimeProvider = serverTimeProvider;
        mAbTestsManager = abTestsManager;
        mWatchHistoryUpdater = watchHistoryUpdater;
        mPreferencesManager = preferencesManager;
        // Registration lets cast connects and disconnects reach this flow; handleDestroy removes
        // the listener again.
        if (remoteDeviceController != null) {
            remoteDeviceController.addOnDeviceEventsListener(this);
        }
    }

    // --- what subclasses decide

    public abstract RpcContext createRpcContext(boolean isOffline);

    /**
     * startSession asks for one statistics object per session, always with isPlainStatistics
     * false.
     */
    public abstract VideoStatisticsBase createStatistics(boolean isOffline, boolean isPlainStatistics);

    public abstract IAdvDatabase.Factory getDatabaseFactory();

    /**
     * Called once per startSession, so each session gets its own ads controller.
     */
    public abstract ImaController createImaController(Context context);

    public abstract RpcAdvContextFactory getRpcAdvContextFactory();

    public abstract void updateUser(RpcContext rpcContext);

    // --- state the session and the service read

    public final boolean isOffline() {
        return mOfflineFile != null;
    }

    public final boolean isRemote() {
        // Needs a connected device; a connection that is still being set up does not count.
        return mRemoteDeviceController != null && mRemoteDeviceController.hasConnectedDevice();
    }

    public final boolean isTrailer() {
        return mTrailerId > 0;
    }

    public final boolean isMarathonEnabledAndActive() {
        return mIsMarathonAvailable && mIsMarathonEnabled;
    }

    public final String getWatchId() {
        // Null before initContent has made a context.
        return mRpcContext != null ? mRpcContext.watchid : null;
    }

    public final String getCurrentQualityKeyForEvents() {
        return mContentSettingsController != null ? mContentSettingsController.mCurrentQualityKey : null;
    }

    public final int getCurrentContentPosSec() {
        final PlaybackSessionController session = mPlaybackSessionController;
        // 0 while no session exists, which is what reloads and saved state then use as the start.
        return session != null ? session.mCurrentPlayingSec : 0;
    }

    @Override
    public boolean canFinishPlayback() {
        // After handleDestroy this returns false, so onFinishPlayback does nothing.
        return !mIsDestroyed;
    }

    // --- callbacks from the session controller

    /**
     * The splash is gone: the session may start the prepared content. Fired once per start.
     */
    public final void onSplashHidInner(final boolean fromSplash) {
        L.l4(fromSplash, mSplashHidFired);
        // A second hide for the same session, for example from both the splash and the timeout, is
        // ignored.
        if (mSplashHidFired) {
            return;
        }
        // The flag is set before calling into the session, so a hide that re-enters from the
        // session returns early.
        mSplashHidFired = true;
        final PlaybackSessionController session = mPlaybackSessionController;
        if (session != null) {
            session.onSplashHid();
        }
    }

    public final void onMediaPlayerError(final PlayerError error) {
        L.l2(error);
        // PlayerError.NONE finishes non-fatally; any other error finishes with isFatalError true.
        onFinishPlayback(error != PlayerError.NONE);
    }

    public final void onPlayerNotStartedError(final PlaybackSessionController session, final long startTick) {
        L.l4("player not started in " + (System.currentTimeMillis() - startTick) + " ms");
        // The not-started report is ignored when it comes from a session that was stopped or
        // replaced meanwhile.
        if (session == mPlaybackSessionController) {
            session.startAfterPreparedAndSplashHidden();
        }
    }

    public final void onVideoReloadFailed(final int appVersion, final VersionInfo versionInfo, final PlayerError error,
                                          final MediaFormat format, final PlaybackEvent event, final long lastErrorTs) {
        L.l2(appVersion, error, format, lastErrorTs);
        // A failed reload ends playback the same way as a media player error.
        onMediaPlayerError(error);
    }

    public final void onAdvEnded(final Adv adv) {
        if (mOnAdvEndedListener != null) {
            mOnAdvEndedListener.onAdvEnded(adv);
        }
    }

    public final void onPlaybackEvent(final PlaybackEvent event) {
        // Events are only logged here; the event listener field is not called.
        L.l5(event, mPlaybackEventListener);
    }

    public final void playInner() {
        final PlaybackSessionController session = mPlaybackSessionController;
        // Unlike resume, this respects mNeedToStartPaused and ignores mIsSuspended.
        if (session != null && !mNeedToStartPaused) {
            session.resumeInner();
        }
    }

    /**
     * The content finished: marathon goes straight on to the next content, otherwise the service
     * shows the end screen.
     */
    public final void onFinish(final boolean skipEndScreen) {
        L.l4(skipEndScreen);
        // With skipEndScreen set, the next content starts at once, or playback stops if there is
        // none.
        if (skipEndScreen) {
            playNextContent();
        } else if (mControllerListener != null) {
            mControllerListener.showEndScreen();
        } else {
            // Without a listener to show the end screen, playback stops as a normal, non-fatal
            // finish.
            onFinishPlayback(false);
        }
    }

    @Override
    public void playContent(final int contentId, final int section, final int component, final Video video, final boolean rewind) {
        L.l4(contentId, section, component, rewind);
        // A null video leaves the current content untouched.
        if (video != null) {
            saveLastSelectedVideo(video);
            mVideoForPlayer = video;
            mStartTimeSec = 0;
            // A rewind starts from zero without continuing the earlier viewing; otherwise the
            // viewing continues.
            mContinueWatch = !rewind;
            refreshVideo();
        }
    }

    @Override
    public void playPrevContent() {
        final Video last = mLastSelectedVideo;
        // Nothing happens when there is no last video or when it is already the one playing.
        if (last != null && last != mVideoForPlayer) {
            mVideoForPlayer = last;
            mStartTimeSec = 0;
            refreshVideo();
        }
    }

    @Override
    public void continuePlayContent() {
        mIsPausedByUser = false;
        resume();
    }

    @Override
    public void reloadCurrentVideo(final int contentQuality, final int section, final int component,
                                   final boolean forceError, final boolean fromUser) {
        L.l4(contentQuality, forceError, fromUser);
        // Reloading resumes where the session is now. For example, at 754 seconds the content
        // restarts at 754 as a continued viewing.
        mStartTimeSec = getCurrentContentPosSec();
        mContinueWatch = true;
        mNeedToReload = true;
        refreshVideo();
    }

    @Override
    public VhsNextVideo getNextVideo() {
        // This base flow never offers a next video through this method.
        return null;
    }

    @Override
    public final void playNextContent() {
        final PlaybackSessionController session = mPlaybackSessionController;
        // The next video comes from the running session. Without a session or a next video,
        // playback finishes.
        final Video next = session != null ? session.mNextVideo : null;
        if (next != null) {
            saveLastSelectedVideo(next);
            mVideoForPlayer = next;
            mStartTimeSec = 0;
            refreshVideo();
        } else {
            onFinishPlayback(false);
        }
    }

    public final void onErrorReset() {
        mNeedToReload = false;
    }

    /**
     * This callback and the ones down to hideSkipButton only log at this level.
     */
    public final void onVideoWait(final boolean isWaiting, final int positionSec) {
        L.l5(isWaiting, positionSec);
    }

    public final void onThumbHappened(final boolean ok) {
        L.l5(ok);
    }

    public final void hidePreviewSpinner() {
        L.l5();
    }

    public final void onDownloadProgress(final int percent) {
        L.l5(percent);
    }

    public final void hideSkipButton() {
        L.l5();
    }

    public final void onMarathonSkipped(final boolean skipped, final boolean isRecap) {
        L.l4(skipped, isRecap);
    }

    public final void onSeekEnd(final int positionSec, final boolean ok) {
        if (mPositionListener != null) {
            // The reported position goes to the listener whether or not the seek succeeded.
            mPositionListener.onNewPositionSec(positionSec);
        }
    }

    // --- PlaybackFlowController

    @Override
    public void initContent(final InitData initData) {
        // Every field comes from the new InitData, so nothing from the previous content survives
        // except the session and controllers.
        mBaseAppVersion = initData.mBaseAppVersion;
        mCastAppVersion = initData.mCastAppVersion;
        mCastSubsiteId = initData.mCastSubsiteId;
        mVersionInfo = initData.mVersionInfo;
        mVideoForPlayer = initData.mVideoForPlay;
        mStartTimeSec = initData.mStartTimeSec;
        mContinueWatch = initData.mContinueWatch;
        mTrailerId = initData.mTrailerId;
        mCollectionVideos = initData.mCollectionVideos;
        mCollectionTitle = initData.mCollectionTitle;
        mOfflineFile = initData.mOfflineFile;
        mShowSplash = initData.mIsShowSplash;
        mShowAdv = initData.mIsShowAdv;
        mIsIntroduction = initData.mIsIntroduction;
        mIsAutoPlay = initData.mIsAutoPlay;
        // This must come after mOfflineFile is copied, because isOffline reads it to choose the
        // context kind.
        mRpcContext = createRpcContext(isOffline());
        mVideoDescriptor = null;
        // The descriptor request and the version lookup block, so they run on a worker and not on
        // the caller's thread.
        ThreadUtils.runOnWorker(this::loadDescriptor);
    }

    /**
     * Asks the server for the video's descriptor (its files), then tells the play listener that the
     * content is initialized and starts playing it once the service allows it.
     */
    public final void loadDescriptor() {
        final Video video = mVideoForPlayer;
        if (video == null) {
            // Nothing to load without a video.
            return;
        }
        // the player's arguments carry no version info when the navigator opened it online: the app's version is taken
        final MainComponent component = AppComponentHolder.getInstance().mMainComponent;
        if (mVersionInfo == null && component != null) {
            // blockingFirst waits on this worker thread for the provider's first value; the
            // version info is the pair's second element.
            mVersionInfo = component.versionInfoProvider().fromVersion().blockingFirst().second;
        }
        // Requests the trailer's id for trailers and the video's id otherwise. The stereo-only
        // preference defaults to false, and the signature keys belong to the base app version.
        final Pair<VideoDescriptor, ErrorObject> result = VideoDescriptorRetriever.getVideoDescriptor(isTrailer(),
                isTrailer() ? mTrailerId : video.id, mBaseAppVersion, null, mPreferencesManager.get("pref_player_only_stereo_sound", false),
                RequestSignatureKeysHolder.getKeys(mBaseAppVersion), false);
        // A failed request or a stale video ends here; the session is not started, and the error
        // is only logged.
        if (result.first == null || video != mVideoForPlayer) {
            L.l2("no descriptor", result.second);
            return;
        }
        mVideoDescriptor = result.first;
        // The descriptor's watch id replaces the context's, so statistics and getWatchId use the
        // server's id.
        if (mRpcContext != null && result.first.watchid != null) {
            mRpcContext.watchid = result.first.watchid;
        }
        // The start passed on is clamped to zero, for example -3 becomes 0. The playback type is
        // TRAILER first, then OFFLINE, then CONTENT.
        final VideoOutputData outputData = new VideoOutputData(mRpcContext, mVersionInfo, video, mOfflineFile, mTrailerId, null, mVideoDescriptor, false);
        // with the content's watch-else and episodes blocks from the service's factories (their repositories take the app version)
        final InitializedContentData contentData = new InitializedContentData(outputData, Math.max(0, mStartTimeSec), true, isRemote(), mCollectionTitle,
                isTrailer() ? PlaybackType.TRAILER : isOffline() ? PlaybackType.OFFLINE : PlaybackType.CONTENT, isOffline(), false, null,
                mWatchElseProviderFactory.getWatchElseProvider(mBaseAppVersion, video), mEpisodesProviderFactory.getEpisodesProvider(mBaseAppVersion, 0, null, video));
        // the service makes its media session on hearing it, which needs a looper: the main thread's
        mMainThreadHandler.post(() -> {
            // The flow may have been destroyed between the post and its run; then neither the
            // listener nor the session is touched.
            if (mIsDestroyed) {
                return;
            }
            if (mOnPlayListener != null) {
                mOnPlayListener.onInitialize(contentData);
            }
            // Runs after onInitialize, so the service has its content data before a session can
            // start.
            initializeIfNeeded();
        });
    }

    @Override
    public void initializeIfNeeded() {
        // Starts only when there is a video, no session yet, and playing after initialization is
        // allowed.
        if (mVideoForPlayer != null && mPlaybackSessionController == null && mPlayAfterInitialized) {
            mMainThreadHandler.post(new PlaybackFlowRunnable(this, 0));
            // startSession is synchronized and returns at once if a session exists, so repeated
            // calls start one session at most.
            startSession();
        }
    }

    /**
     * Builds the media adapter controller and the playback session for the loaded descriptor and
     * starts the session on the files the content settings choose.
     */
    public final synchronized void startSession() {
        final VideoDescriptor descriptor = mVideoDescriptor;
        // Without a descriptor or version info, or with a running session, there is nothing to
        // start.
        if (descriptor == null || mPlaybackSessionController != null || mVersionInfo == null) {
            return;
        }
        final MediaAdapterProvider adapterProvider = MediaAdapterRegistry.getInstance();
        MediaAdapterController adapterController = mMediaAdapterController;
        // An adapter left from an earlier session is reused with its listener and reload handler
        // as they are.
        if (adapterController == null) {
            adapterController = new MediaAdapterController(mContext, adapterProvider,
                    new LimitedBandwidthMeter(DefaultBandwidthMeter.getSingletonInstance(mContext)), mRemotePlayerAdapterProvider,
                    mRemoteDeviceController, 0, mVideoCacheProvider, mOkHttpProvider, mAbTestsManager);
            // The current surface goes in now; later surfaces come through setPlayerSurface.
            adapterController.mPlayerView = mPlayerView;
            // an expired stream url is reloaded from the current position with a fresh descriptor
            adapterController.mReloadVideoHandler = () -> reloadCurrentVideo(0, 0, 0, false, false);
            // the adapter tells the flow's session its states and checks that a prepared film starts
            adapterController.setOnStateChangedListener(this);
            // Published only after it is fully configured, since other threads read the volatile
            // field.
            mMediaAdapterController = adapterController;
        }
        if (mContentSettingsController == null) {
            mContentSettingsController = new ContentSettingsController(adapterProvider, null, mRemotePlayerAdapterProvider,
                    mRemoteDeviceController, mContext, mAbTestsManager);
        }
        // Picks the file, localization and subtitles to play from the player settings; a null
        // result means nothing in the descriptor is playable.
        final ContentSettingsController.ContentSource source = mContentSettingsController.select(mVersionInfo.PlayerSettings, descriptor, true, false, true);
        if (source == null) {
            L.l2("no playable file", descriptor);
            return;
        }
        final AppData appData = new AppData();
        // Both the app version and the base app version are the base version here.
        appData.appVersion = mBaseAppVersion;
        appData.baseAppVersion = mBaseAppVersion;
        appData.castAppVersion = mCastAppVersion;
        appData.castSubsite = mCastSubsiteId;
        // A missing device id provider leaves the id null instead of failing.
        appData.deviceId = mDeviceIdProvider != null ? mDeviceIdProvider.getDeviceUUID() : null;
        appData.versionInfo = mVersionInfo;
        // The start is clamped to zero, and a fresh StopWatch times this session alone.
        final PlaybackSessionController session = new PlaybackSessionController(mContext, appData, mContentSettingsController,
                adapterController, createImaController(mContext), mMraidPlayer, mRemoteDeviceController, descriptor, mVideoForPlayer,
                mRpcContext, createStatistics(isOffline(), false), Math.max(0, mStartTimeSec), mContinueWatch, mShowAdv,
                getRpcAdvContextFactory(), getDatabaseFactory(), mTrailerId, 0, null, null, 0, new StopWatch(), mServerTimeProvider, false);
        // The flow itself takes the session's control, error, speed, ad, event and offline format
        // callbacks.
        session.mControllerListener = this;
        session.mReloadErrorListener = this;
        session.mMediaPlayerErrorListener = this;
        session.mOnPlaybackSpeedChangedListener = this;
        session.mOnAdvEndedListener = this;
        session.mOnAdvStartListener = this;
        session.mPlaybackEventListener = this;
        session.mOfflineFileBadFormatListener = this;
        session.mConnectionChecker = mCallbacks;
        // The service's listeners are copied as they are now, null included.
        session.mPlaybackListener = mPlaybackListener;
        session.mOnPlaybackStartedListener = mOnPlaybackStartedListener;
        session.mOnPlayStateChangedListener = mOnPlayStateChangedListener;
        session.mOnVideoSizeUpdateListener = mOnVideoSizeUpdateListener;
        session.mOnSingleEndBufferingListener = mOnSingleEndBufferingListener;
        session.mOnCurrentAdvClickListener = mOnCurrentAdvClickListener;
        // The watcher and the session point at each other, and the flow keeps the watcher too.
        final PlaybackWatcher watcher = new PlaybackWatcher(adapterController, new PlaybackFlowLoaderHandler(this));
        watcher.mSessionController = session;
        session.mPlaybackWatcher = watcher;
        mPlaybackWatcher = watcher;
        // Cleared before publishing, so the splash hide for this session is not blocked by the
        // previous one.
        mSplashHidFired = false;
        // The volatile write comes after all wiring, so threads that see the session see it fully
        // set up.
        mPlaybackSessionController = session;
        final MediaFile mediaFile = source.mediaFile;
        // An empty array stands for no subtitles, so the start never gets null.
        final Subtitle[] subtitles = source.localization != null && source.localization.subtitles != null ? source.localization.subtitles : new Subtitle[0];
        // The URL uses the localization the settings controller selected.
        final VideoUrl videoUrl = mediaFile.makeVideoUrl(null, mContentSettingsController.mCurrentLocalizationId, null, false, false, -1);
        // The start runs on the session's queue; the position is read from the session when the
        // queued task runs.
        session.enque(() -> session.startInner(true, mediaFile, videoUrl, source.selectedSubtitlesPos, subtitles, session.mCurrentPlayingSec));
        // if no splash hide arrives within 10 seconds, the start goes on without it
        mMainThreadHandler.postDelayed(new PlaybackStateRunnable(this, new AtomicBoolean(), session, adapterController,
                mVideoForPlayer.id), 10_000);
        // Called after the session is published, because fireOnContentSettings returns early
        // without one.
        fireOnContentSettings();
    }

    @Override
    public void refreshVideo() {
        // Only the title refresh listener hears of it; the flags set before a call stay for
        // whoever reads them.
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onTitleRefresh(mVideoForPlayer);
        }
    }

    @Override
    public void playOrPause(final boolean play) {
        // the player service hands true for each press of play/pause: a playing film pauses, any other resumes
        final MediaAdapterController adapterController = mMediaAdapterController;
        // play false always pauses. play true pauses a playing film and resumes anything else, for
        // example a paused film or one with no adapter yet.
        if (play && (adapterController == null || !adapterController.isPlaying())) {
            mIsPausedByUser = false;
            resume();
        } else {
            mIsPausedByUser = true;
            pause();
        }
    }

    @Override
    public void resumeIfNotPausedByUser(final boolean ignoreOfiiceOrientation) {
        // Windows and call ends resume through here, so a pause the user chose is kept.
        if (!mIsPausedByUser) {
            resume();
        }
    }

    @Override
    public void resume() {
        final PlaybackSessionController session = mPlaybackSessionController;
        // While suspended, resume does nothing.
        if (session != null && !mIsSuspended) {
            session.resumeInner();
        }
    }

    @Override
    public void pause() {
        final PlaybackSessionController session = mPlaybackSessionController;
        if (session != null) {
            session.pauseInner();
        }
    }

    @Override
    public void setNeedToStartPaused(final boolean value) {
        mNeedToStartPaused = value;
    }

    @Override
    public void setPlayAfterInitialized(final boolean isAllow) {
        mPlayAfterInitialized = isAllow;
    }

    @Override
    public void stopPlayback() {
        final PlaybackSessionController session = mPlaybackSessionController;
        // The field is cleared before stop, so callbacks arriving during the stop see no session.
        mPlaybackSessionController = null;
        if (session != null) {
            session.stop(true);
        }
    }

    @Override
    public void handleDestroy() {
        // Set first so that the posted initialization and onFinishPlayback do nothing afterwards.
        mIsDestroyed = true;
        mMainThreadHandler.removeCallbacks(mSelfCheckRunnable);
        mMainThreadHandler.removeCallbacks(mSelfCheck2Runnable);
        stopPlayback();
        final MediaAdapterController adapterController = mMediaAdapterController;
        mMediaAdapterController = null;
        if (adapterController != null) {
            // The adapter is destroyed after its session is stopped.
            adapterController.destroy();
        }
        if (mRemoteDeviceController != null) {
            mRemoteDeviceController.removeOnDeviceEventsListener(this);
        }
    }

    @Override
    public void reset() {
        // Keeps the adapter, the content settings and the loaded content, so a new session can
        // start from the same descriptor.
        stopPlayback();
        mSplashHidFired = false;
        mIsPausedByUser = false;
        mNeedToReload = false;
    }

    @Override
    public void onFinishPlayback(final boolean isFatalError) {
        L.l4(isFatalError);
        // After destroy this finish is ignored.
        if (!canFinishPlayback()) {
            return;
        }
        stopPlayback();
    }

    @Override
    public void onLock() {
        // Only recorded; locking does not pause playback here.
        mIsLocked = true;
    }

    @Override
    public void onUnlock() {
        mIsLocked = false;
    }

    @Override
    public void onWindowPause() {
        // Pauses without marking a user pause, so onWindowResume can resume.
        mIsWindowPaused = true;
        pause();
    }

    @Override
    public void onWindowResume() {
        mIsWindowPaused = false;
        resumeIfNotPausedByUser(false);
    }

    @Override
    public void onPhoneCallStarted() {
        final PlaybackSessionController session = mPlaybackSessionController;
        // Whether content was playing decides whether the call's end resumes.
        mPausedByPhoneCall = session != null && session.isPlayingContent();
        pause();
    }

    @Override
    public void onPhoneCallFinished() {
        // Resumes only if the call paused playing content, and then only when the user had not
        // paused.
        if (mPausedByPhoneCall) {
            mPausedByPhoneCall = false;
            resumeIfNotPausedByUser(false);
        }
    }

    /**
     * Device availability changes do not affect the flow.
     */
    @Override
    public void onDeviceAvailable() {
    }

    @Override
    public void onDeviceUnavailable() {
    }

    @Override
    public void onDeviceConnected() {
        // playback moves to the cast device: the local session starts again on it
        mNeedToReload = true;
        refreshVideo();
    }

    @Override
    public void onDeviceConnectedError() {
    }

    @Override
    public void onDeviceDisconnected(final RemoteDevice device) {
        // On disconnect, playback moves back from the cast device the same way a connect moves it
        // there.
        mNeedToReload = true;
        refreshVideo();
    }

    @Override
    public void onDeviceOrientationChanged() {
    }

    @Override
    public void onPlayerOrientationChanged() {
    }

    @Override
    public void seekTo(final float pos, final boolean fullOnly) {
        final MediaAdapterController adapterController = mMediaAdapterController;
        if (adapterController != null) {
            // The position is passed to the adapter unchanged; nothing happens without an adapter.
            adapterController.seekTo(pos, fullOnly);
        }
    }

    @Override
    public void seekToMs(final int positionMs, final boolean fromUser) {
        final MediaAdapterController adapterController = mMediaAdapterController;
        if (adapterController != null) {
            // Negative positions are clamped to zero.
            adapterController.seekToMsec(Math.max(0, positionMs), false, false, false, false, false);
        }
    }

    @Override
    public void fastForward() {
        // Ten-second jump. For example, rewind at 5000 ms asks for -5000, which seekToMs clamps to
        // 0.
        seekBySec(10);
    }

    @Override
    public void rewind() {
        seekBySec(-10);
    }

    private void seekBySec(final int deltaSec) {
        final MediaAdapterController adapterController = mMediaAdapterController;
        if (adapterController != null) {
            // The jump is measured from the adapter's current position.
            seekToMs(adapterController.getCurrentPositionMs() + deltaSec * 1000, true);
        }
    }

    @Override
    public void setSubtitlesFile(final Subtitle file) {
        if (mContentSettingsController != null) {
            // Subtitles change without setting the reload flag, unlike localization and quality.
            mContentSettingsController.setCurrentSubtitles(file, true);
        }
    }

    @Override
    public void setLocalization(final DescriptorLocalization localization) {
        if (mContentSettingsController != null) {
            // A new localization needs other files, so the reload flag is set.
            mContentSettingsController.setCurrentLocalization(localization, true, true);
            mNeedToReload = true;
            refreshVideo();
        }
    }

    @Override
    public void setQuality(final Quality quality) {
        if (mContentSettingsController != null) {
            // A new quality needs another file, so the reload flag is set.
            mContentSettingsController.setCurrentQuality(quality);
            mNeedToReload = true;
            refreshVideo();
        }
    }

    @Override
    public void saveLastSelectedVideo(final Video video) {
        mLastSelectedVideo = video;
    }

    @Override
    public Video getLastSelectedVideo() {
        return mLastSelectedVideo;
    }

    @Override
    public void setMarathonModeEnabled(final boolean isAvailable, final boolean enabled) {
        // Both flags are stored for later sessions; the running session gets their combination, on
        // only when both are true.
        mIsMarathonAvailable = isAvailable;
        mIsMarathonEnabled = enabled;
        final PlaybackSessionController session = mPlaybackSessionController;
        if (session != null) {
            session.setMarathonModeEnabled(isAvailable && enabled);
        }
    }

    @Override
    public void setPlaybackSpeed(final float speed, final int speedIndex) {
        // The speed is only stored here; the session is not told.
        mPlaybackSpeed = speed;
        mPlaybackSpeedIndex = speedIndex;
    }

    @Override
    public int getPlaybackSpeedIndex() {
        return mPlaybackSpeedIndex;
    }

    @Override
    public void resetNeedToReload() {
        mNeedToReload = false;
    }

    @Override
    public void setNextDescriptorRpcContextPair(final Pair<String, String> descriptorRpcContextPair) {
        mNextDescriptorRpcContextPair = descriptorRpcContextPair;
    }

    @Override
    public void setSuspendedState(final boolean isSuspended) {
        // Suspending pauses, but ending the suspension does not resume by itself.
        mIsSuspended = isSuspended;
        if (isSuspended) {
            pause();
        }
    }

    @Override
    public void setMraidPlayer(final MraidPlayer mraidPlayer) {
        // Stored for later sessions and passed to the running one.
        mMraidPlayer = mraidPlayer;
        final PlaybackSessionController session = mPlaybackSessionController;
        if (session != null) {
            session.setMraidPlayer(mraidPlayer);
        }
    }

    @Override
    public boolean isInRestrictSettingsState() {
        // Only setRestrictedSettingsState changes it, to true; nothing in this class clears it.
        return mIsRestrictedSettingsState;
    }

    @Override
    public void setRestrictedSettingsState() {
        mIsRestrictedSettingsState = true;
    }

    @Override
    public void onPictureInPicture(final boolean isInPictureInPictureMode) {
        mIsPictureInPicture = isInPictureInPictureMode;
    }

    @Override
    public void fireOnContentSettings() {
        L.l4(mContentSettingsListener);
        // the service keeps the session's settings and hands them to each of its delegates (the player's views)
        final BasePlayerService listener = mContentSettingsListener;
        final VideoDescriptor descriptor = mVideoDescriptor;
        // Nothing to send before a descriptor and a session exist, or when no service listens.
        if (listener == null || descriptor == null || mPlaybackSessionController == null) return;
        // The settings provider is rebuilt from the current video and the descriptor's
        // localizations every time.
        listener.mPlaybackData.mHolderSettingsProvider = new HolderSettingsProvider(0, mVersionInfo, mVideoForPlayer, descriptor.localizations, mContext.getResources());
        listener.mPlaybackData.mContentSettingsController = mContentSettingsController;
        listener.notifyCachedContentSettings();
    }

    @Override
    public void setPlayerSurface(final PlayerView playerView) {
        mPlayerView = playerView;
        final MediaAdapterController adapterController = mMediaAdapterController;
        if (adapterController != null) {
            adapterController.mPlayerView = playerView;
        }
    }

    @Override
    public void saveInstanceState(final Bundle outState) {
        // The saved position is the session's current one, always as a continued viewing; without
        // a session it is 0.
        if (mInstanceStateSaver != null) {
            mInstanceStateSaver.saveVideoForPlayer(outState, mVideoForPlayer);
            mInstanceStateSaver.saveOfflineFile(outState, mOfflineFile);
        }
        saveStartTimeAndContinueWatch(outState, getCurrentContentPosSec(), true);
    }

    @Override
    public void restoreInstanceState(final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Missing keys keep the values that initContent set.
            mStartTimeSec = savedInstanceState.getInt(KEY_START_TIME, mStartTimeSec);
            mContinueWatch = savedInstanceState.getBoolean(KEY_CONTINUE_WATCH, mContinueWatch);
        }
    }

    @Override
    public void handleAdvClick() {
        // An ad click pauses playback so the ad's dialog can open.
        pauseToAdvDialog();
    }

    @Override
    public void pauseToAdvDialog() {
        pause();
    }

    @Override
    public void skipAdv() {
        final PlaybackSessionController session = mPlaybackSessionController;
        if (session != null) {
            // Stops the session's ads; nothing happens without a session.
            session.stopAdvs();
        }
    }

    // --- statistics: each user action is handed to the statistics listener with the flow's context

    private boolean hasStatistics() {
        // Needed by the events that read mVersionInfo.parameters, which would fail on a null
        // version info.
        return mActionsStatisticsListener != null && mVersionInfo != null;
    }

    @Override
    public void showReportProblemDialogIfNeeded(final boolean needReport) {
        // Only logged; no dialog is shown here.
        L.l4(needReport);
    }

    @Override
    public void onSkipButtonShowed(final String id) {
        // The fourth argument is null for both skip button events.
        if (mActionsStatisticsListener != null) {
            mActionsStatisticsListener.onSkipButtonShowed(mVideoForPlayer, mTrailerId, mObjectType, null, id);
        }
    }

    @Override
    public void onSkipButtonClicked(final String id) {
        if (mActionsStatisticsListener != null) {
            mActionsStatisticsListener.onSkipButtonClicked(mVideoForPlayer, mTrailerId, mObjectType, null, id);
        }
    }

    @Override
    public void onAdControlsShowed(final String id) {
        if (mActionsStatisticsListener != null) {
            // The ad controls event carries the full-screen state and the id it was given.
            mActionsStatisticsListener.onAdControlsShowed(mVideoForPlayer, mTrailerId, mObjectType, mIsFullscreen, id);
        }
    }

    @Override
    public void onSubscriptionButtonClicked(final String id) {
        if (mActionsStatisticsListener != null) {
            mActionsStatisticsListener.onSubscriptionButtonClicked(mVideoForPlayer, mTrailerId, mObjectType, mIsFullscreen, id);
        }
    }

    @Override
    public void onEpisodesClosed(final String method) {
        // Closing the episodes and watch-else blocks is only logged.
        L.l5(method);
    }

    @Override
    public void onWatchElseClosed(final String method) {
        L.l5(method);
    }

    @Override
    public void onEpisodesScrolled(final int watchAtSameNumber, final String titleEpisodes, final ArrayList serialsData) {
        if (mActionsStatisticsListener != null) {
            // Reports the episodes block impression with whether marathon is available.
            mActionsStatisticsListener.onSeasonCollectionSectionImpression(mVideoForPlayer, mTrailerId, mObjectType,
                    mIsMarathonAvailable, serialsData, watchAtSameNumber, titleEpisodes);
        }
    }

    @Override
    public void onWatchElseScrolled(final String titleWatchElse, final Pair<Integer, Integer>[] data) {
        // The watch-else events also carry the watch id, the end screen variant and the quality
        // key.
        if (hasStatistics()) {
            mActionsStatisticsListener.similarBlockSectionImpression(mVideoForPlayer, mTrailerId, mObjectType, getWatchId(),
                    mVersionInfo.parameters.endscreen_variant, getCurrentQualityKeyForEvents(), titleWatchElse, data,
                    mIsFullscreen, mIsAutoPlay);
        }
    }

    @Override
    public void onMarathonButtonShowed(final boolean isLandscape) {
        L.l5(isLandscape);
    }

    @Override
    public void onMarathonButtonClicked() {
        if (hasStatistics()) {
            // Reports the inverse of the current marathon flag.
            mActionsStatisticsListener.onMarathonButtonClicked(mVideoForPlayer, mTrailerId, mObjectType, getWatchId(),
                    mVersionInfo.parameters.endscreen_variant, getCurrentQualityKeyForEvents(), !mIsMarathonEnabled);
        }
    }

    @Override
    public void onEpisodeClick(final Video clickedVideo, final int judgeNumberVideo, final String titleBlock) {
        if (mActionsStatisticsListener != null) {
            // The episode poster event carries the clicked video and its number within the block.
            mActionsStatisticsListener.onEpisodePosterClick(mVideoForPlayer, mTrailerId, mObjectType, mIsFullscreen,
                    clickedVideo, judgeNumberVideo, titleBlock);
        }
    }

    @Override
    public void onWatchElseClick(final Video clickedVideo, final int judgeNumberVideo, final String titleBlock) {
        if (hasStatistics()) {
            mActionsStatisticsListener.similarPosterClick(mVideoForPlayer, mTrailerId, mObjectType, getWatchId(),
                    mVersionInfo.parameters.endscreen_variant, titleBlock, clickedVideo, judgeNumberVideo,
                    getCurrentQualityKeyForEvents(), mIsFullscreen, mIsAutoPlay);
        }
    }

    @Override
    public void onSettingsSoundsOpen(final int prevVolume) {
        if (mActionsStatisticsListener != null) {
            // True when the volume changed since the dialog opened: for example, opened at 5 with
            // mVolume now 7 gives true.
            mActionsStatisticsListener.onSettingsSoundsOpen(mTrailerId, mCurrentQualityTab, getWatchId(), mVideoForPlayer,
                    prevVolume != mVolume);
        }
    }

    @Override
    public void onQualitiesSoundClosed(final int prevVolume) {
        if (mActionsStatisticsListener != null) {
            mActionsStatisticsListener.onQualitiesSoundsClosed(mTrailerId, mCurrentQualityTab, getWatchId(), mVideoForPlayer,
                    prevVolume != mVolume);
        }
    }

    @Override
    public void onQualityTabClicked(final int qualityTab) {
        // Remembered so that the sound settings events report the tab last chosen.
        mCurrentQualityTab = qualityTab;
    }

    @Override
    public void onVolumeChanged(final int volume) {
        // Stored before reporting, so the settings events compare with this value.
        mVolume = volume;
        if (mActionsStatisticsListener != null) {
            mActionsStatisticsListener.onVolumeChanged(mTrailerId, volume, mObjectType, mVideoForPlayer, mIsFullscreen);
        }
    }

    @Override
    public void onForceHorizontalClicked() {
        // The forced horizontal click is only logged.
        L.l5();
    }

    @Override
    public void onTipGuideShown(final String nameTip) {
        // The tip guide events carry the tip's name; closing adds the variant.
        if (mActionsStatisticsListener != null) {
            mActionsStatisticsListener.onTipGuideShown(mVideoForPlayer, mTrailerId, mObjectType, mIsFullscreen, nameTip);
        }
    }

    @Override
    public void onTipGuideClosed(final String nameTip, final String variant) {
        if (mActionsStatisticsListener != null) {
            mActionsStatisticsListener.onTipGuideClosed(mVideoForPlayer, mTrailerId, mObjectType, mIsFullscreen, nameTip, variant);
        }
    }

    @Override
    public void onRestrictedSettingsSelected(final String settingName) {
        if (mActionsStatisticsListener != null) {
            // Reports which restricted setting the user picked.
            mActionsStatisticsListener.onRestrictedSettingsSelected(mVideoForPlayer, mTrailerId, mObjectType, mIsFullscreen, settingName);
        }
    }

    @Override
    public void onForwardButtonClicked() {
        if (mActionsStatisticsListener != null) {
            mActionsStatisticsListener.onForwardButtonClicked(mTrailerId, mObjectType, mVideoForPlayer, mIsFullscreen);
        }
    }

    @Override
    public void onBackButtonClicked(final boolean isFullscreen) {
        if (mActionsStatisticsListener != null) {
            // Reports the full-screen state passed in, not the stored one.
            mActionsStatisticsListener.onBackButtonClicked(mVideoForPlayer, mTrailerId, mObjectType, isFullscreen, mIsAutoPlay);
        }
    }

    @Override
    public void onFullscreenButtonClicked(final boolean isFullscreen) {
        // Stored first, so later events report the new state.
        mIsFullscreen = isFullscreen;
        if (mActionsStatisticsListener != null) {
            mActionsStatisticsListener.onFullscreenButtonClicked(mTrailerId, mObjectType, mVideoForPlayer, isFullscreen);
        }
    }
}
