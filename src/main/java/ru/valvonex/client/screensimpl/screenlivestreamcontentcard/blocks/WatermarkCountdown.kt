/*
 * Counts down a watermark's display time once per second, reporting the remaining seconds after
 * each tick.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import kotlinx.coroutines.delay
import ru.valvonex.models.content.Watermark

internal suspend fun countDownWatermark(
    remainedSecondsToShow: Int?,
    watermark: Watermark,
    onWatermarkShown: (Int) -> Unit,
) {
    // A saved remainder overrides the watermark's full duration, so a resumed countdown carries
    // on.
    val durationSeconds = remainedSecondsToShow ?: watermark.duration
    // Zero or negative durations report 0 at once without waiting.
    if (durationSeconds <= 0) {
        onWatermarkShown(0)
    } else {
        // For a duration of 3, the callback receives 2, 1 and 0, each one second apart; cancelling
        // the coroutine stops it at delay.
        for (sec in 1..durationSeconds) {
            delay(1_000)
            onWatermarkShown(durationSeconds - sec)
        }
    }
}
