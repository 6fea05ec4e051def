/*
 * Composable function object that keeps a click handler and modifier and renders
 * CertificateActivationTile with them on invocation.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class CertificateActivationTileContent(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CertificateActivationTile(onClick, modifier)
    }
}
