/*
 * Bundles the screen, its state and two modifiers into a no-argument composable that draws the
 * screen's Buttons. The primary modifier goes to modifier and the other to modifier1, so the
 * constructor argument order matters.
 */
package ru.valvonex.client.screensimpl.screensharingonboardingfromstb

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import ru.valvonex.models.screen.state.SharingOnboardingFromQrScreenState

internal class ButtonsContent(
    private val screen: SharingOnboardingFromStbScreen,
    private val state: State<SharingOnboardingFromQrScreenState>,
    private val primaryButtonModifier: Modifier,
    private val otherButtonModifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.Buttons(
            state = state,
            modifier = primaryButtonModifier,
            modifier1 = otherButtonModifier,
        )
    }
}
