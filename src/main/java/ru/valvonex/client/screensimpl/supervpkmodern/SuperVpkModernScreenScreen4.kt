/*
 * Returns a suspend lambda that launches a coroutine in the given scope, not in its own receiver.
 * That coroutine waits 150 ms and then shows the sheet.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun SuperVpkModernScreenScreen4(
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
): suspend CoroutineScope.() -> Unit = {
    scope.launch {
        delay(150)
        sheetState.show()
    }
}
