/*
 * Adapts screen.ScreenContent into a parameterless composable lambda, binding the screen and flow
 * provider at construction.
 */
package ru.valvonex.client.screensimpl.infinity

import androidx.compose.runtime.Composable
import ru.valvonex.client.arch.screen.BaseComposeScreen

internal class InfinityScreenScreenContentLambda(
    val screen: InfinityScreen,
    val flowProvider: BaseComposeScreen.FlowProvider,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.ScreenContent(flowProvider)
    }
}
