/*
 * Composable wrapper that passes the flow provider straight to screen.ScreenContent with nothing
 * added.
 */
package ru.valvonex.client.screensimpl.accountmanagement

import androidx.compose.runtime.Composable
import ru.valvonex.client.arch.screen.BaseComposeScreen

@Composable
private fun ScreenContent1(screen: AccountManagementScreen, flowProvider: BaseComposeScreen.FlowProvider) {
    screen.ScreenContent(flowProvider)
}
