/*
 * Stores a child's column span into the UiKitGridPosition parent data, merging with whatever other
 * grid modifiers have already set.
 */
package ru.valvonex.uikit.compose

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density

class ColumnSpanModifier(
    internal val columnSpan: Int,
    inspectorInfo: InspectorInfo.() -> Unit
) : ParentDataModifier, InspectorValueInfo(inspectorInfo) {

    init {
        // A span of 0 passes this check, while a negative span throws IllegalStateException.
        check(columnSpan >= 0)
    }

    /**
     * Equality and hash depend on the span alone, so two modifiers with span 2 compare equal
     * whatever their inspector info.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ColumnSpanModifier) return false

        return columnSpan == other.columnSpan
    }

    override fun hashCode(): Int {
        return columnSpan
    }

    override fun toString(): String {
        return "ColumnSpanModifier(columnSpan=$columnSpan)"
    }

    override fun Density.modifyParentData(parentData: Any?): UiKitGridPosition {
        return (parentData as? UiKitGridPosition ?: UiKitGridPosition()).apply {
            this.columnSpan = this@ColumnSpanModifier.columnSpan
        }
    }
}
