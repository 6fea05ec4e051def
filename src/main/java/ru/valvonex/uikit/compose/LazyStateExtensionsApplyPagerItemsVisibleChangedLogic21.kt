/*
 * Computes the triple sampled by the pager visibility flow: the pager's current page, plus the
 * indices of the first and last items in this page's grid that pass isItemFullyVisible. Each item
 * is tested with its vertical offset and height against the viewport start and end offsets and the
 * percent threshold.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal class LazyStateExtensionsApplyPagerItemsVisibleChangedLogic21(
    private val pagerState: PagerState,
    private val lazyGridStates: Map<Int, LazyGridState>,
    private val pageNumber: Int,
    private val visiblePartPercents: Int
) : () -> kotlin.Triple<kotlin.Int, kotlin.Int, kotlin.Int> {
    override fun invoke(): kotlin.Triple<kotlin.Int, kotlin.Int, kotlin.Int> {
        // Reading the current page here makes a page change re-trigger the flow, and it lets the
        // collector ignore ranges sampled while another page is current.
        val currentPage = pagerState.currentPage
        // If no grid state is registered for pageNumber, the list is empty and both indices come
        // out as -1.
        val visibleItems = lazyGridStates[pageNumber]
            ?.let { lazyGridState ->
                lazyGridState.layoutInfo
                    .visibleItemsInfo
                    .filter {
                        isItemFullyVisible(
                            viewportStartOffset = lazyGridState.layoutInfo.viewportStartOffset,
                            viewportEndOffset = lazyGridState.layoutInfo.viewportEndOffset,
                            itemOffset = it.offset.y,
                            itemSize = it.size.height,
                            visiblePartPercents = visiblePartPercents
                        )
                    }
            } ?: emptyList()
        // -1 marks that no item qualified; the collector checks for it before calling the
        // delegate.
        val firstItemNumber = visibleItems.firstOrNull()?.index ?: -1
        val lastItemNumber = visibleItems.lastOrNull()?.index ?: -1
        return Triple<kotlin.Int, kotlin.Int, kotlin.Int>(currentPage, firstItemNumber, lastItemNumber)
    }
}
