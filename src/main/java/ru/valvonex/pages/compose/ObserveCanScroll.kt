/*
 * Suspends until cancelled, watching isScrollInProgress through snapshotFlow and passing each
 * distinct change to CanScrollEmitter, which turns it into the onCanScroll flag.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun observeCanScroll(
    lazyState: LazyListState,
    onCanScroll: (Boolean) -> Unit,
): Unit =
    snapshotFlow(ScrollInProgressProvider(lazyState))
        .distinctUntilChanged()
        .collect(
            CanScrollEmitter(
                lazyState,
                onCanScroll,
            ),
        )
