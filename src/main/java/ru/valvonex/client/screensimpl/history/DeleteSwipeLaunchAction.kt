/*
 * Builds a click handler that first collapses a swiped row, waits briefly, then runs onClick. The
 * lambda is remembered per scope, element and callback.
 */
package ru.valvonex.client.screensimpl.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.valvonex.uikit.compose.custom.SwipedElement

@Composable
internal fun rememberDeleteSwipeClick(
    coroutineScope: CoroutineScope,
    swipedElement: SwipedElement,
    onClick: () -> Unit,
): () -> Unit = remember(coroutineScope, swipedElement, onClick) {
    {
        coroutineScope.launch {
            swipedElement.animateCollapse()
            delay(50L)
            onClick()
        }
    }
}
