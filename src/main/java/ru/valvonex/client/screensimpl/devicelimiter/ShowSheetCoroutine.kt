/*
 * Shows the bottom sheet after a fixed 150 ms delay, suspending the caller for both the delay and
 * the show call.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.delay

@ExperimentalMaterialApi
class ShowSheetCoroutine(private val sheetState: ModalBottomSheetState) {
    suspend fun run() {
        delay(150L)
        sheetState.show()
    }
}
