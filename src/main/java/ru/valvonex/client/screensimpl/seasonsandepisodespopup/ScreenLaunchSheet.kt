/*
 * Shows the modal bottom sheet asynchronously: run launches a coroutine in the given scope that
 * waits 150 ms and then animates the sheet open, so cancelling the scope during the wait skips the
 * show.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class ScreenLaunchSheet(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {
    // Opens the sheet after a short delay
    fun run() {
        scope.launch {
            delay(150)
            sheetState.show()
        }
    }
}
