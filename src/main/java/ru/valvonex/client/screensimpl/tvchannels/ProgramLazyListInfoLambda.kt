/*
 * Wraps a LazyListState as a no-argument function whose call reads one list value picked by
 * classId: the total item count, the last visible item's index, or the first visible item's scroll
 * offset.
 */
package ru.valvonex.client.screensimpl.tvchannels

import androidx.compose.foundation.lazy.LazyListState

/**
 * Возвращает значение из состояния списка, выбранное по classId.
 */
class ProgramLazyListInfoLambda(
    private val state: LazyListState,
    private val classId: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (classId) {
        0 -> state.layoutInfo.totalItemsCount
        1 -> state.layoutInfo.totalItemsCount
        2 -> state.layoutInfo.totalItemsCount
        // Gives 0 when no item is visible, such as for an empty list, so it cannot tell that case
        // apart from index 0.
        3 -> state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
        4 -> state.firstVisibleItemScrollOffset
        else -> state.firstVisibleItemScrollOffset
    }
}
