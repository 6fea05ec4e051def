/*
 * Composable item slot for unfinished-item rows. It renders PagesModernUnfinishedBlockV2RowItem
 * using the width, focus provider, click handler and state provider taken from the collection item
 * context.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.UnfinishedItemState
import ru.valvonex.pages.compose.blocks.PagesModernUnfinishedBlockV2RowItem

internal class UnfinishedRowItemContent(
    private val renderer: PagesBlockRenderer,
    private val rowPos: Int,
) : @Composable (PagesCollectionItemContext<UnfinishedItemState>, Modifier) -> Unit {
    @Composable
    override fun invoke(
        context: PagesCollectionItemContext<UnfinishedItemState>,
        itemModifier: Modifier,
    ) {
        // The caller's itemModifier is forwarded unchanged, so the enclosing collection controls
        // the item's layout.
        PagesModernUnfinishedBlockV2RowItem(
            itemWidthFactor = context.itemWidth,
            focusRequester = context.focusRequesterProvider,
            onClick = context.onClickByPos,
            modifier = itemModifier,
            onLongClick = remember(renderer, rowPos, context) {
                UnfinishedLongClickListener(renderer, rowPos, context)
            },
            stateProvider = context.itemProvider,
        )
    }
}
