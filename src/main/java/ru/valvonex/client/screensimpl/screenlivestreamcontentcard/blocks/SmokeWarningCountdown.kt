package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import kotlinx.coroutines.delay

// Reports the remaining seconds once per second; the warning counts as shown when zero is reached.
private suspend fun smokeWarningCountdown(
    canShowSmokeWarning: Boolean,
    remainedSecondsToShowSmokeWarning: Int,
    onSmokeWarningShown: (remainedSecondsToShowSmokeWarning: Int, isShown: Boolean) -> Unit,
) {
    if (!canShowSmokeWarning) return
    // A count of zero or less reports shown at once, without waiting.
    if (remainedSecondsToShowSmokeWarning <= 0) {
        onSmokeWarningShown(0, true)
        return
    }
    repeat(remainedSecondsToShowSmokeWarning) {
        delay(1000)
        // With 3 it reports 2, 1, then 0 with isShown true, one second apart.
        val remainedSeconds = remainedSecondsToShowSmokeWarning - it - 1
        onSmokeWarningShown(remainedSeconds, remainedSeconds == 0)
    }
}
