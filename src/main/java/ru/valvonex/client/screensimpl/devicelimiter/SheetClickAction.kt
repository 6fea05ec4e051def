/*
 * Handles a tap on the scrim by choosing between hiding the bottom sheet and closing the screen,
 * based on the sheet's current value.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.screensimpl.devicelimiter.event.CloseClickEvent

@ExperimentalMaterialApi
class SheetClickAction(
    private val sheetState: ModalBottomSheetState,
    private val screen: DeviceLimiterNewScreen,
    private val scope: CoroutineScope,
) : () -> Unit {
    // Closes the screen once the sheet is hidden, otherwise hides the sheet first
    override fun invoke() {
        // Only a Hidden current value closes the screen, so from an expanded sheet the first tap
        // hides it and a later tap closes.
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            screen.fireEvent(CloseClickEvent())
        } else {
            scope.launch { HideSheetCoroutine(sheetState).run() }
        }
    }
}
