/*
 * Keeps a screen together with its flow provider so that calling this object from a composable
 * context renders that screen's content.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.runtime.Composable

import ru.valvonex.client.arch.screen.BaseComposeScreen

/**
 * Replays screen.ScreenContent with the captured flowProvider.
 */
internal class ScreenContentLambda(
    val screen: CatalogFilterComposeScreen,
    val flowProvider: BaseComposeScreen.FlowProvider,
    val changed: Int
) {
    @Composable
    operator fun invoke() {
        screen.ScreenContent(flowProvider = flowProvider)
    }
}
