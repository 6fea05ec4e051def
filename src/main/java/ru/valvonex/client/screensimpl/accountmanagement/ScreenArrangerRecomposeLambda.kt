/*
 * Holds the screen and two State holders. When invoked from composition, it calls the screen's
 * ScreenArranger with them.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementConfirmScreenState
import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementScreenState

class ScreenArrangerRecomposeLambda(
    private val screen: AccountManagementConfirmScreen,
    private val profilesState: State<AccountManagementScreenState>,
    private val confirmState: State<AccountManagementConfirmScreenState>,
) {

    @Composable
    operator fun invoke() {
        // The State holders themselves are passed, not their values, so any read of .value happens
        // inside the callee.
        screen.ScreenArranger(
            profilesState = profilesState,
            confirmState = confirmState,
        )
    }
}
