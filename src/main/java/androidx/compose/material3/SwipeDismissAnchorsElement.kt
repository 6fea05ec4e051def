/*
 * Builds the layout modifier that sets swipe-to-dismiss anchors. create makes a
 * SwipeDismissAnchorsNode from the state and direction set, and update copies both onto an
 * existing node so that node is reused rather than rebuilt.
 */
package androidx.compose.material3

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.debugInspectorInfo

@OptIn(ExperimentalMaterial3Api::class)
internal class SwipeDismissAnchorsElement(
    val state: DismissState,
    val directions: Set<DismissDirection>
) : ModifierNodeElement<SwipeDismissAnchorsNode>() {
    override fun create() = SwipeDismissAnchorsNode(state, directions)

    /**
     * Fields are assigned in place, and the node reads them again on its next measure pass.
     */
    override fun update(node: SwipeDismissAnchorsNode) {
        node.state = state
        node.directions = directions
    }

    /**
     * Two elements are equal only when both the state and the direction set are equal, and
     * hashCode combines the same two values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        other as SwipeDismissAnchorsElement
        if (state != other.state) return false
        if (directions != other.directions) return false
        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + directions.hashCode()
        return result
    }

    override fun InspectorInfo.inspectableProperties() {
        debugInspectorInfo {
            properties["state"] = state
            properties["directions"] = directions
        }.invoke(this)
    }
}
