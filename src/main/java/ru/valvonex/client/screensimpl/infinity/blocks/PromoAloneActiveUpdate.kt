package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

private suspend fun promoAloneActiveUpdate(
    isActiveNow: Boolean,
    active: MutableState<Boolean>,
) {
    // Deactivation is delayed, activation is applied at once
    if (!isActiveNow) {
        // If cancelled during this 300 ms wait, active stays true.
        delay(300L)
    }
    active.value = isActiveNow
}
