/*
 * Builds the lazy-list content for a page of blocks: an optional header row, then one row per
 * block. BlockItem renders each row using the shared alpha holder, renderer, start-stop state and
 * page index.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.uikit.compose.ImmutableArray

private class JustBlocksItems(
    private val isTv: Boolean,
    private val header: (@Composable () -> Unit)?,
    private val blocks: ImmutableArray<BlockState>,
    private val useAlpha: Boolean,
    private val alphaByRow: AnimatableAlphasHolder,
    private val pagesBlockRenderer: PagesBlockRenderer,
    private val startScreenState: State<OnStartStopScreenState>,
    private val page: Int,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) = with(scope) {
        // The header row is skipped on TV even when a header is given, though BlockItem still
        // receives it. With a header and 3 blocks the list has 4 items; without one it has 3.
        if (!isTv && header != null) {
            item(
                key = "header",
                content = { HeaderItem(header) },
            )
        }
        // Lazy-list keys must be unique, so no block key may equal "header". Here i is the block
        // index, not the position in the list.
        items(
            count = blocks.size,
            key = BlockKey(blocks),
            contentType = BlockContentType(blocks)
        ) { i ->
            BlockItem(
                blocks = blocks,
                useAlpha = useAlpha,
                alphaByRow = alphaByRow,
                isTv = isTv,
                pagesBlockRenderer = pagesBlockRenderer,
                startScreenState = startScreenState,
                page = page,
                header = header,
                i = i,
            )
        }
    }
}
