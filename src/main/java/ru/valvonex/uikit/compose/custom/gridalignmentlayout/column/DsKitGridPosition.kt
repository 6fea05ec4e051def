/*
 * Mutable placement record for each child, which the grid modifiers fill in one field at a time.
 * When no modifier sets a field, it keeps its default: column 1, span 1, FILL gravity. Equality
 * covers all four fields.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout.column

import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.UiKitGridGravity

internal class DsKitGridPosition(
    var logTag: String = "",
    var startColumn: Int = 1,
    var columnSpan: Int = 1,
    var gravity: UiKitGridGravity = UiKitGridGravity.FILL,
) {
    override fun toString() =
        "DsKitGridPosition(logTag=$logTag, startColumn=$startColumn, columnSpan=$columnSpan, " +
        "gravity=$gravity)"

    /**
     * Combines the same four fields that equals compares using a factor of 31, so equal positions
     * always produce equal hashes.
     */
    override fun hashCode() =
        ((logTag.hashCode() * 31 + startColumn) * 31 + columnSpan) * 31 +
        gravity.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DsKitGridPosition) return false

        if (logTag != other.logTag) return false
        if (startColumn != other.startColumn) return false
        if (columnSpan != other.columnSpan) return false
        if (gravity != other.gravity) return false

        return true
    }
}
