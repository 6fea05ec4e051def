/*
 * Wraps a screen and its flow provider as a composable lambda object whose invocation renders that
 * screen's ScreenContent with the provider.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import androidx.compose.runtime.Composable

import ru.valvonex.client.arch.screen.BaseComposeScreen

internal class ScreenContentRecomposeAction(
    private val screen: UnsubscribeSvpkPollScreen,
    private val flowProvider: BaseComposeScreen.FlowProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.ScreenContent(flowProvider = flowProvider)
    }
}
