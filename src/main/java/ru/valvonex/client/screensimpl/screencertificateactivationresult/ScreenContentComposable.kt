/*
 * Holds a flow provider and, when composed, renders the screen's ScreenContent with it, so that
 * call can be handed around as a composable function value.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import androidx.compose.runtime.Composable

import ru.valvonex.client.arch.screen.BaseComposeScreen

private class ScreenContentComposable(
    private val screen: CertificateActivationResultScreen,
    private val flowProvider: BaseComposeScreen.FlowProvider,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        screen.ScreenContent(flowProvider)
    }
}
