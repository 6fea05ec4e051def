/*
 * Sets active to isActiveNow, waiting 300 ms before deactivating but activating at once.
 */
package ru.valvonex.client.screensimpl.infinity.blocks

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun miniDramaVisibilityDelay(isActiveNow: Boolean, active: MutableState<Boolean>) {
    if (!isActiveNow) {
        delay(300)
    }
    active.value = isActiveNow
}
