/*
 * Runs the grid visibility collection inside a LaunchedEffect, so it lasts only while this
 * composable stays in composition and forwards index pairs to eventDelegate.
 */
package ru.valvonex.uikit.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@Composable
public fun LazyGridState.ApplyItemsVisibleChangedLogicWithKey(
    key: Any,
    debounceDurationSeconds: Duration = 2.seconds,
    eventDelegate: (Int, Int) -> Unit,
) {
    // A new key cancels the running collection and starts a fresh one.
    LaunchedEffect(key) {
        this@ApplyItemsVisibleChangedLogicWithKey.collectGridVisibleChanges(
            debounceDurationSeconds = debounceDurationSeconds,
            eventDelegate = eventDelegate,
        )
    }
}
