/*
 * Writes a one-based start row into a grid child's parent data. It reuses an incoming
 * UiKitGridPosition or creates a default one, so row, column, span and gravity settings merge into
 * one object. Modifiers with equal rows compare equal.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density

internal class RowModifier(
    val startRow: Int,
    inspectorInfo: InspectorInfo.() -> Unit,
) : InspectorValueInfo(inspectorInfo), ParentDataModifier {
    init {
        // Rows start at 1, and a value of 0 or below throws IllegalStateException.
        check(startRow >= 1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? RowModifier ?: return false
        return startRow == otherModifier.startRow
    }

    override fun hashCode(): Int = startRow

    override fun toString(): String = "RowModifier(startRow=$startRow)"

    override fun Density.modifyParentData(parentData: Any?): Any {
        val position = parentData as? UiKitGridPosition ?: UiKitGridPosition()
        position.startRow = startRow
        return position
    }
}
