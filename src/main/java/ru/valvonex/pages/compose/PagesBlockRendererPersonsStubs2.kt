/*
 * Defers renderer.PersonsStubs as a no-argument composable, forwarding block, gridType,
 * columnsCountSpan and modifier by name, so it can be handed to code expecting plain composable
 * content.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.BlockState

private class PagesBlockRendererPersonsStubs2(
    private val renderer: PagesBlockRenderer,
    private val block: BlockState,
    private val gridType: Int,
    private val columnsCountSpan: Int,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderer.PersonsStubs(block = block, gridType = gridType, columnsCountSpan = columnsCountSpan, modifier = modifier)
    }
}
