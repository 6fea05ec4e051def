/*
 * Serves as the content lambda for lazy list items. For each index it looks up the block in
 * `blocks` and renders it through `EachBlock`. `JustBlocksKeyProvider` and
 * `JustBlocksTypeProvider` use the same array and index, so each item's key, content type and
 * content come from one block.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.uikit.compose.ImmutableArray

// Lazy list item content: renders the block at the given index as its row.

internal class JustBlocksItemContent(
    private val blocks: ImmutableArray<BlockState>,
    private val useAlpha: Boolean,
    private val alphaByRow: AnimatableAlphasHolder,
    private val isTv: Boolean,
    private val pagesBlockRenderer: PagesBlockRenderer,
    private val startScreenState: State<OnStartStopScreenState>,
    private val page: Int,
    private val header: @Composable () -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * `index` must lie within the bounds of `blocks.array`, because it is used for the lookup
     * without any check.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val block = blocks.array[index]
        // The same index becomes `rowPos`, so the block and its row position stay paired. For
        // example, index 2 renders `blocks.array[2]` with `rowPos` 2.
        EachBlock(
            block = block,
            useAlpha = useAlpha,
            alphaByRow = alphaByRow,
            rowPos = index,
            isTv = isTv,
            pagesBlockRenderer = pagesBlockRenderer,
            startScreenState = startScreenState,
            page = page,
            header = header,
        )
    }
}
