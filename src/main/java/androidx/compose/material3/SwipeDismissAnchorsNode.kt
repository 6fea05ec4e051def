/*
 * Measures the swipeable content and keys the dismiss anchors to its width. Default sits at 0,
 * DismissedToEnd at +width and DismissedToStart at -width, and each is added only for an enabled
 * direction. The content is then placed at the offset held in the state's anchoredDraggableState.
 */
package androidx.compose.material3

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

internal class SwipeDismissAnchorsNode(
    var state: DismissState,
    var directions: Set<DismissDirection>
) : Modifier.Node(), LayoutModifierNode {

    /**
     * Set once a lookahead pass has run, and cleared in onDetach so a reattached node rebuilds its
     * anchors.
     */
    var didLookahead: Boolean = false
    override fun onDetach() {
        didLookahead = false
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Anchors are rebuilt on every lookahead pass, and on a main pass only if no lookahead has
        // happened yet.
        if (isLookingAhead || !didLookahead) {
            val width = placeable.width.toFloat()
            val anchors = DraggableAnchors {
                DismissValue.Default at 0f
                if (directions.contains(DismissDirection.StartToEnd)) {
                    DismissValue.DismissedToEnd at width
                }
                if (directions.contains(DismissDirection.EndToStart)) {
                    DismissValue.DismissedToStart at -width
                }
            }
            state.anchoredDraggableState.updateAnchors(anchors)
        }
        didLookahead = isLookingAhead || didLookahead
        return layout(placeable.width, placeable.height) {
            // Lookahead places the content at the target anchor. For example, 300 px wide content
            // targeting DismissedToStart is placed at x = -300. The main pass uses the live drag
            // offset instead.
            val newOffset = if (isLookingAhead) {
                state.anchoredDraggableState
                    .anchors.positionOf(state.anchoredDraggableState.targetValue)
            } else state.anchoredDraggableState.requireOffset()
            placeable.place(newOffset.roundToInt(), 0)
        }
    }
}
