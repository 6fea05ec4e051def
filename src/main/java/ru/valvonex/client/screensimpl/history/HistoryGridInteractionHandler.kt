/*
 * Returns a remembered handler that collapses the swiped element and then writes its id into the
 * shared swipeableItemId state. Readers of that state see the new id only after the collapse call
 * has returned.
 */
package ru.valvonex.client.screensimpl.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.valvonex.uikit.compose.custom.SwipedElement

@Composable
internal fun rememberGridInteractionHandler(
    coroutineScope: CoroutineScope,
    swipedElement: SwipedElement,
    swipeableItemId: MutableIntState,
): () -> Unit = remember(coroutineScope, swipedElement, swipeableItemId) {
    {
        coroutineScope.launch {
            swipedElement.animateCollapse()
            swipeableItemId.intValue = swipedElement.id
        }
    }
}
