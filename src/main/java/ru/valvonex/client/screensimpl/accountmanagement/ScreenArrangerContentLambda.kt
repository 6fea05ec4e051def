/*
 * Chooses what to draw inside a top-start aligned Box: the success view when the flag is true, the
 * confirm view otherwise. The shared profiles state goes to either branch.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementScreenState
import ru.valvonex.uikit.compose.ds.DsKitAvatarParameters

class ScreenArrangerContentLambda(
    private val screen: AccountManagementConfirmScreen,
    private val profilesState: State<AccountManagementScreenState>,
    private val avatarParameters: DsKitAvatarParameters,
) {

    @Composable
    operator fun invoke(isSuccess: Boolean) {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            if (isSuccess) {
                // The Box's own receiver is passed as boxScope, so the callee gets BoxScope
                // modifiers tied to this same Box.
                screen.SuccessScreen(
                    accountManagementScreenState = profilesState,
                    boxScope = this,
                )
            } else {
                screen.ConfirmScreen(profilesState, avatarParameters)
            }
        }
    }
}
