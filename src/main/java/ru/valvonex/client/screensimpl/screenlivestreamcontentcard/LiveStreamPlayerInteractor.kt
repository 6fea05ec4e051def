/*
 * Drives an embedded live-stream player for one screen and turns player, broadcast and user events
 * into screen states sent through a presenter. The presenter registers through
 * setPresenterContract before broadcastStream or retryLoadingVideo is used. Until then the
 * broadcast id falls back to -1, and each null-safe fireState call is skipped. Flags such as
 * muted, paused, full screen, error and live edge are shared between event subscribers, listeners
 * and two coroutine timers on an alive main scope. onEnter and onLeave resume and pause around
 * visibility, and onDestroy cancels the timers, detaches the four listeners attached in init and
 * drops the presenter.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.R

import android.app.Activity
import android.media.AudioManager
import android.view.KeyEvent

import androidx.compose.runtime.internal.StabilityInferred

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.events.navigation.FullscreenEvent
import ru.valvonex.client.IntentStarter
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.appcore.entity.KeepScreenController
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayPauseClickEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.RetryOnVideoErrorEvent
import ru.valvonex.client.live.LiveStatistics
import ru.valvonex.client.live.PixelStatistics
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.player.EmbeddedPlayerStatisticsController
import ru.valvonex.client.player.LiveStatisticsController
import ru.valvonex.client.screens.interactor.PlayerModeInteractor
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.client.screens.state.WatermarkState
import ru.valvonex.client.utils.EmbeddedPlayerOrientationHelper
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.BroadcastsRepository
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.broadcast.BroadcastStream
import ru.valvonex.models.broadcast.BroadcastStatus
import ru.valvonex.models.content.Watermark
import ru.valvonex.models.screen.initdata.LiveStreamContentCardInitData
import ru.valvonex.models.screen.initdata.PlayerScreenErrorsInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.TvPlayerModeState
import ru.valvonex.models.screen.state.livestream.StreamControlsInfoState
import ru.valvonex.models.screen.state.livestream.StreamMuteState
import ru.valvonex.models.screen.state.livestream.StreamPipState
import ru.valvonex.models.screen.state.livestream.StreamProgressState
import ru.valvonex.models.screen.state.livestream.StreamRenderedFrameState
import ru.valvonex.models.version.VersionData
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.SystemVolumeChangedObserver
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.ThreadUtils
import ru.valvonex.hasAvod

/**
 * Holds playback state in mutable fields that the event subscriber and handler classes read and
 * write directly, since each of them is given this instance. Screen states go out through the
 * presenter.
 */
