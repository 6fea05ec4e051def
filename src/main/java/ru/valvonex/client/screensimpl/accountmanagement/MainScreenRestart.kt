/*
 * Restart callback for a recompose scope: invoking it runs screen.MainScreen again with the state,
 * avatar parameters and change flags captured when it was built. The file-level suppression is
 * what allows the call to updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementScreenState
import ru.valvonex.uikit.compose.ds.DsKitAvatarParameters

internal class MainScreenRestart(
    val screen: AccountManagementScreen,
    val profilesState: State<AccountManagementScreenState>,
    val avatarParameters: DsKitAvatarParameters,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    // The flags passed in by the recompose scope are ignored; the captured ones are forwarded.
    override fun invoke(composer: Composer, ignored: Int) {
        // The or 1 sets bit 0, which marks the call as forced so it is not skipped; for example, a
        // changed value of 4 becomes 5.
        screen.MainScreen(profilesState, avatarParameters, composer, updateChangedFlags(changed or 1))
    }
}
