/*
 * Packages the screen's Buttons call as a composable function value, with its state, width flag
 * and modifier fixed when the object is built.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

private class ButtonsContent(
    private val screen: CertificateActivationResultScreen,
    private val state: State<CertificateActivationResultState>,
    private val isWideScreen: Boolean,
    private val modifier: Modifier,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // The State holder itself is passed on, not its current value, so reading it is left to
        // Buttons.
        screen.Buttons(state = state, isWideScreen = isWideScreen, modifier = modifier)
    }
}
