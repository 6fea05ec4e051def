/*
 * Opens the bottom sheet after a 150 ms delay in a new coroutine in scope; the caller returns at
 * once without waiting.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private fun Screen5(scope: CoroutineScope, sheetState: ModalBottomSheetState) {
    scope.launch {
        delay(150)
        sheetState.show()
    }
}
