/*
 * Holds the mutable parent data for one grid child. Each grid modifier sets one field on the same
 * instance, and unset fields keep their defaults: column 1, row 1, spans of 1, FILL gravity and an
 * empty tag. Equality compares all six fields.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid

internal class UiKitGridPosition(
    var logTag: String = "",
    var startColumn: Int = 1,
    var columnSpan: Int = 1,
    var startRow: Int = 1,
    var rowSpan: Int = 1,
    var gravity: UiKitGridGravity = UiKitGridGravity.FILL
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UiKitGridPosition) return false

        return logTag == other.logTag &&
            startColumn == other.startColumn &&
            columnSpan == other.columnSpan &&
            startRow == other.startRow &&
            rowSpan == other.rowSpan &&
            gravity == other.gravity
    }

    /**
     * Folds the fields with a multiplier of 31 in the same order as equals, so positions that are
     * equal always hash alike.
     */
    override fun hashCode(): Int {
        var result = logTag.hashCode()
        result = 31 * result + startColumn
        result = 31 * result + columnSpan
        result = 31 * result + startRow
        result = 31 * result + rowSpan
        result = 31 * result + gravity.hashCode()
        return result
    }

    override fun toString(): String {
        return "UiKitGridPosition(logTag=$logTag, startColumn=$startColumn, columnSpan=$columnSpan, startRow=$startRow, rowSpan=$rowSpan, gravity=$gravity)"
    }
}
