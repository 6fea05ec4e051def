/*
 * Exposes the screen's PackageTile composable for one purchase option as a composable function
 * value, with the width flag and option fixed at construction.
 */
package ru.valvonex.client.screensimpl.screencertificateactivationresult

import androidx.compose.runtime.Composable

import ru.valvonex.models.screen.state.binding.PurchaseOptionState

private class PackageTileContent(
    private val screen: CertificateActivationResultScreen,
    private val isWideScreen: Boolean,
    private val subscriptionOption: PurchaseOptionState,
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // subscriptionOption is passed as the state argument.
        screen.PackageTile(
            wideScreen = isWideScreen,
            state = subscriptionOption,
        )
    }
}
