/*
 * Draws the swipe-revealed delete button for one grid item, sizes it to the poster height that
 * SwipeButtonHeightMeasure records, and tags it for tests by its position.
 */
package ru.valvonex.client.screensimpl.watchlater

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import ru.valvonex.uikit.compose.custom.SwipedElement

internal class DeleteSwipeButtonContent(
    private val pos: Int,
    private val swipeButtonHeight: MutableState<Dp>,
    private val swipeWidth: Float,
    private val swipedElement: SwipedElement,
    private val onSwipeButtonClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        // Reading swipeButtonHeight.value here subscribes this content to that state, so each time
        // the poster is measured again the button recomposes at the new height; mergeDescendants
        // is false, so the children's semantics are not merged into this node.
        DeleteSwipeButton(
            swipeWidth = swipeWidth,
            swipedElement = swipedElement,
            modifier = Modifier
                .semantics(
                    mergeDescendants = false,
                    properties = DeleteSwipeButtonSemantics(pos),
                )
                .height(height = swipeButtonHeight.value),
            onSwipeButtonClick = onSwipeButtonClick,
            composer = p0,
            changed = 0,
            changed1 = 0,
        )
    }
}
