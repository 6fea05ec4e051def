/*
 * Holds the screen, profiles state and a BoxScope. When invoked from composition, it calls the
 * screen's SuccessScreen with them.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementScreenState

class SuccessScreenRecomposeLambda(
    private val screen: AccountManagementConfirmScreen,
    private val profilesState: State<AccountManagementScreenState>,
    private val boxScope: BoxScope,
) {

    @Composable
    operator fun invoke() {
        // This is the same call that ScreenArrangerContentLambda makes in its success branch, but
        // the BoxScope comes from the constructor rather than from the current Box.
        screen.SuccessScreen(
            accountManagementScreenState = profilesState,
            boxScope = boxScope,
        )
    }
}
