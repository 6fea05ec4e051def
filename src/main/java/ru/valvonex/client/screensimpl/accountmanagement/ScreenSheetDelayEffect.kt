/*
 * A suspending step that, only while the confirm state is in its success flow, waits two seconds
 * and then hides the bottom sheet.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementConfirmScreenState

class ScreenSheetDelayEffect(
    private val confirmState: State<AccountManagementConfirmScreenState>,
    private val sheetState: ModalBottomSheetState,
) {

    suspend operator fun invoke() {
        // The flag is read once on entry, so a change during the delay does not stop the hide.
        if (confirmState.value.isSuccessFlow) {
            delay(2000)
            sheetState.hide()
        }
    }
}
