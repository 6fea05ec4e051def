/*
 * Builds a ChangedItems value from the visible rows of a lazy list, keeping the rows whose keys
 * pass collectPredicate and giving their positions relative to index.
 */
package ru.valvonex.client.screensimpl.svpkinputs

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import ru.valvonex.uikit.compose.ChangedItems

internal class ChangedItemsProvider(
    private val listState: LazyListState,
    private val index: Int,
    private val state: MutableState<String?>?,
    private val countPredicate: (Any) -> Boolean,
    private val collectPredicate: (Any) -> Boolean,
) : () -> ChangedItems {

    override fun invoke(): ChangedItems {
        // Counts every visible key that passes countPredicate, whether or not that row is kept.
        var count = 0
        val visibleItems = listState.layoutInfo.visibleItemsInfo
            .mapNotNull { itemInfo ->
                if (countPredicate.invoke(itemInfo.key)) {
                    count++
                }

                if (collectPredicate.invoke(itemInfo.key)) {
                    itemInfo
                } else {
                    null
                }
            }
        // With no kept rows, both anchors are -1, so the offsets become -1 - index.
        val firstAnchor = visibleItems.firstOrNull()?.index ?: -1
        val lastAnchor = visibleItems.lastOrNull()?.index ?: -1

        // For example, with index 2, kept rows at 3 to 5 and count 1, the result has first 1 and
        // last 2.
        return ChangedItems(
            state?.value,
            visibleItems.map { it.key },
            firstAnchor - index,
            lastAnchor - index - count,
        )
    }
}
