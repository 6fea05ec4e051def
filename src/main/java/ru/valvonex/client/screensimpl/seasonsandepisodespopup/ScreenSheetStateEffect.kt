/*
 * Turns a collapse of the bottom sheet into a back-navigation event on the screen. A MutableState
 * owned by the caller remembers the sheet value seen on the previous run, so each collapse fires
 * only once.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState

import ru.valvonex.client.arch.event.ToolBarBackClickEvent

@OptIn(ExperimentalMaterialApi::class)
internal class ScreenSheetStateEffect(
    private val sheetState: ModalBottomSheetState,
    private val previousHandledState: MutableState<ModalBottomSheetValue>,
    private val screen: SeasonsAndEpisodesPopupScreen,
) {
    // Closes the screen once the sheet settles in a collapsed state it hasn't been handled in yet
    fun run() {
        if (sheetState.currentValue == ModalBottomSheetValue.Hidden ||
            sheetState.currentValue == ModalBottomSheetValue.HalfExpanded
        ) {
            // For example, Expanded to Hidden fires the event because the stored value differs. A
            // later run while the sheet is still Hidden sees equal values and stays silent.
            if (previousHandledState.value != sheetState.currentValue) {
                screen.fireEvent(ToolBarBackClickEvent())
            }
        }
        // This is written on every run, including Expanded, so that a later collapse counts as new
        // again.
        previousHandledState.value = sheetState.currentValue
    }
}
