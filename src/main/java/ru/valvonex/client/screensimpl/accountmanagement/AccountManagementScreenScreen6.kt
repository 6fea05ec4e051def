/*
 * Composable wrapper that forwards profilesState to screen.Screen, adding no layout or state of
 * its own.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.client.screensimpl.accountmanagement.state.AccountManagementScreenState

@Composable
private fun Screen6(screen: AccountManagementScreen, profilesState: State<AccountManagementScreenState>) {
    screen.Screen(profilesState)
}
