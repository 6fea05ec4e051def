/*
 * Turns the screen's ConfirmScreen composable into a parameterless invoke by holding the profile
 * state and the avatar parameters it needs.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementScreenState
import ru.valvonex.uikit.compose.ds.DsKitAvatarParameters

class ConfirmScreenRecompose(
    private val screen: AccountManagementConfirmScreen,
    private val profilesState: State<AccountManagementScreenState>,
    private val avatarParameters: DsKitAvatarParameters,
) {

    @Composable
    operator fun invoke() {
        // Passes the State object itself, so reading its value is left to ConfirmScreen.
        screen.ConfirmScreen(profilesState, avatarParameters)
    }
}
