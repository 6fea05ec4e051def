/*
 * Stores a child's starting grid column in the shared DsKitGridPosition parent data. The modifier
 * only writes this one field, so the other grid modifiers can fill in the remaining fields of the
 * same object.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout.column

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density

internal class ColumnModifier(
    val startColumn: Int,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), ParentDataModifier {
    init {
        // Columns are numbered from 1, so a value of 0 or less throws IllegalStateException as
        // soon as the modifier is built.
        check(startColumn >= 1)
    }

    override fun Density.modifyParentData(parentData: Any?): Any {
        // Reuses the position created by another grid modifier in the chain if there is one, and
        // otherwise starts from the defaults (span 1, FILL).
        val uiKitGridPosition = parentData as? DsKitGridPosition ?: DsKitGridPosition()
        uiKitGridPosition.startColumn = startColumn
        return uiKitGridPosition
    }

    override fun toString() =
        "ColumnModifier(startColumn=$startColumn)"

    override fun hashCode() =
        startColumn.hashCode()

    /**
     * Equality depends only on startColumn, so two instances with the same column compare equal
     * even if their inspector info differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? ColumnModifier ?: return false
        return startColumn == otherModifier.startColumn
    }
}
