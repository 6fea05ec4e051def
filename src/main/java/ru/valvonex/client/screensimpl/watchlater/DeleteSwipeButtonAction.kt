/*
 * A click action that launches a coroutine in the given scope, collapses the swiped element, waits
 * 50 ms and then calls onClick. invoke itself returns at once.
 */
package ru.valvonex.client.screensimpl.watchlater

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.valvonex.uikit.compose.custom.SwipedElement

internal class DeleteSwipeButtonAction(
    private val scope: CoroutineScope,
    private val swipedElement: SwipedElement,
    private val onClick: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            swipedElement.animateCollapse()
            // If the scope is cancelled during the collapse or this pause, onClick is never
            // called.
            delay(50)
            onClick()
        }
    }

}
