/*
 * Wraps a call to CollectionScreen.ScreenContent with a fixed flowProvider in an object that
 * implements a composable function type.
 */
package ru.valvonex.client.screensimpl.screencollection

import androidx.compose.runtime.Composable

import ru.valvonex.client.arch.screen.BaseComposeScreen

/**
 * Stable lambda: re-runs [CollectionScreen.ScreenContent] for [flowProvider].
 */
internal class CollectionScreenContentLambda(private val screen: CollectionScreen, private val flowProvider: BaseComposeScreen.FlowProvider) : @Composable () -> Unit {
    /**
     * The annotation on the override is what lets invoke satisfy the composable function type.
     */
    @Composable
    override fun invoke() = screen.ScreenContent(flowProvider)
}
