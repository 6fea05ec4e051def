package ru.valvonex.client.screensimpl.devicelimiter

import androidx.compose.runtime.Composable
import ru.valvonex.client.arch.screen.BaseComposeScreen

// Recompose callback: runs the screen's ScreenContent again with the captured flow provider.
internal class ScreenContentLambda(
    val receiver: DeviceLimiterScreen,
    val flowProvider: BaseComposeScreen.FlowProvider,
    val changed: Int,
) {
    @Composable
    operator fun invoke() {
        receiver.ScreenContent(flowProvider)
    }
}
