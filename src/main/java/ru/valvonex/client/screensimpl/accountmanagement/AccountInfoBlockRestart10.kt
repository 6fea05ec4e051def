@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags

import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementScreenState

/**
 * Restart callback for AccountInfoBlock that re-runs it with the same screen state captured at
 * first composition.
 */
internal class AccountInfoBlockRestart10(
    val screen: AccountManagementScreen,
    val profilesState: State<AccountManagementScreenState>,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    // The flags passed in by the recompose scope are ignored; the captured ones are forwarded.
    override fun invoke(composer: Composer, ignored: Int) {
        // The lowest flag bit forces the block to run again instead of skipping.
        screen.AccountInfoBlock(profilesState, composer, updateChangedFlags(changed or 1))
    }
}
