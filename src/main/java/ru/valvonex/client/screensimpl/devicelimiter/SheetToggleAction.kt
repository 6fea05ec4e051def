/*
 * Handles a sheet toggle: a sheet that is marked shown but is hidden or half expanded has its
 * close prompt and close flag cleared; any other case only marks it shown.
 */
package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.DeviceLimiterCloseState

internal class SheetToggleAction(
    private val sheetState: ModalBottomSheetState,
    private val isShown: MutableState<Boolean>,
    private val closeState: State<DeviceLimiterCloseState>,
    private val isClose: MutableState<Boolean>,
) {

    operator fun invoke() {
        // E.g. Hidden with isShown true takes the first branch, while Expanded, or isShown false,
        // takes the second; isShown is never reset here.
        if ((sheetState.currentValue == ModalBottomSheetValue.Hidden || sheetState.currentValue == ModalBottomSheetValue.HalfExpanded) && isShown.value) {
            closeState.value.isCloseShown = false
            isClose.value = false
        } else {
            isShown.value = true
        }
    }
}
