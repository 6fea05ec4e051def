/*
 * Composable lambda object that draws the share screen's content with the flow provider given at
 * construction.
 */
package ru.valvonex.client.screensimpl.sharecontent

import androidx.compose.runtime.Composable
import ru.valvonex.client.arch.screen.BaseComposeScreen

internal class ScreenContentComposable(
    private val screen: ShareContentScreen,
    private val flowProvider: BaseComposeScreen.FlowProvider
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = screen.ScreenContent(flowProvider)
}
