/*
 * Bridges an embedded player and the UI for audio-only playback, publishing player state through
 * replay-1 shared flows (error, progress, now playing, speed, play state and content ended), where
 * a null value clears the state. A content request goes from startForContent through
 * innerSetPlayerContext to loadDataForContent, which reads version info, the descriptor and
 * next-video info on the IO scope and then hands a built model to the player on the main scope in
 * updatePlayerModel. Player callbacks drive the ticker, the flows and the statistics controller,
 * and new player instances are bound to a media session service through one shared
 * MediaController. State is shared between main, IO and worker coroutines, and innerReset clears
 * all of it.
 */
package ru.valvonex.client.player.audio

import android.content.ComponentName
import android.content.Context
import androidx.annotation.MainThread
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.valvonex.ActivityCallbacksProvider
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.factory.AudioSeriesModelFactory
import ru.valvonex.client.live.LiveStatistics
import ru.valvonex.client.live.PixelStatistics
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerEventsListener
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.player.EmbeddedPlayerStatisticsController
import ru.valvonex.client.player.mediaservice.CommandCallbackListener
import ru.valvonex.client.player.mediaservice.ForegroundAudioSource
import ru.valvonex.client.player.mediaservice.EmbeddedPlayerMediaService
import ru.valvonex.client.player.mediaservice.setEmbeddedPlayerAudioSource
import ru.valvonex.entity.AliveRunner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.flow.ProfitRepository
import ru.valvonex.modelrepository.flow.VhsNextVideoRepository
import ru.valvonex.modelrepository.flow.VideoDescriptorRepository
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.content.Image
import ru.valvonex.models.content.ImageType
import ru.valvonex.models.content.VideoDescriptor
import ru.valvonex.models.version.VersionData
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.DateUtils

/**
 * Singleton mediator that owns the current audio session state: the player context, the requested
 * and loaded content, next-video info and the flags read by the player callbacks.
 */
