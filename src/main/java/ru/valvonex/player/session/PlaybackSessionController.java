/*
 * Runs one playback session of a video: it tracks the content position, the pause, seek and
 * start-waiting flags and a stopwatch of watch time, and moves the session stage between ad blocks
 * and content. Most work runs as tasks on the session's own HandlerThread through enque; media
 * player callbacks installed by initListeners, Ticker ticks, splash and ad-block events all post
 * there. startInner restarts the ticker and ad blocks, then either plays a preroll or calls
 * playContentInner, which may show the splash and then hands the URL to the media player through
 * playContentInnerNotNotify. setStage pushes the stage and view mode to the flow controller's
 * delegates. stop and destroy reset this state, and once destroy clears the controller listener,
 * isDestroyed turns true and setStage stops acting.
 */
package ru.valvonex.player.session;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import ru.valvonex.adv.RpcAdvContextFactory;
import ru.valvonex.appcore.entity.ServerTimeProvider;
import ru.valvonex.logging.DeviceParametersLogger;
import ru.valvonex.logging.L;
import ru.valvonex.models.IAdvDatabase;
import ru.valvonex.models.Property;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.adv.AdvBlockType;
import ru.valvonex.models.adv.AdvProblemContext;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.DescriptorMarker;
import ru.valvonex.models.content.DescriptorSkipType;
import ru.valvonex.models.content.Image;
import ru.valvonex.models.content.Subtitle;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.files.VideoUrl;
import ru.valvonex.models.pele.Pele;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.player.adapter.BufferingListener;
import ru.valvonex.player.adapter.OnBufferingUpdateListener;
import ru.valvonex.player.adapter.MediaAdapter;
import ru.valvonex.player.adapter.MediaAdapterController;
import ru.valvonex.player.adapter.ControllerCommandRunnable;
import ru.valvonex.player.adapter.OnCompletionListener;
import ru.valvonex.player.adapter.OnErrorListener;
import ru.valvonex.player.adapter.OnPreparedListener;
import ru.valvonex.player.adapter.OnStartPreparingListener;
import ru.valvonex.player.adapter.PlaybackListener;
import ru.valvonex.player.adapter.SeekListener;
import ru.valvonex.player.adv.AdvBlock;
import ru.valvonex.player.adv.AdvBlockListener;
import ru.valvonex.player.adv.AdvWrapper;
import ru.valvonex.player.adv.MraidPlayer;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.player.controller.PlayerControllerDelegate;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.flow.PlaybackFlowCallbacks;
import ru.valvonex.player.flow.PlaybackSessionListener;
import ru.valvonex.player.flow.InitializedContentData;
import ru.valvonex.player.flow.PlaybackFlowController;
import ru.valvonex.player.flow.PlayerSplashController;
import ru.valvonex.player.ima.ImaController;
import ru.valvonex.player.model.AppData;
import ru.valvonex.player.model.PlaybackEvent;
import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.service.BasePlayerService;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.statistics.TnsVideoStatistics;
import ru.valvonex.statistics.VideoStatistics;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.NamedThreadFactory;
import ru.valvonex.tools.StopWatch;
import ru.valvonex.tools.Ticker;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.NetworkUtils;
import ru.valvonex.utils.ThreadUtils;

/**
 * Ad-block, ad-error, IMA state, tick, load and splash callbacks all land on this one object, and
 * most handlers move their work onto the session queue with enque before touching state.
 */
