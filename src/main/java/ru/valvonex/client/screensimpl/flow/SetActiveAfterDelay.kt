package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Becoming active is applied at once; becoming inactive is applied after a 300 ms delay.
 */
internal suspend fun setActiveAfterDelay(
    isActiveNow: Boolean,
    active: MutableState<Boolean>,
) {
    // If the coroutine is cancelled during the delay, the inactive value is never written.
    if (!isActiveNow) {
        delay(300)
    }
    active.value = isActiveNow
}
