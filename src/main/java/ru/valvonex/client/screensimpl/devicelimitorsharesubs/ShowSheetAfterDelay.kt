/*
 * Shows a modal bottom sheet without blocking the caller: a coroutine launched in the given scope
 * waits 150 milliseconds, then suspends on show.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//region функция показа BottomSheet с задержкой
fun showSheetAfterDelay(
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
) {
    scope.launch {
        delay(150)
        sheetState.show()
    }
}
//endregion