@Singleton
class AudioPlaybackDataMediatorImpl @Inject constructor(
    private val embeddedPlayer: EmbeddedPlayer,
    internal val versionInfoProvider: VersionInfoProvider.Runner,
    val vhsNextVideoRepository: VhsNextVideoRepository,
    val videoDescriptorRepository: VideoDescriptorRepository,
    val profitRepository: ProfitRepository,
    val context: Context,
    private val activityCallbacksProvider: ActivityCallbacksProvider,
    aliveRunner: AliveRunner,
    rocket: Rocket,
    deviceIdProvider: DeviceIdProvider,
    pixelStatistics: PixelStatistics,
    liveStatistics: LiveStatistics,
) : AudioPlaybackDataMediator {

    companion object {
        /**
         * Delay in milliseconds between progress ticks, so the progress flow updates once per
         * second while playing.
         */
        private const val METADATA_TICKER_INTERVAL = 1_000L
    }

    /**
     * Player calls and most state changes go through mainScope, repository reads go through
     * ioScope, and flow emissions and the ticker loop go through workerScope.
     */
    private val mainScope = aliveRunner.newImmediateMainThreadCoroutineScope()
    private val ioScope = aliveRunner.newAliveIOCoroutineScope()
    private val workerScope = aliveRunner.newAliveWorkerCoroutineScope()

    /**
     * Marked volatile because it is written on the main scope and read by isActive, the lifecycle
     * listener and the player callbacks.
     */
    @Volatile
    var currentPlayerContext: AudioPlayerContext = AudioPlayerContext.NONE

    /**
     * Set at the very start of loadDataForContent, before the descriptor arrives, so isActive is
     * already true while loading and retryPlayback knows what to reload.
     */
    var requestedContentId: Int? = null
    /**
     * Assigned only on the main scope together with a new player model; when it is non-null,
     * loadDataForContent treats a request as advancing from this content and may show the end
     * screen instead of loading.
     */
    var currentDescriptor: VideoDescriptor? = null
    private var progressTickerJob: Job? = null
    /**
     * Cancelled before every new load, so an older descriptor lookup cannot later overwrite
     * vhsForNextVideo or the player model.
     */
    var descriptorJob: Job? = null
    /**
     * Next-video info for the loaded content; onVideoEnded uses it to auto-advance, and
     * loadDataForContent uses it to choose between loading and the end screen.
     */
    var vhsForNextVideo: VhsNextVideo? = null
    /**
     * Created on the first new player instance and reused for later instances until innerReset
     * releases it.
     */
    var backgroundMediaController: MediaController? = null

    @Volatile
    var isPausedByUser = false

    @Volatile
    var isBufferingInProcess = false

    /**
     * sendContentTime reports watched time through the liveStatistics held here.
     */
    val audioPixelStatistics = AudioPixelStatistics(pixelStatistics, liveStatistics)

    // Audio playback is no flow, so the controller reports it as such.
    val embeddedPlayerStatisticsController = EmbeddedPlayerStatisticsController(
        rocket,
        deviceIdProvider,
        embeddedPlayer,
        false
    )

    /**
     * Passed into each ForegroundAudioSource so media session commands reach the mediator;
     * terminate resets in place rather than posting the reset to mainScope.
     */
    private val commandCallbackListener = object : CommandCallbackListener {
        override fun onTerminate() {
            innerReset(isNeedActivateMainScope = false)
        }

        override fun onFastSeek(isForward: Boolean) {
            performFastSeek(isForward)
        }

        override fun onFavorite() {
        }
    }

    /**
     * Assigned near the end of init; the statistics seconds consumer and innerReset go through it
     * to report time and stop the player.
     */
    @OptIn(UnstableApi::class)
    val playerScopeImpl: AudioPlaybackDataMediatorImpl.PlayerScope

    /**
     * Backing flows with replay 1, so a new collector gets the latest value at once; the override
     * properties below expose these same instances.
     */
    val _playerError: MutableSharedFlow<AudioError?>
    val _progressTicker: MutableSharedFlow<AudioTick?>
    val _nowPlaying: MutableSharedFlow<NowPlayingData?>
    val _currentSpeed: MutableSharedFlow<AudioPlayerSpeed?>
    val _audioPlayState: MutableSharedFlow<AudioPlayData?>
    val _noMoreToPlayState: MutableSharedFlow<ContentIsEndedData?>

    override val playerError: MutableSharedFlow<AudioError?>
    override val progressTicker: MutableSharedFlow<AudioTick?>
    override val nowPlaying: MutableSharedFlow<NowPlayingData?>
    override val currentSpeed: MutableSharedFlow<AudioPlayerSpeed?>
    override val audioPlayState: MutableSharedFlow<AudioPlayData?>
    override val noMoreToPlayState: MutableSharedFlow<ContentIsEndedData?>

    /**
     * On a replay-1 shared flow, firstOrNull returns the cached value at once, but it suspends
     * until the first emission if that flow has never emitted. A cached null stays null in the
     * result.
     */
    override suspend fun getCurrentAudioStateData(): AudioStateData {
        return AudioStateData(
            nowPlayingData = nowPlaying.firstOrNull(),
            audioTick = progressTicker.firstOrNull(),
            audioPlayData = audioPlayState.firstOrNull(),
            errorData = playerError.firstOrNull()
        )
    }

    /**
     * The flows are created before the player listener is registered, because every callback emits
     * into them.
     */
    init {
        _playerError = MutableSharedFlow<AudioError?>(replay = 1)
        playerError = _playerError
        _progressTicker = MutableSharedFlow<AudioTick?>(replay = 1)
        progressTicker = _progressTicker
        _nowPlaying = MutableSharedFlow<NowPlayingData?>(replay = 1)
        nowPlaying = _nowPlaying
        _currentSpeed = MutableSharedFlow<AudioPlayerSpeed?>(replay = 1)
        currentSpeed = _currentSpeed
        _audioPlayState = MutableSharedFlow<AudioPlayData?>(replay = 1)
        audioPlayState = _audioPlayState
        _noMoreToPlayState = MutableSharedFlow<ContentIsEndedData?>(replay = 1)
        noMoreToPlayState = _noMoreToPlayState
        embeddedPlayer.setPlayerEventsListener(
            object : EmbeddedPlayerEventsListener {
                // The error goes to statistics first, then to the error flow on the worker scope.
                override fun onError(params: EmbeddedPlayerError) {
                    embeddedPlayerStatisticsController.notifyError(params, null)
                    emitError(params)
                }

                // Ends playback state: buffering is cleared, the ticker stops and play data is
                // emitted as not loading before OnDegradationFailedError is published.
                override fun onErrorExit() {
                    isBufferingInProcess = false
                    stopTicker()
                    emitCurrentAudioPlayData(false)
                    emitError(
                        audioEngineError =
                            AudioEngineError.OnDegradationFailedError("Tries limit exceeded for stream, broken url!")
                    )
                }

                // Clears noMoreToPlayState so an earlier end-of-content state does not outlive a
                // new start. Play-after-pause is reported before play-started only when the last
                // stop was a user pause.
                override fun onPlay() {
                    startTicker()
                    emitCurrentAudioPlayData()
                    executeOnMain { _noMoreToPlayState.emit(null) }
                    embeddedPlayerStatisticsController.apply {
                        if (isPausedByUser) {
                            notifyPlayAfterPause()
                        }
                        notifyPlayStarted(false)
                    }
                    isPausedByUser = false
                }

                // When the resume follows neither a user pause nor buffering, the statistics
                // playback context is set to PAUSE before start is called.
                override fun onResume() {
                    startTicker()
                    embeddedPlayerStatisticsController.apply {
                        if (!isPausedByUser && !isBufferingInProcess) {
                            playbackContext = PlaybackEvent.PlaybackContext.PAUSE
                        }
                        start()
                    }
                }

                // Any pause callback counts as a user pause here, so the next onPlay reports
                // play-after-pause.
                override fun onPause() {
                    isPausedByUser = true
                    stopTicker()
                    emitCurrentAudioPlayData(false)
                    embeddedPlayerStatisticsController.pause()
                }

                // When the next-video info has a video this auto-advances; otherwise
                // noMoreToPlayState receives the content that ended.
                override fun onVideoEnded() {
                    // The ended state is emitted with isEnded true before any advance, so
                    // collectors see the end even when a next video loads right after.
                    stopTicker()
                    emitCurrentAudioPlayData(isLoading = false, isEnded = true)
                    embeddedPlayerStatisticsController.onPlaybackInfo(true)

                    executeOnMain {
                        // Nothing will follow once there is no next video
                        if (vhsForNextVideo?.video == null) {
                            _noMoreToPlayState.emit(ContentIsEndedData(currentDescriptor?.id, currentDescriptor?.compilationId))
                        }
                    }

                    // Advances with isReset false, so the IO job does not stop the player first;
                    // because currentDescriptor is still set, the request passes through the
                    // end-screen checks in loadDataForContent.
                    val nextVideo = vhsForNextVideo?.video
                    if (nextVideo != null) {
                        loadDataForContent(nextVideo.id, null, false)
                    }
                }

                override fun onStart() {
                    embeddedPlayerStatisticsController.start()
                }

                override fun onStop() {
                    stopTicker()
                }

                // Each new ExoPlayer is wrapped and attached to the session service. The first
                // time, the controller is built asynchronously and awaited inside a main-scope
                // coroutine; later instances reuse the stored controller.
                override fun onNewPlayerInstance(player: ExoPlayer?) {
                    if (player != null) {
                        val controller = backgroundMediaController
                        val assigner = ForegroundAudioSource(
                            exoPlayer = player,
                            commandCallbackListener = commandCallbackListener
                        )

                        if (controller == null) {
                            executeOnMain {
                                val newController = MediaController.Builder(
                                    context,
                                    SessionToken(context, ComponentName(context, EmbeddedPlayerMediaService::class.java))
                                ).buildAsync().await()
                                backgroundMediaController = newController
                                newController.setEmbeddedPlayerAudioSource(assigner)
                            }
                        } else {
                            controller.setEmbeddedPlayerAudioSource(assigner)
                        }
                    }
                }

                // Reaching ready clears the buffering flag and the published error, then emits
                // play data with loading false.
                override fun onStateReady() {
                    isBufferingInProcess = false
                    clearError()
                    emitCurrentAudioPlayData()
                    embeddedPlayerStatisticsController.notifyStartBufferingEnded()
                }

                // Play data is emitted while the flag is true, so it reports isLoading true.
                override fun onBufferingState() {
                    isBufferingInProcess = true
                    emitCurrentAudioPlayData(false)
                    embeddedPlayerStatisticsController.notifyBuffering(false)
                }

                // Only a non-null stream is reported to statistics as a new source.
                override fun onStreamChanged(stream: EmbeddedPlayerModel.PlayerStream?) {
                    if (stream != null) {
                        embeddedPlayerStatisticsController.notifyNewSource(stream)
                    }
                }

                // The idle state closes the statistics session with stop(true).
                override fun onIdleState() {
                    embeddedPlayerStatisticsController.stop(true)
                }
            }
        )
        // Each seconds callback sends time with blockConfig true, which skips the send-interval
        // filter.
        embeddedPlayerStatisticsController.setSecondsConsumer { playerScopeImpl.sendContentTime(true) }

        // On activity pause the context moves to BACKGROUND only while a session is active, so an
        // idle mediator stays in NONE.
        activityCallbacksProvider.register(object : SimpleActivityLifecycleListener() {
            @MainThread
            override fun onPause() {
                super.onPause()
                if (isActive()) {
                    setPlayerContext(AudioPlayerContext.BACKGROUND)
                }
            }

            @MainThread
            override fun onDestroy() {
                // The mediator lives in the activity's main component, which is dropped with the
                // activity; the next activity's component builds a new mediator and listener.
                activityCallbacksProvider.unregister(this)
            }
        })

        @OptIn(UnstableApi::class)
        playerScopeImpl = object : PlayerScope {
            override val player: EmbeddedPlayer = embeddedPlayer

            // Reads the first value of the version flow and returns its versionInfo, or null when
            // there is no value.
            private suspend fun getVersionInfo(): VersionInfo? {
                val versionInfoData =
                    versionInfoProvider.fromVersionFlow().firstOrNull() as VersionData?
                return versionInfoData?.versionInfo
            }

            // Reports progress position and watched seconds. An explicit position replaces the
            // watching counter as the watched value, while progress always comes from the player.
            override fun sendContentTime(blockConfig: Boolean, position: Int?) {
                val progressSeconds = player.currentPlayingMs.div(1000).toInt()
                val watchSeconds =
                    position ?: embeddedPlayerStatisticsController.mWatchingCounter.watchSeconds
                val totalSeconds = player.durationMs.div(1000).toInt()
                val restSeconds = totalSeconds - progressSeconds
                val userWatchSeconds = watchSeconds

                // Example: with duration 600 s and progress 100 s, rest is 500 and 100 < 440, so
                // watched seconds 0 to 5, then 6, 9, 12, 15, then multiples of 5 up to 60, then
                // 120, 180 send. At progress 560, rest is 40 and the near-end branch sends at rest
                // 40, 35 and so on, and at every second of 0 to 4.
                if (!blockConfig) {
                    // Sends at growing intervals while far from the end, every 5 seconds close to it
                    val conversionChoiceCondition = if (progressSeconds < restSeconds - 60) {
                        userWatchSeconds in listOf(0, 1, 2, 3, 4, 5) ||
                                (userWatchSeconds in 6..<16 && userWatchSeconds % 3 == 0) ||
                                (userWatchSeconds in 16..<61 && userWatchSeconds % 5 == 0) ||
                                (userWatchSeconds > 60 && userWatchSeconds % 60 == 0)
                    } else {
                        restSeconds in 5..<61 && restSeconds % 5 == 0 ||
                                restSeconds in 0..<5
                    }

                    if (!conversionChoiceCondition) {
                        return
                    }
                }

                // Nothing is sent while watched seconds is 0, even when the filter passed.
                if (userWatchSeconds > 0) {
                    audioPixelStatistics.liveStatistics.time(progressSeconds, watchSeconds)
                }
            }

            // Playback info and a final time report are sent only when saving the last video or
            // while playing, and isExit also closes the statistics session. saveLastVideo always
            // fully stops; otherwise the player is kept only when
            // embeddedDynamicContentOptimizations is true in the version config.
            override suspend fun stopPlayer(saveLastVideo: Boolean, isUserInput: Boolean, isExit: Boolean) {
                if (saveLastVideo || player.isPlaying) {
                    embeddedPlayerStatisticsController.onPlaybackInfo(true)
                    sendContentTime()
                }
                if (isExit) {
                    embeddedPlayerStatisticsController.stop(true)
                }

                val info = getVersionInfo()
                if (saveLastVideo) {
                    player.stop(isUserInput)
                } else {
                    val isAllowedKeepPlayer =
                        info?.parameters?.player_config?.embeddedDynamicContentOptimizations == true
                    if (isAllowedKeepPlayer) {
                        player.stopAndKeepPlayer(isUserInput)
                    } else {
                        player.stop(isUserInput)
                    }
                }
            }
        }
    }

    /**
     * Snapshots player state on the main scope; contentId is -1 without a descriptor, and
     * isLoading is also true while buffering.
     */
    fun emitCurrentAudioPlayData(isLoading: Boolean = false, isEnded: Boolean = false) {
        executeOnMain {
            _audioPlayState.emit(
                AudioPlayData(
                    contentId = currentDescriptor?.id ?: -1,
                    isPlaying = embeddedPlayer.isPlaying,
                    isBuffering = isBufferingInProcess,
                    isLoading = isLoading || isBufferingInProcess,
                    isEnded = isEnded
                )
            )
        }
    }

    /**
     * Either error kind, or both, is wrapped into one AudioError and emitted on the worker scope.
     */
    fun emitError(
        embeddedPlayerError: EmbeddedPlayerError? = null,
        audioEngineError: AudioEngineError? = null
    ) {
        executeOnWorker { _playerError.emit(AudioError(embeddedPlayerError, audioEngineError)) }
    }

    /**
     * Null in the error flow means no current error; the replay cache keeps that null for new
     * collectors.
     */
    private fun clearError() {
        executeOnWorker { _playerError.emit(null) }
    }

    /**
     * Clears now-playing, play state and ended state only; progress, speed and error keep their
     * last values.
     */
    private fun resetStateFlows() {
        executeOnWorker {
            _nowPlaying.emit(null)
            _audioPlayState.emit(null)
            _noMoreToPlayState.emit(null)
        }
    }

    /**
     * The block runs with the mediator as receiver, and the returned Job lets callers join it.
     */
    fun executeOnMain(block: suspend AudioPlaybackDataMediatorImpl.() -> Unit) =
        mainScope.launch { block() }

    fun executeOnWorker(block: suspend () -> Unit) = workerScope.launch { block() }

    /**
     * The previous loop is cancelled first, so at most one loop runs per start; the first tick is
     * emitted at once, then one tick every interval.
     */
    fun startTicker() {
        progressTickerJob?.cancel()
        progressTickerJob = executeOnWorker {
            while (coroutineContext.isActive) {
                buildAndUpdateProgressData()
                delay(METADATA_TICKER_INTERVAL)
            }
        }
    }

    fun stopTicker() {
        progressTickerJob?.cancel()
        progressTickerJob = null
    }

    /**
     * Example: duration 185000 ms and position 61500 ms give durationSec 185 and positionSec 61,
     * so the fraction is about 0.33, the position is 61000 ms and 124 s remain. With durationSec 0
     * the float division gives NaN or Infinity, not an exception.
     */
    suspend fun buildAndUpdateProgressData() {
        var durationSec = 0
        var positionMs = 0L
        // The player may only be read on the main thread
        executeOnMain {
            durationSec = (embeddedPlayer.durationMs / 1000).toInt()
            positionMs = embeddedPlayer.currentPlayingMs
        }.join()
        // The ticker may have been cancelled while waiting for the main-scope read, so a stale
        // tick is not emitted.
        if (!coroutineContext.isActive) {
            return
        }
        val positionSec = (positionMs / 1000).toInt()
        val remainingSec = (durationSec - positionSec).coerceAtLeast(0)
        _progressTicker.emit(
            AudioTick(
                currentDescriptor?.id ?: -1,
                positionSec.toFloat() / durationSec,
                positionSec * 1000,
                durationSec * 1000,
                DateUtils.formatTime(positionSec),
                DateUtils.formatTime(durationSec),
                remainingSec
            )
        )
    }

    /**
     * Publishes end-screen data without touching the player. The subscription id comes from the
     * next video's controls; failing that, it is null when the content is bought and otherwise the
     * descriptor's first subscription id. The name is the matching entry in object_info, and the
     * title prefers the unavailable episode's title over the next video's title.
     */
    suspend fun buildAndUpdateContentEndScreenData(descriptor: VideoDescriptor, nextVideo: VhsNextVideo?) {
        val posterImage = getPosterImage(descriptor)
        val subscriptionId = nextVideo?.controls?.main?.user_subscription?.subscription_id
            ?: if (descriptor.mIsBoughtResult?.isBought == true) {
                null
            } else {
                descriptor.getFirstOrEmptySubscriptionId()
            }
        val title = nextVideo?.unavailableEpisode?.title ?: nextVideo?.video?.title
        val subscriptionName = nextVideo?.object_info?.subscription_names
            ?.firstOrNull { it.id == subscriptionId }
            ?.name
        // Built only for an unavailable episode, and its date interval is kept only when it is
        // positive.
        val unavailableContent = nextVideo?.unavailableEpisode?.let { episode ->
            UnavailableContent(episode.ivi_release_info?.dateIntervalMin?.takeIf { it > 0L })
        }
        _nowPlaying.emit(
            NowPlayingData(
                title,
                descriptor.compilationTitle,
                posterImage?.dominantColor,
                posterImage?.url,
                descriptor,
                descriptor.id,
                descriptor.compilation?.id,
                subscriptionId,
                subscriptionName,
                nextVideo?.id,
                descriptor.compilation != null,
                unavailableContent,
                nextVideo?.recommendedVideos
            )
        )
    }

    /**
     * Now-playing data for the descriptor is published before the player model is built, so the UI
     * shows the title while the model is prepared.
     */
    suspend fun updatePlayerModel(
        descriptor: VideoDescriptor,
        nextVideo: VhsNextVideo?,
        versionInfo: VersionInfo?,
        startPositionSec: Int?
    ) {
        val posterImage = getPosterImage(descriptor)
        _nowPlaying.emit(
            NowPlayingData(
                descriptor.title,
                descriptor.compilationTitle,
                posterImage?.dominantColor,
                posterImage?.url,
                descriptor,
                descriptor.id,
                descriptor.compilation?.id,
                null,
                null,
                nextVideo?.id,
                descriptor.compilation != null,
                null,
                null
            )
        )
        // Falls back to 30 seconds when the audio config is missing; a start position of 90 s
        // becomes 90000 ms, and a null start position becomes 0.
        val timeoutForOneItemSec = versionInfo?.parameters?.audio_config?.timeoutForOneItemSec ?: 30
        val model = AudioSeriesModelFactory.createMultipleQualities(
            descriptor,
            timeoutForOneItemSec,
            (startPositionSec ?: 0) * 1000L
        )
        // The descriptor and the model are set together on main. When no model can be built,
        // currentDescriptor keeps its old value and NoFilesInDescriptorError is published.
        if (model != null) {
            executeOnMain {
                currentDescriptor = descriptor
                embeddedPlayer.setPlayerModel(model, true)
            }
        } else {
            emitError(audioEngineError = AudioEngineError.NoFilesInDescriptorError())
        }
    }

    /**
     * Setting the same context does nothing. Leaving NONE only stores the new context; any other
     * change reports playback info and updates the statistics app part when a payload exists.
     */
    fun innerSetPlayerContext(playerContext: AudioPlayerContext) {
        val previousContext = currentPlayerContext
        if (previousContext != playerContext) {
            when (previousContext) {
                AudioPlayerContext.NONE -> currentPlayerContext = playerContext
                else -> {
                    currentPlayerContext = playerContext
                    embeddedPlayerStatisticsController.onPlaybackInfo(false)
                    embeddedPlayerStatisticsController.statisticsPayload?.appPart = playerContext.toAppPart()
                }
            }
        }
    }

    /**
     * FULLSCREEN_AUDIO and BACKGROUND both map to AUDIO_PLAYER, MINI_AUDIO maps to
     * AUDIO_MINI_PLAYER, and anything else, including NONE, maps to null.
     */
    internal fun AudioPlayerContext.toAppPart(): EmbeddedPlayerStatisticsController.AppPart? =
        when (this) {
            AudioPlayerContext.FULLSCREEN_AUDIO,
            AudioPlayerContext.BACKGROUND -> EmbeddedPlayerStatisticsController.AppPart.AUDIO_PLAYER
            AudioPlayerContext.MINI_AUDIO -> EmbeddedPlayerStatisticsController.AppPart.AUDIO_MINI_PLAYER
            else -> null
        }

    /**
     * The context is set before loading on the same main coroutine, and isReset true makes the IO
     * job stop the current player before the new model is set.
     */
    @OptIn(UnstableApi::class)
    override fun startForContent(
        playerContext: AudioPlayerContext,
        contentId: Int,
        startPositionSec: Int?
    ) {
        executeOnMain {
            innerSetPlayerContext(playerContext)
            loadDataForContent(contentId, startPositionSec, true)
        }
    }

    @OptIn(UnstableApi::class)
    override fun setPlayerContext(playerContext: AudioPlayerContext) {
        executeOnMain { innerSetPlayerContext(playerContext) }
    }

    /**
     * Active means a non-NONE context plus either a pending request or a loaded descriptor.
     */
    override fun isActive(): Boolean {
        return currentPlayerContext != AudioPlayerContext.NONE &&
                (requestedContentId != null || currentDescriptor != null)
    }

    /**
     * Chooses between pause and resume from the player's live state on the main scope.
     */
    @OptIn(UnstableApi::class)
    override fun togglePlayPause() {
        executeOnMain {
            if (embeddedPlayer.isPlaying) {
                embeddedPlayer.pause()
            } else {
                embeddedPlayer.resume()
            }
        }
    }

    /**
     * The ticker stops before the seek is posted, so no tick shows the old position, and it
     * restarts after the seek with an immediate tick.
     */
    override fun performSeek(positionMs: Long) {
        stopTicker()
        executeOnMain {
            embeddedPlayer.seekTo(positionMs)
            startTicker()
        }
    }

    override fun performFastSeek(isForward: Boolean) {
        stopTicker()
        executeOnMain {
            embeddedPlayer.seek(isForward)
            startTicker()
        }
    }

    /**
     * The speed flow changes only here, after the player has accepted the new speed.
     */
    override fun setPlaybackSpeed(speed: AudioPlayerSpeed) {
        executeOnMain {
            embeddedPlayer.setPlaybackSpeed(speed.speedValue)
            _currentSpeed.emit(speed)
        }
    }

    /**
     * Posts the actual reset to the main scope.
     */
    override fun reset() {
        innerReset(isNeedActivateMainScope = true)
    }

    /**
     * Does nothing until some content has been requested, and it reloads with isReset true.
     */
    override fun retryPlayback() {
        executeOnMain {
            requestedContentId?.let { loadDataForContent(it, null, true) }
        }
    }

    /**
     * Does nothing once the context is NONE. Otherwise mediator state is cleared first, then
     * statistics are finalized, the player is stopped, and the controller is released.
     */
    @OptIn(UnstableApi::class)
    fun innerReset(isNeedActivateMainScope: Boolean) {
        if (currentPlayerContext != AudioPlayerContext.NONE) {
            if (isNeedActivateMainScope) {
                executeOnMain { innerReset(false) }
            } else {
                currentPlayerContext = AudioPlayerContext.NONE
                requestedContentId = null
                currentDescriptor = null
                vhsForNextVideo = null
                isBufferingInProcess = false
                isPausedByUser = false
                descriptorJob?.cancel()
                descriptorJob = null
                stopTicker()
                resetStateFlows()
                playerScopeImpl.apply {
                    embeddedPlayerStatisticsController.onPlaybackInfo(true)
                    embeddedPlayerStatisticsController.stop(true)
                    player.stop(true)
                }
                // Released and cleared so the next player instance builds a fresh MediaController.
                backgroundMediaController?.release()
                backgroundMediaController = null
            }
        }
    }

    /**
     * True only when the next-video info belongs to this content id and carries a user
     * subscription id.
     */
    fun isContentRestrictedWithSubscription(contentId: Int): Boolean {
        return vhsForNextVideo?.id == contentId &&
                vhsForNextVideo?.controls?.main?.user_subscription?.subscription_id != null
    }

    /**
     * With a descriptor already loaded, three cases stop the player and show the end screen
     * instead of loading: the next content is unavailable; next-video info exists but the current
     * and next items do not share a compilation; or they share it but the requested id needs a
     * subscription. Without a descriptor, or with no next-video info, loading goes ahead.
     */
    @OptIn(UnstableApi::class)
    fun loadDataForContent(contentId: Int, startPositionSec: Int?, isReset: Boolean) {
        clearError()
        requestedContentId = contentId
        val currentDescriptor = this.currentDescriptor
        if (currentDescriptor != null) {
            if (vhsForNextVideo?.isContentUnavailable == true) {
                workerScope.launch {
                    playerScopeImpl.stopPlayer()
                    buildAndUpdateContentEndScreenData(currentDescriptor, vhsForNextVideo)
                }
                return@loadDataForContent
            }

            val isCurrentVideoFromCompilation = currentDescriptor.isVideoFromCompilation()
            val isNextFromCompilation = vhsForNextVideo?.isVideoFromCompilation()
            val currentCompilationId = currentDescriptor.compilation?.id
            val nextCompilationId = vhsForNextVideo?.object_info?.video_info?.episode_info?.compilation?.id

            if (vhsForNextVideo == null ||
                (isCurrentVideoFromCompilation &&
                        isNextFromCompilation == true &&
                        currentCompilationId == nextCompilationId)
            ) {
                if (isContentRestrictedWithSubscription(contentId = contentId)) {
                    workerScope.launch {
                        playerScopeImpl.stopPlayer()
                        buildAndUpdateContentEndScreenData(currentDescriptor, vhsForNextVideo)
                    }
                    return@loadDataForContent
                }
            } else {
                workerScope.launch {
                    playerScopeImpl.stopPlayer()
                    buildAndUpdateContentEndScreenData(currentDescriptor, vhsForNextVideo)
                }
                return@loadDataForContent
            }
        }

        // Loading path: the flows are cleared, loading is shown, and any older job is cancelled.
        // The IO job then reads version info, the descriptor (and ends if there is none) and
        // next-video info, optionally stops the player, stores the next info and builds the model.
        resetStateFlows()
        emitCurrentAudioPlayData(isLoading = true)
        descriptorJob?.cancel()
        descriptorJob = ioScope.launch {
            val versionInfo =
                (versionInfoProvider.fromVersionFlow().firstOrNull() as VersionData?)?.versionInfo
            val descriptor = videoDescriptorRepository.getVideoDescriptor(contentId, false).firstOrNull()
                ?: return@launch
            val nextVideo = vhsNextVideoRepository.loadNextVideo(contentId).firstOrNull() as VhsNextVideo?
            if (isReset) {
                playerScopeImpl.stopPlayer()
            }
            vhsForNextVideo = nextVideo
            updatePlayerModel(descriptor, nextVideo, versionInfo, startPositionSec)
        }
    }

    /**
     * Prefers the first vertical poster, then any first poster, else null.
     */
    private fun getPosterImage(descriptor: VideoDescriptor): Image? {
        var result =
            descriptor.poster_originals.firstOrNull { it.type == ImageType.VERTICAL }
        if (result == null) {
            result = descriptor.poster_originals.firstOrNull()
        }
        return result
    }

    /**
     * Defaults: sendContentTime skips the interval filter and uses the watching counter;
     * stopPlayer does not keep the last video, counts as user input and closes statistics.
     */
    interface PlayerScope {
        val player: EmbeddedPlayer

        fun sendContentTime(
            blockConfig: Boolean = true,
            position: Int? = null
        )

        suspend fun stopPlayer(
            saveLastVideo: Boolean = false,
            isUserInput: Boolean = true,
            isExit: Boolean = true
        )
    }
}
