/*
 * Writes a one-based start column into a grid child's parent data. modifyParentData keeps an
 * incoming UiKitGridPosition and sets only startColumn on it, or creates one with defaults, so
 * several grid modifiers on one child fill a single shared object. Equality by column lets chains
 * with equal arguments compare equal.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density

internal class ColumnModifier(
    val startColumn: Int,
    inspectorInfo: InspectorInfo.() -> Unit,
) : InspectorValueInfo(inspectorInfo), ParentDataModifier {
    init {
        // A column of 0 or below throws IllegalStateException at construction.
        check(startColumn >= 1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? ColumnModifier ?: return false
        return startColumn == otherModifier.startColumn
    }

    override fun hashCode(): Int = startColumn

    override fun toString(): String = "ColumnModifier(startColumn=$startColumn)"

    override fun Density.modifyParentData(parentData: Any?): Any {
        val position = parentData as? UiKitGridPosition ?: UiKitGridPosition()
        position.startColumn = startColumn
        return position
    }
}
