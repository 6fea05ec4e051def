/*
 * Binds the screen's Default composable to a fixed width flag, horizontal padding and state
 * holder, and exposes that call as a composable function value.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

import ru.valvonex.models.screen.state.certificate.CertificateActivationResultState

private class DefaultContent(
    private val screen: CertificateActivationResultScreen,
    private val isWideScreen: Boolean,
    private val paddingStartEnd: Dp,
    private val state: State<CertificateActivationResultState>,

    ) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // The fields map onto renamed parameters: isWideScreen becomes wideScreen and
        // paddingStartEnd becomes horizontalPadding.
        screen.Default(
            wideScreen = isWideScreen,
            horizontalPadding = paddingStartEnd,
            state = state,
        )
    }
}
