/*
 * Holds a screen and its flow provider as a composable lambda object whose invocation renders
 * screen.ScreenContent with that provider.
 */
package ru.valvonex.client.screensimpl.screenamountexceednew

import androidx.compose.runtime.Composable

import ru.valvonex.client.arch.screen.BaseComposeScreen

private class ScreenContentLambda(
    private val screen: AmountExceedNewScreen,
    private val flowProvider: BaseComposeScreen.FlowProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.ScreenContent(flowProvider)
    }
}