@StabilityInferred(parameters = 0)
@BasePresenterScope
class LiveStreamPlayerInteractor @Inject constructor(
    activity: Activity,
    aliveRunner: AliveRunner,
    rocket: Rocket,
    deviceIdProvider: DeviceIdProvider,
    private val activityCallbacksProvider: ActivityCallbacksProvider,
    internal val appStatesGraph: AppStatesGraph,
    private val navigator: Navigator,
    internal val embeddedPlayer: EmbeddedPlayer,
    internal val pixelStatistics: PixelStatistics,
    val liveStatistics: LiveStatistics,
    private val playerModeInteractor: PlayerModeInteractor,
    internal val keepScreenController: KeepScreenController,
    internal val liveStreamPlayerRocketInteractor: LiveStreamPlayerRocketInteractor,
    internal val broadcastsRepository: BroadcastsRepository,
    private val versionInfoProviderRunner: VersionInfoProvider.Runner,
    private val stringResourceWrapper: StringResourceWrapper,
    private val subscriptionController: SubscriptionController,
    private val embeddedPlayerOrientationHelper: EmbeddedPlayerOrientationHelper,
    private val screenResultProvider: ScreenResultProvider,
    private val preferencesManager: PreferencesManager,
    private val intentStarter: IntentStarter,
) {
    /**
     * What the presenter must offer beyond the base contract: the init data carrying the broadcast
     * id, and a back action.
     */
    interface LiveStreamPresenterContract : BaseCoroutineScreenPresenter.BasePresenterContract {
        fun getInitData(): LiveStreamContentCardInitData?
        fun onBackClicked()
    }

    /**
     * Null before setPresenterContract and again after onDestroy. Every call through it is
     * null-safe, so any state fired in either window is dropped.
     */
    @Volatile
    var presenter: LiveStreamPresenterContract? = null

    /**
     * The presenter hands itself in once, at its creation: init data, states and use cases go
     * through it.
     */
    fun setPresenterContract(contract: LiveStreamPresenterContract) {
        presenter = contract
    }

    /**
     * Observes the system volume; volumeChangedListener is added to its listener list in init and
     * removed in onDestroy.
     */
    internal val volumeChangedObserver: SystemVolumeChangedObserver =
        SystemVolumeChangedObserver(activity)
    private val mediaManager: AudioManager = activity.getSystemService(AudioManager::class.java)
    /**
     * Scope for the progress and playback info timers; both loops are launched here and cancelled
     * through their jobs.
     */
    private val coroutineScope = aliveRunner.newAliveMainCoroutineScope()

    @Volatile
    var isMuted: Boolean = false

    @Volatile
    var isFullScreen: Boolean = false

    @Volatile
    var isInPictureInPicture: Boolean = false

    @Volatile
    var isSeeking: Boolean = false

    /**
     * Null means there is no seek point. While no record is available, progress shows this
     * position instead of the live edge.
     */
    @Volatile
    var lastSeekPositionMs: Long? = null

    /**
     * Starts true. A user play or pause click clears it, and progress is then no longer reported
     * as live.
     */
    @Volatile
    var isOnTheLiveEdge: Boolean = true

    @Volatile
    var isSeekFeatureEnabled: Boolean = false

    @Volatile
    var isErrorState: Boolean = false

    /**
     * True until onEnter. While it is set, updateBroadcastStream goes to the error state instead
     * of starting playback.
     */
    @Volatile
    var isScreenStopped: Boolean = true

    /**
     * Broadcast start in seconds, subtracted from the current epoch second to get the elapsed time
     * shown on the live timeline.
     */
    @Volatile
    var broadcastStartTimeSeconds = 0L

    @Volatile
    var currentBroadcastInfo: BroadcastInfo? = null

    @Volatile
    var currentStream: EmbeddedPlayerModel.PlayerStream? = null

    /**
     * Last player model, kept so a paused recording can be put back into an emptied player. Its
     * mute and autostart flags are copied in step with user actions.
     */
    @Volatile
    var cachedEmbeddedPlayerModel: EmbeddedPlayerModel? = null

    internal val embeddedPlayerStatisticsController =
        EmbeddedPlayerStatisticsController(
            mRocket = rocket,
            mDeviceIdProvider = deviceIdProvider,
            mEmbeddedPlayerInfoProvider = embeddedPlayer,
            isFlow = false
        )

    /**
     * Watch seconds, raised by 10 every ten seconds by the playback info timer while not paused.
     */
    var lastWatchSecond: Int = 0

    @Volatile
    var liveWatchId: String? = null

    @Volatile
    var liveWatchIdDateTime: String? = null

    companion object {
        /**
         * Starting value of the smoke warning countdown. It drops by one on each one-second
         * progress tick while the warning is due, sound is on and the player is playing.
         */
        private const val INITIAL_SMOKE_WARNING_SECONDS = 4
    }

    /**
     * Readable from outside; only toggleProgressTimer replaces it.
     */
    var progressTimerJob: Job? = null
        private set

    private var playbackInfoTimerJob: Job? = null

    @Volatile
    var isFirstFrameRendered: Boolean = false
        private set

    /**
     * Null means no watermark countdown is running; the progress timer shows how a running
     * countdown ends.
     */
    @Volatile
    var remainingSecondsToShowWatermark: Int? = null

    @Volatile
    var isWatermarkShown: Boolean = false

    @Volatile
    internal var remainingSecondsToShowSmokeWarning = INITIAL_SMOKE_WARNING_SECONDS

    @Volatile
    internal var isSmokeWarningShown: Boolean = false

    /**
     * Set by the last volume key pressed, so a slide to zero can be told apart from a volume
     * increase.
     */
    @Volatile
    private var isVolumeIncreasing: Boolean = false

    /**
     * When set, the progress loop exits and the watch-time counter stops adding seconds.
     */
    @Volatile
    internal var isPaused: Boolean = false

    @Volatile
    internal var descriptorRequestedTimes = 0

    @Volatile
    private var isErrorFullScreenDialogShown: Boolean = false

    var isForceLandscapeFromSettings: Boolean = false

    @Volatile
    internal var hasSuccessfulResult: Boolean = false

    /**
     * The params provider always reports 0 from start and reads the manifest start time from the
     * player on each call.
     */
    val liveStatisticsController = LiveStatisticsController(
        liveStatistics,
        pixelStatistics,
        object : LiveStatisticsController.LiveStatisticsParamsProvider {
            override fun provideFromStart(): Int {
                return 0
            }

            override fun provideManifestStartTime(): Long {
                return embeddedPlayer.getManifestStartTimeUs()
            }
        },
        embeddedPlayer
    )

    /**
     * Registered with the activity callbacks in init; it unregisters itself when the activity is
     * destroyed.
     */
    private val activityLifecycleListener = object : SimpleActivityLifecycleListener() {

        override fun onDestroy() {
            activityCallbacksProvider.unregister(this)
        }

        override fun onKeyDown(
            keyCode: Int,
            event: KeyEvent?,
        ): Boolean {
            // Only the two volume keys change the flag. Any other key leaves it as it is, and
            // false is returned for every key.
            when (keyCode) {
                KeyEvent.KEYCODE_VOLUME_DOWN -> isVolumeIncreasing = false
                KeyEvent.KEYCODE_VOLUME_UP -> isVolumeIncreasing = true
            }
            return false
        }
    }

    /**
     * Keeps the mute state in line with the system volume.
     */
    private val volumeChangedListener =
        object : SystemVolumeChangedObserver.OnSystemVolumeChangedListener {
            override fun onSystemVolumeChanged(volume: Float) {
                // If the player is muted and the volume rises above zero, toggleMute(true)
                // unmutes, because toggleMute stores the negation of its argument. Otherwise a
                // drop to exactly zero that did not come from volume up mutes with false. For
                // example, with isMuted false, last key VOLUME_DOWN and volume 0f, the call is
                // toggleMute(false), which leaves isMuted true.
                if (isMuted && volume > 0) {
                    toggleMute(mute = true, updateSystemVolume = false, sendRocketEvent = true)
                } else if (!isVolumeIncreasing && volume == 0f) { // user slided to nothing
                    toggleMute(mute = false, updateSystemVolume = false, sendRocketEvent = true)
                }
            }

            override fun onVolumeLevelChanged(volumeLevel: Int) = Unit
        }

    /**
     * Receives device turns from the orientation helper; attached in init and cleared in
     * onDestroy.
     */
    private val deviceOrientationChangedListener = DeviceOrientationChangedListener(this)

    /**
     * Each read builds a new flow, with the broadcast id taken from the init data at that moment.
     * The id is -1 when there is no presenter or no init data.
     */
    val broadcastStream: Flow<ScreenState>
        get() {
            val broadcastId = presenter?.getInitData()?.broadcastId ?: -1
            // The broadcast stream is requested only after version info emits. flatMapConcat
            // handles each emission in order; each stream received sets the player up.
            return versionInfoProviderRunner.fromVersion()
                .asFlow()
                .flatMapConcat { versionData ->
                    BroadcastStreamMappedFlow(getBroadcastStreamFlow(broadcastId, versionData))
                }
        }

    /**
     * Both delegate to handler objects built on each call with this instance, so they act on the
     * shared fields above.
     */
    internal fun onBroadcastStreamEach(broadcastId: Int, versionData: VersionData, stream: BroadcastStream) =
        BroadcastStreamHandler(this, broadcastId, versionData).invoke(stream)

    internal fun onBroadcastStreamError(error: Throwable) =
        BroadcastStreamErrorHandler(this).invoke(error)

    /**
     * True only for RECORD_AVAILABLE, and false while no broadcast info has arrived.
     */
    val broadcastRecordAvailable: Boolean
        get() = currentBroadcastInfo?.status == BroadcastStatus.RECORD_AVAILABLE

    /**
     * A running broadcast uses the player's default position as its length, and a recording uses
     * its full duration. A missing status or any other status gives 0.
     */
    val overallDurationMs: Long
        get() {
            val status = currentBroadcastInfo?.status ?: return 0
            return when (status) {
                BroadcastStatus.RUNNING -> embeddedPlayer.defaultPositionMs
                BroadcastStatus.RECORD_AVAILABLE -> embeddedPlayer.durationMs
                else -> 0
            }
        }

    /**
     * Integer division truncates, so 12 999 ms gives 12.
     */
    val currentPlayerPositionSec: Int
        get() = (embeddedPlayer.currentPlayingMs / 1000).toInt()

    init {
        // Each interactor gets a fresh watch id, handed to pixel statistics before any playback.
        val watchId: String = UUID.randomUUID().toString()
        liveStatistics.setObjectType()
        liveStatistics.setIsTv()
        pixelStatistics.setWatchId(watchId)
        // Player events go to the primary initialization listener; onDestroy sets this back to
        // null before it stops the player.
        embeddedPlayer.setPlayerEventsListener(PrimaryPlayerInitializationListener(this))
        activityCallbacksProvider.register(activityLifecycleListener)
        volumeChangedObserver.mListeners.add(volumeChangedListener)
        embeddedPlayerOrientationHelper.mDeviceOrientationChangedListener = deviceOrientationChangedListener
    }

    /**
     * The player's screen events: the surface the view creates, play/pause, mute, picture in
     * picture, retry after an error and the watermark and smoke warning countdowns.
     */
    fun constructScreenEventSubscribers(collector: SharedFlowsHolder.Collector): Array<Flow<*>> = arrayOf(
        collector.ofType<StreamSurfaceEvent>().onEach(StreamSurfaceEventSubscriber(this)),
        collector.ofType<PlayPauseClickEvent>().onEach(PlayPauseClickEventSubscriber(this)),
        collector.ofType<MuteButtonClickEvent>().onEach(MuteButtonClickEventSubscriber(this)),
        collector.ofType<PictureInPictureEvent>().onEach(PictureInPictureEventSubscriber(this)),
        collector.ofType<RetryOnVideoErrorEvent>().onEach(RetryOnVideoErrorEventSubscriber(this)),
        collector.ofType<WatermarkShownEvent>().onEach(WatermarkShownEventSubscriber(this)),
        collector.ofType<SmokeWarningShownEvent>().onEach(SmokeWarningShownEventSubscriber(this)),
        collector.ofType<ChangeModeClickEvent>().onEach(ChangeModeClickEventSubscriber(this)),
        collector.ofType<SeekToEvent>().onEach(SeekToEventSubscriber(this)::invoke),
        collector.ofType<BackEvent>().onEach(BackEventSubscriber(this)),
    )

    /**
     * The screen is shown: broadcast updates may start the player again, a loaded player resumes
     * unless the user paused it, and device turns are followed.
     */
    fun onEnter() {
        isScreenStopped = false
        embeddedPlayerOrientationHelper.mOrientationEventListener.enable()
        // A player with no model has nothing to resume, and a user pause is kept across leaving
        // and coming back.
        if (!embeddedPlayer.isPlayerModelEmpty && !isPaused) {
            embeddedPlayer.resume()
        }
    }

    /**
     * The screen is hidden: playback pauses (its listener stops the timers) and the screen may
     * sleep again.
     */
    fun onLeave() {
        isScreenStopped = true
        embeddedPlayerOrientationHelper.mOrientationEventListener.disable()
        keepScreenController.stop()
        embeddedPlayer.pause()
    }

    /**
     * The screen is gone: the timers end and the player is stopped and let go of.
     */
    fun onDestroy() {
        // The timers stop first, so no tick fires progress or countdown states while the player is
        // torn down.
        toggleProgressTimer(needUpdateSeekBar = false)
        togglePlaybackInfoTimer(toggle = false)
        keepScreenController.stop()
        volumeChangedObserver.unregisterListener(volumeChangedListener)
        activityCallbacksProvider.unregister(activityLifecycleListener)
        embeddedPlayerOrientationHelper.mDeviceOrientationChangedListener = null
        embeddedPlayer.setPlayerEventsListener(null)
        embeddedPlayer.stop(true)
        // Cleared last; any later call through presenter does nothing.
        presenter = null
    }

    /**
     * A WatermarkState that carries the watermark shows it. An empty WatermarkState, which the
     * timer sends when the countdown ends, hides it.
     */
    fun showHideWatermark(watermark: Watermark?) {
        if (watermark != null) {
            this.presenter?.fireState(WatermarkState().apply {
                this.watermark = watermark
            })
        } else {
            this.presenter?.fireState(WatermarkState())
        }
    }

    /**
     * Pushes the same identity to both statistics sinks. The id comes from the current broadcast,
     * else from the init data, else -1. The url and content format come from the current stream
     * and are null before one is set.
     */
    fun actualizeStatisticsPayloads() {
        val id = currentBroadcastInfo?.id
            ?: presenter?.getInitData()?.broadcastId
            ?: -1
        // The second argument is true only while this controller has no payload yet.
        embeddedPlayerStatisticsController.setStatisticsPayload(
            EmbeddedPlayerStatisticsController.StatisticsPayload(
                objectId = id,
                url = currentStream?.url,
                contentFormat = currentStream?.originalContentFormat,
                objectType = "livestream",
                watchIdDateTime = liveWatchIdDateTime,
                watchId = liveWatchId
            ),
            embeddedPlayerStatisticsController.mStatisticsPayload == null
        )
        liveStreamPlayerRocketInteractor.currentPayload =
            LiveStreamPlayerRocketInteractor.PlayerStatisticPayload(
                currentBroadcastInfo,
                id,
                currentBroadcastInfo?.name,
                currentStream?.url,
                currentStream?.originalContentFormat,
                "livestream",
                liveWatchId,
                liveWatchIdDateTime
            )
    }

    /**
     * One flag drives three states at once: the rendered frame, picture-in-picture availability,
     * and whether the watermark and smoke warning may show.
     */
    fun fireFirsFrameRenderedState(isFirstFrameRendered: Boolean) {
        this.isFirstFrameRendered = isFirstFrameRendered
        presenter?.fireState(StreamRenderedFrameState(isFirstFrameRendered))
        presenter?.fireState(StreamPipState(this.isFirstFrameRendered))
        fireStreamControls(
            canShowWatermark = isFirstFrameRendered,
            canShowSmokeWarning = isFirstFrameRendered
        )
    }

    /**
     * Clears the error, then requests the stream and the start time again as use cases.
     */
    fun retryLoadingVideo(fromTryAgainClick: Boolean) {
        if (fromTryAgainClick) {
            liveStreamPlayerRocketInteractor.rocketTryAgainClick()
        }
        isErrorState = false
        presenter?.fireState(ErrorState())
        // The stream use case is keyed by the repository class, the same key updateBroadcastStream
        // uses.
        presenter?.fireUseCase(broadcastStream, BroadcastsRepository::class.java)
        presenter?.fireUseCase(updateBroadcastStartTime(), "updateBroadcastStartTime")
        presenter?.fireState(StreamPipState(isFirstFrameRendered))
    }

    /**
     * Only the first broadcast emission is used; it is cast to BroadcastInfo and passed to
     * broadcastStartTimeStates.
     */
    private fun updateBroadcastStartTime() = broadcastStartTimeStates(
        broadcastsRepository.getBroadcast(presenter?.getInitData()?.broadcastId ?: -1)
            .asFlow()
            .take(1)
            .map { it as BroadcastInfo }
    )

    /**
     * Builds one progress state from the player position, the broadcast status and the current
     * time.
     */
    fun updatePlayerProgress() {
        val durationMs = overallDurationMs
        var currentPlayingMs = embeddedPlayer.currentPlayingMs
        // Counts as live only at the live edge, with no record and no seek point. If any of these
        // fails, the timeline shows the non-live string.
        val isCurrentlyWatchingLive =
            isOnTheLiveEdge && !broadcastRecordAvailable && lastSeekPositionMs == null
        // Elapsed broadcast seconds: a current epoch second of 1 000 600 and a start of 1 000 000
        // give 600.
        val secondsFromBroadcastStart = System.currentTimeMillis() / 1000 - broadcastStartTimeSeconds
        presenter?.fireState(
            StreamProgressState().also {
                it.playerOverallDurationMs = durationMs.toInt()
                if (!broadcastRecordAvailable) {
                    // without a record the position is the last seek point or the live edge
                    currentPlayingMs = lastSeekPositionMs ?: durationMs
                }
                it.playerCurrentPositionMs = currentPlayingMs.toInt()
                // Position divided by duration: 30 000 ms of 120 000 ms gives 0.25.
                it.playerProgress = it.playerCurrentPositionMs.toFloat() / durationMs
                it.playerPositionText = DateUtils.formatTime(it.playerCurrentPositionMs / 1000)
                it.isCurrentlyWatchingLive = isCurrentlyWatchingLive
                it.timeLineLiveText = if (isCurrentlyWatchingLive) {
                    stringResourceWrapper.getString(
                        2131954685,
                        DateUtils.formatTime(secondsFromBroadcastStart.toInt(), true)
                    )
                } else {
                    stringResourceWrapper.getString(2131954689)
                }
                it.isSeekEnabled = isSeekFeatureEnabled
            })
    }

    /**
     * isPaused follows the requested state whoever asked for it. Only user actions leave the live
     * edge and send play or pause clicks with the position in seconds.
     */
    fun togglePlayPause(isPlaying: Boolean, wasPausedByUser: Boolean) {
        isPaused = !isPlaying
        // Keeps the cached model's autostart flag in step, so a restored model starts only if
        // playback was requested.
        cachedEmbeddedPlayerModel = cachedEmbeddedPlayerModel?.copy(shouldStartWhenReady = isPlaying)

        if (wasPausedByUser) {
            isOnTheLiveEdge = false
            if (isPlaying) {
                liveStreamPlayerRocketInteractor.rocketPlayClick(currentPlayerPositionSec)
            } else {
                liveStreamPlayerRocketInteractor.rocketPauseClick(currentPlayerPositionSec)
            }
        }
        if (isPlaying) {
            val modelToRestore = cachedEmbeddedPlayerModel
            // A recording whose player model was emptied gets the cached model back, set with
            // isStart false. In every other case play resumes the loaded model.
            if (broadcastRecordAvailable && embeddedPlayer.isPlayerModelEmpty && modelToRestore != null) {
                embeddedPlayer.setPlayerModel(last = modelToRestore, isStart = false)
            } else {
                embeddedPlayer.play()
            }
        } else {
            embeddedPlayer.pause()
        }
        presenter?.fireState(PlayPauseState().also {
            it.isPlaying = isPlaying
            it.wasPausedByUser = wasPausedByUser
        })
    }

    /**
     * The stored flag, the cached model and the player all get the negation of mute, so mute true
     * unmutes and mute false mutes. The fired mute state carries the same negated value.
     */
    fun toggleMute(
        mute: Boolean,
        updateSystemVolume: Boolean = true,
        volumeIncreased: Boolean = false,
        sendRocketEvent: Boolean = false,
    ) {
        this.isMuted = !mute

        cachedEmbeddedPlayerModel = cachedEmbeddedPlayerModel?.copy(isMuted = !mute)
        embeddedPlayer.setMuted(!mute)

        presenter?.fireState(StreamMuteState().also {
            it.isMuted = !mute
        })
        // Only when unmuting, and only at the caller's request, is the music stream adjusted with
        // ADJUST_SAME, which keeps the level and shows the volume UI.
        if (mute && updateSystemVolume) {
            mediaManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI)
        }
        if (volumeIncreased) {
            volumeChangedObserver.changeFromTouchVolume(20, false)
        }

        // The click event gets the raw argument, not the stored flag.
        if (sendRocketEvent) {
            liveStreamPlayerRocketInteractor.rocketVolumeButtonClick(mute)
        }
    }

    /**
     * Each default reads the current field at call time, so callers pass only what changed. By
     * default, the watermark and smoke warning may show whenever a model is loaded.
     */
    fun fireStreamControls(
        canShowWatermark: Boolean = !embeddedPlayer.isPlayerModelEmpty,
        watermarkRemainSecondsToShow: Int? = remainingSecondsToShowWatermark,
        isWatermarkShown: Boolean = this.isWatermarkShown,
        canShowSmokeWarning: Boolean = !embeddedPlayer.isPlayerModelEmpty,
        smokeWarningRemainSecondsToShow: Int = remainingSecondsToShowSmokeWarning,
        isSmokeWarningShown: Boolean = this.isSmokeWarningShown,
    ) {
        // A recording with no model loaded keeps the player controls up.
        val keepPlayerControlsUp = broadcastRecordAvailable && embeddedPlayer.isPlayerModelEmpty
        presenter?.fireState(
            StreamControlsInfoState().also {
                it.keepPlayerControlsUp = keepPlayerControlsUp
                it.canShowWatermark = canShowWatermark
                it.watermarkRemainSecondsToShow = watermarkRemainSecondsToShow
                it.isWatermarkShown = isWatermarkShown
                it.canShowSmokeWarning = canShowSmokeWarning
                it.smokeWarningRemainSecondsToShow = smokeWarningRemainSecondsToShow
                it.isSmokeWarningShown = isSmokeWarningShown
            })
    }

    /**
     * False cancels and clears the job. True starts a loop unless one is already active, so
     * repeated calls do not stack loops.
     */
    fun togglePlaybackInfoTimer(toggle: Boolean) {
        if (!toggle) {
            playbackInfoTimerJob?.cancel()
            playbackInfoTimerJob = null
            return
        }
        if (playbackInfoTimerJob?.isActive == true) return

        playbackInfoTimerJob = coroutineScope.launch {
            while (true) {
                // Only the flag at each ten-second tick matters, so the loop keeps running through
                // a pause and simply skips adding.
                if (!isPaused) {
                    lastWatchSecond += 10
                }
                delay(10000)
            }
        }
    }

    /**
     * Same start and stop rules as the playback info timer, but this loop ends itself on pause. A
     * later call with true starts a new loop, because the old job is no longer active.
     */
    fun toggleProgressTimer(needUpdateSeekBar: Boolean) {
        if (!needUpdateSeekBar) {
            progressTimerJob?.cancel()
            progressTimerJob = null
            return
        }
        if (progressTimerJob?.isActive == true) return

        progressTimerJob = coroutineScope.launch {
            while (true) {
                if (isPaused) return@launch

                updatePlayerProgress()

                // The stored warning data is read from preferences on every tick; with none
                // stored, the warning countdown does not run.
                val warningShownSheetData = PreferencesManager.WarningShownSheetData.createStoredInstance(preferencesManager)
                val shouldShow = warningShownSheetData?.shouldShow() ?: false

                // Counts down only while the warning is due, sound is on, seconds remain and the
                // player is playing. Starting at 4, it reaches 0 after four such ticks.
                if (shouldShow && !isMuted &&
                    (remainingSecondsToShowSmokeWarning > 0 && embeddedPlayer.isPlayerModelPlaying())
                ) {
                    remainingSecondsToShowSmokeWarning -= 1
                    if (remainingSecondsToShowSmokeWarning < 0) {
                        this@LiveStreamPlayerInteractor.isSmokeWarningShown = true
                    }
                    fireStreamControls(
                        smokeWarningRemainSecondsToShow = remainingSecondsToShowSmokeWarning,
                        isSmokeWarningShown = isSmokeWarningShown,
                    )
                }

                // it holds the value from before this tick's decrement. Starting at 3 while
                // playing, the ticks see 3, 2 and 1, and the last of them sets the value to 0 and
                // shows the watermark. After that, 0 changes nothing; only a negative value hides
                // the watermark and ends the countdown.
                remainingSecondsToShowWatermark?.let {
                    if (it > 0 && embeddedPlayer.isPlayerModelPlaying()) {
                        remainingSecondsToShowWatermark = it - 1
                        fireStreamControls(watermarkRemainSecondsToShow = remainingSecondsToShowWatermark)
                    }

                    if (it < 0) {
                        showHideWatermark(null)
                        remainingSecondsToShowWatermark = null
                        this@LiveStreamPlayerInteractor.isWatermarkShown = false
                        fireStreamControls(isWatermarkShown = isWatermarkShown)
                    }

                    if (it == 1) {
                        currentBroadcastInfo?.watermark?.let(::showHideWatermark)
                        this@LiveStreamPlayerInteractor.isWatermarkShown = true
                        fireStreamControls(isWatermarkShown = isWatermarkShown)
                    }
                }

                // One-second tick, the unit of both countdowns above.
                delay(1000)
            }
        }
    }

    /**
     * Stores the broadcast and refreshes the statistics before choosing between playback and the
     * error state.
     */
    fun updateBroadcastStream(broadcastInfo: BroadcastInfo) {
        currentBroadcastInfo = broadcastInfo

        actualizeStatisticsPayloads()
        // Counts as paid when hasAvod holds for the paid types or an active subscription covers
        // one of the broadcast's subscription names.
        val hasAvod = broadcastInfo.paid_types.hasAvod()
        val hasActiveSubscription =
            subscriptionController.hasActiveSubscriptionForContent(broadcastInfo.subscription_names)
        val isPaid = hasAvod || hasActiveSubscription
        // && binds first, so this is (video stream on and RUNNING) or RECORD_AVAILABLE. A
        // recording counts as active even when videostream_status is false.
        val hasActiveBroadcast =
            broadcastInfo.videostream_status && broadcastInfo.status == BroadcastStatus.RUNNING ||
            broadcastInfo.status == BroadcastStatus.RECORD_AVAILABLE
        // Any one blocker leads to the error state: a stopped screen, an earlier error, no active
        // broadcast, or not paid. Picture in picture is left first by bringing the main activity
        // to the front.
        if (isScreenStopped || isErrorState || !hasActiveBroadcast || !isPaid) {
            if (isInPictureInPicture) {
                intentStarter.restoreMainActivityToFront()
            }
            ThreadUtils.runOnUiThread(this::triggerErrorState)
        } else {
            presenter?.fireUseCase(broadcastStream, BroadcastsRepository::class.java)
            presenter?.fireState(StreamPipState(isFirstFrameRendered))
            fireStreamControls()
        }
    }

    fun triggerErrorState(
        errorData: PlayerScreenErrorsInitData? = null,
    ) {
        // Stops screen wake, both timers and the rendered-frame states before marking the error,
        // so no progress or countdown update follows.
        keepScreenController.stop()
        toggleProgressTimer(needUpdateSeekBar = false)
        togglePlaybackInfoTimer(toggle = false)
        fireFirsFrameRenderedState(false)

        isErrorState = true
        // A passed error data object is changed in place; the title, back behaviour and
        // full-screen exit flags are set either way.
        val initData = errorData ?: PlayerScreenErrorsInitData()
        initData.errorTitle = stringResourceWrapper.getString(R.string.video_is_unavailable)
        initData.closeOnlyErrorScreenOnBack = true
        initData.setPlayerExitFullScreenResult = true
        // In full screen the error screen opens once, and while the dialog flag stays set, later
        // full-screen errors only fire states. Outside full screen, an error popup impression is
        // sent instead.
        if (isFullScreen && !isErrorFullScreenDialogShown) {
            navigator.showPlayerErrorScreen(initData)
            isErrorFullScreenDialogShown = true
        } else if (!isFullScreen) {
            liveStreamPlayerRocketInteractor.sendErrorPopupSectionImpression(initData)
        }
        if (isInPictureInPicture) {
            intentStarter.restoreMainActivityToFront()
        }

        // The last three states show the error, turn off picture in picture and clear any
        // buffering indicator.
        presenter?.fireState(ErrorState().also { it.isError = true })
        presenter?.fireState(StreamPipState(false))
        presenter?.fireState(BufferingState().also { it.isBuffering = false })
    }

    /**
     * A set isFst means leaving full screen: isFullScreen becomes !isFst, and the new value is
     * sent to the app states graph.
     */
    fun toggleFullScreenMode(
        isFst: Boolean,
        isFsmh: Boolean = false,
        isFsmv: Boolean = false,
        fromSystemUIChange: Boolean = false,
        fromButtonClick: Boolean = false
    ) {
        this.isFullScreen = !isFst
        appStatesGraph.notifyEvent(FullscreenEvent(this.isFullScreen))

        // Statistics events go out only for button clicks. A click flagged as a system UI change
        // is reported as exiting full screen.
        if (fromButtonClick) {
            if (fromSystemUIChange) {
                liveStreamPlayerRocketInteractor.rocketExitFullScreen()
            } else {
                // With isFst false, isFsmh gives make_big_horizontal and isFsmv alone gives
                // make_small. Anything else, including every exit, gives make_big.
                val mode = when {
                    !isFst && isFsmh -> "make_big_horizontal"
                    !isFst && isFsmv -> "make_small"
                    else -> "make_big"
                }
                liveStreamPlayerRocketInteractor.rocketFullscreenClick(mode)
            }
        }

        // Seeking is allowed only in plain full screen. Entering with neither orientation mode
        // gives true, and any orientation mode or an exit gives false.
        val isSeekFeatureEnabled = !isFst && !isFsmh && !isFsmv
        playerModeInteractor.doBusinessLogic( PlayerModeInteractor.Parameters(
            this.isFullScreen,
            true,
            isSeekFeatureEnabled,
            isFsmv,
            true
        ))

        // Orientation modes also send their name, and isFsmv wins when both are set.
        if (isFsmh || isFsmv) {
            val orientationModeName = if (isFsmv) "vertical" else "horizontal"
            liveStreamPlayerRocketInteractor.rocketOrientationChanged(orientationModeName)
        }

        // Screen wake is held on entering full screen; an exit does not release it here.
        if (!isFst) {
            keepScreenController.start()
        }

        presenter?.fireState(TvPlayerModeState(this.isFullScreen))
    }
}
