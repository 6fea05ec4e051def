/*
 * Lets the screen's top-level Screen composable be passed as a value, bound to a state holder
 * given at construction rather than to a snapshot of its value.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

private class ScreenComposable(
    private val screen: CertificateActivationResultScreen,
    private val state: State<CertificateActivationResultState>,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        screen.Screen(state = state)
    }
}
