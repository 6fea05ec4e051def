/*
 * Snaps the swipe offset to zero without animation, then sets the element's id to -1 and clears
 * its state.
 */
package ru.valvonex.client.screensimpl.watchlater

import androidx.compose.animation.core.snap
import ru.valvonex.uikit.compose.custom.SwipedElement

internal suspend fun resetSwipe(swipeElement: SwipedElement) {
    swipeElement.state?.animateTo(0, anim = snap())
    swipeElement.id = -1
    swipeElement.state = null
}
