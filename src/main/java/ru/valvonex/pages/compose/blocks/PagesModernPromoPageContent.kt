/*
 * Renders the pager page at the given index. It takes that entry from items and passes it to Item
 * together with the pager state, the shared interaction source, the page and the block position.
 */
package ru.valvonex.pages.compose.blocks

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

import kotlinx.collections.immutable.ImmutableList

import ru.valvonex.models.screen.state.ModernPromoItemState
import ru.valvonex.uikit.compose.custom.EndlessHorizontalPagerState

@Composable
internal fun PagerScope.PagesModernPromoPageContent(
    items: ImmutableList<ModernPromoItemState>,
    endlessHorizontalPagerState: EndlessHorizontalPagerState,
    pageInteractionSource: MutableInteractionSource,
    position: Int,
    page: Int
) {
    // page must be a valid index of items, or this throws IndexOutOfBoundsException. The pager
    // therefore must not offer more pages than items holds.
    val item = items[page]
    Item(
        state = endlessHorizontalPagerState,
        item = item,
        interactionSource = pageInteractionSource,
        page = page,
        position = position
    )
}
