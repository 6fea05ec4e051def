/*
 * Applies a seek request to the live stream player. It marks the interactor as seeking and logs
 * the watched time. It then either returns to the live edge or seeks to the requested position.
 * Finally it stores that position in the cached player model, so a rebuilt model resumes there.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import ru.valvonex.player.model.PlaybackEvent

/**
 * A subscriber for "seek to" events of the live stream player.
 *
 * @property interactor An entity to work with player and screen.
 */
class SeekToEventSubscriber(
    private val interactor: LiveStreamPlayerInteractor,
) {
    suspend operator fun invoke(event: SeekToEvent) {
        val isLiveBtnClicked = event.seekToLive
        val positionMs = event.seekToPositionMs
        interactor.isSeeking = true
        interactor.embeddedPlayerStatisticsController.mPlaybackContext = PlaybackEvent.PlaybackContext.SEEK
        with(interactor) {
            liveStatistics.time(
                liveStatisticsController.mLiveStatisticsParamsProvider.provideFromStart(),
                liveStatisticsController.mWatchingCounter.watchSeconds
            )
            // Without a record available, seeking to or past the end means going back to the live edge
            if (!broadcastRecordAvailable &&
                (isLiveBtnClicked || positionMs >= overallDurationMs)
            ) {
                // Duration is passed in whole seconds, e.g. 90500 ms gives 90.
                liveStreamPlayerRocketInteractor.onGoLiveTimelineChanged(
                    currentPlayerPositionSec = currentPlayerPositionSec,
                    durationSec = (overallDurationMs / 1000).toInt(),
                )
                embeddedPlayer.seekToDefaultPosition()
                // Clearing the saved position makes the cached model and any model built by
                // BroadcastStreamHandler start from 0.
                lastSeekPositionMs = null
                isOnTheLiveEdge = true
                // Going live also resumes a paused player.
                if (isPaused) {
                    togglePlayPause(isPlaying = true, wasPausedByUser = false)
                }
            } else {
                liveStreamPlayerRocketInteractor.onTimelineChanged(
                    currentBroadcastInfo = currentBroadcastInfo,
                    currentPlayerPositionSec = currentPlayerPositionSec,
                    newPlayerPositionSec = (positionMs / 1000)
                )
                isOnTheLiveEdge = false
                embeddedPlayer.seekTo(positionMs.toLong())
                lastSeekPositionMs = positionMs.toLong()
            }
            // Only an existing cached model is updated; a null one stays null.
            cachedEmbeddedPlayerModel = cachedEmbeddedPlayerModel?.copy(
                seekToPositionMs = lastSeekPositionMs ?: 0L,
            )
        }
    }
}
