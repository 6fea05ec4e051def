/*
 * Turns each settled scroll signal into a report on onScrollX of a row's visible item indexes.
 * When the row has a shifter, each index is mapped through that shifter. The collected value
 * itself is ignored, and the list state is read when emit runs.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ScrollEventCollector<T>(
    private val stateX: LazyListState,
    private val onScrollX: MutableSharedFlow<Pair<Int, List<Int>>>,
    private val rowInd: Int,
    private val controller: DpadFocusController,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val visibleItems = stateX.takeVisibleItems(50)
        val items = buildList {
            visibleItems.forEach { visibleItem ->
                add(
                    controller.shifters[rowInd].let { shifter ->
                        if (shifter != null) {
                            // Visible positions outside the shifter's indexes list map to 0 rather
                            // than throwing.
                            shifter.indexes.value.let { indexes ->
                                if (visibleItem.index >= 0 && visibleItem.index < indexes.size) {
                                    indexes[visibleItem.index]
                                } else {
                                    0
                                }
                            }
                        } else {
                            visibleItem.index
                        }
                    }
                )
            }
        }
        if (items.isNotEmpty()) {
            // Only the two ends are compared, so a list like [3, 9, 0, 4] is emitted unchanged.
            if (items.first() <= items.last()) {
                onScrollX.emit(Pair(rowInd, items))
            } else {
                // Drops leading entries while the first exceeds the last. For example, [8, 9, 0,
                // 1] loses 8 and 9 and emits [0, 1].
                val deque = ArrayDeque<Int>().apply { addAll(items) }
                while (deque.isNotEmpty() && deque.first() > deque.last()) {
                    deque.removeFirst()
                }
                if (deque.isNotEmpty()) {
                    onScrollX.emit(Pair(rowInd, deque.toList()))
                }
            }
        }
    }
}
