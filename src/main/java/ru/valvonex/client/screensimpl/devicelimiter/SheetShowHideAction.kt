/*
 * Syncs the bottom sheet with the close state: if the close prompt should show, it raises the
 * close flag and opens the sheet; otherwise it clears the flag and hides the sheet.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.DeviceLimiterCloseState

internal class SheetShowHideAction(
    private val closeState: State<DeviceLimiterCloseState>,
    private val sheetState: ModalBottomSheetState,
    private val isClose: MutableState<Boolean>,
) {

    suspend operator fun invoke() {
        if (closeState.value.isCloseShown) {
            // The flag is set before show suspends, so it already reads true while the sheet
            // opens.
            isClose.value = true
            sheetState.show()
        } else {
            isClose.value = false
            sheetState.hide()
        }
    }
}
