/*
 * Stored call that draws the screen's CertLink on invoke. It passes isTurkish as the hidden flag
 * along with the given modifier, within both the screen and Constants receivers.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class CertLinkRestart1(
    private val screen: SubscriptionsManagementScreen,
    private val isTurkish: Boolean,
    private val modifier: Modifier,
) {
    @Composable
    fun invoke() = with(screen) {
        SubscriptionsManagementScreen.Constants.run {
            CertLink(
                hidden = isTurkish,
                modifier = modifier,
            )
        }
    }
}
