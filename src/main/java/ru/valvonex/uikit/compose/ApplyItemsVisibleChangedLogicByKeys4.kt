/*
 * Tracks which lazy-list items, or grid rows derived from them, are visible and reports the range
 * after a debounce. A snapshot flow of the visible items accepted by filter is turned in onEach
 * into an index pair and published to a MutableStateFlow, which a second collector debounces
 * before calling eventDelegate. Both collectors run in the effect's scope, and the first stops
 * once an item matching isLastItemMatched is visible.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile

@Composable
internal fun LazyListState.ApplyItemsVisibleChangedLogicByKeys(
    debounceDurationSeconds: Duration = 2.seconds,
    columns: Int? = null,
    countOfItemsBeforeGrid: Int = 0,
    filter: (Any?) -> Boolean = { true },
    isLastItemMatched: (Any?) -> Boolean = { false },
    title: MutableState<String>? = null,
    eventDelegate: (firstVisibleRowIndex: Int?, lastVisibleRowIndex: Int?) -> Unit,
) {
    // Keyed only on the state, so new lambda or column arguments do not restart the collectors;
    // they keep the ones captured first.
    LaunchedEffect(this, {
        val cellsPerRow = countOfItemsBeforeGrid

        val infoFlow = snapshotFlow {
            val layoutInfo = this@ApplyItemsVisibleChangedLogicByKeys.layoutInfo
            layoutInfo.visibleItemsInfo
                .filter {
                    filter(it.key)
                }
        }

        val mutableStateFlow: MutableStateFlow<Pair<Int, Int?>?> = MutableStateFlow(null)
        // Survives between emissions, so when the key scan finds no match the previous range is
        // republished, which the StateFlow treats as no change.
        var visibleLineIndexes: Pair<Int, Int?>? = null

        // onEach runs before takeWhile, so the list that contains a matching last item is still
        // processed before this collector completes.
        infoFlow
            .onEach { visibleItems ->
                if (visibleItems.isNotEmpty()) {
                    val min = visibleItems.minBy { it.index }
                    val max = visibleItems.maxBy { it.index }

                    if (columns == null || columns <= 1) {
                        visibleLineIndexes = min.index to max.index

                        mutableStateFlow.value = visibleLineIndexes!!
                    } else {
                        if (cellsPerRow == 0) {
                            for (i in visibleItems.indices) {
                                val currentItem = visibleItems[i]
                                val key = currentItem.key
                                if (isLastItemMatched(key)) {
                                    visibleLineIndexes = 0 to 0
                                    break
                                }
                            }
                        } else {
                            // в том случае если у нас первый видимый индекс больше по значению в 2 раза чем первая строка аппы
                            // то мы вот так делаем - ну типа что это мы уже не для первой строки
                            val first = min.index / (cellsPerRow + 1)
                            val last = max.index / (cellsPerRow + 1)

                            // With cellsPerRow 3, items 9..14 give first 2 and last 3, so 6 to 9;
                            // items 2..7 give last 1, so 0 to 0; with cellsPerRow 1, items 4..7
                            // give 2 to 3.
                            visibleLineIndexes = when {
                                (first > 1 && cellsPerRow > 1) -> {
                                    (first * cellsPerRow) to (last * cellsPerRow)
                                }

                                last == 1 -> {
                                    // если у нас последний видимый индекс = 1
                                    // то надо показать все секции как видимые
                                    0 to 0
                                }

                                else -> {
                                    first to last
                                }
                            }
                        }

                        visibleLineIndexes?.let { mutableStateFlow.value = it }
                    }
                }
            }
            .takeWhile { pair ->
                !pair.any { isLastItemMatched(it.key) }
            }
            .launchIn(this)

        // Null values are skipped, and a pair reaches eventDelegate only after
        // debounceDurationSeconds pass without a newer one; this collector keeps running after the
        // first one stops.
        mutableStateFlow
            .filterNotNull()
            .debounce(timeoutMillis = debounceDurationSeconds.inWholeMilliseconds)
            .onEach {
                eventDelegate.invoke(it.first, it.second)
            }
            .launchIn(this)
    })
}
