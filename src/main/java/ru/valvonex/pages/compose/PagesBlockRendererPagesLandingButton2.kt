/*
 * Defers renderer.PagesLandingButton for one row as a no-argument composable, passing rowPos,
 * block and modifier through unchanged on each recomposition.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.BlockState

private class PagesBlockRendererPagesLandingButton2(
    private val renderer: PagesBlockRenderer,
    private val rowPos: Int,
    private val block: BlockState,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderer.PagesLandingButton(rowPos = rowPos, block = block, modifier = modifier)
    }
}
