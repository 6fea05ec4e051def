/*
 * Wraps one call to the screen's ScreenContent with the given flow provider as a composable
 * invokable object.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import androidx.compose.runtime.Composable
import ru.valvonex.client.arch.screen.BaseComposeScreen

private class ScreenContentRecompose(
    private val screen: LiveSearchCatalogComposeScreen,
    private val flowProvider: BaseComposeScreen.FlowProvider
) {
    @Composable
    operator fun invoke() {
        screen.ScreenContent(flowProvider)
    }
}
