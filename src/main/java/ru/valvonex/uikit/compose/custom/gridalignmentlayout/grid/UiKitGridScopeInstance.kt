/*
 * Attaches grid placement to a child's Modifier: each extension appends one element carrying a
 * column, row, span or gravity value via then, which keeps any earlier modifiers in the chain.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo

internal object UiKitGridScopeInstance : UiKitGridScope {
    /**
     * Index values are passed through unchecked, so no range check happens here.
     */
    override fun Modifier.column(index: Int): Modifier =
        this.then(ColumnModifier(index, NoInspectorInfo))

    override fun Modifier.row(index: Int): Modifier =
        this.then(RowModifier(index, NoInspectorInfo))

    override fun Modifier.columnSpan(index: Int): Modifier =
        this.then(ColumnSpanModifier(index, NoInspectorInfo))

    override fun Modifier.rowSpan(index: Int): Modifier =
        this.then(RowSpanModifier(index, NoInspectorInfo))

    override fun Modifier.gravity(gravity: UiKitGridGravity): Modifier {
        return this.then(GridGravityModifier(gravity, NoInspectorInfo))
    }
}
