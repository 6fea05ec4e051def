package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

/**
 * If cancelled during the 300 ms wait, active is never cleared.
 */
private suspend fun promoPlayerActiveUpdate(
    isActiveNow: Boolean,
    active: MutableState<Boolean>,
) {
    // Deactivation is delayed, activation is applied at once
    if (!isActiveNow) {
        delay(300L)
    }
    active.value = isActiveNow
}
