/*
 * Tries restoreLastSavedGridFocus up to three times, waiting delayMs before each try and stopping
 * at the first success.
 */
package ru.valvonex.uikit.compose

import kotlinx.coroutines.delay

internal suspend fun DpadFocusController.restoreLastSavedGridFocusAfterDelay(
    delayMs: Long,
) {
    for (i in 1..3) {
        delay(delayMs)
        if (restoreLastSavedGridFocus()) return
    }
}
