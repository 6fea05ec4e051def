/*
 * Composable wrapper calling screen.ScreenArranger with profilesState; Screen3 calls that same
 * method directly inside its rounded column.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementScreenState

@Composable
private fun ScreenArranger1(screen: AccountManagementScreen, profilesState: State<AccountManagementScreenState>) {
    screen.ScreenArranger(profilesState)
}
