/*
 * Stores a child's start column, counted from 1, into the UiKitGridPosition parent data that the
 * grid layout reads.
 */
package ru.valvonex.uikit.compose

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density

class ColumnModifier(
    internal val startColumn: Int,
    inspectorInfo: InspectorInfo.() -> Unit
) : ParentDataModifier, InspectorValueInfo(inspectorInfo) {

    init {
        // Throws IllegalStateException at creation for a start column of 0 or below.
        check(startColumn >= 1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ColumnModifier) return false

        return startColumn == other.startColumn
    }

    override fun hashCode(): Int {
        return startColumn
    }

    override fun toString(): String {
        return "ColumnModifier(startColumn=$startColumn)"
    }

    override fun Density.modifyParentData(parentData: Any?): UiKitGridPosition {
        // Reuses a position already built by another grid modifier in the chain, or makes a new
        // one, and overwrites only startColumn so that span and gravity are kept.
        return (parentData as? UiKitGridPosition ?: UiKitGridPosition()).apply {
            this.startColumn = this@ColumnModifier.startColumn
        }
    }
}
