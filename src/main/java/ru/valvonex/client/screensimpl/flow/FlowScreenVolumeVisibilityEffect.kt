/*
 * Sets the visibility flag to true, keeps it for two seconds, then clears it.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun showVolumeForTwoSeconds(volumeVisible: MutableState<Boolean>) {
    volumeVisible.value = true
    delay(2000L) // Показываем 2 секунды
    volumeVisible.value = false
}
