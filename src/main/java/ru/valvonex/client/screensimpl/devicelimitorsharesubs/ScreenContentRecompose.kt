/*
 * Function object whose composable invoke renders screen.ScreenContent with the held flowProvider,
 * for use as a @Composable () -> Unit argument.
 */
package ru.valvonex.client.screensimpl.devicelimitorsharesubs

import androidx.compose.runtime.Composable
import ru.valvonex.client.arch.screen.BaseComposeScreen

private class ScreenContentRecompose(private val screen: DeviceLimitOrShareSubsScreen,
    private val flowProvider: BaseComposeScreen.FlowProvider,
    private val changed: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        screen.ScreenContent(flowProvider)
    }
}
