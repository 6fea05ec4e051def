/*
 * Builds grid item keys from the index and the item's uniqueId. For index 2 and uniqueId 5, the
 * key is HistoryGrid_21602.
 */
package ru.valvonex.client.screensimpl.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.valvonex.models.screen.state.HistoryItemState
import ru.valvonex.uikit.compose.ImmutableArray

@Composable
internal fun rememberGridKeyFactory(itemStates: ImmutableArray<HistoryItemState>): (Int) -> String = remember(itemStates) {
    { index: Int -> "HistoryGrid_${index}${itemStates.array[index].uniqueId * 32}${index}" }
}
