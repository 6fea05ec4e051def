/*
 * Keeps the block, column span, aspect ratio, modifier and grid type of a placeholder collection.
 * When invoked in composition, it hands them unchanged to renderer.CollectionStubs.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.BlockState

internal class CollectionStubsUpdater(
    private val renderer: PagesBlockRenderer,
    private val block: BlockState,
    private val columnsCountSpan: Int,
    private val aspectRatio: Float,
    private val modifier: Modifier,
    private val gridType: Int,
) {
    @Composable
    operator fun invoke() {
        renderer.CollectionStubs(
            block = block,
            columnsCountSpan = columnsCountSpan,
            aspectRatio = aspectRatio,
            modifier = modifier,
            gridType = gridType,
        )
    }
}
