/*
 * Stores a child's UiKitGridGravity in the UiKitGridPosition parent data that the grid layout
 * reads, alongside start column and span.
 */
package ru.valvonex.uikit.compose

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density

class GridGravityModifier(
    internal val gravity: UiKitGridGravity,
    inspectorInfo: InspectorInfo.() -> Unit
) : ParentDataModifier, InspectorValueInfo(inspectorInfo)  {
    /**
     * Equality rests on gravity alone, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GridGravityModifier) return false

        return gravity == other.gravity
    }

    override fun hashCode(): Int {
        return gravity.hashCode()
    }

    override fun toString(): String {
        return "GridGravityModifier(gravity=$gravity)"
    }

    override fun Density.modifyParentData(parentData: Any?): UiKitGridPosition {
        // Reuses the position from earlier grid modifiers, or makes a new one, and replaces only
        // gravity.
        return (parentData as? UiKitGridPosition ?: UiKitGridPosition()).apply {
            this.gravity = this@GridGravityModifier.gravity
        }
    }
}
