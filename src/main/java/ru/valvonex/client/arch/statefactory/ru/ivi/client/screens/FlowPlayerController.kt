/*
 * Drives playback of one flow item in an embedded player and reports progress back through
 * fireState. processFlowPlayback clears the error state, builds a single-stream player model from
 * the current item and hands it to the player on the UI thread, notifying the events listener
 * before and during that work. repeatFlowVideo restarts the same item from zero.
 * updateTimelinePlayerPosition converts the player's millisecond position to seconds, stores the
 * absolute second in currentPosition and emits a position state. The index and item are read
 * through the providers on each call, and the listener must be assigned before processFlowPlayback
 * runs.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowSurfaceEvent
import ru.valvonex.client.factory.FlowPlayerModelFactory
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.player.EmbeddedPlayerStatisticsController
import ru.valvonex.client.screens.state.ErrorState
import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.kotlinmodels.flow.response.FlowData
import ru.valvonex.models.kotlinmodels.flow.response.FlowResponseItem
import ru.valvonex.models.screen.state.FlowPlayerPositionState
import ru.valvonex.models.screen.state.FlowVideoEndState
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.utils.DateUtils
import ru.valvonex.utils.ThreadUtils

@StabilityInferred(parameters = 0)
class FlowPlayerController(val embeddedPlayer: EmbeddedPlayer,
                           val fireState: (ScreenState) -> Unit,
                           val embeddedPlayerStatisticsController: EmbeddedPlayerStatisticsController,
                           val currentIndexProvider: () -> Int,
                           val currentItemProvider: () -> FlowResponseItem?,
                           abTestsManager: AbTestsManager) {

    /**
     * Stays -1 until the first timeline update; volatile so that reads on other threads see the
     * latest value.
     */
    @Volatile
    var currentPosition = -1

    /**
     * Must be assigned before processFlowPlayback, which calls it directly; reading it while unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var flowPlayerControllerEventsListener: FlowPlayerControllerEventsListener

    fun updateTimelinePlayerPosition(resetPosition: Boolean = false) {
        val currentFlowResponseItem = currentItemProvider.invoke()

        val startTime = currentFlowResponseItem?.flow_data?.start ?: 0
        // For highlights the total is the first localization's duration; otherwise it is finish
        // minus start, e.g. start 120 and finish 180 give 60.
        val videoTotalTime = if (currentFlowResponseItem?.flow_data?.flow_type == FlowData.FlowType.FLOW_HIGHLIGHT)
            currentFlowResponseItem?.video?.localizations?.getOrNull(0)?.duration ?: 0
        else
            (currentFlowResponseItem?.flow_data?.finish ?: 0) - (currentFlowResponseItem?.flow_data?.start
                    ?: 0)

        // Player position is in milliseconds and integer division drops the fraction, e.g. 61500
        // gives 61; a reset uses 0 instead.
        val playerPosition = ((if (resetPosition) 0L else embeddedPlayer.playerPosition) / 1000).toInt()
        // Absolute offset within the source, e.g. start 120 plus 61 gives 181.
        currentPosition = (currentItemProvider.invoke()?.flow_data?.start ?: 0) + playerPosition

        val currentPositionText = DateUtils.formatTime(startTime + playerPosition)
        // No state is emitted when the total is zero or less, which also avoids dividing by zero
        // below.
        if (videoTotalTime > 0) {
            val currentIndex = currentIndexProvider.invoke()
            // Progress is position over total, e.g. 30 of 60 gives 0.5; both times are sent back
            // multiplied by 1000.
            fireState.invoke(FlowPlayerPositionState(currentPositionText, playerPosition.toFloat() / videoTotalTime,
                currentIndex, playerPosition * 1000, videoTotalTime * 1000))
        }
    }

    fun processFlowPlayback(flow: FlowSurfaceEvent, changeDataSource: Boolean, isFirstPlay: Boolean,
                            currentIndex: Int, muted: Boolean = true, canRewind: Boolean = true) {
        val currentItemIndex = currentIndexProvider.invoke()
        // Clears any error shown for the current index before loading.
        fireState.invoke(ErrorState().apply {
            this.index = currentItemIndex
            this.isError = false
        })
        // Without a current item the method stops here, but the error state has already been
        // cleared.
        val currentFlowResponseItem = currentItemProvider.invoke() ?: return


        flowPlayerControllerEventsListener.onPreProcessingStarted(currentFlowResponseItem)


        // The player work is posted to the UI thread, so the model may not be set yet when this
        // method returns.
        ThreadUtils.runOnUiThread {

            flowPlayerControllerEventsListener.onMainProcessingStarted(currentFlowResponseItem)

            embeddedPlayerStatisticsController.notifyBuffering(true)

            fireState.invoke(PlayPauseState().apply {
                this.isPlaying = true
                this.wasPausedByUser = false
                this.index = currentItemIndex
            })

            embeddedPlayer.stopResources()
            embeddedPlayer.setPlayerView(flow.playerView)

            val streamUrl = FlowPlayerModelFactory.getFlowUrl(currentFlowResponseItem)
            // A non-empty licence server URL selects MDRM; the session id is then the mark id
            // joined to the content id, and stays null if either is missing.
            val drmType = if (streamUrl?.licence_server_url?.isNotEmpty() == true) EmbeddedPlayerModel.DrmType.MDRM else EmbeddedPlayerModel.DrmType.NONE
            var sessionId: String? = null
            if (drmType == EmbeddedPlayerModel.DrmType.MDRM) {
                val markId = currentFlowResponseItem.mark_id
                val contentId = currentFlowResponseItem.content_info?.id
                if (markId != null && contentId != null) sessionId = "$markId$contentId"
            }

            var extractor = EmbeddedPlayerModel.Container.MP4
            // Only content formats containing VODDASH switch to DASH; every other format keeps
            // MP4.
            if (streamUrl?.content_format?.contains("VODDASH") == true)
                extractor = EmbeddedPlayerModel.Container.DASH

            val flowData = currentFlowResponseItem.flow_data
            val isHighlight = flowData?.flow_type == FlowData.FlowType.FLOW_HIGHLIGHT

            var startPosition: Long = 0
            var continueMillis: Long = Long.MIN_VALUE

            // Non-highlight items play a clip of the source, with second bounds turned into
            // milliseconds, e.g. 120 and 180 give 120000 to 180000; highlights keep 0 and
            // Long.MIN_VALUE.
            if (!isHighlight) {
                startPosition = (flowData?.start ?: 0) * 1000L
                continueMillis = (flowData?.finish ?: 0) * 1000L
            }
            val playerStream = EmbeddedPlayerModel.PlayerStream(
                originalContentFormat = streamUrl?.content_format ?: "",
                container = extractor,
                drmType = drmType,
                licenseUrl = streamUrl?.licence_server_url,
                url = streamUrl?.url,
                subtitlesUrl = FlowPlayerModelFactory.getFlowSubtitles(currentFlowResponseItem),
                uniqueDrmKeyId = sessionId,
                startTimeMs = startPosition,
                endTimeMs = continueMillis
            )

            val trackSelectionParams = EmbeddedPlayerModel.TrackSelectionParams(8000, 8000, 8000, 0.5f)

            val bufferParams = EmbeddedPlayerModel.BufferParams(2000, 4000)

            val shouldUpdateQuality = !isFirstPlay


            // One stream, one try, no repeat, and playback starts as soon as the player is ready.
            val embeddedPlayerModel = EmbeddedPlayerModel(arrayOf(playerStream), numberOfTries = 1, shouldClip = true,
                shouldRepeat = false, shouldStartWhenReady = true, trackSelectionParams = trackSelectionParams,
                bufferParams = bufferParams, isLive = false, isMuted = muted)

            embeddedPlayer.setPlayerModel(embeddedPlayerModel, true)

            flowPlayerControllerEventsListener.onPlayerModelSet(embeddedPlayerModel)

            embeddedPlayerStatisticsController.notifyBuffering(true)
        }
    }

    fun repeatFlowVideo() {
        val currentIndex = currentIndexProvider.invoke()
        // Statistics are reset only for a non-negative index: the watching counter is zeroed and
        // the ticker subscription is disposed and cleared.
        if (currentIndex >= 0) ThreadUtils.runOnUiThread {
            embeddedPlayerStatisticsController.onPlaybackInfo()
            embeddedPlayerStatisticsController.mWatchingCounter.reset()
            run {
                RxUtils.disposeSubscription(embeddedPlayerStatisticsController.mTickerObservable)
                embeddedPlayerStatisticsController.mTickerObservable = null
            }
        }

        // Runs whatever the index, and passes true so the timeline is computed from position 0
        // rather than from the player.
        ThreadUtils.runOnUiThread {
            embeddedPlayer.resetPosition()
            embeddedPlayer.start()
            updateTimelinePlayerPosition(true)
        }

        // Fired on the calling thread with false for the current index.
        fireState.invoke(FlowVideoEndState(false, currentIndex))
    }

}
