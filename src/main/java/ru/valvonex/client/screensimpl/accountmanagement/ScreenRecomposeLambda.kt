/*
 * Holds the screen plus the profiles and confirm State holders. When invoked from composition, it
 * calls the screen's Screen composable with both.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementConfirmScreenState
import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementScreenState

class ScreenRecomposeLambda(
    private val screen: AccountManagementConfirmScreen,
    private val profilesState: State<AccountManagementScreenState>,
    private val confirmState: State<AccountManagementConfirmScreenState>,
) {

    @Composable
    operator fun invoke() {
        // Arguments are positional, profiles first and confirm second, matching the field order
        // above.
        screen.Screen(profilesState, confirmState)
    }
}
