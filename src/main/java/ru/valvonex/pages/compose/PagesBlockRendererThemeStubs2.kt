/*
 * Defers renderer.ThemeStubs as a no-argument composable, forwarding block, stub width, aspect
 * ratio and modifier by name each time it is invoked during composition.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.models.screen.state.BlockState

private class PagesBlockRendererThemeStubs2(
    private val renderer: PagesBlockRenderer,
    private val block: BlockState,
    private val width: Dp,
    private val aspectRatio: Float,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderer.ThemeStubs(block = block, width = width, aspectRatio = aspectRatio, modifier = modifier)
    }
}
