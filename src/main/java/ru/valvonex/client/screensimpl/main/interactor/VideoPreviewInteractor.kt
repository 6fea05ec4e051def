/*
 * Drives the muted, delayed-start trailer preview on the main screen. Callers set
 * isVideoPreviewEnabled and mainScreenPresenterContract, then call onEnter, updateVideoPreviewData
 * and onLeave. Each new preview waits one second in a cancellable job before its player model is
 * built and handed to EmbeddedPlayer. Player callbacks update statistics, keep the screen awake
 * and push preview, watermark and mute states to the presenter. Playback positions are kept per
 * background id so a card can resume where it stopped.
 */
package ru.valvonex.client.screensimpl.main.interactor

import android.app.Activity
import android.util.SparseLongArray

import javax.inject.Inject

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.client.appcore.entity.KeepScreenController
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.factory.ContentCardTrailerPlayerModelFactory
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerEventsListener
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.player.EmbeddedPlayerStatisticsController
import ru.valvonex.client.screensimpl.main.MainScreenPresenter
import ru.valvonex.client.screensimpl.main.event.VideoPreviewSurfaceEvent
import ru.valvonex.client.screensimpl.main.event.VolumeButtonPressed
import ru.valvonex.client.screensimpl.main.state.VideoPreviewEnabledState
import ru.valvonex.client.screensimpl.main.state.VideoPreviewState
import ru.valvonex.client.screensimpl.main.state.VideoPreviewVolumeChangedState
import ru.valvonex.client.screensimpl.main.state.VideoPreviewWatermarkState
import ru.valvonex.entity.AliveRunner
import ru.valvonex.logging.Buglytics
import ru.valvonex.logging.L
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.content.ContentCardBackground
import ru.valvonex.models.main.VideoPreviewData
import ru.valvonex.models.main.hasVideoLinks
import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.rocket.Rocket
import ru.valvonex.tools.SystemVolumeChangedObserver

