/*
 * Watches the offset of the first visible item and sets isUnderAppBar to true whenever that offset
 * is zero or more. The collect call doesn't return on its own and runs until its coroutine is
 * cancelled.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal suspend fun underAppBarEffect(
    verticalListState: LazyListState,
    isUnderAppBar: MutableState<Boolean>,
) {
    // Tracks the offset of the first visible list item
    snapshotFlow {
        // An empty list maps to 0, so the flag reads true.
        verticalListState.layoutInfo.visibleItemsInfo.firstOrNull()?.offset ?: 0
    }.collect {
        isUnderAppBar.value = it >= 0
    }
}
