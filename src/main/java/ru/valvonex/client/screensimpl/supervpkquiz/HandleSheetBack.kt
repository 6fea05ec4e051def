package ru.valvonex.client.screensimpl.supervpkquiz

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import ru.valvonex.client.arch.event.ToolBarBackClickEvent

/**
 * Reacts to the bottom sheet state.
 *
 * Marks the sheet as shown while it is expanded or has not been shown yet;
 * otherwise fires a toolbar back click event.
 *
 * @param screen The associated [SuperVpkQuizScreen] that contains the screen-level logic.
 */
private fun handleSheetBack(
    sheetState: ModalBottomSheetState,
    isShown: MutableState<Boolean>,
    screen: SuperVpkQuizScreen,
) {
    // While the sheet is fully expanded, or before it has ever been shown, back only sets isShown.
    // A back press while Hidden or HalfExpanded after it was shown leaves through the toolbar back
    // event.
    if ((sheetState.currentValue != ModalBottomSheetValue.Hidden && sheetState.currentValue != ModalBottomSheetValue.HalfExpanded) || !isShown.value) {
        isShown.value = true
    } else {
        screen.fireEvent(ToolBarBackClickEvent())
    }
}
