/*
 * Wraps a CertificateActivationResultScreen so its WithHiddenActivation composable can be called
 * as a plain function. The wide-screen flag, padding and state are passed straight through under
 * the callee's parameter names.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

internal class WithHiddenActivationContent(
    private val screen: CertificateActivationResultScreen,
) {
    @Composable
    operator fun invoke(
        isWideScreen: Boolean,
        paddingStartEnd: Dp,
        state: CertificateActivationResultState,
    ) {
        screen.WithHiddenActivation(
            wideScreen = isWideScreen,
            horizontalPadding = paddingStartEnd,
            state = state,
        )
    }
}
