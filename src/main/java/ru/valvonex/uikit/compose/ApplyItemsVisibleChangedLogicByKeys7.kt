/*
 * Reports the keys of visible lazy-list items accepted by filter. A snapshot flow rebuilds the key
 * list whenever the layout info it reads changes, and hands it, with the debounce duration and
 * eventDelegate, to fireVisibilityChanges inside an effect keyed on the state.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@Composable
internal fun LazyListState.ApplyItemsVisibleChangedLogicByKeys(
    debounceDurationSeconds: Duration = 2.seconds,
    filter: (Any?) -> Boolean = { true },
    eventDelegate: (keys: List<Any?>) -> Unit,
) {
    LaunchedEffect(this, {
        // Keys of the visible items accepted by the filter
        snapshotFlow {
            val layoutInfo = this@ApplyItemsVisibleChangedLogicByKeys.layoutInfo
            layoutInfo.visibleItemsInfo.filter {
                val key = it.key
                filter(key)
            }.map { item -> item.key }
        }.fireVisibilityChanges(debounceDurationSeconds, eventDelegate)
    })
}
