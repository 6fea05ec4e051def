/*
 * Translates embedded player callbacks into interactor work: starting, pausing or notifying both
 * statistics controllers, sending BufferingState to the presenter, switching the progress and
 * playback info timers, and raising a screen error state. It keeps no state itself; currentStream,
 * isMuted and isSeeking all live on the interactor.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.client.player.EmbeddedPlayerError
import ru.valvonex.client.player.EmbeddedPlayerErrorType
import ru.valvonex.client.player.EmbeddedPlayerEventsListener
import ru.valvonex.client.player.EmbeddedPlayerModel
import ru.valvonex.client.screens.state.BufferingState
import ru.valvonex.models.screen.initdata.PlayerScreenErrorsInitData
import ru.valvonex.utils.ThreadUtils

class PrimaryPlayerInitializationListener(private val interactor: LiveStreamPlayerInteractor) :
    EmbeddedPlayerEventsListener {
    override fun onErrorExit() {
        // Reports a fixed error code name and leaves the numeric code at its default.
        interactor.triggerErrorState(
            PlayerScreenErrorsInitData(
                errorCodeName = "EXOPLAYER_ERROR"
            )
        )
    }

    override fun onBufferingState() {
        interactor.liveStatisticsController.notifyBuffering(false)
        interactor.embeddedPlayerStatisticsController.notifyBuffering(false)

        interactor.presenter?.fireState(BufferingState().apply { isBuffering = true })
    }

    override fun onIdleState() {}

    override fun onStateReady() {
        // Ready ends the start-buffering measurement and hides the indicator that onBufferingState
        // showed.
        interactor.embeddedPlayerStatisticsController.notifyStartBufferingEnded()
        interactor.presenter?.fireState(BufferingState().apply { isBuffering = false })
    }

    override fun onStreamChanged(currentStream: EmbeddedPlayerModel.PlayerStream) {
        // The new stream is stored and the mute flag reapplied before both controllers learn of
        // the new source.
        interactor.currentStream = currentStream
        interactor.embeddedPlayer.setMuted(interactor.isMuted)
        interactor.actualizeStatisticsPayloads()
        interactor.liveStatisticsController.notifyNewSource(currentStream)
        interactor.embeddedPlayerStatisticsController.notifyNewSource(currentStream)
    }

    override fun onPlay() {
        interactor.liveStatisticsController.start()
        interactor.liveStatisticsController.notifyPlayStarted(true)
        interactor.embeddedPlayer.setMuted(interactor.isMuted)
        // The seek start time is refreshed only when play resumes off the live edge and not from a
        // seek; isSeeking is then cleared so the next onPlay starts fresh.
        if (!interactor.isOnTheLiveEdge && !interactor.isSeeking) {
            ThreadUtils.runOnUiThread(
                interactor.embeddedPlayerStatisticsController
                    ::updateSeekStartTimeFromPlayer
            )
        }
        interactor.isSeeking = false
        interactor.embeddedPlayerStatisticsController.notifyPlayStarted(false)
        interactor.presenter?.fireState(BufferingState().apply { isBuffering = false })
        interactor.toggleProgressTimer(true)
        interactor.togglePlaybackInfoTimer(true)
    }

    override fun onPause() {
        interactor.liveStatisticsController.pause()
        interactor.embeddedPlayerStatisticsController.pause()
        // Logs the elapsed time from start together with watched seconds, then stops both timers
        // and runs one last progress update so the shown position matches where playback paused.
        interactor.liveStatistics.time(
            interactor.liveStatisticsController.mLiveStatisticsParamsProvider.provideFromStart(),
            interactor.liveStatisticsController.mWatchingCounter.watchSeconds
        )
        interactor.presenter?.fireState(BufferingState().apply { isBuffering = false })
        interactor.toggleProgressTimer(false)
        interactor.togglePlaybackInfoTimer(false)
        interactor.updatePlayerProgress()
    }

    override fun onStart() {
        interactor.liveStatisticsController.start()
        interactor.embeddedPlayerStatisticsController.start()
        interactor.embeddedPlayer.setMuted(interactor.isMuted)
        interactor.toggleProgressTimer(true)
        interactor.togglePlaybackInfoTimer(true)
        with(interactor.liveStreamPlayerRocketInteractor) {
            // The current position is reported as initial_position_sec in the content-started
            // event.
            val initialPosition = interactor.currentPlayerPositionSec
            rocket.playerContentStarted(
                playerSection,
                page,
                createLiveStreamDetails().apply {
                    put(initialPosition, "initial_position_sec")
                }
            )
        }
    }

    override fun onStop() {
        // Unlike onPause, only pauses the statistics; timers and the buffering indicator are left
        // as they are.
        interactor.liveStatisticsController.pause()
        interactor.embeddedPlayerStatisticsController.pause()
    }

    override fun onError(error: EmbeddedPlayerError) {
        interactor.embeddedPlayerStatisticsController.notifyError(error, null)
        // Every error reaches statistics, but a buffering timeout does not switch the screen to
        // the error state; a missing exception gives code 0 and a null name.
        if (error.type != EmbeddedPlayerErrorType.BUFFERING_TIMEOUT_ERROR) {
            interactor.triggerErrorState(
                PlayerScreenErrorsInitData(
                    errorCodeInt = error.exception?.errorCode ?: 0,
                    errorCodeName = error.exception?.errorCodeName
                )
            )
        }
    }

    override fun onRetry() {
        interactor.retryLoadingVideo(false)
    }

    override fun onRenderedFirstFrame() {
        interactor.fireFirsFrameRenderedState(true)
    }
}
