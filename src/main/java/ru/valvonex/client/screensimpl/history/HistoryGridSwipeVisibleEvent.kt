/*
 * Binds a position to onSwipeVisibleEvent and returns a no-argument callback that is kept while
 * both inputs stay unchanged.
 */
package ru.valvonex.client.screensimpl.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun rememberGridSwipeVisibleEvent(
    onSwipeVisibleEvent: (Int) -> Unit,
    position: Int,
): () -> Unit = remember(onSwipeVisibleEvent, position) { { onSwipeVisibleEvent(position) } }
