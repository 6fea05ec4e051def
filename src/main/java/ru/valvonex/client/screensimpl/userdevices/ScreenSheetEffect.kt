/*
 * Keeps the logout flags in step with the bottom sheet's position, using only the states the
 * effect was built with.
 */
package ru.valvonex.client.screensimpl.userdevices

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import ru.valvonex.models.screen.state.UserDevicesLogoutState

/**
 * Clears the logout flags once a shown sheet is hidden or half-expanded;
 * otherwise marks the sheet as shown.
 */
internal class ScreenSheetEffect(
    private val sheetState: ModalBottomSheetState,
    private val isShown: MutableState<Boolean>,
    private val logoutState: State<UserDevicesLogoutState>,
    private val isLogout: MutableState<Boolean>,
) {
    fun run() {
        // isShown guards the first run. A sheet that starts Hidden before it was ever shown falls
        // to the else branch, which only sets isShown. The flags are cleared only when a later run
        // finds the sheet closed.
        when {
            (sheetState.currentValue == ModalBottomSheetValue.Hidden || sheetState.currentValue == ModalBottomSheetValue.HalfExpanded)
                    && isShown.value
                    && logoutState.value.isLogoutShown -> {
                logoutState.value.isLogoutShown = false
                isLogout.value = false
            }

            else                                        -> {
                isShown.value = true
            }
        }
    }
}
