/*
 * Suspends for 150 milliseconds, then asks the sheet state to show the bottom sheet.
 */
package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.delay

private suspend fun showSheetAfterDelay(
    sheetState: ModalBottomSheetState,
) {
    delay(150L)
    sheetState.show()
}
