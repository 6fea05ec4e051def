/*
 * Turns a sheet-state check into a screen event, using a flag the caller holds so that the sheet
 * being hidden before it first appears does not close the screen.
 */
package ru.valvonex.client.screensimpl.sharecontent

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent

// Closes the screen once the sheet is hidden or half-expanded after being shown; otherwise marks it as shown.
@OptIn(ExperimentalMaterialApi::class)
@Suppress("NOTHING_TO_INLINE")
internal inline fun handleSheetBack(
    sheetState: ModalBottomSheetState,
    isShown: MutableState<Boolean>,
    screen: ShareContentScreen,
    needToSendCancelRocket: MutableState<Boolean>
) {
    // Example: while isShown is false, a Hidden sheet only sets the flag. After that, Hidden or
    // HalfExpanded fires an event.
    if ((sheetState.currentValue == ModalBottomSheetValue.Hidden || sheetState.currentValue == ModalBottomSheetValue.HalfExpanded) && isShown.value) {
        // If the cancel flag is set, a close-button event is sent. Otherwise a toolbar-back event
        // is sent.
        val event: ScreenEvent = if (needToSendCancelRocket.value) CloseButtonClickEvent() else ToolBarBackClickEvent()
        screen.fireEvent(event)
    } else isShown.value = true
}
