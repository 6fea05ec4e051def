/*
 * Composable item slot for broadcast rows. It renders PagesBroadcastRowItem using the width, focus
 * provider, click handler and state provider taken from the collection item context.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.BroadcastThumbItemState
import ru.valvonex.pages.compose.blocks.PagesBroadcastRowItem

internal class BroadcastRowItemContent(
    private val renderer: PagesBlockRenderer,
    private val rowPos: Int,
) : @Composable (PagesCollectionItemContext<BroadcastThumbItemState>, Modifier) -> Unit {
    @Composable
    override fun invoke(
        context: PagesCollectionItemContext<BroadcastThumbItemState>,
        itemModifier: Modifier,
    ) {
        // The caller's itemModifier is passed straight through, so sizing and placement come from
        // the enclosing collection.
        PagesBroadcastRowItem(
            itemWidthFactor = context.itemWidth,
            focusRequester = context.focusRequesterProvider,
            onClick = context.onClickByPos,
            modifier = itemModifier,
            onLongClick = remember(renderer, rowPos, context) {
                BroadcastLongClickListener(renderer, rowPos, context)
            },
            stateProvider = context.itemProvider,
        )
    }
}