@BasePresenterScope
class VideoPreviewInteractor @Inject constructor(
    activity: Activity,
    private val embeddedPlayer: EmbeddedPlayer,
    private val keepScreenController: KeepScreenController,
    private val versionRunner: VersionInfoProvider.Runner,
    deviceIdProvider: DeviceIdProvider,
    rocket: Rocket,
    aliveRunner: AliveRunner,
    private val videoPreviewRocketInteractor: VideoPreviewRocketInteractor,
) {
    /**
     * Gates onEnter, onLeave, onNewBlockToBeVisible and updateVideoPreviewData; when false they do
     * nothing beyond onEnter publishing the disabled state.
     */
    internal var isVideoPreviewEnabled = false
    /**
     * Maps additional_data_id to a position in ms. It is written on leave and on clears that save
     * the position, and deleted on other clears. A missing key reads as 0, so an unseen card
     * starts from the beginning.
     */
    private val savedSeekPositions = SparseLongArray()

    internal var mainScreenPresenterContract: MainScreenPresenter.MainScreenPresenterContract? = null

    /**
     * Read by player callbacks and by coroutines on the main scope, so writes must be visible to
     * both.
     */
    @Volatile
    var videoPreviewData: VideoPreviewData? = null

    /**
     * Becomes true only once a first frame renders while links exist. onStop and onErrorExit reset
     * it, and the volume listener ignores changes while it is false.
     */
    @Volatile
    var isVideoRunning = false

    /**
     * Cached by setVideoPreviewModel. Until then it is null, the dynamic-content flag reads as
     * false, and the full stop path is used.
     */
    var versionInfo: VersionInfo? = null

    /**
     * The pending one-second start. It is replaced on each scheduled start and cancelled by any
     * toggle call, including those from clearVideo.
     */
    var playerDelayedStartJob: Job? = null

    private val mainCoroutineScope = aliveRunner.newAliveMainCoroutineScope()

    private val systemVolumeChangedObserver = SystemVolumeChangedObserver(activity)

    private val volumeListener = object : SystemVolumeChangedObserver.OnSystemVolumeChangedListener {
        override fun onVolumeLevelChanged(current: Int) {
            // consume
        }

        override fun onSystemVolumeChanged(volume: Float) {
        }

        // Maps system volume to the preview's mute state: any non-zero level unmutes. For example,
        // 0.35 to 0.0 mutes and sends oldV = 35, newV = 0; the products are truncated, so 0.999
        // gives 99.
        override fun onSystemVolumeChanged(oldVolume: Float, newVolume: Float) {
            if (isVideoRunning) {
                val shouldMute = newVolume == 0f
                mainCoroutineScope.launch {
                    embeddedPlayer.setMuted(shouldMute)
                }
                fireMutedState(shouldMute)
                videoPreviewRocketInteractor.sendPlayerPressedRocketEvent(
                    oldV = (oldVolume * 100).toInt(),
                    newV = (newVolume * 100).toInt()
                )
            }
        }
    }

    private val embeddedPlayerStatisticsController: EmbeddedPlayerStatisticsController =
            EmbeddedPlayerStatisticsController(
                mRocket = rocket,
                mDeviceIdProvider = deviceIdProvider,
                mEmbeddedPlayerInfoProvider = embeddedPlayer,
                isFlow = false
            )

    /**
     * Attached to the player in onEnter and detached in onLeave, so these callbacks only fire
     * while the screen is entered.
     */
    private val onPlayerEventsListener = object : EmbeddedPlayerEventsListener {
        override fun onStart() {
            embeddedPlayerStatisticsController.start()
        }

        // Playback info is reported only if a frame was actually rendered; statistics then stop
        // and the screen may sleep again.
        override fun onStop() {
            L.d("[VideoPreview] onStop, video is running = ${isVideoRunning}")
            if (isVideoRunning) {
                embeddedPlayerStatisticsController.onPlaybackInfo(true)
            }
            isVideoRunning = false
            keepScreenController.stop()
            embeddedPlayerStatisticsController.stop(true);
            firePreviewVideoState(false)
        }

        // The preview data can change or vanish between model setup and this callback; with no
        // links left, the player is cleared instead of shown.
        override fun onPlay() {
            L.d("[VideoPreview] onPlay")
            if (videoPreviewData.hasVideoLinks()) {
                keepScreenController.start()
                embeddedPlayerStatisticsController.notifyPlayStarted(true)
                firePreviewVideoState(true)
            } else {
                L.d("[VideoPreview] onPlay no video links - clearing")
                mainCoroutineScope.launch {
                    clearVideo()
                }
            }
        }

        override fun onRenderedFirstFrame() {
            L.d("[VideoPreview] onRenderedFirstFrame")
            if (videoPreviewData.hasVideoLinks()) {
                firePreviewVideoState(true)
                isVideoRunning = true
            } else {
                L.d("[VideoPreview] onRenderedFirstFrame no video links - clearing")
                mainCoroutineScope.launch {
                    clearVideo()
                }
            }
        }

        // A finished trailer is cleared with default arguments, so its saved position is deleted
        // and videoPreviewData is set to null.
        override fun onVideoEnded() {
            mainCoroutineScope.launch {
                clearVideo()
            }
        }

        override fun onStreamChanged(stream: EmbeddedPlayerModel.PlayerStream) {
            embeddedPlayerStatisticsController.notifyNewSource(stream)
        }

        override fun onPause() {
            embeddedPlayerStatisticsController.pause()
        }

        // Unlike onErrorExit, this leaves the preview state, isVideoRunning and the screen lock
        // untouched.
        override fun onError(e: EmbeddedPlayerError) {
            embeddedPlayerStatisticsController.apply {
                stop(true)
                notifyError(e, null)
            }
        }

        override fun onErrorExit() {
            L.d("[VideoPreview] onErrorExit")
            embeddedPlayerStatisticsController.apply {
                mIsBuffering = false
                stop(true)
            }
            firePreviewVideoState(false)
            isVideoRunning = false
            keepScreenController.stop()
        }

        override fun onBufferingState() {
            Buglytics.log("[VideoPreview] onBufferingState")
            embeddedPlayerStatisticsController.notifyBuffering(false)
        }

        override fun onStateReady() {
            Buglytics.log("[VideoPreview] onStateReady")
            embeddedPlayerStatisticsController.notifyStartBufferingEnded()
        }

        override fun onIdleState() {
            embeddedPlayerStatisticsController.apply {
                stop(true)
            }
        }
    }

    /**
     * Returns two flows for the caller to collect; they do nothing until collected, and both run
     * on the main dispatcher.
     */
    internal fun constructScreenEventSubscribers(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        return arrayOf(
            collector.ofType<VideoPreviewSurfaceEvent>()
                .onEach { event ->
                    val playerView = event.playerView
                    embeddedPlayer.setPlayerView(playerView)
                    // A null view means the surface is gone. The remote dynamic-content flag
                    // chooses between keeping the player instance and a full stop.
                    if (playerView == null) {
                        val embeddedDynamicContentOptimizations =
                            versionInfo?.parameters?.player_config?.embeddedDynamicContentOptimizations == true
                        if (embeddedDynamicContentOptimizations) {
                            embeddedPlayer.stopAndKeepPlayer()
                        } else {
                            embeddedPlayer.stop(true)
                        }
                    } else {
                        // A new surface resumes playback only when a model is loaded, so a surface
                        // change never starts an empty player.
                        if (!embeddedPlayer.isPlayerModelEmpty) {
                            embeddedPlayer.resume()
                        }
                    }
                }.flowOn(Dispatchers.Main),
            collector.ofType<VolumeButtonPressed>()
                .onEach {
                    // A volume key press always unmutes the preview, whatever the current system
                    // level.
                    embeddedPlayer.setMuted(false)
                    fireMutedState(false)
                }
                .flowOn(Dispatchers.Main)
        )
    }

    /**
     * Builds and installs the model for one background. It returns early when the background has
     * no video, when no version info arrives, or when the calling job has been cancelled. On an
     * early return after the version check, versionInfo keeps its earlier value, because the elvis
     * return happens before the assignment.
     */
    private suspend fun setVideoPreviewModel(background: ContentCardBackground) {
        L.d("[VideoPreview] Current video background for model", background)
        if (background.background_video.isNullOrEmpty()) return
        versionInfo = versionRunner.fromVersionFlow().firstOrNull()?.versionInfo ?: return
        // For example, a card left at 42000 ms passes 42000 as the start position, while an unseen
        // card passes 0.
        val seekPosition = savedSeekPositions[background.additional_data_id]
        val abrDefaultBandwidth = versionInfo!!.parameters.abr_default_bandwidth
        val playerModel: EmbeddedPlayerModel? = ContentCardTrailerPlayerModelFactory.create(
            contentCardBackground = background,
            startPosition = seekPosition,
        )?.copy(shouldStartWhenReady = false, seekToPositionMs = 0)

        L.d(
            "PlayerModel =",
            playerModel
        )
        playerModel?.also { preparedModel ->
            // set player model
            val playerStreamArray = preparedModel.playerStreamArray
            // These checks let a cancelled delayed-start job stop before each stage: before
            // statistics, before the state updates, and before the model reaches the player.
            if (!coroutineContext.isActive) return
            embeddedPlayerStatisticsController.setStatisticsPayload(
                EmbeddedPlayerStatisticsController.StatisticsPayload(
                    objectId = background.additional_data_id,
                    url = playerStreamArray.first().url,
                    contentFormat = playerStreamArray.first().originalContentFormat,
                    objectType = "trailer",
                    appPart = EmbeddedPlayerStatisticsController.AppPart.MAIN_PAGE
                )
            )
            embeddedPlayerStatisticsController.playbackContext = PlaybackEvent.PlaybackContext.START
            embeddedPlayerStatisticsController.notifyLinksReceived(true)

            videoPreviewRocketInteractor.previewPayload = VideoPreviewRocketInteractor.PreviewPayload(
                objectId = background.additional_data_id,
                objectType = "trailer"
            )
            // notify state that we have new player model
            if (!coroutineContext.isActive) return
            // Each new model starts muted and hidden; onRenderedFirstFrame later reveals it.
            fireMutedState(true)
            firePreviewVideoState(false)
            mainScreenPresenterContract?.fireState(VideoPreviewWatermarkState(background.watermark))

            if (!coroutineContext.isActive) return
            L.d("[VideoPreview] Setting player model for", background)
            // Installing the model is the last step, so the player callbacks see statistics and
            // payloads that are already set.
            embeddedPlayer.setPlayerModel(preparedModel, true)
        }
    }

    /**
     * Keeps the current position, so returning to the previous block resumes the trailer.
     */
    internal fun onNewBlockToBeVisible() {
        if (isVideoPreviewEnabled) {
            L.d("[VideoPreview] onNewBlockToBeVisible")
            mainCoroutineScope.launch {
                // Clear previous videos
                clearVideo(true)
            }
        }
    }

    /**
     * Stops any preview: it cancels the pending start, hides the video and watermark, and then,
     * only if a model is loaded, records or drops the position before stopping the player. When no
     * model is loaded, videoPreviewData and the saved positions stay untouched.
     */
    suspend fun clearVideo(savePlayerPosition: Boolean = false, clearBackground: Boolean = true) {
        L.d("[VideoPreview] Clearing video", videoPreviewData)
        toggleDelayedVideoStart(false) // Cancel previous player delays job
        // Stop player
        this.firePreviewVideoState(false)
        mainScreenPresenterContract?.fireState(VideoPreviewWatermarkState(null))
        if (embeddedPlayer.isPlayerModelEmpty.not()) {
            L.d("[VideoPreview] Stopping current video", videoPreviewData)
            videoPreviewData?.contentCardBackground?.let { background ->
                if (savePlayerPosition) {
                    savedSeekPositions.put(background.additional_data_id, embeddedPlayer.currentPlayingMs)
                } else {
                    savedSeekPositions.delete(background.additional_data_id)
                }
                // With clearBackground false, videoPreviewData survives, so a following
                // toggleDelayedVideoStart(true) can still read it.
                if (clearBackground) videoPreviewData = null
            }
            val embeddedDynamicContentOptimizations =
                versionInfo?.parameters?.player_config?.embeddedDynamicContentOptimizations == true
            if (embeddedDynamicContentOptimizations) {
                embeddedPlayer.stopAndKeepPlayer(false)
            } else {
                embeddedPlayer.stop(false)
            }
            embeddedPlayer.setDefaultPlayerModel()
        }
    }

    /**
     * Cancels any pending start and, when start is true, schedules a new one. coroutineScope makes
     * the caller suspend until the job finishes or is cancelled, so callers on mainCoroutineScope
     * stay busy for at least a second.
     */
    suspend fun toggleDelayedVideoStart(start: Boolean) {
        L.d("[VideoPreview] Cancelling for video, should start:", start, "video =", videoPreviewData)
        playerDelayedStartJob?.cancel()
        if (start) {
            coroutineScope {
                playerDelayedStartJob = launch {
                    L.d("[VideoPreview] Scheduling start for video", videoPreviewData)
                    // This delay lets rapid data changes, such as scrolling, cancel earlier
                    // starts, so only data that holds for one second reaches the player.
                    delay(1000)
                    L.d("[VideoPreview] Current video preview data before start", videoPreviewData)
                    val background =
                        videoPreviewData?.contentCardBackground ?: return@launch
                    setVideoPreviewModel(background)
                }
            }
        }
    }

    /**
     * Applies new data in one of three cases. Null clears the preview. Equal data restarts only a
     * player with no model. Different data clears the current preview, keeping its position, and
     * schedules a start if the new data has links.
     */
    internal fun updateVideoPreviewData(video: VideoPreviewData?) {
        L.d("[VideoPreview] Current video data", videoPreviewData, "new data", video)
        if (isVideoPreviewEnabled) {
            mainCoroutineScope.launch {
                when {
                    video == null -> clearVideo()
                    video == videoPreviewData -> {
                        // videoPreviewData may be changed concurrently, so it is checked again
                        if (video == videoPreviewData) {
                            L.d(
                                "[VideoPreview] Videos are the same, player model is empty",
                                embeddedPlayer.isPlayerModelEmpty
                            )
                            if (embeddedPlayer.isPlayerModelEmpty) {
                                toggleDelayedVideoStart(true)
                            }
                        }
                    }
                    else -> {
                        L.d("[VideoPreview] Videos are not the same, clearing previous and starting new")
                        // The field is set before clearing, and clearVideo is called with
                        // clearBackground false so that it keeps this value.
                        videoPreviewData = video
                        if (!video.hasVideoLinks()) {
                            L.d("[VideoPreview] Videos are not the same, no video links")
                            clearVideo(true, false)
                        } else {
                            clearVideo(true, false)
                            toggleDelayedVideoStart(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * The enabled state is published even when previews are disabled, so the screen always learns
     * the flag.
     */
    internal fun onEnter() {
        if (isVideoPreviewEnabled) {
            embeddedPlayer.setPlayerEventsListener(onPlayerEventsListener)

            mainCoroutineScope.launch {
                toggleDelayedVideoStart(true)
            }

            systemVolumeChangedObserver.apply {
                registerListener(volumeListener)
                start(true)
            }
        }
        mainScreenPresenterContract?.fireState(VideoPreviewEnabledState(isVideoPreviewEnabled))
    }

    /**
     * Stores the current position before stopping the player, so onEnter's delayed start resumes
     * from it. The player listeners are detached and the screen may sleep.
     */
    internal fun onLeave() {
        if (isVideoPreviewEnabled) {
            mainCoroutineScope.launch {
                toggleDelayedVideoStart(false)
            }
            val currentBackgroundId = videoPreviewData?.contentCardBackground?.additional_data_id
            if (currentBackgroundId != null) {
                savedSeekPositions.put(currentBackgroundId, embeddedPlayer.currentPlayingMs)
            }
            embeddedPlayer.stop(true)
            embeddedPlayer.setPlayerEventsListener(null)
            embeddedPlayer.setOnVideoSizeChangedListener(null)
            keepScreenController.stop()

            systemVolumeChangedObserver.apply {
                registerListener(volumeListener)
                start(true)
            }
        }
    }

    /**
     * Both helpers do nothing until mainScreenPresenterContract is set.
     */
    private fun fireMutedState(muted: Boolean) {
        mainScreenPresenterContract?.fireState(VideoPreviewVolumeChangedState(isMuted = muted))
    }

    private fun firePreviewVideoState(isVideoEnabled: Boolean) {
        mainScreenPresenterContract?.fireState(VideoPreviewState(isVideoRunning = isVideoEnabled))
    }
}
