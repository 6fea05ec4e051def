/*
 * Stored call that renders the screen's LoginLink on invoke. It uses showLogin as the visible flag
 * and the given modifier, under the screen and Constants receivers.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LoginLinkRestart(
    private val screen: SubscriptionsManagementScreen,
    private val showLogin: Boolean,
    private val modifier: Modifier,
) {
    @Composable
    fun invoke() = with(screen) {
        SubscriptionsManagementScreen.Constants.run {
            LoginLink(
                visible = showLogin,
                modifier = modifier,
            )
        }
    }
}
