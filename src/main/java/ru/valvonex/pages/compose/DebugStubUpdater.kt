/*
 * Stores a block with its row position, page and modifier, and when invoked during composition
 * forwards them unchanged to renderer.DebugStub.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.BlockState

internal class DebugStubUpdater(
    private val renderer: PagesBlockRenderer,
    private val block: BlockState,
    private val rowPos: Int,
    private val page: Int,
    private val modifier: Modifier,
) {

    @Composable
    operator fun invoke() {
        renderer.DebugStub(
            block = block,
            rowPos = rowPos,
            modifier = modifier,
            page = page
        )
    }
}
