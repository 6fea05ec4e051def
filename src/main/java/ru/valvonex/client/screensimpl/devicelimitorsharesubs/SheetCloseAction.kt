/*
 * Close callback for a modal bottom sheet. It either ends the screen or animates the sheet out,
 * depending on the sheet's current value.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.valvonex.client.arch.event.CloseButtonClickEvent

/**
 * Closes the screen when the sheet is already hidden, otherwise hides the sheet first.
 */
internal class SheetCloseAction(
    private val sheetState: ModalBottomSheetState,
    private val screen: DeviceLimitOrShareSubsScreen,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        if (sheetState.currentValue === ModalBottomSheetValue.Hidden) screen.fireEvent(
            CloseButtonClickEvent()
        )
        else {
            // hide() suspends while the sheet animates, so it runs in a coroutine on the given
            // scope. The screen itself is not closed on this path.
            scope.launch {
                sheetState.hide()
            }
        }
    }
}
