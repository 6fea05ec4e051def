/*
 * Wraps the screen's ScreenContent call in a composable lambda bound to the given flow provider.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import androidx.compose.runtime.Composable
import ru.valvonex.client.arch.screen.BaseComposeScreen

internal fun SuperVpkModernScreenScreenContent1(
    screen: SuperVpkModernScreen,
    flowProvider: BaseComposeScreen.FlowProvider,
): @Composable () -> Unit = {
    screen.ScreenContent(flowProvider)
}
