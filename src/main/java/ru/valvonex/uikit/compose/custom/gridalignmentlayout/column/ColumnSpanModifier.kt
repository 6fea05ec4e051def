/*
 * Stores how many grid columns a child covers in the shared DsKitGridPosition parent data, leaving
 * column, gravity and tag as earlier modifiers set them.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout.column

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density

internal class ColumnSpanModifier(
    val columnSpan: Int,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), ParentDataModifier {
    init {
        // Zero is accepted and, according to the scope docs, means stretching to the last column.
        // A negative span throws IllegalStateException.
        check(columnSpan >= 0)
    }

    override fun Density.modifyParentData(parentData: Any?): Any =
        (parentData as? DsKitGridPosition ?: DsKitGridPosition())
            .also { it.columnSpan = columnSpan }

    override fun toString() =
        "ColumnSpanModifier(columnSpan=$columnSpan)"

    override fun hashCode() =
        columnSpan.hashCode()

    /**
     * Equality and hashing depend only on columnSpan, so columnSpan(0) and columnSpanToEnd()
     * produce equal modifiers.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? ColumnSpanModifier ?: return false
        return columnSpan == otherModifier.columnSpan
    }
}
