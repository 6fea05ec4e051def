/*
 * Chooses between recording that the sheet has appeared and closing the screen, based on the
 * sheet's current value and a shown flag.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.valvonex.client.arch.event.CloseButtonClickEvent

/**
 * Marks the sheet as shown, or closes the screen once a shown sheet is hidden or half expanded.
 */
internal class ShowOrCloseSheetAction(
    private val sheetState: ModalBottomSheetState,
    private val isShown: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val screen: DeviceLimitOrShareSubsScreen
) {
    fun run() {
        // Example: on a first run, with isShown false, the flag becomes true whatever the value
        // is. Later, with the flag true and the sheet Hidden or HalfExpanded, the close event is
        // fired. While the sheet is Expanded, the flag is simply set true again.
        if ((sheetState.currentValue !== ModalBottomSheetValue.Hidden  && sheetState.currentValue !== ModalBottomSheetValue.HalfExpanded) || isShown.value == false) {
            isShown.value = true
        }  else scope.launch {
            screen.fireEvent(CloseButtonClickEvent())
        }
    }
}
