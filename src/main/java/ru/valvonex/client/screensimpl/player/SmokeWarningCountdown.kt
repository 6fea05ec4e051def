package ru.valvonex.client.screensimpl.player

/**
 * Smoke-warning countdown. [onSmokeWarningShown] is called once per second with the remaining
 * seconds and whether the countdown has reached zero; with no seconds left it is called once
 * with (0, true). Nothing happens unless the warning can be shown and the marathon is active.
 */
internal suspend fun smokeWarningCountdown(
    canShowSmokeWarning: Boolean,
    isMarathonActive: Boolean,
    remainedSecondsToShowSmokeWarning: Int,
    onSmokeWarningShown: Function2<Int, Boolean, Unit>,
) {
    val canShow = canShowSmokeWarning
    if (!canShow) return
    val marathonActive = isMarathonActive
    if (!marathonActive) return
    val total = remainedSecondsToShowSmokeWarning
    val onShown = onSmokeWarningShown
    // A zero or negative total reports completion at once instead of looping.
    if (total <= 0) {
        onShown.invoke(0, true)
        return
    }
    var elapsed = 0
    var i = 0
    // For total 3 the calls are (2, false), (1, false) and (0, true), about one second apart.
    // Cancelling the coroutine stops the countdown at the current delay.
    while (i < total) {
        kotlinx.coroutines.delay(1000)
        elapsed++
        val remaining = total - elapsed
        onShown.invoke(remaining, remaining == 0)
        i++
    }
}
