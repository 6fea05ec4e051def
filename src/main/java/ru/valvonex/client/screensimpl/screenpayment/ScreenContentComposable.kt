/*
 * Composable wrapper that renders PaymentScreen.ScreenContent with the flow provider given at
 * construction.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.Composable
import ru.valvonex.client.arch.screen.BaseComposeScreen

private class ScreenContentComposable(
    private val screen: PaymentScreen,
    private val flowProvider: BaseComposeScreen.FlowProvider,
) {
    @Composable
    operator fun invoke() {
        screen.ScreenContent(flowProvider)
    }
}
