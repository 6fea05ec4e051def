/*
 * Starts the sheet-showing coroutine in the given scope; run() returns right after launching,
 * without waiting for the delay or the show.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
class ShowSheetEffect(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {
    suspend fun run() {
        scope.launch { ShowSheetCoroutine(sheetState).run() }
    }
}
