/*
 * Wraps a LazyListState as a getter that returns the same instance on each call.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.lazy.LazyListState

private class LazyListStateProvider(private val listState: LazyListState) : () -> LazyListState {
    override fun invoke(): LazyListState = listState
}
