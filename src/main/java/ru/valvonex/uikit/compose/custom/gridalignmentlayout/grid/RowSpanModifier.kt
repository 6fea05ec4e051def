/*
 * Writes how many rows a grid child covers into the shared UiKitGridPosition. It updates the one
 * passed in or starts from defaults. Equality and hash depend only on the span count.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density

internal class RowSpanModifier(
    val rowSpan: Int,
    inspectorInfo: InspectorInfo.() -> Unit,
) : InspectorValueInfo(inspectorInfo), ParentDataModifier {
    init {
        // Spans must be at least 1, which is stricter than ColumnSpanModifier, where 0 is also
        // accepted.
        check(rowSpan >= 1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? RowSpanModifier ?: return false
        return rowSpan == otherModifier.rowSpan
    }

    override fun hashCode(): Int = rowSpan

    override fun toString(): String = "RowSpanModifier(rowSpan=$rowSpan)"

    override fun Density.modifyParentData(parentData: Any?): Any {
        val position = parentData as? UiKitGridPosition ?: UiKitGridPosition()
        position.rowSpan = rowSpan
        return position
    }
}
