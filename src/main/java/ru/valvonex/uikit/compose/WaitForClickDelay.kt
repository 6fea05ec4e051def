/*
 * Optionally suspends for the debounce interval, then writes the given enabled and click-enabled
 * values into both states; without waiting, they are written at once.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun waitForClickDelay(
    needWaitForClick: Boolean,
    debounceInterval: Long,
    enabled: Boolean,
    clickEnabled: Boolean,
    isEnabled: MutableState<Boolean>,
    isClickEnabled: MutableState<Boolean>,
){
    if (needWaitForClick) {
        delay(debounceInterval)
    }

    isEnabled.value = enabled
    isClickEnabled.value = clickEnabled
}