public class PlaybackSessionController implements AdvBlockListener, AdvProblemContext.AdvErrorListener,
        PlaybackInfoProvider.OnPlaybackStateChangedListener, Ticker.OnTickListener,
        MediaAdapterController.OnLoadListener, PlayerSplashController.OnSplashListener {

    /**
     * Limits used by correctStopWatch: a gap under 50 ms between expected and reported position is
     * ignored, a gap under 3000 ms is folded into the stopwatch, and a larger one is treated as a
     * seek. playContentInnerNotNotify uses the 3000 ms limit again when it resumes from a stopped
     * position.
     */
    private static final int CONTENT_CORRECTION_THRESHOLD_MS = 50,
            SEEK_POSITION_CORRECT_THRESHOLD_MS = 3000;

    /**
     * Keyed by AdvBlockType ordinal; both POSTROLL_PAUSE and POSTROLL map to the POSTROLL stage.
     * SparseArray.get returns null for an ordinal that was not put, and onStartAdv and
     * pauseContentAndStartAdvBlock pass the result straight to setStage.
     */
    public static final SparseArray<SessionStage> BLOCK_TYPE_TO_STAGE_MAP;

    static {
        new SparseArray<AdvBlockType>() {
            {
                put(SessionStage.PREROLL.ordinal(), AdvBlockType.PREROLL);
                put(SessionStage.MIDROLL.ordinal(), AdvBlockType.MIDROLL);
                put(SessionStage.PAUSEROLL.ordinal(), AdvBlockType.PAUSEROLL);
                put(SessionStage.POSTROLL.ordinal(), AdvBlockType.POSTROLL_PAUSE);
            }
        };
        BLOCK_TYPE_TO_STAGE_MAP = new SparseArray<SessionStage>() {
            {
                put(AdvBlockType.PREROLL.ordinal(), SessionStage.PREROLL);
                put(AdvBlockType.MIDROLL.ordinal(), SessionStage.MIDROLL);
                put(AdvBlockType.PAUSEROLL.ordinal(), SessionStage.PAUSEROLL);
                put(AdvBlockType.POSTROLL_PAUSE.ordinal(), SessionStage.POSTROLL);
                put(AdvBlockType.POSTROLL.ordinal(), SessionStage.POSTROLL);
            }
        };
    }

    @NonNull
    public final AppData mAppData;
    @NonNull
    public final Context mContext;
    @NonNull
    public final VideoDescriptor mVideoDescriptor;
    @NonNull
    public final Video mVideo;
    @NonNull
    public final RpcContext mRpcContext;
    /**
     * Built once in the constructor: an episode of a compilation gets a formatted title, any other
     * video uses its own title.
     */
    @NonNull
    public final String mTitle;
    @NonNull
    public final VideoStatistics mStatistics;
    @Nullable
    public final String mPosterUrl;
    @Nullable
    public final String mThumbUrl;
    @Nullable
    public TnsVideoStatistics mTnsStatistics;
    @Nullable
    public final String mAdditionalDataType;
    /**
     * When greater than 0 this id replaces the video id as the media id passed to the player and
     * as the object id of playback events.
     */
    public final int mTrailerId;
    public final int mBroadcastId;

    public volatile PlaybackFlowCallbacks mConnectionChecker = null;

    /**
     * mHandler runs on mHandlerThread's looper, so tasks from enque run one at a time in posting
     * order. destroy sets both to null, and enque then drops every later task.
     */
    public HandlerThread mHandlerThread;
    public Handler mHandler;
    /**
     * Started in the constructor and handed to AdvWrapper; destroy quits it.
     */
    public HandlerThread mAdvWaitHandlerThread;

    /**
     * Created only when the session has ads and the descriptor's pele is supported. onLoad sets it
     * to null when a loaded block cannot play, and destroy clears it; code that reads it checks
     * for null first.
     */
    public AdvWrapper mAdvWrapper;
    public ImaController mImaController;
    @NonNull
    public final ContentSettingsController mContentSettingsController;
    @NonNull
    public final MediaAdapterController mMediaPlayer;
    @NonNull
    public final MraidPlayer mMraidPlayer;
    @NonNull
    public final RemoteDeviceController mRemoteDeviceController;
    @NonNull
    public final ServerTimeProvider mTimeProvider;
    public final boolean mShiftedStartTimeByMarathon;

    /**
     * Written by setStage, stop and destroy. Many paths branch on isContentStage or isAdvStage, so
     * a stale value here changes which branch pause, completion and tick handling take.
     */
    @NonNull
    public volatile SessionStage mSessionStage = SessionStage.NONE;
    public volatile Adv.AdvType mAdvType = null;
    public volatile boolean mIsPaused = false,
            mIsUserPaused = false;
    /**
     * Incremented each time startInner goes straight to content instead of an ad block.
     */
    public volatile int mToken = 0;
    public boolean mIsSuspended = false;
    public volatile int mCurrentPlayingSec = 0; // позиция до остановки плеера: обновляется событиями активного плеера или флагом continue_watch
    /**
     * Moved forward only by a one-second step in setContentPositionSeconds, so after a jump it
     * still holds the last second reached by normal playback.
     */
    public volatile int mContentPositionBeforeSeekSec = 0;
    public volatile boolean mContinueWatch = false;
    public AdvBlock mCurrentAdvBlock = null;
    public AdvBlockType mCurrentAdvBlockType = null;
    public boolean mActualAdvStarted;
    @NonNull
    public final StopWatch mStopWatch;
    public long mBufferingTimeMs = 0,
            mLastBufferingMs = 0;
    @Nullable
    public MediaFile mMediaFile;
    public VideoUrl mVideoUrl;
    public Subtitle[] mSubtitles;
    public int mDuration;
    public volatile long mStartBufferingTs = -1, // -1 в случае, если буферизация не ведется
            mEndBufferingTs = -1;
    /**
     * mWaitingForStart is set when content is handed to the player and cleared by
     * startAfterPreparedAndSplashHidden, stop or destroy. mIsFinished is set by onWatchEnd and
     * makes the prepared, completion and tick handlers return early.
     */
    public volatile boolean mWaitingForStart = false,
            mWaitingForSeek = false,
            mIsFinished = false,
            mIsShowedEndscreen = false;
    /**
     * Set by onSplashHid; until then the prepared listener does not start playback.
     */
    public volatile boolean mSplashHidFired = false;
    /**
     * Reset to 0 by setContentPositionSeconds once playback has advanced cleanly for several
     * seconds after an error.
     */
    public volatile int mPlayAttemptCount = 0;
    public int mCreditsBeginTimeSec;
    public boolean mWasPausedBeforeSuspend = false;
    public boolean mWasError;
    public boolean mWasPausedWhileBuffering;
    public int mLastPlaybackInfoSec;

    public volatile BasePlayerService mPlaybackListener = null;

    public volatile BasePlaybackFlowController mControllerListener = null;

    public volatile BasePlayerService mOnPlaybackStartedListener = null;
    public volatile BasePlayerService mOnPlayStateChangedListener = null;

    public volatile BasePlaybackFlowController mReloadErrorListener = null;
    public volatile BasePlaybackFlowController mMediaPlayerErrorListener = null;

    public volatile BasePlaybackFlowController mOnPlaybackSpeedChangedListener;
    public volatile BasePlaybackFlowController mOnAdvEndedListener;
    public volatile BasePlaybackFlowController mOnAdvStartListener;
    public volatile BasePlaybackFlowController mPlaybackEventListener = null;
    public volatile PlaybackSessionListener mOnAbrQualityChangedListener = null;
    public volatile BasePlaybackFlowController mOfflineFileBadFormatListener = null;
    public volatile PlaybackWatcher mPlaybackWatcher = null;

    public volatile BasePlayerService mOnVideoSizeUpdateListener;

    public volatile BasePlayerService mOnSingleEndBufferingListener = null;

    public volatile ContentPositionListener mContentPositionListener = null;

    public volatile BasePlayerService mOnCurrentAdvClickListener = null;

    public volatile PlaybackListener mProxyPlaybackListener;

    public volatile VideoWaitTimer.OnVideoWaitListener mOnVideoWaitListener;

    public volatile OnPreparedListener mOnPreparedListener;
    public volatile OnCompletionListener mOnCompletionListener;
    public volatile OnStartPreparingListener mOnStartPreparingListener;
    public volatile OnBufferingUpdateListener mOnBufferingUpdateListener;
    public volatile MediaAdapterController.OnStartSeekingListener mOnStartSeekingListener;
    public volatile MediaAdapterController.OnResumeCommandListener mOnResumeCommandListener;
    public volatile MediaAdapterController.OnPauseCommandListener mOnPauseCommandListener;
    public volatile OnErrorListener mOnErrorListener;

    public volatile BufferingListener mBufferingListener;
    /**
     * mLastErrorTs is -1 while no error is pending; mNoErrorTicks counts consecutive one-second
     * position steps and falls to 0 on any jump.
     */
    public long mLastErrorTs = -1,
            mNoErrorTicks = 0;

    public volatile SeekListener mSeekListener;

    /**
     * mPositionStoppedMs is -1 when no stopped position is saved. mStartPositionDeltaMs is the
     * content position the stopwatch counts from, so the expected position is
     * mStartPositionDeltaMs + mSeekPositionDeltaMs + elapsed stopwatch time.
     */
    public int mPositionStoppedMs = -1,
            mStartPositionDeltaMs = 0;
    public long mPositionOnStartBuffering = -1;

    /**
     * Read and cleared by consumeNeedToStartPaused, so a start-paused request holds for one start
     * only.
     */
    public boolean mNeedToStartPaused = false;

    public int mLastAbrQualityVideoIndex = -1;
    public int mLastAbrQualityAudioIndex = -1;

    public int mSelectedSubtitlesPos = -1;

    public int mLastPositionSecRounded = -1;
    /**
     * -1 while no skip marker is on screen; otherwise the stopwatch second at which the skip
     * button first appeared, used to keep the controls visible for 8 seconds.
     */
    public int mShowSkipWithoutControlsWatchTimeSeconds;

    public int mStartSeekToTimeSec;
    /**
     * Adds up the position jumps that correctStopWatch attributes to seeks; onTick sets it to 0
     * outside the content stage. mAwaitSeekHappenedTs holds the tick time of the last tick after a
     * seek, or -1.
     */
    public volatile int mSeekPositionDeltaMs = 0;
    public volatile long mAwaitSeekHappenedTs = -1;
    public boolean mIsMarathonMode;
    public boolean mIsWaitingMarathonSeek;
    /**
     * mIsMarathonTransitionInProgress makes applySkipAndMarathon report a marathon skip once;
     * mIsEnqueuedSkipByMarathon does the same for setMarathonModeEnabled; mLockMarathonAfterSeek
     * suppresses the marathon skip until a non-marathon match or no match clears it.
     */
    public volatile boolean mIsMarathonTransitionInProgress,
            mIsEnqueuedSkipByMarathon,
            mLockMarathonAfterSeek,
            mIsInPictureInPictureMode;
    public volatile boolean mPreloadedNextContent;
    public Video mNextVideo;

    /**
     * Stores the collaborators, builds the title, starts the session and ad-wait threads and, when
     * hasAdv is true, wires IMA and the ad wrapper. sessionStageSec becomes the starting content
     * second and continueWatch decides later whether the splash and start statistics run.
     */
    public PlaybackSessionController(@NonNull final Context context,
                                     @NonNull final AppData appData,
                                     @NonNull final ContentSettingsController contentSettingsController,
                                     @NonNull final MediaAdapterController mediaPlayer,
                                     @Nullable final ImaController imaController,
                                     @NonNull final MraidPlayer mraidPlayer,
                                     @NonNull final RemoteDeviceController remoteDeviceController,
                                     @NonNull final VideoDescriptor videoDescriptor,
                                     @NonNull final Video video,
                                     @NonNull final RpcContext rpcContext,
                                     @NonNull final VideoStatistics videoStatistics,
                                     final int sessionStageSec,
                                     final boolean continueWatch,
                                     final boolean hasAdv,
                                     @NonNull final RpcAdvContextFactory rpcAdvContextFactory,
                                     @Nullable final IAdvDatabase.Factory advDatabaseFactory,
                                     final int trailerId,
                                     final int broadcastId,
                                     @Nullable final String additionalDataType,
                                     @Nullable final TnsVideoStatistics tnsStatistics,
                                     final int creditsBeginTimeSec,
                                     @NonNull final StopWatch stopWatch,
                                     @NonNull final ServerTimeProvider timeProvider,
                                     boolean shiftedStartTimeByMarathon) {
        L.l2(appData, videoDescriptor, video, sessionStageSec, continueWatch, hasAdv);
        Assert.assertNotNull(appData);
        Assert.assertNotNull(appData.versionInfo);
        Assert.assertNotNull(appData.versionInfo.PlayerSettings);
        this.mContext = context;
        this.mAppData = appData;
        mContentSettingsController = contentSettingsController;
        mMediaPlayer = mediaPlayer;
        mMraidPlayer = mraidPlayer;
        mRemoteDeviceController = remoteDeviceController;
        mTimeProvider = timeProvider;
        mShiftedStartTimeByMarathon = shiftedStartTimeByMarathon;
        mStopWatch = stopWatch;
        mVideoDescriptor = videoDescriptor;
        mCreditsBeginTimeSec = creditsBeginTimeSec;
        mVideo = video;
        mRpcContext = rpcContext;
        // The session string is later passed to the media player by playContentInnerNotNotify, so
        // the context must carry a non-empty one.
        if (null != mRpcContext) {
            Assert.assertFalse("session must not be empty", TextUtils.isEmpty(mRpcContext.session));
        } else {
            Assert.fail("rpc context must be not null");
        }
        mStatistics = videoStatistics;
        // Compilation episodes with a real season use the title, season and episode format,
        // picking the season title when it exists and the season number otherwise; a season of -1
        // or a virtual season uses the title and episode format.
        if (video.isVideoFromCompilation()) {
            // формируем название эпизода сериала
            if ((video.season != -1) && !video.isVirtualSeason) { // для эпизодов с сезоном отображаем Название+сезон+серия
                if (TextUtils.isEmpty(video.getSeasonTitle())) {
                    // номер сезона
                    mTitle = context.getString(2131952010, video.getCompilationTitle(), video.season, video.episode);
                } else {
                    // название сезона
                    mTitle = context.getString(2131952009, video.getCompilationTitle(), video.getSeasonTitle(), video.episode);
                }

            } else { // без сезона: Название+серия
                mTitle = context.getString(2131952011, video.getCompilationTitle(), video.episode);
            }
        } else {
            mTitle = video.title;
        }
        mPosterUrl = video.getPosterUrl(null);
        mThumbUrl = video.getThumbUrl(null);
        mTnsStatistics = tnsStatistics;
        mAdditionalDataType = additionalDataType;
        final DeviceParametersLogger logger = DeviceParametersLogger.INSTANCE;

        // The device logger gets the content id and watch id as strings for later reports.
        logger.setLastContentId(String.valueOf(video.id));
        logger.setWatchId(String.valueOf(rpcContext.watchid));

        // The looper must exist before the Handler is built, so the thread is started first.
        mHandlerThread = new NamedThreadFactory(getClass().getName()).newHandlerThread();
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());

        // Тред для инициализации рекламы
        mAdvWaitHandlerThread = new NamedThreadFactory("adv_show_wait").newHandlerThread();
        mAdvWaitHandlerThread.start();

        mTrailerId = trailerId;
        mBroadcastId = broadcastId;

        // With hasAdv false, mImaController and mAdvWrapper stay null: no ad block starts, and
        // stopAdvs and setMraidPlayer return at once.
        if (hasAdv) {
            mImaController = imaController;
            if (imaController != null) {
                // IMA gets the media player's view and reports its state changes to this session's
                // onPlaybackStateChanged.
                imaController.setPlayerView(mMediaPlayer.mPlayerView);
                mImaController.setOnStateChangedListener(this);
            }
            final Pele pele = videoDescriptor.pele;
            if (pele != null && pele.isSupported()) {
                mAdvWrapper = new AdvWrapper(mHandler,
                        mContext,
                        appData,
                        new Object(),
                        mContentSettingsController,
                        mRemoteDeviceController,
                        mMediaPlayer,
                        mImaController,
                        videoDescriptor,
                        video.id,
                        trailerId,
                        rpcContext,
                        videoStatistics,
                        rpcAdvContextFactory,
                        advDatabaseFactory,
                        this,
                        context.getString(2131951973),
                        mPosterUrl,
                        mThumbUrl,
                        trailerId > 0, mAdvWaitHandlerThread, mTimeProvider);
            }
        }

        L.dTag("Back", "Start time: ", sessionStageSec);
        // The starting second seeds both the current position and the last position reached by
        // normal playback.
        mCurrentPlayingSec = sessionStageSec;
        mContentPositionBeforeSeekSec = sessionStageSec;
        mContinueWatch = continueWatch;
    }

    /**
     * Called from the buffering listener on the caller's thread. It acts only in the content stage
     * while a watcher exists and the session is not destroyed: it records the end time, clears the
     * watcher's buffering flag and hides its loader.
     */
    void fireBufferingEnd() {
        final PlaybackWatcher playbackWatcher = mPlaybackWatcher;
        L.l2(mSessionStage, playbackWatcher, isDestroyed());
        if (playbackWatcher != null && !isDestroyed() && mSessionStage.isContentStage()) {
            mEndBufferingTs = System.currentTimeMillis();
            L.l5();
            playbackWatcher.mIsBuffering = false;
            final PlaybackWatcher.LoaderHandler loaderHandler = playbackWatcher.mLoaderHandler;
            if (loaderHandler != null) {
                loaderHandler.hideLoader();
            }
        }
    }

    /**
     * For a block whose loading finished with nothing playable, sends the break start and break
     * end audit URL lists as model messages on the EventBus. Nothing is sent when the block is
     * null, still loading, has playable ads, has no tracking events or the bus instance is null.
     */
    public static void sendPeleAuditsForEmptyVast(@Nullable final AdvBlock advBlock) {
        if (advBlock != null) {
            if (advBlock.mIsLoadFinished && !advBlock.canPlayLoaded()) {
                if (advBlock.mBreakTrackingEvents != null) {
                    final EventBus eventBus = EventBus.sInstance;
                    if (eventBus != null) {
                        eventBus.sendModelMessage(6129,
                                new Pair("pele_break_start_audit", advBlock.mBreakTrackingEvents.breakStartAuditUrls));
                    }
                }
                if (advBlock.mBreakTrackingEvents != null) {
                    final EventBus eventBus = EventBus.sInstance;
                    if (eventBus != null) {
                        eventBus.sendModelMessage(6129,
                                new Pair("pele_break_end_audit", advBlock.mBreakTrackingEvents.breakEndAuditUrls));
                    }
                }
            }
        }
    }

    /**
     * Called on every tick and when marathon mode changes. Markers are checked in order and the
     * first whose window holds the current second wins; the window opens one second early, so a
     * marker from 60 to 90 matches seconds 59 through 90. Outside content, with no markers or in
     * picture-in-picture nothing changes.
     */
    public final void applySkipAndMarathon(BasePlaybackFlowController controller) {
        final DescriptorLocalization localization = getCurrentLocalization();
        if (!mSessionStage.isContentStage() || localization == null || ArrayUtils.isEmpty(localization.markers) || mIsInPictureInPictureMode) {
            return;
        }
        final DescriptorMarker[] markers = localization.markers;
        boolean visibleButton = false;
        for (DescriptorMarker marker : markers) {
            if (marker != null) {
                int currentPositionMs = mMediaPlayer.getCurrentPositionMs();
                // When the player reports no position, for example after it was released, the last
                // saved second is used instead.
                if (currentPositionMs <= 0) {
                    currentPositionMs = mCurrentPlayingSec * 1000;
                }
                final int currentPositionSec = currentPositionMs / 1000;

                visibleButton = (currentPositionSec >= marker.start - 1 && currentPositionSec <= marker.finish);
                if (visibleButton) {
                    // Marathon mode hides the button, reports the skip once and seeks past the
                    // marker 400 ms later on the session thread. With a corrected finish of 90 the
                    // seek goes to 91000 ms; a negative correction falls back to the marker's own
                    // finish.
                    if (mIsMarathonMode) {
                        if (!mLockMarathonAfterSeek) {
                            controller.hideSkipButton();
                            if (mVideo.isVideoFromCompilation() && !mIsMarathonTransitionInProgress) {
                                mIsMarathonTransitionInProgress = true;
                                controller.onMarathonSkipped(true, marker.type == DescriptorSkipType.REСAP);
                                int correctSeconds = DescriptorMarker.getCorrectMarkerFinishPositionSec(currentPositionSec, localization.markers);
                                if (correctSeconds < 0) {
                                    correctSeconds = marker.finish;
                                }
                                final int skipTo = correctSeconds + 1;
                                final Handler handler = mHandler;
                                if (handler != null) {
                                    handler.postDelayed(() -> mMediaPlayer.seekToMsec(skipTo * 1000, false, false, false, false, false), 400);
                                }

                            }
                        }
                    } else {
                        // Outside marathon mode the skip button is shown with controls for the
                        // first 8 stopwatch seconds after it appeared: first seen at 120 s of
                        // watch time, controls stay visible until 128 s.
                        mLockMarathonAfterSeek = false;
                        if (mShowSkipWithoutControlsWatchTimeSeconds < 0) {
                            mShowSkipWithoutControlsWatchTimeSeconds = mStopWatch.getElapsedTimeSecs(System.currentTimeMillis());
                        }
                        boolean controlsVisible = mStopWatch.getElapsedTimeSecs(System.currentTimeMillis()) - mShowSkipWithoutControlsWatchTimeSeconds <= 8;
                        final DescriptorSkipType skipType = marker.type;
                        final BasePlayerService<?> playerService = controller.mControllerListener;
                        if (playerService != null) {
                            for (PlayerControllerDelegate delegate : playerService.mDelegates) {
                                delegate.showSkipButton(skipType, controlsVisible);
                            }
                        }
                    }
                    // Leaving at the first match keeps visibleButton true, so the reset below does
                    // not run.
                    break;
                }
            }
        }
        // No marker matched: the marathon lock and the button timer are cleared and the button is
        // hidden.
        if (!visibleButton) {
            mLockMarathonAfterSeek = false;
            mShowSkipWithoutControlsWatchTimeSeconds = -1;
            controller.hideSkipButton();
        }
    }

    /**
     * Returns true only for a non-null block that can play and has loaded ads, while playback is
     * local. The cast case is only logged; it still returns false.
     */
    public final boolean canSwitchToPlayAdv(@Nullable final AdvBlock block) {
        final boolean canPlayAdv;
        final boolean castState = mMediaPlayer.isRemote();
        final boolean castCondition = block != null && block.canPlay() && !block.canPlayLoaded() && castState;
        if (castCondition) {
            L.l4("skip adv playback, block not ready to play for cast");
        }
        final boolean playAdvCondition = block != null && block.canPlay() && block.canPlayLoaded() && !castState;
        canPlayAdv = playAdvCondition;
        if (!canPlayAdv) {
            L.l4("skip adv playback, " + block);
        }
        return canPlayAdv;
    }

    /**
     * Read and clear: playContentInnerNotNotify and the prepared listener both call this, and
     * whichever runs first takes the request.
     */
    public final boolean consumeNeedToStartPaused() {
        L.l3(mNeedToStartPaused);
        final boolean needToStartPaused = mNeedToStartPaused;
        mNeedToStartPaused = false;
        return needToStartPaused;
    }

    /**
     * Compares the player position with the expected one, start delta plus seek delta plus elapsed
     * time. With start 60000, seek 0 and elapsed 10000 the expectation is 70000: a report of 70030
     * is ignored, 71000 adds a 1000 ms correction to the stopwatch, and 80000 counts as a seek if
     * the live position agrees within 3 s and the last post-seek tick is at least 10 s old.
     */
    public final void correctStopWatch(final int controllerPositionMs, final long currentTime) {
        if (!mStopWatch.isRunning()) {
            L.l8("trying to correct stopwatch while it is not running");
            return;
        }

        final long elapsedMs = mStopWatch.getElapsedMs(currentTime);
        final long correctValueMs = controllerPositionMs - (mStartPositionDeltaMs + mSeekPositionDeltaMs + elapsedMs);
        final long correctValueMsAbs = Math.abs(correctValueMs);
        if (correctValueMsAbs < CONTENT_CORRECTION_THRESHOLD_MS) {
            // ничего не делаем с погрешностью меньше 50 мсек.
        } else if (correctValueMsAbs < SEEK_POSITION_CORRECT_THRESHOLD_MS) {
            // чуть чуть подкорректируем stopWatch
            mStopWatch.addCorrection(correctValueMs, currentTime);
            final long newElapsedMs = mStopWatch.getElapsedMs(currentTime);
            L.l5("correct stopwatch",
                    "delta=", correctValueMs, "pos=", controllerPositionMs, "newExpPos=", mStartPositionDeltaMs + mSeekPositionDeltaMs + newElapsedMs,
                    "elapsed=", elapsedMs, "newElapsed=", newElapsedMs,
                    "start=", mStartPositionDeltaMs, "seek=", mSeekPositionDeltaMs);
        } else {
            final int controllerPositionMsFromController = mMediaPlayer.getCurrentPositionMs();
            // With mAwaitSeekHappenedTs at -1 the time difference is huge, so outside a seek only
            // the live-position check can block the seek assumption.
            if (Math.abs(controllerPositionMsFromController - controllerPositionMs) <= SEEK_POSITION_CORRECT_THRESHOLD_MS
                    && Math.abs(currentTime - mAwaitSeekHappenedTs) >= 10 * 1000) { // прошло более 10 сек с момента seek-а
                L.l5("precise correction failed, assume seek happened ", "delta=", correctValueMs, "pos=", controllerPositionMs, "elapsed=", elapsedMs,
                        "start=", mStartPositionDeltaMs, "seek=", mSeekPositionDeltaMs);
                mSeekPositionDeltaMs += correctValueMs;
            } else {
                L.l5("miss position due to seeking", "currPos,ms=", controllerPositionMsFromController, "pos,ms=", controllerPositionMs, "seekHappen dt,ms=", currentTime - mAwaitSeekHappenedTs);
            }
        }
    }

    /**
     * Queued on the session thread. Clearing mControllerListener first makes isDestroyed true, so
     * later setStage calls do nothing. The queued half of stop is dropped because mHandler is
     * already null, so the waiting flags, stage and URL are reset here as well.
     */
    public final void destroy() {
        L.l2();
        enque(() -> {
            if (mHandler != null) {
                // Quitting the looper inside one of its own tasks lets this task finish but
                // discards the tasks still queued behind it.
                mHandler.getLooper().quit();

                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
                mHandlerThread = null;
            }
            if (mAdvWaitHandlerThread != null) {
                mAdvWaitHandlerThread.quit();
                mAdvWaitHandlerThread = null;
            }

            mControllerListener = null;
            mPlaybackListener = null;

            stopAdvs();
            mAdvWrapper = null;

            mMediaPlayer.mProxyPlaybackListener = null;

            stop(true);

            setWaitingForStart(false);
            setWaitingForSeek(false);

            mSessionStage = SessionStage.NONE;

            mVideoUrl = null;
        });
    }

    /**
     * A task from the session thread itself runs inline, so nested enque calls keep their order
     * within the running task; from any other thread it is posted. Before the threads exist or
     * after destroy the task is dropped without running.
     */
    public final void enque(@NonNull Runnable task) {
        final Handler handler = mHandler;
        final HandlerThread handlerThread = mHandlerThread;
        if (handler == null || handlerThread == null) {
            return;
        }
        if (Thread.currentThread().getId() == handlerThread.getThreadId()) {
            Assert.safelyRunTask(task);
        } else {
            handler.post(() -> Assert.safelyRunTask(task));
        }
    }

    @Nullable
    public final AdvBlockType getCurrentAdvBlockType() {
        return mCurrentAdvBlockType;
    }

    public final void setCurrentAdvBlockType(final AdvBlockType advBlockType) {
        mCurrentAdvBlockType = advBlockType;
    }

    /**
     * Gives the current block only during an ad stage; mCurrentAdvBlock can still be set briefly
     * after the stage has switched to content.
     */
    public final AdvBlock getAdvBlock() {
        return mSessionStage.isAdvStage() ? mCurrentAdvBlock : null;
    }

    /**
     * SKIP only once the ad is skippable and the position has passed the computed skip time: with
     * a skip time of 5 s, NONE up to second 5 and SKIP from second 6. A skip time of 0 or less
     * keeps NONE.
     */
    @NonNull
    public final Adv.AdvSkipStatus getAdvSkipStatus() {
        final Adv adv = getCurrentAdv();
        if (adv == null || !adv.can_skip) {
            return Adv.AdvSkipStatus.NONE;
        }

        final int positionSec = mMediaPlayer.getCurrentPositionMs() / 1000;
        final Adv skipAdv = getCurrentAdv();
        final int skipTimeSec = skipAdv != null && skipAdv.can_skip
                ? Adv.getSkipTime(skipAdv.skipTime, skipAdv.skipTime2, skipAdv.skipOffset, skipAdv.duration)
                : -1;
        if (skipTimeSec > 0 && positionSec > skipTimeSec) {
            return Adv.AdvSkipStatus.SKIP;
        } else {
            return Adv.AdvSkipStatus.NONE;
        }
    }

    /**
     * Prefers mDuration in milliseconds (5400000 gives 5400); otherwise the player's duration
     * during content, and the current localization's duration when that is 0 or outside content.
     */
    public final int getContentDurationInSec() {
        final int duration = mDuration;
        if (duration > 0) {
            return duration / 1000;
        }
        if (mSessionStage.isContentStage()) {
            final int durationSec = mMediaPlayer.getDurationMs() / 1000;
            return durationSec == 0 ? getCurrentLocalization().duration : durationSec;
        }
        return getCurrentLocalization().duration;
    }

    @Nullable
    public final Adv getCurrentAdv() {
        final AdvBlock advBlock = getAdvBlock();
        return (advBlock != null) ? advBlock.getCurrentAdv() : null;
    }

    /**
     * Looks up the localization chosen in the content settings controller by its id.
     */
    @NonNull
    public final DescriptorLocalization getCurrentLocalization() {
        int currentLocalizationId = mContentSettingsController.mCurrentLocalizationId;
        DescriptorLocalization localization = mVideoDescriptor.getLocalizationById(currentLocalizationId);
        Assert.assertNotNull("Localization with id " + currentLocalizationId + " is null!", localization);
        return localization;
    }

    /**
     * Called from startInner, performInnerResume and playContentInnerNotNotify; each call builds
     * fresh listeners and replaces the ones held by the media player.
     */
    public final void initListeners() {
        L.l3();
        // The wait and buffering-percent listeners capture nothing of the session: the media
        // player's own listeners act on these events, and the session's are only handed on.
        mOnVideoWaitListener = (elapsedSeconds, mediaPlayer) -> {
        };
        L.l3(mOnVideoWaitListener);
        mMediaPlayer.mProxyOnVideoWaitListener = mOnVideoWaitListener;

        // A pause command from the player acts only when the session is neither paused nor
        // finished, and pauses IMA too.
        mOnPauseCommandListener = isPreparing -> enque(() -> {
            L.l3("pause command rcvd", "mIsPaused", mIsPaused, "mIsFinished", mIsFinished);
            if (!mIsPaused && !mIsFinished) {
                onPause(false);
                if (mImaController != null) {
                    mImaController.pause();
                }
            }
        });
        L.l3(mOnPauseCommandListener);
        mMediaPlayer.mOnPauseCommandListener = mOnPauseCommandListener;

        mOnResumeCommandListener = isPreparing -> enque(() -> {
            L.l3("resume command rcvd", "mIsPaused", mIsPaused, "mIsSuspended", mIsSuspended, "mIsFinished", mIsFinished);
            if (!mIsFinished && mIsPaused && !mIsSuspended) { // if suspended, ignore resume command
                // Resumes without replaying the content; in the content stage this restarts the
                // stopwatch.
                performInnerResume(true, false);
                if (mImaController != null) {
                    mImaController.resume();
                }
            }
        });
        L.l3(mOnResumeCommandListener);
        mMediaPlayer.mOnResumeCommandListener = mOnResumeCommandListener;

        // These listeners are rebuilt on every initListeners call and handed to the media
        // player, which then calls only the newest ones; callbacks run on the session queue.
        mOnStartSeekingListener = (currentPositionMs, seekPositionMs, framelessSeeking, startVideoOpenings,
                                   stickToFramelessAfterSeek, incompleteSeek) -> enque(() -> {
            // Marking the seek as pending sends a seek waiting event unless paused, and the
            // controller shows the wait state at the current second.
            if (mPlaybackWatcher != null) {
                mPlaybackWatcher.handleSeek(0);
            }
            setWaitingForSeek(true);
            L.l5();
            if (mControllerListener != null) {
                mControllerListener.onVideoWait(true, mCurrentPlayingSec);
            }
        });
        L.l3(mOnStartSeekingListener);
        mMediaPlayer.mOnStartSeekingListener = mOnStartSeekingListener;

        // Preparation start is reported to the watcher and shown by the controller as a wait at
        // the current second.
        mOnStartPreparingListener = () -> enque(() -> {
            if (mPlaybackWatcher != null) {
                mPlaybackWatcher.handlePreparing();
            }
            L.l5();
            if (mControllerListener != null) {
                mControllerListener.onVideoWait(true, mCurrentPlayingSec);
            }
        });
        L.l3(mOnStartPreparingListener);
        mMediaPlayer.mProxyOnStartPreparingListener = mOnStartPreparingListener;

        // Playback on prepare starts only with no ad block, and once the splash-hid event has
        // fired. Otherwise onSplashHid or onPlaybackStateChanged finishes the start.
        // mWasPausedBeforeSuspend is cleared on every path except a finished session.
        mOnPreparedListener = () -> enque(() -> {
            if (mIsFinished) {
                L.l3("prepared ignored", "mIsFinished", mIsFinished);
                return;
            }
            if (mCurrentAdvBlock == null) {
                if (mPlaybackWatcher != null) {
                    mPlaybackWatcher.handleOnPrepared();
                }
                if (!mSplashHidFired) {
                    L.l3("prepared before splash hid event got fired");
                    return;
                }
                // A pending start-paused request turns the prepared content into a pause;
                // otherwise it resumes, passing whether it was paused before a suspend so the
                // stopwatch is not started in that case.
                if (consumeNeedToStartPaused()) {
                    L.l3("prepared, paused");
                    onPause(false);
                } else {
                    L.l3("prepared, resumed");
                    performInnerResume(true, mWasPausedBeforeSuspend);
                }
            }
            mWasPausedBeforeSuspend = false;
        });
        L.l3(mOnPreparedListener);
        mMediaPlayer.mProxyOnPreparedListener = mOnPreparedListener;

        mOnBufferingUpdateListener = (percent, stage, isPlaying) -> {
        };
        L.l3(mOnBufferingUpdateListener);
        mMediaPlayer.mProxyOnBufferingUpdateListener = mOnBufferingUpdateListener;

        // For content, the stopwatch stops unless the playback is remote, the position is set to
        // the full duration and the watch ends. For an ad, completion goes to the block only if it
        // is still the current one.
        mOnCompletionListener = () -> enque(() -> {
            L.l2();
            if (mSessionStage.isContentStage()) {
                if (!mMediaPlayer.isRemote()) {
                    mStopWatch.pause();
                    L.l3("completion", "pause stopwatch", mStopWatch);
                }
                mCurrentPlayingSec = mDuration / 1000;
                onWatchEnd(true);
            } else if (getAdvBlock() != null && getAdvBlock() == mCurrentAdvBlock) {
                mCurrentAdvBlock.onCompletion();
            }
        });
        L.l3(mOnCompletionListener);
        mMediaPlayer.mProxyOnCompletionListener = mOnCompletionListener;

        // Each player error is handled later on the session queue by ErrorHandlingRunnable, which
        // drops it when this listener has been replaced in the meantime.
        mOnErrorListener = new SessionErrorListener(this);
        L.l3(mOnErrorListener);
        mMediaPlayer.mProxyOnErrorListener = mOnErrorListener;

        // A new ABR listener per call; playContentInnerNotNotify attaches it to the media adapter
        // after play.
        mOnAbrQualityChangedListener = new PlaybackSessionListener(this);

        // Runs on the calling thread, not through enque. Only the end of buffering is acted on,
        // and only while this is the current listener, before the session finishes.
        mBufferingListener = new BufferingListener() {
            @Override
            public void onBufferingStart() {
            }

            @Override
            public void onBufferingEnd() {
                if (mIsFinished || this != mBufferingListener) {
                    return;
                }
                fireBufferingEnd();
            }
        };
        L.l3(mBufferingListener);
        mMediaPlayer.mProxyBufferingListener = mBufferingListener;

        mProxyPlaybackListener = new PlaybackSessionController$11(this);
        L.l3(mProxyPlaybackListener);
        mMediaPlayer.mProxyPlaybackListener = mProxyPlaybackListener;

        mSeekListener = new PlaybackSessionController$12(this);
        L.l3(mSeekListener);
        mMediaPlayer.mProxySeekListener = mSeekListener;

        // The video size and speed listeners are not built here; whatever these fields hold, null
        // included, is handed to the player as is.
        L.l3(mOnVideoSizeUpdateListener);
        mMediaPlayer.mOnVideoSizeUpdateListener = mOnVideoSizeUpdateListener;

        L.l3(mOnPlaybackSpeedChangedListener);
        mMediaPlayer.mOnPlaybackSpeedChangedListener = mOnPlaybackSpeedChangedListener;
    }

    public final boolean isCurrentAdvMraid() {
        final Adv adv = getCurrentAdv();
        return adv != null && adv.getType() == Adv.AdvType.MRAID;
    }

    /**
     * The controller listener doubles as the alive flag: it is null until assigned and again after
     * destroy.
     */
    public final boolean isDestroyed() {
        return null == mControllerListener;
    }

    /**
     * True only in an ad stage whose current ad reports itself as IMA for the app's version info.
     */
    public final boolean isIma() {
        if (mSessionStage.isAdvStage()) {
            return mCurrentAdvBlock != null && mCurrentAdvBlock.getCurrentAdv() != null && mCurrentAdvBlock.getCurrentAdv().isIma(mAppData.versionInfo);
        }
        return false;
    }

    /**
     * Relies on mAdvType as set by the last setStage call.
     */
    public final boolean isMraid() {
        return mSessionStage.isAdvStage() && mAdvType == Adv.AdvType.MRAID;
    }

    /**
     * True only for local marathon playback where the next video belongs to the same compilation
     * and is purchased or offered with AVOD.
     */
    public final boolean isNeedSkipEndScreenByMarathon() {
        if (!mMediaPlayer.isRemote() && mIsMarathonMode && mVideo != null && mNextVideo != null) {
            return mVideo.isVideoFromCompilation() && (mNextVideo.isPurchased() || ContentPaidType.hasAvod(mNextVideo.content_paid_types)) && mVideo.getCompilationId() == mNextVideo.getCompilationId();
        }
        return false;
    }

    /**
     * Local URLs count as offline; with no URL yet the assertion fails and the result is false.
     */
    public final boolean isOffline() {
        if (null != mVideoUrl) {
            return mVideoUrl.isLocal();
        } else {
            Assert.fail("assume playback is online");
            return false;
        }
    }

    public final boolean isPlayingContent() {
        return !isDestroyed() && mSessionStage.isContentStage() && !mIsPaused && !mIsSuspended;
    }

    /**
     * Content and video ads count as preparing while the player is IDLE or PREPARING; an MRAID ad
     * counts until its creative has loaded. Other ad types and stages give false.
     */
    public final boolean isPreparing() {
        boolean isPreparing = false;
        if (mSessionStage.isContentStage()) {
            final PlaybackInfoProvider.PlaybackState playbackState = mMediaPlayer.mPlaybackState;
            isPreparing |= (playbackState == PlaybackInfoProvider.PlaybackState.IDLE || playbackState == PlaybackInfoProvider.PlaybackState.PREPARING);
        } else if (mSessionStage.isAdvStage() && null != mAdvType) {
            switch (mAdvType) {
                case MRAID:
                    final Adv adv = getCurrentAdv();
                    isPreparing |= (adv == null || !adv.mraidLoaded);
                    break;
                case VIDEO:
                    final PlaybackInfoProvider.PlaybackState advPlaybackState = mMediaPlayer.mPlaybackState;
                    isPreparing |= (advPlaybackState == PlaybackInfoProvider.PlaybackState.IDLE || advPlaybackState == PlaybackInfoProvider.PlaybackState.PREPARING);
                    break;
                default:
                    break;
            }
        }
        return isPreparing;
    }

    /**
     * Marked blocks load during the 9 seconds before the mark and start at the mark: for a mark of
     * 600, positions 591 to 599 load and 600 starts. A postroll without a mark loads once the
     * position passes duration minus 10, e.g. after 3590 for 3600. Loading starts only for a block
     * that is not loading, started or finished.
     */
    @SuppressWarnings("SameParameterValue")
    public final void loadAdv(final int positionSec, final int advMarkSec, final @Nullable AdvBlock advBlock) {
        if (advBlock != null) {
            final AdvBlockType advBlockType = advBlock.mType;
            if (advMarkSec > 0) {
                final int startSec = advMarkSec;
                final boolean isTimeToLoad = advMarkSec - 10 < positionSec && positionSec < startSec;
                final boolean isTimeToStart = positionSec == startSec;
                if (isTimeToLoad) { // подгрузка блока рекламы
                    final boolean doLoadConditions = !advBlock.mIsLoading && !advBlock.mIsStarted && !advBlock.mIsLoadFinished;
                    if (doLoadConditions) {
                        L.l4(advBlock);
                        advBlock.loadAdv(false);
                    }
                } else if (isTimeToStart) { // начало просмотра
                    if (canSwitchToPlayAdv(advBlock)) {
                        pauseContentAndStartAdvBlock(positionSec, advBlock);
                    } else {
                        sendPeleAuditsForEmptyVast(advBlock);
                        L.l4("can't start " + advBlock);
                    }
                }

            } else if (advBlockType == AdvBlockType.POSTROLL) {
                // advMarkSec <= 0 для postroll, тк используется продолжительность и позиция контента
                final int advStartSec = mMediaPlayer.getDurationMs() / 1000 - 10;
                final boolean isTimeToLoad = positionSec > advStartSec;
                if (isTimeToLoad) {
                    final boolean doLoadConditions = !advBlock.mIsLoading && !advBlock.mIsStarted && !advBlock.mIsLoadFinished;
                    if (doLoadConditions) {
                        L.l4(advBlock);
                        advBlock.loadAdv(false);
                    }
                }
            }
        }
    }

    /**
     * Unless ignoreMediaPlayer is true, only content that is playing is checked; duration then
     * comes from the player. With a credits start time the end point is that second; without one
     * it is the last second, so for 3600 s the position 3599 triggers. A postroll that has loaded
     * or has ads and has not started holds back the end screen at that exact point.
     */
    public final boolean needShowEndScreenOrSkipByMarathon(final int contentPositionMs, @NonNull SessionStage sessionStage, boolean ignoreMediaPlayer) {
        if (!ignoreMediaPlayer && (!sessionStage.isContentStage() || !mMediaPlayer.isPlaying())) {
            return false;
        }
        final int currentPosition = contentPositionMs / 1000;
        final int duration = ignoreMediaPlayer ? getContentDurationInSec() : mMediaPlayer.getDurationMs() / 1000;
        if (null == mVideoDescriptor || duration <= 0 || currentPosition >= duration) {
            return false;
        }

        final AdvBlock postroll = (null != mAdvWrapper) ? mAdvWrapper.postroll : null;
        final boolean hasPostroll = null != postroll
                && (!postroll.mIsLoading || null != postroll.mAdvList && !ArrayUtils.isEmpty(postroll.mAdvList.advs)) // блок уже завершил загрузку или как минимум есть реклама
                && !postroll.mIsStarted;

        if (mCreditsBeginTimeSec != 0) {
            if (currentPosition < mCreditsBeginTimeSec) {
                return false;
            } else if (currentPosition == mCreditsBeginTimeSec) {
                return !hasPostroll;
            } else {
                return true;
            }
        } else if (currentPosition >= duration - 1) {
            return !hasPostroll;
        } else {
            return false;
        }
    }

    @Override
    public final void onAdvError(final AdvProblemContext.AdvErrorType type, final String category, final String action, final int errorScope, final int errorCode, final String errorText) {
        // Ad errors during content are only logged with their details; the report below is still
        // sent.
        if (mSessionStage.isContentStage()) {
            L.l4("recieving adv errors while playing content "
                    + mCurrentAdvBlock + " " + type + " "
                    + category + " " + action + " "
                    + errorScope + " " + errorCode + " " + errorText);
        }
        L.l2(type, category, action, errorScope, errorCode, errorText);
        final Adv adv = getCurrentAdv();
        // The current ad is captured on the calling thread, before the task is queued. The
        // arguments are AdvErrorListener's: message, ad url, order id, ad video id and ad id.
        enque(() -> {
            final AdvProblemContext problem = new AdvProblemContext(mAppData.appVersion, action, type, category);
            problem.contentId = mVideo != null ? mVideo.id : 0;
            problem.orderId = errorScope;
            problem.advVideoId = errorCode;
            problem.creativeId = adv != null ? adv.adId : errorText;
            problem.watchId = mRpcContext != null ? mRpcContext.watchid : null;
            problem.subsiteId = mRpcContext != null ? mRpcContext.actualSubsiteId : 0;
            mStatistics.sendAdvError(problem);
        });
    }

    /**
     * When a video ad ends during content, audio focus is released without waiting for a new
     * request; the download progress is reset to 0 either way.
     */
    public final void onEndAdv(final Adv currentAdv) {
        L.l2(currentAdv);
        enque(() -> {
            if (currentAdv != null && currentAdv.getType() == Adv.AdvType.VIDEO) {
                if (mSessionStage.isContentStage()) {
                    mMediaPlayer.abandonFocus();
                    mMediaPlayer.setWaitingForRequestFocus(false);
                }
                if (mControllerListener != null) {
                    mControllerListener.onDownloadProgress(0);
                }
            }
        });
    }

    /**
     * An ad of the block starts (on the session's queue): the stage is set with it, so the player
     * takes the ad's view mode, and an ad that starts paused shows as paused.
     */
    public final void onStartAdv(final AdvBlockType type, final Adv adv, final boolean shouldPause) {
        L.l2(type, adv, shouldPause);
        // shouldPause goes through setIsPaused, so the play-state listener hears it too.
        setStage(BLOCK_TYPE_TO_STAGE_MAP.get(type.ordinal()), adv, false);
        setIsPaused(shouldPause);
    }

    /**
     * The block has ended (on the session's queue): a postroll, started when the content
     * completed, ends the watch; after any other block the content plays on from its second.
     */
    public final void onEndAdvBlock(final AdvBlock block, final AdvBlockType type) {
        L.l2(block, type);
        if (type == AdvBlockType.POSTROLL) {
            onWatchEnd(true);
        } else {
            // pauseContentAndStartAdvBlock saved the block's second as the current one, so a
            // midroll at 600 resumes content at 600; mContinueWatch was cleared there, so no
            // splash is shown.
            playContentInner(mMediaFile, mVideoUrl, mCurrentPlayingSec);
        }
    }

    /**
     * Queued. Outside content, a successful load with ads starts the block if it can play.
     * Otherwise audits go out for the empty block, the wrapper and block are dropped and content
     * plays from the current second. Every other case resets the stage and lets the controller
     * start playback.
     */
    @Override
    public final void onLoad(final boolean successfullyLoaded, final boolean hasAdv) {
        L.l2(successfullyLoaded);
        enque(() -> {
            if (!mSessionStage.isContentStage() && successfullyLoaded && hasAdv) {
                boolean canStartAdv = canSwitchToPlayAdv(getAdvBlock());
                if (canStartAdv) {
                    pauseContentAndStartAdvBlock(mCurrentPlayingSec, getAdvBlock());
                } else {
                    sendPeleAuditsForEmptyVast(getAdvBlock());
                    L.l4("rejecting adv playback on load");
                    setStage(SessionStage.NONE, null, false);
                    mAdvWrapper = null;
                    mCurrentAdvBlock = null;
                    playContentInner(mMediaFile, mVideoUrl, mCurrentPlayingSec);
                }
            } else {
                setStage(SessionStage.NONE, null, false);
                if (null != mControllerListener) {
                    mControllerListener.playInner();
                }
            }

        });
    }

    @Override
    public final void onLoadStarted() {
        L.l2();
    }

    /**
     * noResume true skips the watcher pause and the stopwatch pause. In an ad stage the stopwatch
     * must already be stopped and the ad's pause is reported. In content the stopped position and
     * current second are saved so a later restart can correct the stopwatch.
     */
    public final void onPause(final boolean noResume) {
        L.l5(noResume);
        resetBufferingAwaitTime();
        final PlaybackWatcher playbackWatcher = mPlaybackWatcher;
        if (playbackWatcher != null && !noResume) {
            playbackWatcher.pause();
        }

        if (mSessionStage.isAdvStage()) {
            Assert.assertFalse("", mStopWatch.isRunning());
            final Adv adv = getCurrentAdv();
            if (adv != null) {
                adv.advStatistics.sendAdvPaused(adv);
            }
            L.l2();
            final AdvBlock advBlock = getAdvBlock();
            if (advBlock != null) {
                final Adv currentAdv = advBlock.getCurrentAdv();
                if (currentAdv != null) {
                    final Adv.AdvType advType = currentAdv.getType();
                    switch (advType) {
                        case MRAID:
                        case VIDEO:
                            break;
                        case NONE:
                        default:
                            break;
                    }
                }
            }
            setIsPaused(true);
        }
        if (!noResume) {
            mStopWatch.pause();
            L.l3("pause stopwatch", mStopWatch);
        }
        if (mSessionStage.isContentStage()) {
            saveContentStoppedPositionMillis(mMediaPlayer.getCurrentPositionMs());
            setContentPositionSeconds(mMediaPlayer.getCurrentPositionMs() / 1000);
        }
        final boolean afterPauseCondition = mStopWatch.isRunning() && !noResume;
        Assert.assertFalse("", afterPauseCondition);
    }

    /**
     * Handles a playback event from another thread: the event is processed on the session queue,
     * as events from the media player are.
     */
    public final void handlePlaybackEvent(final PlaybackEvent playbackEvent) {
        enque(() -> onPlaybackEvent(playbackEvent));
    }


    /**
     * Nothing happens without an event listener. After an error, waiting start and end events are
     * tagged ERROR and the end clears the flag; every forwarded event gets the watch id and the
     * trailer id when above 0, otherwise the video id.
     */
    public final void onPlaybackEvent(PlaybackEvent playbackEvent) {

        if (mPlaybackEventListener != null) {
            if (mWasError) {
                if (playbackEvent.mName == PlaybackEvent.Name.PLAYBACK_WAITING_STARTED) {
                    playbackEvent.mPlaybackContext = PlaybackEvent.PlaybackContext.ERROR;
                } else if (playbackEvent.mName == PlaybackEvent.Name.PLAYBACK_WAITING_ENDED) {
                    playbackEvent.mPlaybackContext = PlaybackEvent.PlaybackContext.ERROR;
                    mWasError = false;
                }
            }

            if (mRpcContext != null) {
                playbackEvent.mWatchId = mRpcContext.watchid;
            }
            final int id = mTrailerId > 0 ? mTrailerId : mVideo.id;
            playbackEvent.mObject.mId = id;
            mPlaybackEventListener.onPlaybackEvent(playbackEvent);
        }
    }

    /**
     * Playback starts from here only when a start is pending, the splash has hidden, playWhenReady
     * is set and the state is past IDLE and PREPARING.
     */
    public final void onPlaybackStateChanged(PlaybackInfoProvider.PlaybackState state,
                                             boolean playWhenReady) {
        L.l2(state, playWhenReady, mWaitingForStart, mSessionStage);
        enque(() -> {
            if (mWaitingForStart && mSplashHidFired && playWhenReady
                    && state != PlaybackInfoProvider.PlaybackState.IDLE
                    && state != PlaybackInfoProvider.PlaybackState.PREPARING) {
                startAfterPreparedAndSplashHidden();
            }
        });
    }

    /**
     * Covers the case where the content prepared before the splash finished hiding.
     */
    @Override
    public final void onSplashHid() {
        L.l2(mWaitingForStart, mWaitingForSeek);
        enque(() -> {
            mSplashHidFired = true;
            if (mWaitingForStart) {
                startAfterPreparedAndSplashHidden();
            }
        });
    }

    /**
     * Called from the ticker thread. The second is truncated (61999 ms gives 61) and the time is
     * taken before queuing, so stopwatch corrections use the tick's own moment.
     */
    @Override
    public final void onTick(final int token,
                             final int controllerPositionMs,
                             final boolean afterSeekCond,
                             final boolean isAtTail,
                             final boolean isBuffering) {
        L.l8(afterSeekCond);
        final int controllerPositionSecRounded = (int) (controllerPositionMs / 1000L);
        final long currentTime = System.currentTimeMillis();
        enque(() -> {
            if (mIsFinished) {
                return;
            }
            final BasePlaybackFlowController controller = mControllerListener;
            if (controller != null) {
                applySkipAndMarathon(controller);
            }
            if (!mIsPaused && mSessionStage.isContentStage()) {
                setContentPositionSeconds(controllerPositionSecRounded);
            }

            if (mPlaybackWatcher != null) {
                mPlaybackWatcher.handleOnTick();
            }
            // After a seek the tick time is stored; otherwise -1, which lets correctStopWatch
            // accept a large gap as a seek.
            mAwaitSeekHappenedTs = afterSeekCond ? currentTime : -1;
            if (!mSessionStage.isContentStage()) {
                mSeekPositionDeltaMs = 0; // считаем, что на этой стадии позиция плеера является точной
            }
            if (mSessionStage.isContentStage() && isPlayingContent()) {
                correctStopWatch(controllerPositionMs, currentTime);
            }

            mLastPositionSecRounded = controllerPositionSecRounded;
        });
    }

    /**
     * With withVideoFinish false only the finish statistics are sent and the session stays
     * unfinished, so this can send them again. With true the controller gets onFinish, the session
     * is marked finished and stopped.
     */
    public final void onWatchEnd(boolean withVideoFinish) {
        if (!mIsFinished) {
            sendVideoFinish();
            if (withVideoFinish) {
                if (null != mControllerListener) {
                    mControllerListener.onFinish(isNeedSkipEndScreenByMarathon());
                }
                mIsFinished = true;
                stop(true);
            }
        }
    }

    /**
     * Runs in order: the stopwatch is paused and the stopped position saved while the stage is
     * still content, since saveContentStoppedPositionMillis records it only then. The player is
     * then reset, and the stage moves to the block's stage with no ad yet, before the block starts
     * at second 0.
     */
    public final void pauseContentAndStartAdvBlock(final int positionSec, final AdvBlock advBlock) {
        L.l2(positionSec, advBlock);
        mStopWatch.pause();
        L.l3("pause stopwatch", mStopWatch);
        saveContentStoppedPositionMillis(positionSec * 1000);

        if (mSessionStage.isContentStage()) {
            setContentPositionSeconds(positionSec);
        }
        mContinueWatch = false;

        mMediaPlayer.resetMediaAdapter();
        mMediaPlayer.deInit();
        setStage(BLOCK_TYPE_TO_STAGE_MAP.get(advBlock.mType.ordinal()), null, false);

        L.l2(advBlock);

        mCurrentAdvBlock = advBlock;
        mCurrentAdvBlock.start(this, 0, new PlaybackSessionListener(this));
    }

    /**
     * Marks the pause, sends command 1 to the media player's own queue, pauses the watcher and
     * IMA, and hides an MRAID view on the UI thread. A pause while buffering is remembered.
     */
    public final void pauseInner() {
        L.l2();
        resetBufferingAwaitTime();

        if (mStartBufferingTs != -1) {
            mWasPausedWhileBuffering = true;
        }

        setIsPaused(true);
        L.l3(mMediaPlayer.mPlaybackState, mMediaPlayer.mIsPreparing.get(), mMediaPlayer.mMediaAdapter, mMediaPlayer.mCurrentPositionMs);
        mMediaPlayer.enque(new ControllerCommandRunnable(mMediaPlayer, 1));

        final PlaybackWatcher playbackWatcher = mPlaybackWatcher;
        if (playbackWatcher != null) {
            playbackWatcher.pause();
        }

        if (mImaController != null) {
            mImaController.pause();
        }

        if (isCurrentAdvMraid()) {
            ThreadUtils.postOnUiThread(() -> mMraidPlayer.setViewVisible(false));
        }
    }

    /**
     * A finished session only re-reports finish. Otherwise setStage is re-applied with the current
     * ad to refresh the view; an MRAID ad returns right after. doShowSplash true starts the
     * stopwatch for content unless progressShouldBeShown; false rebuilds the listeners and replays
     * the content from the current second.
     */
    public final void performInnerResume(final boolean doShowSplash,
                                         final boolean progressShouldBeShown) {
        L.l2(doShowSplash, mSessionStage, mIsFinished);
        if (mIsFinished) {
            if (null != mControllerListener) {
                mControllerListener.onFinish(isNeedSkipEndScreenByMarathon());
            }
            return;
        }
        Assert.assertFalse("", mStopWatch.isRunning() && !progressShouldBeShown);

        final Adv adv = getCurrentAdv();
        setStage(mSessionStage, adv, false);

        if (mSessionStage.isAdvStage()) {
            L.l2(mCurrentAdvBlock);
            if (mCurrentAdvBlock != null) {
                final Adv currentAdv = mCurrentAdvBlock.getCurrentAdv();
                if (currentAdv != null && currentAdv.getType() == Adv.AdvType.MRAID) {
                    return;
                }
            }
            if (adv != null) {
                adv.advStatistics.sendAdvResumed(adv);
            }
        }

        if (doShowSplash) {
            if (mSessionStage.isContentStage() && !progressShouldBeShown) {
                mStopWatch.start();
                L.l3("start stopwatch", mStopWatch);

            }
        } else if (mSessionStage.isContentStage()) {
            initListeners();
            L.dTag("Back", "Current second: ", mCurrentPlayingSec);
            playContentInner(mMediaFile, mVideoUrl, mCurrentPlayingSec);
        }
    }

    /**
     * Splash and start statistics run only on continue-watch or a start from second 0, and the
     * continue flag is cleared so they run once. fromStart is also true when the start time was
     * shifted by marathon.
     */
    public final void playContentInner(@Nullable final MediaFile file,
                                       @NonNull final VideoUrl videoUrl,
                                       final int positionSec) {
        L.l2(file, videoUrl, positionSec, mContinueWatch);

        boolean showSplash = false;

        if (mContinueWatch || positionSec == 0) {
            mContinueWatch = false;
            final BasePlaybackFlowController controller = mControllerListener;
            if (null != controller) {
                final boolean fromStart = positionSec == 0 || mShiftedStartTimeByMarathon;
                L.l1(controller.mSplashController, controller.mShowSplash, controller.mSplashHidFired);
                controller.mSplashHidFired = false;
                final VideoDescriptor videoDescriptor = controller.mVideoDescriptor;
                Assert.assertNotNull("video descriptor is null, isOffline = " + controller.isOffline(), videoDescriptor);
                if (videoDescriptor != null) {
                    final boolean skipSplash = videoDescriptor.skipSplashScreen && !controller.isMarathonEnabledAndActive();
                    // The splash needs a splash controller with showing enabled, plus a start from
                    // the beginning or an active marathon. A skip-splash descriptor still shows it
                    // when its properties hold one specific id and value pair.
                    if (controller.mSplashController != null && controller.mShowSplash
                            && (fromStart || controller.isMarathonEnabledAndActive())) {
                        // при пропуске заставки она всё равно показывается для контента с особым свойством
                        boolean showSplashScreen = !skipSplash;
                        if (skipSplash) {
                            final Property[] properties = videoDescriptor.properties;
                            if (properties != null) {
                                for (Property property : properties) {
                                    if (property.property_id == 27 && property.value_id == 928) {
                                        showSplashScreen = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (showSplashScreen) {
                            final PlaybackFlowController.ActionsStatisticsListener actionsStatisticsListener = controller.mActionsStatisticsListener;
                            if (actionsStatisticsListener != null) {
                                actionsStatisticsListener.playerSplashShow(controller.mTrailerId,
                                        controller.mVersionInfo.parameters.endscreen_variant, controller.mObjectType,
                                        controller.getWatchId(), controller.getCurrentQualityKeyForEvents(),
                                        controller.mVideoForPlayer, controller.mIsIntroduction,
                                        controller.mIsPictureInPicture);
                            }
                            final BasePlayerService<?> splashController = controller.mSplashController;
                            final Video videoForPlayer = controller.mVideoForPlayer;
                            final boolean trailer = controller.isTrailer();
                            final PlaybackFlowCallbacks onSplashHidden = new PlaybackFlowCallbacks(controller);
                            final InitializedContentData contentData = splashController.mPlaybackData.mInitializedContentData;
                            L.l4(contentData);
                            if (contentData != null) {
                                for (PlayerControllerDelegate delegate : splashController.mDelegates) {
                                    delegate.showSplash(fromStart, videoForPlayer, videoForPlayer, trailer,
                                            contentData.mOffline, onSplashHidden);
                                }
                            }
                        }
                    }
                }
                final PlaybackFlowController.ActionsStatisticsListener actionsStatisticsListener = controller.mActionsStatisticsListener;
                if (actionsStatisticsListener != null) {
                    actionsStatisticsListener.playerContentStarted(controller.mVideoForPlayer,
                            controller.mTrailerId, controller.mObjectType,
                            controller.getWatchId(),
                            controller.mVersionInfo.parameters.endscreen_variant,
                            controller.getCurrentQualityKeyForEvents(),
                            controller.getCurrentContentPosSec(), controller.mIsIntroduction,
                            controller.mIsPictureInPicture);
                }
                // Set whenever a controller exists in this branch, whether or not the splash was
                // shown; it is passed on to setStage.
                showSplash = true;
            }
        }
        playContentInnerNotNotify(file, videoUrl, positionSec, 0, showSplash);
    }

    /**
     * Switches to the content stage, rebases the position bookkeeping, marks the start as pending
     * and hands the URL, subtitles and start-paused request to the media player.
     */
    public final void playContentInnerNotNotify(@Nullable final MediaFile mediaFile,
                                                final VideoUrl videoUrl,
                                                int positionSec,
                                                int playAttemptCount,
                                                boolean showSplash) {
        L.l2(mediaFile, videoUrl, positionSec);

        initListeners();
        setStage(SessionStage.CONTENT, null, showSplash);
        L.l2((Object) null);
        mCurrentAdvBlock = null;

        L.l2("positions before", positionSec, mStartPositionDeltaMs, mPositionStoppedMs);
        // Rebasing example: start delta 0, stopped at 600400 ms, restart at second 600. The
        // difference is -400 ms, so the stopwatch is corrected by -400, and the delta becomes
        // 600000 - (600000 - 0) = 0. It keeps its old base, because elapsed time kept counting
        // from the original start.
        final int startPos = mStartPositionDeltaMs;
        final int positionMs = positionSec * 1000;
        mStartPositionDeltaMs = positionMs;
        final int stoppedPos = mPositionStoppedMs;
        mPositionStoppedMs = -1;
        if (stoppedPos != -1) {
            final int deltaMs = positionMs - stoppedPos;
            if (Math.abs(deltaMs) < SEEK_POSITION_CORRECT_THRESHOLD_MS) {
                // корректировка stopWatch на момент возобновления
                final long currentTime = System.currentTimeMillis();
                L.l3("correct stopwatch1", deltaMs, mStopWatch.getElapsedMs(currentTime), positionMs);
                mStopWatch.addCorrection(deltaMs, currentTime);
                L.l3("correct stopwatch2", deltaMs, mStopWatch.getElapsedMs(currentTime), positionMs);
            }
            mStartPositionDeltaMs -= stoppedPos / 1000 * 1000 - startPos;
        }
        L.l2("positions after", positionSec, mStartPositionDeltaMs, mPositionStoppedMs);

        setContentPositionSeconds(positionSec);
        L.d("Back", "Time: ", mCurrentPlayingSec);

        final String url = (mVideoUrl != null) ? ("\"" + mVideoUrl.url + "\"") : "(null)";
        final String subtitles = (mSelectedSubtitlesPos >= 0) ? (" with subtitles: \"" + ArrayUtils.get(mSelectedSubtitlesPos, mSubtitles) + "\"") : " without subtitles";
        L.d("Play film url: ", url, subtitles);

        mPlayAttemptCount = playAttemptCount;
        mNoErrorTicks = 0;

        // mCurrentPlayingSec and mStartSeekToTimeSec both become positionMs / 1000, which equals
        // positionSec.
        mPositionOnStartBuffering = positionMs;

        final PlaybackWatcher playbackWatcher = mPlaybackWatcher;
        if (null != playbackWatcher) {
            // A watcher in state 1 is resumed before it is told about the new start position.
            if (playbackWatcher.mState == 1) {
                playbackWatcher.resume();
            }
            playbackWatcher.handleSeek(positionMs);
        }

        L.l2(positionMs, this);
        L.l2(positionMs, this);
        mCurrentPlayingSec = mStartSeekToTimeSec = (int) (mPositionOnStartBuffering / 1000);
        setStartBufferingTime();

        // Sends a START waiting event; startAfterPreparedAndSplashHidden clears the flag once the
        // player is ready.
        setWaitingForStart(true);

        final DescriptorLocalization localization = getCurrentLocalization();
        final boolean startPaused = consumeNeedToStartPaused();

        String posterUrl = mPosterUrl;
        // A remote player with no poster gets the first preview image, or null when there is none.
        if (mMediaPlayer.isRemote() && posterUrl == null) {
            final Image[] previewUrls = mVideo.preview;
            final Image firstImage = ArrayUtils.get(0, previewUrls);
            posterUrl = firstImage == null ? null : firstImage.url;
        }

        final int mediaId = mTrailerId > 0 ? mTrailerId : mVideo.id;
        final int duration = localization.duration;

        L.l3(startPaused, mSelectedSubtitlesPos, mSubtitles);
        Assert.assertNotNull(mAppData);
        Assert.assertNotNull(mAppData.versionInfo);
        Assert.assertNotNull(mAppData.versionInfo.PlayerSettings);
        mMediaPlayer.mSelectedSubtitlesPos = mSelectedSubtitlesPos;
        mMediaPlayer.mSubtitles = mSubtitles;
        NetworkUtils.isWidebandConnected(mMediaPlayer.mContext);
        mMediaPlayer.play(mAppData,
                mRpcContext.session,
                mediaId,
                mMediaFile,
                mVideoUrl,
                mTitle,
                posterUrl,
                mThumbUrl,
                false,
                duration,
                positionMs,
                30,
                this,
                startPaused);

        // The ABR listener can only be attached once play has created an adapter.
        final PlaybackSessionListener abrQualityChangedListener = mOnAbrQualityChangedListener;
        L.l3(abrQualityChangedListener);
        final MediaAdapter mediaAdapter = mMediaPlayer.mMediaAdapter;
        if (mediaAdapter != null) {
            mediaAdapter.setOnAbrQualityChangedListener(abrQualityChangedListener);
        }

        // The stopwatch is expected to be stopped here; it is started later by performInnerResume.
        if (mSessionStage.isContentStage() && mStopWatch.isRunning()) {
            L.e("StopWatch running in 'playInner()' ", "");
        }

        final BasePlayerService<?> playbackStartedListener = mOnPlaybackStartedListener;
        if (playbackStartedListener != null) {
            final int videoId = mVideo.id;
            final boolean remote = mMediaPlayer.isRemote();
            for (PlayerControllerDelegate delegate : playbackStartedListener.mDelegates) {
                delegate.onPlaybackStarted(videoId, positionMs, remote);
            }
        }
    }

    public final void resetBufferingAwaitTime() {
        mBufferingTimeMs = 0;
        mLastBufferingMs = 0;
    }

    /**
     * Mirror of pauseInner: clears both pause flags, sends command 0 to the media player, resumes
     * a watcher in state 1 and IMA, and shows an MRAID view on the UI thread.
     */
    public final void resumeInner() {
        resetBufferingAwaitTime();
        L.l2(mSessionStage);

        mIsUserPaused = false;
        setIsPaused(false);
        L.l3(mMediaPlayer.mPlaybackState, mMediaPlayer.mPausedPositionMs, mMediaPlayer.mPositionToSeekAfterPrepareMs, mMediaPlayer.mVideoUrl, mMediaPlayer.mMediaAdapter);
        mMediaPlayer.enque(new ControllerCommandRunnable(mMediaPlayer, 0));
        final PlaybackWatcher playbackWatcher = mPlaybackWatcher;
        if (playbackWatcher != null && playbackWatcher.mState == 1) {
            playbackWatcher.resume();
        }

        if (mImaController != null) {
            mImaController.resume();
        }

        if (isCurrentAdvMraid()) {
            ThreadUtils.postOnUiThread(() -> mMraidPlayer.setViewVisible(true));
        }
    }

    /**
     * Сохранение актуальной позиции содержимого фильма
     *
     * @param stoppedPosMs положение в миллисекундах
     */
    public final void saveContentStoppedPositionMillis(int stoppedPosMs) {
        L.l2(stoppedPosMs, mSessionStage, mStopWatch.isRunning());
        if (mSessionStage.isContentStage()) {
            mPositionStoppedMs = stoppedPosMs;
        } else {
            // Outside content nothing is recorded, and the stopwatch must already be stopped.
            Assert.assertFalse("", mStopWatch.isRunning());
        }
    }

    /**
     * Queued; the position is also kept for the next playContentInnerNotNotify, which passes it to
     * the player again.
     */
    public final void selectSubtitlesPos(final int position) {
        L.l2(position);
        enque(() -> {
            mMediaPlayer.selectSubtitlesPos(position);
            mSelectedSubtitlesPos = position;
        });
    }

    /**
     * Skipped for remote playback. The stopwatch is corrected against the current second first
     * (1200 gives 1200000 ms), so the reported watch time matches the position.
     */
    public final void sendVideoFinish() {
        if (mMediaPlayer.isRemote()) {
            return;
        }
        final int screen = mCurrentPlayingSec;
        final long currentTime = System.currentTimeMillis();
        correctStopWatch(screen * 1000, currentTime);
        final int watchTimeSec = mStopWatch.getElapsedTimeSecs(currentTime);
        if (null != mStatistics) {
            mStatistics.sendVideoFinish(mRpcContext, mVideoDescriptor, watchTimeSec, screen, mMediaPlayer.isRemote(), mAdditionalDataType, mBroadcastId);
        }
    }

    /**
     * A step of exactly one second counts as normal playback: 99 to 100 moves the before-seek
     * second and counts a clean tick, while 99 to 130 resets the count and keeps 99. With an error
     * pending, the seventh consecutive step clears the attempt count and error time and tells the
     * controller. The position listener hears every change.
     */
    public final void setContentPositionSeconds(final int positionSec) {
        if (mCurrentPlayingSec != positionSec) {
            L.l8("save curr", positionSec);
            if (positionSec == mCurrentPlayingSec + 1) {
                // save only if current time larger than previous on one second
                L.l8("save content position before seek: ", positionSec);
                mContentPositionBeforeSeekSec = positionSec;
                if (mLastErrorTs != -1 && mNoErrorTicks > 5) {
                    mPlayAttemptCount = 0;
                    mLastErrorTs = -1;
                    if (null != mControllerListener) {
                        mControllerListener.onErrorReset();
                    }
                }
                mNoErrorTicks++;
            } else {
                L.l5("***warning*** dont save position: ", positionSec, mCurrentPlayingSec, mContentPositionBeforeSeekSec);
                mNoErrorTicks = 0;
            }

            mCurrentPlayingSec = positionSec;
            if (mContentPositionListener != null) {
                mContentPositionListener.onNewPositionSec(mCurrentPlayingSec);
            }
        }

    }

    /**
     * The listener is told whether playback runs, the inverse of the pause flag.
     */
    public final void setIsPaused(final boolean isPaused) {
        L.l3(mIsPaused, isPaused);
        mIsPaused = isPaused;
        final OnPlayStateChangedListener playStateChangedListener = mOnPlayStateChangedListener;
        if (null != playStateChangedListener) {
            playStateChangedListener.onPlayStateChangedListener(!mIsPaused);
        }
    }

    /**
     * Re-applies the skip buttons. Enabling at the end-screen point with an eligible next episode
     * reports the skip and calls onFinish(true) 400 ms later; mIsEnqueuedSkipByMarathon makes this
     * happen once.
     */
    public final void setMarathonModeEnabled(boolean enabled) {
        mIsMarathonMode = enabled;
        final BasePlaybackFlowController controller = mControllerListener;
        if (controller != null) {
            applySkipAndMarathon(controller);
        }
        if (enabled) {
            final int positionMs = mMediaPlayer.getCurrentPositionMs();
            final int currentPosition = positionMs <= 0 ? mCurrentPlayingSec * 1000 : positionMs;
            if (needShowEndScreenOrSkipByMarathon(currentPosition, mSessionStage, false) && isNeedSkipEndScreenByMarathon() && !mIsEnqueuedSkipByMarathon) {
                mIsEnqueuedSkipByMarathon = true;
                if (controller != null) {
                    controller.onMarathonSkipped(false, false);
                }
                final Handler handler = mHandler;
                if (handler != null) {
                    handler.postDelayed(() -> {
                        if (controller != null) {
                            controller.onFinish(true);
                        }
                    }, 400);
                }
            }
        }
    }

    /**
     * Gives the preroll, every midroll and the postroll the new player; without a wrapper nothing
     * changes, and the session's own mMraidPlayer field is not replaced.
     */
    public final void setMraidPlayer(final MraidPlayer mraidPlayer) {
        L.l2(mraidPlayer);
        if (mAdvWrapper == null) {
            return;
        }
        final AdvBlock preroll = mAdvWrapper.preroll;
        if (preroll != null) {
            L.l4(mraidPlayer);
            preroll.mMraidPlayer = mraidPlayer;
        }
        final AdvBlock[] midrolls = mAdvWrapper.midrolls;
        if (midrolls != null) {
            for (AdvBlock midroll : midrolls) {
                if (midroll != null) {
                    L.l4(mraidPlayer);
                    midroll.mMraidPlayer = mraidPlayer;
                }
            }
        }
        final AdvBlock postroll = mAdvWrapper.postroll;
        if (postroll != null) {
            L.l4(mraidPlayer);
            postroll.mMraidPlayer = mraidPlayer;
        }
    }

    /**
     * @param currentAdv текущая показываемая реклама или null
     */
    public final void setStage(@NonNull final SessionStage sessionStage, @Nullable final Adv currentAdv, boolean showSplash) {
        L.l2(sessionStage, currentAdv);

        // A destroyed session ignores stage changes, so tasks queued before destroy cannot redraw
        // the player.
        if (isDestroyed()) {
            return;
        }
        mSessionStage = sessionStage;
        mAdvType = (null == currentAdv) ? Adv.AdvType.NONE : currentAdv.getType();

        if (null != mImaController) {
            mImaController.setStage(mSessionStage);
        }

        //Контент показывается после MRAID ролика - закрываем MRAID-ролик
        final AdvBlock block = mCurrentAdvBlock;
        // Content shown after an MRAID block closes that block's MRAID player.
        if (null != mSessionStage && mSessionStage.isContentStage() && block != null) {
            final MraidPlayer mraidPlayer = block.mMraidPlayer;
            if (mraidPlayer != null) {
                block.mIsLoadingVideoUrl = false;
                mraidPlayer.close();
            }
        }

        final BasePlaybackFlowController controller = mControllerListener;

        if (null != controller) {
            L.l1(sessionStage, currentAdv);

            // Without a media controller the method stops before recording the last stage, so the
            // next call still sees the older one.
            BasePlayerService<?> mediaController = controller.mControllerListener;
            if (mediaController == null)
                return;

            mediaController.mCurrentAdv = currentAdv;
            mediaController.mPlaybackData.mAdv = currentAdv;
            mediaController.mPlaybackData.mSessionStage = sessionStage;
            final boolean isIma = currentAdv != null && currentAdv.isIma(mAppData.versionInfo);
            if (sessionStage.isContentStage()) {
                final InitializedContentData localized = mediaController.mPlaybackData.mInitializedContentData;
                if (localized != null) {
                    final PlaybackType type = localized.mPlaybackType;
                    final IPlayerView.ViewMode viewMode = IPlayerView.ViewMode.getViewMode(sessionStage, type);
                    final boolean isContent = !localized.isTrailer();
                    mediaController.mPlaybackData.mViewMode = viewMode;
                    // Coming back from an ad stage with a saved pre-mute volume restores that
                    // volume through the system volume observer.
                    if (mediaController.mLastSessionStage != null
                            && mediaController.mLastSessionStage.isAdvStage()
                            && mediaController.mBeforeMuteVolumeLevel > 0 && mediaController.mSystemVolumeChangedObserver != null) {
                        mediaController.mSystemVolumeChangedObserver.changeFromTouchVolume(mediaController.mBeforeMuteVolumeLevel, false);
                    }

                    for (PlayerControllerDelegate delegate : mediaController.mDelegates) {
                        delegate.handleContentStage(type, viewMode, localized.hasEpisodes(), isContent);
                    }
                }
            } else if (sessionStage.isAdvStage()) {
                mediaController.mPlaybackData.mIsPlaying = true;
                // The ad view mode prefers MRAID, then IMA, then the plain ad mode; with no ad, as
                // when pauseContentAndStartAdvBlock sets the stage, it is NONE until onStartAdv
                // supplies the ad.
                IPlayerView.ViewMode advtMode;
                if (currentAdv != null) {
                    final Adv.AdvType advType = currentAdv.getType();
                    if (advType == Adv.AdvType.MRAID) {
                        advtMode = IPlayerView.ViewMode.ADV_MRAID;
                    } else if (isIma) {
                        advtMode = IPlayerView.ViewMode.ADV_IMA;

                    } else {
                        advtMode = IPlayerView.ViewMode.ADV;
                    }
                } else {
                    advtMode = IPlayerView.ViewMode.NONE;
                }
                mediaController.mPlaybackData.mViewMode = advtMode;
                if (advtMode == IPlayerView.ViewMode.NONE) {
                    for (PlayerControllerDelegate delegate : mediaController.mDelegates) {
                        delegate.handleNoneStage(mediaController.mPlaybackData.isVideo());
                    }
                } else {
                    for (PlayerControllerDelegate delegate : mediaController.mDelegates) {
                        delegate.handleAdvStage(mediaController.mCurrentAdv, advtMode, mediaController.mPlaybackData.isVideo());
                    }
                }
            } else {
                mediaController.mPlaybackData.mViewMode = IPlayerView.ViewMode.NONE;
                for (PlayerControllerDelegate delegate : mediaController.mDelegates) {
                    delegate.handleNoneStage(mediaController.mPlaybackData.isVideo());
                }
            }
            // Recorded so the next call can tell whether it is leaving an ad stage.
            mediaController.mLastSessionStage = sessionStage;
        }
    }

    public final void setStartBufferingTime() {
        mStartBufferingTs = System.currentTimeMillis();
        mEndBufferingTs = -1;
        L.l3("set start buffering time", mStartBufferingTs);
    }

    /**
     * A seek waiting event is sent only when entering the wait while not paused, and it records
     * whether the marathon started the seek.
     */
    public final void setWaitingForSeek(final boolean waitingForSeek) {
        L.l3(waitingForSeek);
        if (waitingForSeek && !mIsPaused) {
            final PlaybackEvent playbackEvent = new PlaybackEvent();
            playbackEvent.mName = PlaybackEvent.Name.PLAYBACK_WAITING_STARTED;
            playbackEvent.mPlaybackContext = PlaybackEvent.PlaybackContext.SEEK;
            playbackEvent.mMeasuringMethod = PlaybackEvent.MeasuringMethod.POLLING;
            if (mIsWaitingMarathonSeek) {
                playbackEvent.mDetails.mIsMarathonSeekInitiator = Boolean.TRUE;
            } else {
                playbackEvent.mDetails.mIsMarathonSeekInitiator = Boolean.FALSE;
            }
            onPlaybackEvent(playbackEvent);
        }
        mWaitingForSeek = waitingForSeek;
    }

    public final void setWaitingForStart(final boolean waitingForStart) {
        L.l3(waitingForStart);
        if (waitingForStart) {
            final PlaybackEvent playbackEvent = new PlaybackEvent();
            playbackEvent.mName = PlaybackEvent.Name.PLAYBACK_WAITING_STARTED;
            playbackEvent.mPlaybackContext = PlaybackEvent.PlaybackContext.START;
            playbackEvent.mMeasuringMethod = PlaybackEvent.MeasuringMethod.POLLING;
            onPlaybackEvent(playbackEvent);
        }
        mWaitingForStart = waitingForStart;
    }

    /**
     * Conditions are checked again inside the task, because the state may change between the call
     * and the run. A pending seek wait is also finished here. The prepared content is started
     * first (PlaybackSessionDispatchTask kind 7: playAfterPrepared while it waits for the splash).
     */
    public final void startAfterPreparedAndSplashHidden() {
        L.l2(mWaitingForStart, mMediaPlayer.mPlaybackState);
        enque(new PlaybackSessionDispatchTask(this, 7));
        enque(() -> {
            final BasePlaybackFlowController controller = mControllerListener;
            // Checks run again inside the task: no current block, a live controller, a pending
            // start and a player past IDLE and PREPARING.
            if (mCurrentAdvBlock == null && controller != null && mWaitingForStart) {
                final PlaybackInfoProvider.PlaybackState state = mMediaPlayer.mPlaybackState;
                if (state != PlaybackInfoProvider.PlaybackState.IDLE
                        && state != PlaybackInfoProvider.PlaybackState.PREPARING) {
                    controller.hidePreviewSpinner();
                    // A seek still pending at start is closed with onSeekEnd at the current
                    // second.
                    if (mWaitingForSeek) {
                        mWaitingForSeek = false;
                        controller.onSeekEnd(mCurrentPlayingSec, true);
                    }
                    mAwaitSeekHappenedTs = -1;
                    setWaitingForStart(false);
                }
            }
        });
    }

    /**
     * The restart second is the stopped position truncated, so 600400 ms gives 600 and an unset -1
     * gives 0, a start from the beginning. The position is read when the task runs, not when it is
     * queued.
     */
    public final void startFromStoppedPosition(@Nullable final MediaFile mediaFile,
                                               @NonNull final VideoUrl videoUrl,
                                               final int selectedSubtitlePos,
                                               @NonNull final Subtitle[] subtitles,
                                               boolean startPaused) {
        L.l2(mediaFile, videoUrl, selectedSubtitlePos, mPositionStoppedMs / 1000);
        enque(() -> {
            mNeedToStartPaused = startPaused;
            startInner(true, mediaFile, videoUrl, selectedSubtitlePos, subtitles, mPositionStoppedMs / 1000);
        });
    }

    /**
     * Does nothing without a watcher. The watcher's ticker is replaced and its thread started, and
     * doPlay false keeps the previous media, URL and subtitles. An ad stage with a current block
     * resumes it at its own second; otherwise an unstarted preroll runs on a start from 0 or
     * continue-watch; in any other case content plays.
     */
    public final void startInner(final boolean doPlay,
                                 @Nullable final MediaFile mediaFile,
                                 @NonNull final VideoUrl videoUrl,
                                 final int selectedSubtitlesPos,
                                 @NonNull final Subtitle[] subtitles,
                                 final int positionSec) {
        L.l2(doPlay, mediaFile, videoUrl, selectedSubtitlesPos, positionSec);
        final PlaybackWatcher playbackWatcher = mPlaybackWatcher;
        if (null == playbackWatcher) {
            return;
        }
        L.l5();
        playbackWatcher.stopInner();
        playbackWatcher.mTicker = new Ticker(playbackWatcher.mOnTickListener);
        playbackWatcher.mState = 0;
        playbackWatcher.mSeekToPositionMs = -1;
        final Ticker ticker = playbackWatcher.mTicker;
        if (ticker.mThread == null) {
            final Thread thread = new NamedThreadFactory("Ticker").newThread(ticker);
            thread.start();
            if (ticker.mThread == null) {
                ticker.mThread = (NamedThreadFactory.NamedThread) thread;
            }
        }
        if (doPlay) {
            mMediaFile = mediaFile;
            mVideoUrl = videoUrl;
            mSelectedSubtitlesPos = selectedSubtitlesPos;
            mSubtitles = subtitles;
        }

        final AdvWrapper advWrapper = mAdvWrapper;
        if (advWrapper != null) {
            final AdvBlock preroll = advWrapper.preroll;
            if (null != preroll) {
                preroll.mListener = this;
                preroll.start();
            }
            final AdvBlock[] midrolls = advWrapper.midrolls;
            if (null != midrolls) {
                for (AdvBlock advBlock : midrolls) {
                    if (null != advBlock) {
                        advBlock.mListener = this;
                        advBlock.start();
                    }
                }
            }
            final AdvBlock postroll = advWrapper.postroll;
            if (null != postroll) {
                postroll.mListener = this;
                postroll.start();
            }
        }
        // The current block, when set, is registered and started again like the wrapper's blocks.
        AdvBlock[] advBlocks = {mCurrentAdvBlock};
        L.l3();
        for (AdvBlock advBlock : advBlocks) {
            if (null != advBlock) {
                advBlock.mListener = this;
                advBlock.start();
            }
        }

        if (doPlay) {
            DeviceParametersLogger.INSTANCE.setLastContentFormat(videoUrl.contentFormat);
        }

        initListeners();
        final AdvBlock preroll = (null != mAdvWrapper) ? mAdvWrapper.preroll : null;
        final AdvBlock advBlock = mCurrentAdvBlock;

        if (mSessionStage.isAdvStage() && advBlock != null) {
            advBlock.start(this, advBlock.mCurrentSec, new PlaybackSessionListener(this));
        } else if (preroll != null && !preroll.mIsStarted && (positionSec == 0 || mContinueWatch)) {
            setContentPositionSeconds(positionSec);
            setStage(SessionStage.PREROLL, null, false);
            L.l2(preroll);
            mCurrentAdvBlock = preroll;
            preroll.start(this, 0, new PlaybackSessionListener(this));
        } else {
            mToken++;
            playContentInner(mediaFile, videoUrl, positionSec);
        }
    }

    /**
     * When no start is pending and removeListener is true, a PLAYBACK_INFO heartbeat is sent with
     * elapsed time and position; the interval field is elapsed modulo two minutes, so 250000 ms
     * gives 10000. The reset half is queued and does not run once mHandler is null.
     */
    public final void stop(final boolean removeListener) {
        L.l2();

        if (!mWaitingForStart && removeListener) {
            final long elapsedMs = mStopWatch.getElapsedMs(System.currentTimeMillis());
            final int currentPositionMs = mMediaPlayer.getCurrentPositionMs();
            // in case mediaPlayer was released
            final long controllerPositionMs = currentPositionMs <= 0 ? mCurrentPlayingSec * 1000 : currentPositionMs;
            // One extra second of tolerance: a 3600 s duration allows up to 3601000 ms.
            long durationMs = (getContentDurationInSec() + 1) * 1000L;
            if (elapsedMs > durationMs) {
                L.e("wrong elapsed value, elapsedMs = " + elapsedMs + ", durationMs = " + durationMs);
            }
            Assert.assertTrue("wrong current position value, currentPositionMs = " + controllerPositionMs + ", durationMs = " + durationMs,
                    controllerPositionMs <= durationMs);

            final PlaybackEvent playbackEvent = new PlaybackEvent();
            playbackEvent.mType = PlaybackEvent.Type.HEARTBEAT;
            playbackEvent.mName = PlaybackEvent.Name.PLAYBACK_INFO;
            playbackEvent.mTimePassedFromPlaybackStartMsec = elapsedMs;
            playbackEvent.mPlaybackPositionMsec = controllerPositionMs;
            playbackEvent.mPlaybackIntervalDurationMsec = elapsedMs % 120000L;
            final VideoUrl videoUrl = mVideoUrl;
            if (videoUrl != null) {
                playbackEvent.mPlaybackSessionId = playbackEvent.mPlaybackSessionUrl = videoUrl.url;
                playbackEvent.mContentFormat = videoUrl.contentFormat;
            }
            onPlaybackEvent(playbackEvent);
        }

        enque(() -> {
            setWaitingForStart(false);
            setWaitingForSeek(false);
            mSessionStage = SessionStage.NONE;
            mVideoUrl = null;

            mMediaPlayer.resetMediaAdapter();
            mMediaPlayer.mIsPreparing.set(false);
            mStartBufferingTs = -1;
            mEndBufferingTs = -1;
        });
    }

    /**
     * Startinner sets this session as each block's listener; here the preroll, every midroll and
     * the postroll are detached and stopped, while mCurrentAdvBlock is left as is.
     */
    public final void stopAdvs() {
        L.l3();
        if (null == mAdvWrapper) {
            return;
        }
        final AdvBlock preroll = mAdvWrapper.preroll;
        if (null != preroll) {
            preroll.mListener = null;
            preroll.stop();
        }
        AdvBlock[] blocks = mAdvWrapper.midrolls;
        if (null != blocks) {
            for (AdvBlock block : blocks) {
                if (null != block) {
                    block.mListener = null;
                    block.stop();
                }
            }
        }
        final AdvBlock postroll = mAdvWrapper.postroll;
        if (null != postroll) {
            postroll.mListener = null;
            postroll.stop();
        }
    }
}
