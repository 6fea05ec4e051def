/*
 * Defers one call to the renderer's NewContentStubs as a no-argument composable, forwarding the
 * block, grid span, gridType, the three ratios and the modifier unchanged.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.BlockState

private class PagesBlockRendererNewContentStubs2(
    private val renderer: PagesBlockRenderer,
    private val block: BlockState,
    private val columnsCountSpan: Int,
    private val itemAspectRatio: Float,
    private val textAspectRatio: Float,
    private val itemToTextRatio: Float,
    private val modifier: Modifier,
    private val gridType: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by name, so reordering the constructor does not change which value
        // reaches which parameter.
        renderer.NewContentStubs(block = block, columnsCountSpan = columnsCountSpan, itemAspectRatio = itemAspectRatio, textAspectRatio = textAspectRatio, itemToTextRatio = itemToTextRatio, modifier = modifier, gridType = gridType)
    }
}
