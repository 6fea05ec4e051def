/*
 * Runs a vertically paged video feed. Feed items are loaded through FlowInteractor, each one is
 * mapped to a FlowItemState, and the result is fired to the view as a FlowPagerState. The current
 * item plays in one shared EmbeddedPlayer, which FlowPlayerController wraps. Player callbacks
 * arrive in playerEventsListener, which fires play, buffering, error and end states and forwards
 * each event to embeddedPlayerStatisticsController. The controller's events listener sets a
 * statistics payload for each item and starts a one-second timer that tracks the watch position.
 * onInited loads the feed and subscribes to its flows. Each onEnter attaches the listeners and
 * then either reloads the feed or resumes the cached model at the saved position, and onLeave
 * saves that position and stops the player. The many @Volatile fields are shared between player
 * callbacks, the timer coroutine and the event handlers, which receive the presenter itself.
 */
package ru.valvonex.client.screensimpl.flow

import android.app.Activity
import android.view.KeyEvent
import androidx.media3.common.text.CueGroup
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.appcore.entity.KeepScreenController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.interactor.AddOrRemoveFavouriteInteractor
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.FlowPlayerController
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.FlowPlayerControllerEventsListener
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.AddRemoveFavouritesClickEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.CloseStartInformerEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ContentInfoExpandEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowOpenContentCardEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowReloadEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowSurfaceEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.OpenFavouritesClickEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayPauseClickEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RepeatVideoEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RetryOnVideoErrorEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ScrollToTopEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ShowFavouritesEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ShowStartInformerEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.WatchContentEvent
import ru.valvonex.client.interactor.pages.MenuInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerEventsListener
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.player.EmbeddedPlayerStatisticsController
import ru.valvonex.client.screens.event.ShareClickEvent
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screens.state.ShowStartInformerState
import ru.valvonex.client.screens.state.VolumeState
import ru.valvonex.client.screensimpl.flow.event.EndScreenNextClickEvent
import ru.valvonex.client.screensimpl.flow.event.EndScreenVisibleEvent
import ru.valvonex.client.screensimpl.flow.event.FlowSeekEvent
import ru.valvonex.client.screensimpl.flow.event.FlowSeekToStartEvent
import ru.valvonex.client.screensimpl.flow.event.FlowShowControlsEvent
import ru.valvonex.client.screensimpl.flow.event.ScrollHintAnimationEvent
import ru.valvonex.client.screensimpl.flow.event.ShowGuideEvent
import ru.valvonex.client.screensimpl.flow.flow.FlowErrorItem
import ru.valvonex.client.screensimpl.flow.flow.FlowInteractor
import ru.valvonex.client.screensimpl.flow.flow.FlowVideoCuesState
import ru.valvonex.client.utils.PaymentShieldUtils
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.models.Property
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.content.Content
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.content.WatermarkPosition
import ru.valvonex.models.files.MediaFile
import ru.valvonex.models.kotlinmodels.flow.request.FlowQueryItem
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem
import ru.valvonex.models.kotlinmodels.flow.response.FlowData
import ru.valvonex.models.screen.initdata.FlowScreenInitData
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.FlowItemState
import ru.valvonex.models.screen.state.FlowModalState
import ru.valvonex.models.screen.state.FlowPagerState
import ru.valvonex.models.screen.state.FlowRenderedFrameState
import ru.valvonex.models.screen.state.FlowUiImprovementsState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.FlowVideoSizeState
import ru.valvonex.models.screen.state.RefreshState
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.FlowPrefs
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.SystemVolumeChangedObserver
import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.ThreadUtils

/**
 * Presenter for the feed screen. Many members are internal so that the event handler classes
 * created in subscribeToScreenEvents can read and change the playback state directly.
 */
