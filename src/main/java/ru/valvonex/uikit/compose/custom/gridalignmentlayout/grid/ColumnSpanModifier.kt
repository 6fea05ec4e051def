/*
 * Writes a column span into a grid child's parent data. It uses the same UiKitGridPosition as the
 * other grid modifiers: an incoming one is updated in place, otherwise a default one is created.
 * Equality and hash rest on the span alone.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density

internal class ColumnSpanModifier(
    val columnSpan: Int,
    inspectorInfo: InspectorInfo.() -> Unit,
) : InspectorValueInfo(inspectorInfo), ParentDataModifier {
    init {
        // Zero passes this check, unlike in RowSpanModifier, which demands at least 1.
        check(columnSpan >= 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? ColumnSpanModifier ?: return false
        return columnSpan == otherModifier.columnSpan
    }

    override fun hashCode(): Int = columnSpan

    override fun toString(): String = "ColumnSpanModifier(columnSpan=$columnSpan)"

    override fun Density.modifyParentData(parentData: Any?): Any {
        val position = parentData as? UiKitGridPosition ?: UiKitGridPosition()
        position.columnSpan = columnSpan
        return position
    }
}
