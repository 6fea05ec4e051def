/*
 * Returns a remembered predicate that tells whether the history item at an index has a null or
 * empty imageUrl. An index outside the array throws.
 */
package ru.valvonex.client.screensimpl.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.valvonex.models.screen.state.HistoryItemState
import ru.valvonex.uikit.compose.ImmutableArray

@Composable
internal fun rememberGridImageEmpty(itemStates: ImmutableArray<HistoryItemState>): (Int) -> Boolean = remember(itemStates) {
    { index: Int ->
        itemStates.array[index].imageUrl.isNullOrEmpty()
    }
}
