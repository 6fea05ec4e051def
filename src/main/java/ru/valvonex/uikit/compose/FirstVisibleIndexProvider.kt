/*
 * Function object that reads the list state's first visible item index, used as a snapshotFlow
 * producer.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.LazyListState

internal class FirstVisibleIndexProvider(
    private val stateX: LazyListState,
) : () -> Int {
    override fun invoke(): Int {
        return stateX.firstVisibleItemIndex
    }
}
