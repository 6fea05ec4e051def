/*
 * Jumps the quick links list, without animation, to its last entry; five links give target index
 * 4.
 */
package ru.valvonex.client.screensimpl.catalogfilter

import androidx.compose.foundation.lazy.LazyListState
import ru.valvonex.models.screen.state.CatalogItemState

suspend fun scrollToLastQuickLink(
    quickLinksState: LazyListState,
    quickLinks: Array<CatalogItemState>
) {
    quickLinksState.scrollToItem(index = quickLinks.size-1, scrollOffset = 0)
}
