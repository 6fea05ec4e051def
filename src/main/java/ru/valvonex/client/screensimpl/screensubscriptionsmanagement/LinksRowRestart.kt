/*
 * Replays a LinksRow call with the screen as receiver, mapping showLogin to loginVisible and
 * isTurkish to certHidden.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

internal class LinksRowRestart(
    private val screen: SubscriptionsManagementScreen,
    private val screenWidth: Float,
    private val showLogin: Boolean,
    private val isTurkish: Boolean,
    private val modifier: Modifier,
) {
    @Composable
    fun invoke() = with(screen) {
        LinksRow(
            width = Dp(screenWidth),
            loginVisible = showLogin,
            certHidden = isTurkish,
            modifier = modifier,
        )
    }
}
