package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Скрыть верхнюю и нижнюю часть в полноэкранном режиме с задержкой
 */
private suspend fun hideTopBottomAfterDelay(isShowTopBottom: MutableState<Boolean>) {
    // Cancelling during this 5000 ms wait leaves the bars shown.
    if (isShowTopBottom.value) {
        delay(5000)
        isShowTopBottom.value = false
    }
}
