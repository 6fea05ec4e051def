package ru.valvonex.client.screensimpl.userdevices

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

/**
 * Shows or hides the sheet to match the logout flag.
 */
internal class ScreenSheetToggleEffect(
    private val sheetState: ModalBottomSheetState,
    private val isLogout: MutableState<Boolean>,
) {
    /**
     * show and hide suspend until the sheet animation ends, so this must run inside a coroutine.
     */
    suspend fun run() {
        when {
            isLogout.value -> sheetState.show()
            else           -> sheetState.hide()

        }
    }
}
