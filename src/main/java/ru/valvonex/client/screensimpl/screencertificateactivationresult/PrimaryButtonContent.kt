/*
 * Wraps the screen's PrimaryButton composable, with a caption and modifier fixed at construction
 * and passed by position, as a composable function value.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class PrimaryButtonContent(
    private val screen: CertificateActivationResultScreen,
    private val caption: String,
    private val modifier: Modifier
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        screen.PrimaryButton(caption, modifier)
    }
}
