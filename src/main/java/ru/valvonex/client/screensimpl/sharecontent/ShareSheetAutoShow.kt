/*
 * Opens a modal bottom sheet after a 150 ms pause by launching a coroutine in the given scope.
 */
package ru.valvonex.client.screensimpl.sharecontent

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Suppress("NOTHING_TO_INLINE")
internal inline fun showSheetAfterDelay(scope: CoroutineScope, sheetState: ModalBottomSheetState) {
    // The caller returns at once, and show runs later in the launched coroutine.
    scope.launch {
        delay(150L)
        sheetState.show()
    }
}
