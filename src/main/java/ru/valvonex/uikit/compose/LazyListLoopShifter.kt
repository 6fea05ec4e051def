/*
 * Keeps a rotated copy of an index range as Compose state so a LazyList can appear to scroll
 * endlessly. The class rotates the indices once at construction. While the list is collected,
 * subscribeOnScrollToTheEdge watches the list state. When the view reaches either end, it stops
 * the scroll, rotates the indexes around the centre and jumps back to the middle. ComposeSaver
 * keeps the range, the half and the current order across recreation.
 */
package ru.valvonex.uikit.compose

import ru.valvonex.utils.CollectionUtilsKt
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.stopScroll
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.snapshotFlow
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import ru.valvonex.utils.Tracer

internal class LazyListLoopShifter(val indicesRange: IntRange) {

    /**
     * Used on restore so the saved half and saved order replace the values the primary constructor
     * computed.
     */
    constructor(indicesRange: IntRange, predefinedHalf: Int, shiftedIndexes: List<Int>) : this(indicesRange) {
        half = predefinedHalf
        indexes = mutableStateOf(shiftedIndexes)
    }

    private val indicesList = indicesRange.toList()
    /**
     * The centre position, rounded half up: a 10-item range gives 5, and a 7-item range gives 4.
     */
    private var half = (indicesList.size / 2f).roundToInt()
    /**
     * The item at position 0 starts at the centre. For 0..9 the first index sits at position 5.
     */
    var indexes: MutableState<List<Int>> = mutableStateOf(shiftedIndexes(0, half, indicesList))

    companion object {
        // Restore falls back to the range 0..1 if either bound is missing, but it casts half and
        // indexes without a fallback.
        val ComposeSaver by lazy {
            mapSaver(
                save = {
                    mapOf<String, Any>(
                        "startIndexKey" to it.indicesRange.first,
                        "endIndexKey" to it.indicesRange.last,
                        "half" to it.half,
                        "indexesKey" to it.indexes.value,
                    )
                },
                restore = {
                    val range = IntRange(
                        (it["startIndexKey"] as? Int) ?: 0,
                        (it["endIndexKey"] as? Int) ?: 1
                    )
                    LazyListLoopShifter(range, it["half"] as Int, it["indexesKey"] as List<Int>)
                },
            )
        }
    }

    // Re-centres the looped indexes whenever the list gets scrolled close to either edge.
    suspend fun subscribeOnScrollToTheEdge(
        state: LazyListState,
        isForPromo: Boolean = true,
        afterChange: suspend (Int) -> Unit = {},
    ) {
        // The flow is true only while the first visible index is within two of an end and an item
        // at that end is on screen. distinctUntilChanged plus filter runs the collector once per
        // entry into that state.
        snapshotFlow {
            val lastIndex = indexes.value.lastIndex
            val firstVisibleItemIndex = state.firstVisibleItemIndex

            val isFirstItemsInRightSide = firstVisibleItemIndex < 2
            val isLastItemsInLeftSide = firstVisibleItemIndex > lastIndex - 2
            val isScrolledToTheRightEdge = state.layoutInfo.visibleItemsInfo.any {
                it.index == lastIndex || it.index == (lastIndex - 1)
            }

            val isScrolledToTheLeftEdge = state.layoutInfo.visibleItemsInfo.any {
                it.index == 0 || it.index == 1
            }

            (isFirstItemsInRightSide && isScrolledToTheLeftEdge) ||
                    (isLastItemsInLeftSide && isScrolledToTheRightEdge)
        }.distinctUntilChanged()
            .filter { it }
            .collect {
                val firstVisibleItemIndex = state.firstVisibleItemIndex
                val lastVisibleItemIndex = state.layoutInfo.visibleItemsInfo.last().index
                val isFirstVisibleItemZero = firstVisibleItemIndex == 0
                val isLastVisibleItemLastIndex = lastVisibleItemIndex == indexes.value.lastIndex
                val promoOffset = if (isForPromo) 1 else 0

                // The first case is chosen when the list sits at index 0, the second when the last
                // index is visible, and otherwise the centre stays put.
                val newVisibleItemIndex = if (isFirstVisibleItemZero)
                    promoOffset
                else {
                    if (isLastVisibleItemLastIndex) lastVisibleItemIndex - promoOffset
                    else half
                }

                try {
                    // Stopping the fling first keeps the ongoing scroll from fighting the jump
                    // below.
                    state.stopScroll(MutatePriority.PreventUserInput)
                } catch (ex: Exception) {
                    Tracer.logCallStack("shifter scrolling ex", ex)
                }

                indexes.value =
                    shiftedIndexes(newVisibleItemIndex, half, indexes.value)

                // Example for 0..9 with promo, first visible 0: position 1 is rotated to 5. The
                // old item 0 then lands at 4, and scrolling to 4 keeps the same content in view.
                val scrollToIndex = half + if (isFirstVisibleItemZero) -1 else 0
                try {
                    state.scrollToItem(scrollToIndex, 0)
                } catch (ex: Exception) {
                    Tracer.logCallStack("shifter scrolling ex", ex)
                    // If the jump fails, afterChange is skipped, but the rotated order has already
                    // been applied.
                    return@collect
                }

                // Receives the index that the list was scrolled to.
                afterChange(scrollToIndex)
            }
    }

}

/** The indexes rotated so the item at [from] moves to [to] (CollectionUtilsKt.shiftFirstVisibleToCenter). */
@Suppress("UNCHECKED_CAST")
private fun shiftedIndexes(from: Int, to: Int, indexes: List<Int>): List<Int> =
    CollectionUtilsKt.shiftFirstVisibleToCenter(from, to, indexes) as List<Int>
