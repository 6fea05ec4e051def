/*
 * On each tick while playing, moves the timeline position and reports playback info when the
 * watched seconds reach a new multiple of 120.
 */
package ru.valvonex.client.screensimpl.flow

import kotlinx.coroutines.flow.Flow

internal suspend fun FlowScreenPresenter.collectPlayerTimer(timer: Flow<Int>) {
    timer.collect { _ ->
        if (mIsPlaying) {
            flowPlayerController.updateTimelinePlayerPosition()
            val secondsFromForeground = embeddedPlayerStatisticsController.mWatchingCounter.watchSeconds
            if (secondsFromForeground > 0) {
                // Report playback info once every two minutes of watching
                if (mLastWatchSecond != secondsFromForeground && secondsFromForeground % 120 == 0) {
                    mLastWatchSecond = secondsFromForeground
                    embeddedPlayerStatisticsController.onPlaybackInfo()
                }
            }
        }
    }
}
