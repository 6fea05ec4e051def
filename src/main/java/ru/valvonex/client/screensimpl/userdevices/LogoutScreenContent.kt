/*
 * Wraps the screen's LogoutScreen composable as a composable lambda, passing it the bottom sheet
 * state and the logout state given at construction.
 */
package ru.valvonex.client.screensimpl.userdevices

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.models.screen.state.UserDevicesLogoutState

private class LogoutScreenContent(
    private val screen: UserDevicesScreen,
    private val sheetState: ModalBottomSheetState,
    private val logoutState: State<UserDevicesLogoutState>,
) : @Composable () -> Unit {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        // The State object is passed, not its value, so LogoutScreen reads the current device each
        // time it recomposes.
        screen.LogoutScreen(
            sheetState = sheetState,
            logout = logoutState
        )
    }
}
