/*
 * A composable function value for the screen's WithAd layout, with the width flag, horizontal
 * padding and state all fixed at construction.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

private class WithAdContent(
    private val screen: CertificateActivationResultScreen,
    private val isWideScreen: Boolean,
    private val paddingStartEnd: Dp,
    private val state: CertificateActivationResultState,

    ) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // Unlike DefaultContent, state is a plain value captured when this object is built, so
        // showing a newer state needs a new instance.
        screen.WithAd(
            wideScreen = isWideScreen,
            horizontalPadding = paddingStartEnd,
            state = state,
        )
    }
}
