/*
 * Stores a row span in the child's parent data, reusing any incoming UiKitGridPosition so a start
 * row set earlier in the chain is kept, or creating a new one.
 */
package ru.valvonex.uikit.compose

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density

class RowSpanModifier(
    val rowSpan: Int,
    inspectorInfo: InspectorInfo.() -> Unit,
) : InspectorValueInfo(inspectorInfo), ParentDataModifier {
    init {
        // A span must cover at least one row; smaller values throw IllegalStateException on
        // construction.
        check(rowSpan >= 1)
    }

    override fun Density.modifyParentData(parentData: Any?) =
        (parentData as? UiKitGridPosition ?: UiKitGridPosition()).apply {
            this.rowSpan = this@RowSpanModifier.rowSpan
        }

    /**
     * Equality and hash use only rowSpan, so inspector info never affects comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? RowSpanModifier ?: return false
        return rowSpan == otherModifier.rowSpan
    }

    override fun hashCode() = rowSpan

    override fun toString() = "RowSpanModifier(rowSpan=$rowSpan)"
}
