/*
 * Each second, checks the watch counter and sends a heartbeat on the UI thread at every positive
 * multiple of 120 seconds.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard

import kotlinx.coroutines.delay
import ru.valvonex.utils.ThreadUtils

internal suspend fun LiveStreamPlayerInteractor.runPlaybackInfoTimer() {
    delay(1000)
    while (true) {
        val seconds = embeddedPlayerStatisticsController.mWatchingCounter.watchSeconds
        if (seconds > 0 && lastWatchSecond != seconds) {
            // Fires once per every 120 watched seconds
            if (seconds % 120 == 0) {
                // Remembering 240 stops a second heartbeat if the counter still reads 240 on the
                // next tick.
                lastWatchSecond = seconds
                ThreadUtils.runOnUiThread(embeddedPlayerStatisticsController::trySendHeartBeat)
            }
        }
        delay(1000)
    }
}
