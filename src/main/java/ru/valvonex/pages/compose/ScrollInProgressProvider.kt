/*
 * Reads isScrollInProgress inside a function, so that snapshotFlow can track it and emit again
 * when it changes.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollInProgressProvider(
    private val lazyState: LazyListState,
) : () -> Boolean {
    override fun invoke(): Boolean = lazyState.isScrollInProgress
}