@OptIn(FlowPreview::class)
@BasePresenterScope
class FlowScreenPresenter @Inject constructor(
    mScreenResultProvider: ScreenResultProvider,
    internal val mFlowNavigationInteractor: FlowNavigationInteractor,
    presenterErrorHandler: PresenterErrorHandler,
    internal val mRocketInteractor: FlowScreenRocketInteractor,
    navigator: Navigator,
    activity: Activity,
    rocket: Rocket,
    deviceIdProvider: DeviceIdProvider,
    private val mPrefetcher: Prefetcher,
    internal val mAliveRunner: AliveRunner,
    private val mActivityCallbacksProvider: ActivityCallbacksProvider,
    private val mKeepScreenController: KeepScreenController,
    internal val embeddedPlayer: EmbeddedPlayer,
    internal val mAddOrRemoveFavouriteInteractor: AddOrRemoveFavouriteInteractor,
    internal val mFlowInteractor: FlowInteractor,
    private val mSubscriptionController: SubscriptionController,
    internal val mVersionRunner: VersionInfoProvider.Runner,
    internal val mAppStatesGraph: AppStatesGraph,
    internal val mUserSettings: UserSettings,
    private val mAppBuildConfiguration: AppBuildConfiguration,
    mMenuInteractor: MenuInteractor,
    internal val mContentRepository: ContentRepository,
    internal val mAbTestsManager: AbTestsManager,
    internal val mUserController: UserController,
    val billingRepository: BillingRepository
) : BaseCoroutineScreenPresenter<ScreenInitData>(
    mScreenResultProvider,
    mRocketInteractor,
    presenterErrorHandler,
    navigator
) {
    // Scope that hosts the per-item timer launched in onPlayerModelSet.
    private val mScope = mAliveRunner.newAliveMainCoroutineScope()

    // onReturned sets this and onEnter reads it, then clears it. The result is that the "music
    // already playing" unmute happens only on a fresh entry, never on a return from another
    // screen.
    var mReturnedFromAnotherScreen = false
    // Built over the same embeddedPlayer that the presenter drives. It gets playback notifications
    // from playerEventsListener and a per-item StatisticsPayload from onPreProcessingStarted.
    val embeddedPlayerStatisticsController =
        EmbeddedPlayerStatisticsController(rocket, deviceIdProvider, embeddedPlayer, true)

    // onPlayerModelSet sets this for every new item, and onErrorExit clears it. onEnter replays it
    // only when it is non-null and mErrorsCount is 0.
    @Volatile
    internal var mCachedEmbeddedPlayerModel: EmbeddedPlayerModel? = null

    // Playback position in whole seconds. It resets to 0 for each new model and updates on every
    // timer tick while playing, e.g. playerPosition 65 900 ms gives 65.
    internal var mLastWatchSecond: Int = 0

    // The previous job is cancelled before a new one is launched, so only one ticking loop runs at
    // a time.
    private var mTimerJob: Job? = null

    // onLeave saves this and the next onEnter seeks to it. onErrorExit resets it to 0, so a model
    // that failed is not resumed mid-way.
    @Volatile
    private var mLastPlayerPosition = 0L

    internal val mIsTvOnVideoEndedTriggered = AtomicBoolean(false)

    // When set, the next idle state only clears this flag and skips stopping the statistics
    // controller. onMainProcessingStarted resets it for each item.
    @Volatile
    private var shouldSendPlaybackInfoForPreviousMoment = false

    // Flipped on every volume level change. Two successive VolumeStates therefore always differ in
    // volumeChanged, even when the level is the same.
    @Volatile
    private var mVolumeChanged = false

    // Left at Long.MAX_VALUE, the elapsed-time check in onEnter can never pass, so no time-based
    // reload happens.
    @Volatile
    internal var mTimeToReloadFlowMs = Long.MAX_VALUE

    // Raised by interactor errors and by licence-acquisition failures, and reset by onStateReady
    // and reloadFlow. Any non-zero value stops onEnter from replaying the cached model.
    @Volatile
    internal var mErrorsCount = 0

    // 0 means no load has happened yet, which disables the time-based reload check. onInited sets
    // it, and so does each time-based reload.
    @Volatile
    private var mFirstFlowLoadTimestampMs = 0L

    @Volatile
    internal var timeoutForOneFlowItemSec = 10

    // Ensures flowPlayerContentStarted is sent on the first ready state after an item starts
    // rather than on every rebuffer. onMainProcessingStarted and the resume path in onEnter clear
    // it.
    @Volatile
    private var mFlowPlayerStartedSent = false

    // -1 means no item is current. Every fired per-item state carries this index, and
    // flowPlayerController reads it through a lambda. reloadFlow sets it back to -1.
    @Volatile
    internal var mCurrentIndex = -1

    // Gates the one-second timer. onPlay sets it to true, while onPause and onVideoEnded set it to
    // false.
    @Volatile
    internal var mIsPlaying = true

    // onPlay clears it only after the PlayPauseState has carried it. onEnter reads it so that an
    // item the user paused is not started automatically.
    @Volatile
    internal var mIsPausedByUser = false

    /** Ошибки плеера обрабатываются только пока экран активен */
    @Volatile
    internal var playerErrorsCanBeProcessed = true

    // reloadFlow passes this and mSavedMaxItemTime to markViewed, then resets them to -1 and 0.
    @Volatile
    internal var mMaxIndex = -1

    @Volatile
    internal var mSavedMaxItemTime = 0

    // onVideoEnded sets it and each new item clears it. Under the no_endscreen test value, onEnter
    // uses it to take the end state back off.
    @Volatile
    private var wasVideoEndTriggered = false

    // When set, onEnter seeks to 0 and forces the video to start, then clears the flag and fires a
    // non-ended FlowVideoEndState.
    @Volatile
    internal var mPendingRepeatVideo = false

    // Key in the form "userId _ activeSubscriptionCount", e.g. "42 _ 1". onEnter compares it with
    // the previous value, and any change triggers a reload.
    @Volatile
    private var userIdSubsCount: String? = null

    // onLeave cancels it.
    @Volatile
    internal var mTvDelayedPlayerJob: Job? = null

    // The presenter owns it. onEnter starts it and adds the volume listener; onLeave and the
    // activity's onDestroy stop it.
    private val mSystemVolumeChangedObserver = SystemVolumeChangedObserver(activity)

    private val mVolumeListener =
        object : SystemVolumeChangedObserver.OnSystemVolumeChangedListener {
            override fun onSystemVolumeChanged(f: Float) {}
            // Only level changes are forwarded to the view. The float callback above ignores them.
            override fun onVolumeLevelChanged(level: Int) {
                mVolumeChanged = !mVolumeChanged
                fireState(VolumeState().apply {
                    this.level = level
                    volumeChanged = mVolumeChanged
                })
            }
        }

    // onEnter registers it and onLeave unregisters it. onDestroy also cleans up in case the
    // activity is destroyed while the listener is still registered.
    private val mActivityLifecycleListener = object : SimpleActivityLifecycleListener() {
        override fun onDestroy() {
            mActivityCallbacksProvider.unregister(this)
            mSystemVolumeChangedObserver.unregisterListener(mVolumeListener)
            mSystemVolumeChangedObserver.stop(true)
        }

        // Returns false so that no key is swallowed at the intercept stage. Volume keys are
        // handled in onKeyDown instead.
        override fun onInterceptKeyEvent(event: KeyEvent): Boolean {
            return false
        }

        // Only volume up and down are consumed, returning true. Every other key returns false so
        // default handling still runs.
        override fun onKeyDown(keyCode: Int, notTouch: KeyEvent): Boolean {
            val keyType = when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP -> SystemVolumeChangedObserver.VolumeKeyEventType.VOLUME_UP
                KeyEvent.KEYCODE_VOLUME_DOWN -> SystemVolumeChangedObserver.VolumeKeyEventType.VOLUME_DOWN
                else -> return false
            }
            mSystemVolumeChangedObserver.changeFromKeyEvent(keyType)
            // Records that sound is wanted, so the model that onEnter resumes is not muted, as
            // isVolumeOn shows.
            mScreenResultProvider.setScreenResult(ScreenResultKeys.VOLUME_ON, true)

            embeddedPlayer.setMuted(false)
            return true
        }
    }

    // onEnter installs it on each entry. It translates raw player callbacks into screen states
    // indexed by mCurrentIndex.
    private val playerEventsListener = object : EmbeddedPlayerEventsListener {
        override fun onPause() {
            // The state is fired before mIsPlaying changes, and it records whether the pause came
            // from the user.
            fireState(
                PlayPauseState().apply {
                    isPlaying = false
                    wasPausedByUser = mIsPausedByUser
                    index = mCurrentIndex
                }
            )
            mIsPlaying = false
            mKeepScreenController.stop()
            embeddedPlayerStatisticsController.pause()
        }

        override fun onStop() {
            mKeepScreenController.stop()
            embeddedPlayerStatisticsController.pause()
        }

        override fun onPlay() {
            // Only a resume after a user pause restarts the statistics session. Any other play
            // just reports that playback started.
            if (mIsPausedByUser) {
                embeddedPlayerStatisticsController.start()
            }
            embeddedPlayerStatisticsController.notifyPlayStarted(false)
            mIsPlaying = true
            fireState(
                PlayPauseState().apply {
                    isPlaying = true
                    wasPausedByUser = mIsPausedByUser
                    index = mCurrentIndex
                }
            )
            // Cleared only after firing, so the PlayPauseState above still tells the view the play
            // followed a user pause.
            mIsPausedByUser = false
            mKeepScreenController.start()
        }

        override fun onStateReady() {
            // A ready player clears the error count. This lets onEnter resume the cached model
            // again.
            mErrorsCount = 0
            embeddedPlayerStatisticsController.notifyStartBufferingEnded()
            if (!mFlowPlayerStartedSent) {
                mFlowPlayerStartedSent = true
                mRocketInteractor.flowPlayerContentStarted()
            }
            fireState(BufferingState(false, mCurrentIndex))
        }

        // Ignored once onLeave has switched error processing off.
        override fun onErrorExit() {
            if (playerErrorsCanBeProcessed) {
                fireState(BufferingState(false, mCurrentIndex))

                mRocketInteractor.flowPlayerErrorPlayerPopupImpression()

                fireState(
                    ErrorState().apply {
                        isError = true
                        index = mCurrentIndex
                    }
                )
                // Dropping the cached model and position means the next onEnter does not replay
                // the model that failed.
                mCachedEmbeddedPlayerModel = null
                mLastPlayerPosition = 0L
            }
        }

        override fun onBufferingState() {
            fireState(BufferingState(true, mCurrentIndex))
            embeddedPlayerStatisticsController.notifyBuffering(false)
        }

        override fun onRenderedFirstFrame() {
            fireState(
                FlowRenderedFrameState(true, mCurrentIndex)
            )
        }

        override fun onIdleState() {
            // The flag is consumed exactly once. Only idle states without it stop the statistics
            // session.
            if (shouldSendPlaybackInfoForPreviousMoment) {
                shouldSendPlaybackInfoForPreviousMoment = false
            } else {
                embeddedPlayerStatisticsController.stop(true)
            }
        }

        override fun onStart() {
            embeddedPlayerStatisticsController.start()
        }

        override fun onError(embeddedPlayerError: EmbeddedPlayerError) {
            if (playerErrorsCanBeProcessed) {
                embeddedPlayerStatisticsController.notifyError(embeddedPlayerError, null)
                // Only licence-acquisition failures count toward mErrorsCount here. Other player
                // errors are just reported to statistics.
                if (embeddedPlayerError.licenceAcquisitionFailed) {
                    mErrorsCount++
                }
            }
        }

        override fun onVideoEnded() {
            wasVideoEndTriggered = true
            fireState(FlowVideoEndState(true, mCurrentIndex))
            // With the context reset to START, the next playback of this item is reported as a new
            // start rather than a continuation.
            embeddedPlayerStatisticsController.mPlaybackContext = PlaybackEvent.PlaybackContext.START
            embeddedPlayerStatisticsController.pause()
            mIsPlaying = false
            mKeepScreenController.stop()
        }

        override fun onVideoSizeChanged(width: Int, height: Int) {
            fireState(
                FlowVideoSizeState(width, height, mCurrentIndex)
            )
        }

        override fun onStreamChanged(stream: EmbeddedPlayerModel.PlayerStream) {
            embeddedPlayerStatisticsController.notifyNewSource(stream)
        }

        override fun onCues(cueGroup: CueGroup) {
            fireState(
                FlowVideoCuesState(cueGroup, mCurrentIndex)
            )
        }
    }

    // Read through consumeScreenResult. A missing or non-Boolean result reads as false, so the
    // player stays muted.
    internal val isVolumeOn: Boolean
        get() {
            return (mScreenResultProvider.consumeScreenResult(ScreenResultKeys.VOLUME_ON) as? Boolean)
                ?: false
        }

    // The index and current item are passed as lambdas, so the controller sees the latest
    // mCurrentIndex at each call. An index of -1 yields a null item through getOrNull.
    val flowPlayerController = FlowPlayerController(
        embeddedPlayer,
        { state: ScreenState -> fireState(state) },
        embeddedPlayerStatisticsController,
        { mCurrentIndex },
        {
            mFlowInteractor.mContents.getOrNull(mCurrentIndex)
        },
        mAbTestsManager
    )

    // Hooks the controller's per-item lifecycle, which covers statistics payload, analytics resets
    // and the watch-position timer.
    init {
        flowPlayerController.apply {
            flowPlayerControllerEventsListener = object : FlowPlayerControllerEventsListener {
                override fun onMainProcessingStarted(item: FlowResponseItem) {
                    // Sets the controller's currentPosition to the item's start second, or to 0
                    // when there is no flow_data.
                    currentPosition = item.flow_data?.start ?: 0
                    mRocketInteractor.flowPlayerLaunched()
                    mFlowPlayerStartedSent = false
                    shouldSendPlaybackInfoForPreviousMoment = false
                    mFlowNavigationInteractor.setCurrentContentParams(item)
                }

                override fun onPreProcessingStarted(item: FlowResponseItem) {
                    mIsPausedByUser = false
                    wasVideoEndTriggered = false

                    // A non-negative index means an earlier item was playing. Its bitrate estimate
                    // is handed to the interactor, and its playback info is flushed before the
                    // payload is replaced below.
                    if (mCurrentIndex >= 0) {
                        mFlowInteractor.mBitrateEstimate = embeddedPlayer.getBitrateEstimate()
                        if (embeddedPlayerStatisticsController.mStatisticsPayload != null) {
                            embeddedPlayerStatisticsController.onPlaybackInfo()
                        }
                    }

                    if (!item.hasHomer()) {
                        mRocketInteractor.handleNoButtons()
                    }

                    // Takes the first file of the first quality of the first localization. A
                    // missing level at any point leaves url and contentFormat null.
                    val file = item.video
                        ?.localizations
                        ?.getOrNull(0)
                        ?.qualities
                        ?.getOrNull(0)
                        ?.files
                        ?.getOrNull(0)

                    // Highlights report additional_data_id as the object id and everything else
                    // reports the content id. Either falls back to -1, e.g. a highlight with
                    // additional_data_id 77 gives objectId 77 with objectType "highlight_flow".
                    val payload = EmbeddedPlayerStatisticsController.StatisticsPayload().apply {
                        val isHighlight =
                            item.flow_data?.flow_type == FlowData.FlowType.FLOW_HIGHLIGHT
                        objectType = if (isHighlight) "highlight_flow" else "content_flow"
                        objectId = if (isHighlight) {
                            item.flow_data?.additional_data_id ?: -1
                        } else {
                            item.content_info?.id ?: -1
                        }
                        url = file?.url
                        contentFormat = file?.content_format

                        markId = item.mark_id ?: -1
                        watchId = item.video?.watchid
                        watchIdDateTime = item.watchIdDateTime
                        // A modal feed opened with isModalFlow is reported under a separate app
                        // part.
                        appPart =
                            if ((initData as? FlowScreenInitData)?.isModalFlow == true) {
                                EmbeddedPlayerStatisticsController.AppPart.FLOW_OVER_INFINITY
                            } else {
                                EmbeddedPlayerStatisticsController.AppPart.FLOW
                            }
                    }
                    embeddedPlayerStatisticsController.setStatisticsPayload(payload)
                }

                // Runs for each new model. It caches the model, restarts the timeline and replaces
                // the previous timer.
                override fun onPlayerModelSet(model: EmbeddedPlayerModel) {
                    mCachedEmbeddedPlayerModel = model

                    mTimerJob?.cancel(null)
                    updateTimelinePlayerPosition(true)

                    // тик раз в секунду, пока экран жив
                    val timer = (0..Int.MAX_VALUE).asFlow()
                        .onEach { delay(1000) }

                    mLastWatchSecond = 0
                    mTimerJob = mScope.launch {
                        timer.collect {
                            // Ticks while paused or ended leave the position and timeline
                            // untouched.
                            if (mIsPlaying) {
                                mLastWatchSecond = (embeddedPlayer.playerPosition / 1000).toInt()
                                updateTimelinePlayerPosition(false)
                            }
                        }
                    }
                }
            }
        }
    }

    // Called on every entry, including returns from other screens. It picks one of three paths:
    // reload after an account change, reload after a timeout, or resume the cached item.
    override fun onEnter() {
        playerErrorsCanBeProcessed = true
        mFlowInteractor.mFlowPreloadController.onStart()
        embeddedPlayer.setPlayerEventsListener(playerEventsListener)

        // The start informer shows until the user settings record the first start of the feed.
        if (!mUserSettings.wasFlowFirstStarted()) {
            fireState(ShowStartInformerState().apply { shouldShowStartInformer = true })
        }

        val data = initData as FlowScreenInitData
        /** если музыка уже играла, то включаем звук и во флоу */
        if (mSystemVolumeChangedObserver.mAudioManager.isMusicActive && !mReturnedFromAnotherScreen &&
            !data.isModalFlow
        ) {
            mScreenResultProvider.setScreenResult(ScreenResultKeys.VOLUME_ON, true)
        }
        mReturnedFromAnotherScreen = false
        embeddedPlayer.endNightmare()

        mSystemVolumeChangedObserver.start(true)
        mSystemVolumeChangedObserver.mListeners.add(mVolumeListener)
        mActivityCallbacksProvider.register(mActivityLifecycleListener)
        // The previous key is taken before it is overwritten. On the first entry it is null, so
        // the first entry never reloads for this reason.
        val prevUserIdSubsCount = userIdSubsCount
        userIdSubsCount = mUserController.getCurrentUserId()
            .toString() + " _ " + mSubscriptionController.getActiveSubscriptionCount()

        // An account or subscription change reloads the feed around the liked item. The early
        // return skips resuming and the prefetch cancel at the end.
        if (prevUserIdSubsCount != null && prevUserIdSubsCount != userIdSubsCount) {
            reloadFlow(withLike = true, withSending = true, showRefresh = false)
            return
        } else if (mFirstFlowLoadTimestampMs > 0L &&
            System.currentTimeMillis() - mFirstFlowLoadTimestampMs >= mTimeToReloadFlowMs) {
            mFirstFlowLoadTimestampMs = System.currentTimeMillis()
            reloadFlow(withLike = true, withSending = true, showRefresh = false)
        } else {
            // Resume path. The playback context is reset so the resumed playback counts as a
            // start.
            embeddedPlayerStatisticsController.mPlaybackContext = PlaybackEvent.PlaybackContext.START
            val model = mCachedEmbeddedPlayerModel

            // Replaying is allowed only with a cached model and no recorded errors. Otherwise the
            // view keeps whatever state it has.
            if (model != null && mErrorsCount == 0) {
                mRocketInteractor.mSentContentStarted.set(false)
                mRocketInteractor.sendSectionImpression(true)
                mRocketInteractor.sendSectionImpression(false)

                mRocketInteractor.flowPlayerLaunched()
                mRocketInteractor.flowPlayerContentStarted()

                // Under the no_endscreen test value, an item that had ended is shown as not ended
                // again on return.
                if (mAbTestsManager.mCore.isAbTestContainsValue(
                        "ab_flow_ui_improvements_android",
                        "no_endscreen"
                    ) && wasVideoEndTriggered
                ) {
                    wasVideoEndTriggered = false
                    fireState(FlowVideoEndState(false, mCurrentIndex))
                }

                mFlowPlayerStartedSent = false

                // Muted unless a VOLUME_ON result is set, either from the music check above or
                // from a volume key press.
                model.isMuted = !isVolumeOn

                model.seekToPositionMs = if (!mPendingRepeatVideo) {
                    mLastPlayerPosition
                } else {
                    0L
                }
                // Starts automatically unless the user had paused it. A pending repeat always
                // starts.
                model.shouldStartWhenReady = !mIsPausedByUser || mPendingRepeatVideo
                embeddedPlayer.setPlayerModel(model, true)
            }
            // Handled whether or not a model was replayed, so a pending repeat never carries over
            // to the next entry.
            if (mPendingRepeatVideo) {
                mPendingRepeatVideo = false
                flowPlayerController.updateTimelinePlayerPosition(true)
                fireState(
                    FlowVideoEndState(false, mCurrentIndex)
                )
            }
        }

        mPrefetcher.cancelPendingPrefetches()
    }

    // Runs once after init data is set. It fires the test-driven UI flags, starts the first load,
    // and subscribes to the interactor's error and item flows.
    override fun onInited() {
        val profileId = mUserController.getActiveProfileId()
        // The curtain shows only under the "curtain" test value and while the per-profile counter
        // is at most 2, e.g. counts 0, 1 and 2 show it and 3 does not. The counter is read before
        // FlowPrefs.incrementCurtainShows is called.
        val curtainsShowing =
            mAbTestsManager.mCore.isAbTestContainsValue(
                "ab_flow_ui_improvements_android",
                "curtain"
            ) &&
                    PreferencesManager.sInstance.get(0, "pref_flow_curtain_counter_$profileId") <= 2
        val isNoEndScreen =
            mAbTestsManager.mCore.isAbTestContainsValue(
                "ab_flow_ui_improvements_android",
                "no_endscreen"
            )
        fireState(FlowUiImprovementsState(curtainsShowing, isNoEndScreen))
        FlowPrefs.incrementCurtainShows(profileId, false)
        mScreenResultProvider.consumeScreenResult(ScreenResultKeys.SUCCESSFUL_AUTH)
        mScreenResultProvider.consumeScreenResult(ScreenResultKeys.PLAYER_SUCCESSFUL_PAYMENT)

        mVersionRunner.withVersion { seconds: Int, versionInfo: VersionInfo -> onVersionInfo(seconds, versionInfo) }

        // Starting point for the time-based reload check in onEnter.
        mFirstFlowLoadTimestampMs = System.currentTimeMillis()

        val initData = this.initData as FlowScreenInitData
        // Each non-null error raises mErrorsCount. A CONTENT_NOT_FOUND error replaces the pager
        // with a single stub, and any other type becomes an ErrorState at the current index.
        fireUseCase(
            mFlowInteractor.mSharedErrorsFlow
                .filterNotNull()
                .onEach { mErrorsCount++ }
                .map { error ->
                    when (error.flowErrorType) {
                        FlowErrorItem.Companion.FlowErrorType.CONTENT_NOT_FOUND ->
                            FlowPagerState(arrayOf(createStubState()))
                        else -> ErrorState().apply {
                            isError = true
                            index = mCurrentIndex
                        }
                    }
                },
            FlowErrorItem::class.java
        )
        // Only query items with a positive markId are sent. Negative content and compilation ids
        // become null, e.g. contentId -1 is omitted while 0 is kept.
        mFlowInteractor.loadFlowItems(
            FlowInteractor.Parameters(
                initData.queryItems
                    .filter { it.markId > 0 }
                    .map { query ->
                        FlowQueryItem().apply {
                            mark_id = query.markId
                            content_id = query.contentId.takeIf { id -> id >= 0 }
                            compilation_id = query.compilationId.takeIf { id -> id >= 0 }
                        }
                    }
                    .toTypedArray(),
                shouldReload = true
            )
        )
        // Every emission rebuilds the whole pager from the full item list. A null list gives an
        // empty pager.
        fireUseCase(
            mFlowInteractor.mSharedItemsFlow.map { items ->
                FlowPagerState(items.orEmpty().map { createFlowItemState(it) }.toTypedArray())
            },
            FlowScreenPresenter::class.java
        )

        fireState(FlowModalState().apply { showModalBackIcon = initData.isModalFlow })
    }

    // Error processing is switched off first, so player callbacks caused by stopping below produce
    // no error UI.
    override fun onLeave() {
        playerErrorsCanBeProcessed = false

        // Flushes playback info for the current item while its payload is still set.
        if (mCurrentIndex >= 0) {
            embeddedPlayerStatisticsController.onPlaybackInfo()
        }
        embeddedPlayerStatisticsController.mIsBuffering = false
        mRocketInteractor.handleScreenExit()
        mActivityCallbacksProvider.unregister(mActivityLifecycleListener)
        mSystemVolumeChangedObserver.unregisterListener(mVolumeListener)
        mSystemVolumeChangedObserver.stop(true)

        // The position is read before the player is stopped, and the next onEnter seeks to this
        // value.
        mLastPlayerPosition = embeddedPlayer.playerPosition
        mTvDelayedPlayerJob?.cancel()
        embeddedPlayer.stop(true)
        mFlowInteractor.mFlowPreloadController.onStop()
    }


    // Only marks the return. onEnter, which follows, consumes the flag.
    override fun onReturned() {
        mReturnedFromAnotherScreen = true
    }

    /**
     * Events with a handler file go to it; the rest are passed to the navigation interactor or
     * fire their informer state here.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // Handler objects are created for each subscription and each receives the presenter, so
        // they act on its shared fields.
        val toolBarBackClickHandler = ToolBarBackClickHandler(this)
        val scrollToTopHandler = FlowScreenPresenterSubscribeToScreenEvents2(this)
        val watchContentEventHandler = WatchContentEventHandler(this)
        val openContentCardHandler = OpenContentCardHandler(this)
        val flowReloadEventHandler = FlowReloadEventHandler(this)
        val repeatVideoEventHandler = RepeatVideoEventHandler(this)
        val playPauseClickEventHandler = PlayPauseClickEventHandler(this)
        val openFavouritesClickEventHandler = OpenFavouritesClickEventHandler(this)
        val showFavouritesEventHandler = ShowFavouritesEventHandler(this)
        val flowSeekToStartEventHandler = FlowSeekToStartEventHandler(this)
        val flowShowControlsEventHandler = FlowShowControlsEventHandler(this)
        val addRemoveFavouritesClickEventHandler = AddRemoveFavouritesClickEventHandler(this)
        val retryOnVideoErrorHandler = FlowScreenPresenterSubscribeToScreenEvents19(this)
        val flowSurfaceHandler = FlowScreenPresenterSubscribeToScreenEvents20(this)
        val flowSeekHandler = FlowScreenPresenterSubscribeToScreenEvents21(this)
        val showGuideHandler = FlowScreenPresenterSubscribeToScreenEvents22(this)
        val backHandler = FlowScreenPresenterSubscribeToScreenEvents23(this)
        // Favourites clicks use flatMapConcat because their handler returns a Flow. Clicks are
        // then processed one after another in arrival order.
        return arrayOf(
            session.ofType<ToolBarBackClickEvent>().onEach { toolBarBackClickHandler.handle(it) },
            session.ofType<ScrollToTopEvent>().onEach { scrollToTopHandler(it) },
            session.ofType<ContentInfoExpandEvent>().onEach { mFlowNavigationInteractor.doBusinessLogic(it) },
            session.ofType<EndScreenNextClickEvent>().onEach { mFlowNavigationInteractor.doBusinessLogic(it) },
            session.ofType<EndScreenVisibleEvent>().onEach { mFlowNavigationInteractor.doBusinessLogic(it) },
            session.ofType<CloseStartInformerEvent>().onEach {
                fireState(ShowStartInformerState().apply { shouldShowStartInformer = false })
            },
            session.ofType<ShowStartInformerEvent>().onEach {
                fireState(ShowStartInformerState().apply { shouldShowStartInformer = true })
            },
            session.ofType<ShareClickEvent>().onEach { mFlowNavigationInteractor.doBusinessLogic(it) },
            session.ofType<WatchContentEvent>().onEach { watchContentEventHandler.handle(it) },
            session.ofType<FlowOpenContentCardEvent>().onEach { openContentCardHandler.handle(it) },
            session.ofType<FlowReloadEvent>().onEach { flowReloadEventHandler(it) },
            session.ofType<RepeatVideoEvent>().onEach { repeatVideoEventHandler(it) },
            session.ofType<PlayPauseClickEvent>().onEach { playPauseClickEventHandler(it) },
            session.ofType<OpenFavouritesClickEvent>().onEach { openFavouritesClickEventHandler(it) },
            session.ofType<ShowFavouritesEvent>().onEach { showFavouritesEventHandler(it) },
            session.ofType<FlowSeekToStartEvent>().onEach { flowSeekToStartEventHandler(it) },
            session.ofType<FlowShowControlsEvent>().onEach { flowShowControlsEventHandler(it) },
            session.ofType<AddRemoveFavouritesClickEvent>().flatMapConcat { addRemoveFavouritesClickEventHandler(it) },
            session.ofType<RetryOnVideoErrorEvent>().onEach { retryOnVideoErrorHandler(it) },
            session.ofType<FlowSurfaceEvent>().onEach { flowSurfaceHandler(it) },
            session.ofType<FlowSeekEvent>().onEach { flowSeekHandler(it) },
            session.ofType<ShowGuideEvent>().onEach { showGuideHandler(it) },
            session.ofType<BackEvent>().onEach { backHandler(it) },
            session.ofType<ScrollHintAnimationEvent>().onEach { mFlowNavigationInteractor.doBusinessLogic(it) },
        )
    }

    /**
     * Retries the last player model in place (the reload button's action). Callers post it to
     * the UI thread.
     */
    internal fun button_reloadClick() {
        embeddedPlayer.retryLast()
    }

    /**
     * Seeks a step forward or back. The statistics count the jump as a seek, and the timeline
     * follows the new position. Runs on the UI thread.
     */
    internal fun onFlowSeek(event: FlowSeekEvent) {
        embeddedPlayerStatisticsController.mPlaybackContext = PlaybackEvent.PlaybackContext.SEEK
        embeddedPlayer.seek(event.forward)
        flowPlayerController.updateTimelinePlayerPosition()
    }

    // Maps one response item to the page state the view renders. Every missing field falls back to
    // null, 0, false or an empty string as coded below.
    internal fun createFlowItemState(item: FlowResponseItem): FlowItemState {
        val state = FlowItemState()
        state.isHighlight = item.flow_data?.flow_type == FlowData.FlowType.FLOW_HIGHLIGHT

        val file = item.video
            ?.localizations
            ?.getOrNull(0)
            ?.qualities
            ?.getOrNull(0)
            ?.files
            ?.getOrNull(0)

        val contentInfo = item.content_info
        // A compilation's title wins over the item's own title.
        state.title = contentInfo?.compilation?.title ?: contentInfo?.title
        state.titleImageUrl = contentInfo?.title_image?.getOrNull(0)?.url
        // An item without a mark id gets a random negative one, outside the positive range that
        // onInited keeps for queries.
        state.markId = item.mark_id ?: generateRandomNegativeInt()
        state.metaText = "${item.content_meta?.primary_meta} \u00b7 ${item.content_meta?.secondary_meta}"
        state.synopsisText = item.content_meta?.content_text
        state.isInFavorites = item.isInFavorites

        val content = Content()
        // Server properties are converted into a Content so they can be checked below. Null
        // entries are dropped.
        content.properties = item.content_info?.properties?.filterNotNull()?.map { flowProperty ->
            Property().apply {
                property_id = flowProperty.property_id ?: 0
                value_id = flowProperty.value_id ?: 0
                property = flowProperty.property
                value = flowProperty.value
            }
        }?.toTypedArray()
        // True only when some converted property has both property_id 27 and value_id 928. No
        // properties gives false.
        state.shouldShowSmokeWarningText =
            content.properties?.any { it.property_id == 27 && it.value_id == 928 } == true

        val licenceServerUrl = file?.licence_server_url
        // Items with a non-empty licence server URL use the first thumbnail URL as preview key.
        // Others get a synthetic key, e.g. content id 12 and markId 5 give "flow_preview_125".
        state.previewKey = if (!licenceServerUrl.isNullOrEmpty()) {
            item.content_info?.thumbs?.getOrNull(0)?.url
        } else {
            "flow_preview_${item.content_info?.id}${state.markId}"
        }

        state.watermark = item.video?.watermark?.let { watermark ->
            val mediaFiles = watermark.files?.map { flowFile ->
                MediaFile().apply { url = flowFile.url }
            }?.toTypedArray()
            Watermark().apply {
                files = mediaFiles
                scaleFactor = watermark.scale_factor ?: 0
                // Two-letter position codes map to corners. Any other value, or null, becomes
                // UNKNOWN.
                position = when (watermark.position) {
                    "tr" -> WatermarkPosition.TOP_RIGHT
                    "tl" -> WatermarkPosition.TOP_LEFT
                    "br" -> WatermarkPosition.BOTTOM_RIGHT
                    "bl" -> WatermarkPosition.BOTTOM_LEFT
                    else -> WatermarkPosition.UNKNOWN
                }
                duration = watermark.duration ?: 0
            }
        }

        state.isPopular = item.flow_data?.is_popular ?: false
        state.numberOfViewsString = item.content_meta?.watch_count
        state.hasHomerButton = item.hasHomer()
        state.homerButtonTitle = item.homer?.getMainFirstButton()?.captions?.main?.shortest
        // The formatted text and durationSec below both fall back to 0 when the duration is
        // missing.
        state.durationText = DateUtils.formatTime(item.content_meta?.content_duration ?: 0)

        val names = item.content_info?.subscription_names?.filterNotNull()?.map { flowName ->
            SubscriptionName().apply {
                id = flowName.id ?: -1
                name = flowName.name
                brand = flowName.brand
                style = flowName.style
            }
        }?.toTypedArray()
        // A separate Content holds only subscription names and paid types, which are the inputs
        // PaymentShieldUtils takes.
        val subscriptionContent = Content()
        subscriptionContent.subscription_names = names
        subscriptionContent.content_paid_types =
            ContentPaidType.fromTokens(item.content_info?.content_paid_types)
        // Without subscription names no badge is built, and brand and style become empty strings.
        val badgeState = if (names != null) {
            PaymentShieldUtils.createSubscriptionBadgeState(subscriptionContent, mSubscriptionController)
        } else {
            null
        }
        state.badgeBrand = badgeState?.brand ?: ""
        state.badgeStyle = badgeState?.style ?: ""

        state.durationSec = item.content_meta?.content_duration ?: 0
        // The progress bar starts from zero only under the "progressbar" test value. Otherwise the
        // start and end seconds below bound it.
        state.startProgressFromZero = mAbTestsManager.mCore.isAbTestContainsValue(
            "ab_flow_ui_improvements_android",
            "progressbar"
        )
        state.startTimeSec = item.flow_data?.start ?: 0
        state.endTimeSec = item.flow_data?.finish ?: 0
        return state
    }

    // Clears the feed and loads it again. When withLike is set, the current item is sent as the
    // query, and when withSending is set, the furthest viewed position is reported first.
    internal fun reloadFlow(
        withLike: Boolean = false,
        withSending: Boolean = false,
        showRefresh: Boolean = true
    ) {
        if (showRefresh) fireState(RefreshState(true))
        if (withSending) {
            // With mMaxIndex above 0 the saved time of that item is sent. Otherwise the statistics
            // controller's watch seconds are sent, e.g. index 0 or -1 uses the counter.
            val second = if (mMaxIndex > 0) {
                mSavedMaxItemTime
            } else {
                embeddedPlayerStatisticsController.mWatchingCounter.getWatchSeconds()
            }
            mFlowInteractor.markViewed(mMaxIndex, second)
        }
        mMaxIndex = -1
        mSavedMaxItemTime = 0

        // Must be read before mCurrentIndex is reset two lines below, or the lookup would always
        // miss.
        val itemToLike = mFlowInteractor.mContents.getOrNull(mCurrentIndex)

        mCurrentIndex = -1
        mErrorsCount = 0

        // A single stub page is shown until mSharedItemsFlow emits the new list.
        fireState(FlowPagerState(arrayOf(createStubState())))

        ThreadUtils.runOnSingleWorker { generateRandomNegativeInt() }

        mFlowInteractor.loadFlowItems(
            if (withLike && itemToLike != null) {
                FlowInteractor.Parameters(
                    arrayOf(
                        FlowQueryItem().apply {
                            mark_id = itemToLike.mark_id
                            content_id = itemToLike.content_info?.id
                            compilation_id = itemToLike.content_info?.compilation?.id
                        }
                    ),
                    shouldReload = true
                )
            } else {
                // No query items, only a reload request.
                FlowInteractor.Parameters(shouldReload = true)
            }
        )
    }

    companion object {
        /**
         * Placeholder page. It has no content and carries a random negative markId.
         */
        internal fun createStubState(): FlowItemState =
            FlowItemState().apply {
                isStub = true
                markId = generateRandomNegativeInt()
            }

        private fun generateRandomNegativeInt(): Int {
            // Returns a value from -1 to -10 000 000 inclusive. Two calls can return the same
            // value.
            return (1..10000000).random() * -1
        }
    }
}
