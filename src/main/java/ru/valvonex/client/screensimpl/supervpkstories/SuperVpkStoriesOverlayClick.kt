/*
 * Handles a tap on the overlay by the sheet's current value: a hidden sheet sends a close event to
 * the screen, and any other value hides the sheet.
 */
package ru.valvonex.client.screensimpl.supervpkstories

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.client.arch.event.CloseButtonClickEvent

internal class SuperVpkStoriesOverlayClick(
    private val sheetState: ModalBottomSheetState,
    private val screen: SuperVpkStoriesScreen,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
            screen.fireEvent(CloseButtonClickEvent())
        } else {
            // hide() suspends and invoke is a plain callback, so the call runs in a launched
            // coroutine.
            coroutineScope.launch { sheetState.hide() }
        }
    }
}
