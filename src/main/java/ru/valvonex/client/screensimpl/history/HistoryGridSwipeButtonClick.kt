/*
 * Binds a position to onSwipeButtonClick, giving a no-argument handler that is reused until either
 * input changes.
 */
package ru.valvonex.client.screensimpl.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun rememberGridSwipeButtonClick(
    onSwipeButtonClick: (Int) -> Unit,
    position: Int,
): () -> Unit = remember(onSwipeButtonClick, position) { { onSwipeButtonClick(position) } }
