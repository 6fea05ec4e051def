/*
 * Starts ScreenSheetShowEffect in a new coroutine on the given scope. It returns at once, without
 * waiting for the sheet to appear.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScreenSheetLaunchEffect(
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {

    suspend operator fun invoke() {
        scope.launch { ScreenSheetShowEffect(sheetState)() }
    }
}
