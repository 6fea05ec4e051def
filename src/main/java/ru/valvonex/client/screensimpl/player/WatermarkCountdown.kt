/*
 * Counts down a watermark's display time, sending the remaining seconds once per second.
 */
package ru.valvonex.client.screensimpl.player

import kotlinx.coroutines.delay
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.models.content.Watermark

internal suspend fun watermarkCountdown(
    remainedSecondsToShow: Int?,
    watermark: Watermark,
    locals: ScreenLocals,
) {
    // A passed count, even zero, takes precedence over the watermark's full duration.
    val remainedSeconds = remainedSecondsToShow ?: watermark.duration
    if (remainedSeconds > 0) {
        (1..remainedSeconds).forEach {
            // With 3 seconds, events carry 2, 1 and 0 at one-second steps.
            delay(1000)
            locals.event(WatermarkShownEvent(remainingSecondsToShow = remainedSeconds - it))
        }
    } else if (remainedSecondsToShow != null) {
        locals.event(WatermarkShownEvent(0))
    }
}
