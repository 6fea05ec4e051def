/*
 * Stores a grid start row in the child's parent data, reusing any incoming UiKitGridPosition so
 * fields set by other grid modifiers survive, or creating a new one.
 */
package ru.valvonex.uikit.compose

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density

class RowModifier(
    val startRow: Int,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), ParentDataModifier {
    init {
        // Rows count from 1; zero or negative values throw IllegalStateException on construction.
        check(startRow >= 1)
    }

    override fun Density.modifyParentData(parentData: Any?) =
        (parentData as? UiKitGridPosition ?: UiKitGridPosition()).apply {
            this.startRow = this@RowModifier.startRow
        }

    /**
     * Equality and hash use only startRow, so inspector info never affects comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? RowModifier ?: return false
        return startRow == otherModifier.startRow
    }

    override fun hashCode() = startRow

    override fun toString() = "RowModifier(startRow=$startRow)"
}
