/*
 * A no-argument composable that calls the screen's CloseButton on the captured BoxScope, using
 * with to supply the screen as receiver.
 */
package ru.valvonex.client.screensimpl.screensharingonboardingfromstb

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class CloseButtonContent(
    private val screen: SharingOnboardingFromStbScreen,
    private val boxScope: BoxScope
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(screen) {
            boxScope.CloseButton()
        }
    }
}
