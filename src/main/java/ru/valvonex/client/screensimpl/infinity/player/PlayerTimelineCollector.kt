/*
 * Moves the timeline slider on each timer tick while playing, and sends a playbackInfo heartbeat
 * once per PLAYER_TICK_SEC seconds of watched time.
 */
package ru.valvonex.client.screensimpl.infinity.player

import kotlinx.coroutines.flow.FlowCollector

internal class PlayerTimelineCollector(private val controller: InfinityPlayerController) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        /**
         * Обновление ползунка прогресса воспроизведения на экране
         */
        if (controller.isPlaying) {
            controller.flowPlayerController.updateTimelinePlayerPosition()
            var watchSeconds = controller.embeddedPlayerStatisticsController.mWatchingCounter.watchSeconds
            // For example, at 240 watched seconds, 240 % 120 is 0 and differs from
            // lastWatchSecond, so one heartbeat goes out; later ticks still at 240 are skipped
            // because lastWatchSecond now holds 240.
            if (watchSeconds > 0
                && controller.lastWatchSecond != watchSeconds
                && watchSeconds % PLAYER_TICK_SEC == 0) {
                controller.lastWatchSecond = watchSeconds
                controller.embeddedPlayerStatisticsController.onPlaybackInfo()
            }
        }
    }

    companion object {
        /** как часто Аналитика шлёт heartbeat сообщения playbackInfo */
        const val PLAYER_TICK_SEC = 120
    }
}
