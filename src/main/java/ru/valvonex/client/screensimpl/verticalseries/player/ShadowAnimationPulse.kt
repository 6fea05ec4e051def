/*
 * Suspends for the given number of milliseconds, then sets the in-progress flag to false, so it
 * must run inside a coroutine.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun shadowAnimationPulse(
    animationDurationMs: Int, animationInProgress: MutableState<Boolean>
) {
    delay(animationDurationMs.toLong())
    animationInProgress.value = false
}
