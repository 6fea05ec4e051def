/*
 * Composable lambda object that draws only the share screen's top block.
 */
package ru.valvonex.client.screensimpl.sharecontent

import androidx.compose.runtime.Composable

internal class TopBlockComposable(private val screen: ShareContentScreen) : @Composable () -> Unit {
    @Composable
    override fun invoke() = screen.TopBlock()
}
