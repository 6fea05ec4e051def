/*
 * Watches a scrollable state's last-scrolled flags and its scroll-in-progress flag through a
 * snapshot flow, and writes an up, down or none direction into the given state while a scroll
 * runs. The collect never ends on its own, so this suspends until its coroutine is cancelled.
 */
package ru.valvonex.client.compose

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun ScrollableState?.collectScrollDirection(scrollDirection: MutableState<ScrollDirection>) {
    // A null receiver returns at once and leaves the state unchanged.
    val scrollState = this ?: return
    val flow =
        snapshotFlow {
            Triple(
                scrollState.lastScrolledBackward,
                scrollState.lastScrolledForward,
                scrollState.isScrollInProgress,
            ) }
            .distinctUntilChanged()
    flow.collect { (isScrolledBackward, isScrolledForward, isScrolling) ->
        // Direction is only updated while a scroll is in progress
        if (isScrolling) {
            // When scrolling stops, the last direction is kept. If both flags are true, backward
            // is checked first, so UP wins.
            scrollDirection.value = when {
                isScrolledBackward -> ScrollDirection.UP
                isScrolledForward -> ScrollDirection.DOWN
                else -> ScrollDirection.NONE
            }
        }
    }
}
