/*
 * Holds a screen and its FlowProvider, so invoking this object from a composable calls
 * screen.ScreenContent with that provider.
 */
package ru.valvonex.client.screensimpl.screenunsubscribegift

import androidx.compose.runtime.Composable
import ru.valvonex.client.arch.screen.BaseComposeScreen

private class ScreenContentRestarter(
    private val screen: UnsubscribeGiftScreen,
    private val flowProvider: BaseComposeScreen.FlowProvider
) {
    @Composable
    operator fun invoke() {
        screen.ScreenContent(flowProvider)
    }
}
