/*
 * Builds a scroll block that steps a lazy list toward the item at itemIndex. It stops when that
 * item is visible, when the list stops moving, or when one second has passed since ts. The item it
 * finds, or null, is left in targetItem.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState

import kotlin.jvm.internal.Ref
import kotlin.math.abs

import ru.valvonex.utils.Tracer

internal fun findOrScrollToItemScroll(
    targetItem: Ref.ObjectRef<LazyListItemInfo?>,
    ts: Long,
    lazyState: LazyListState,
    customScrollBy: Float,
    itemIndex: Int
): suspend ScrollScope.() -> Unit = {
    while (targetItem.element == null && System.currentTimeMillis() - ts < 1000) {
        // Any visible item past the target means the target lies above, so the step is negative.
        // Example: visible items 10 to 15 and itemIndex 3 give a scroll of -200.
        var index = 0
        lazyState.layoutInfo.visibleItemsInfo.forEach {
            if (it.index > itemIndex) {
                index += 1
            }
        }
        val scrollBy = customScrollBy.takeIf { it > 0 } ?: 200f
        // A failed scroll counts as zero, which ends the loop.
        val scrolled = try {
            this.scrollBy(if (index > 0) -scrollBy else scrollBy)
        } catch (e: Exception) {
            Tracer.logCallStack("findOrScrollToItem ex", e)
            e.printStackTrace()
            0f
        }
        targetItem.element = lazyState.layoutInfo.visibleItemsInfo.firstOrNull {
            it.index == itemIndex
        }
        // Moving less than one pixel means the list hit an edge.
        if (abs(scrolled) < 1f) {
            break
        }
    }
}
