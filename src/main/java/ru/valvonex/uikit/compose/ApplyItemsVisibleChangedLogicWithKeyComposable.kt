/*
 * Two composable entry points start collecting the visible item index ranges of a lazy list, each
 * keyed by a LaunchedEffect. The second maps its caller's names onto the first and turns an
 * exclude predicate into a keep filter.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@Composable
public fun LazyListState.ApplyItemsVisibleChangedLogicWithKey(
    key: Any,
    columns: Int? = null,
    debounceDurationSeconds: Duration = 2.seconds,
    countOfItemsBeforeGrid: Int = 0,
    filter: (Any) -> Boolean = { key -> key is String },
    eventDelegate: (Int, Int) -> Unit,
) {
    // Naming the receiver here keeps it apart from the CoroutineScope receiver inside the effect
    // block.
    val lazyListState = this@ApplyItemsVisibleChangedLogicWithKey
    LaunchedEffect(key) {
        lazyListState.collectItemsVisibleChanges(
            countOfItemsBeforeGrid = countOfItemsBeforeGrid,
            filter = filter,
            debounceDurationSeconds = debounceDurationSeconds,
            eventDelegate = eventDelegate,
            columns = columns,
        )
    }
}

/**
 * The names the collection screen gives the parameters above: [excludeIfContains] names the items
 * that are not counted (the filter keeps the others).
 */
@Composable
public fun LazyListState.ApplyItemsVisibleChangedLogicWithKey(
    lazyListKey: Any,
    columnCount: Int? = null,
    excludeIfContains: (Any) -> Boolean,
    setItemsVisible: (Int, Int) -> Unit,
) {
    // Debounce and countOfItemsBeforeGrid keep their defaults here: two seconds and zero.
    ApplyItemsVisibleChangedLogicWithKey(
        key = lazyListKey,
        columns = columnCount,
        filter = { key -> !excludeIfContains(key) },
        eventDelegate = setItemsVisible,
    )
}
