/*
 * Replays a CertLink call under the screen and Constants receivers. The stored isTurkish flag
 * becomes hidden and the stored modifier is passed as given.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class CertLinkRestart3(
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
