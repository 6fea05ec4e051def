/*
 * Closes the bottom sheet in one of two ways, chosen by the sheet's current value at the moment it
 * is invoked.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.event.CloseButtonClickEvent

class ScreenSheetCloseAction(
    private val sheetState: ModalBottomSheetState,
    private val screen: AccountManagementConfirmScreen,
    private val scope: CoroutineScope
) :
    Function0<Unit> {


    override fun invoke() {
        // When the sheet is already hidden there is nothing to animate, so the close event fires
        // at once.
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            screen.fireEvent(CloseButtonClickEvent())
            return
        }
        // hide suspends while it animates, so it needs a coroutine, and this path fires no event.
        scope.launch {
            sheetState.hide()
        }
    }
}
