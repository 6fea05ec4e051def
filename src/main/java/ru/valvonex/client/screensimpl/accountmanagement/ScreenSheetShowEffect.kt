/*
 * Waits 150 ms, then calls the suspending show() on the bottom sheet state.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.delay

class ScreenSheetShowEffect(private val sheetState: ModalBottomSheetState) {

    suspend operator fun invoke() {
        delay(150)
        sheetState.show()
    }
}
