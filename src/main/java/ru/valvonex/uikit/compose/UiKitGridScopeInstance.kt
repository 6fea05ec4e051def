/*
 * Implements the grid scope's modifier extensions in one stateless object. Each extension returns
 * the receiver joined by `then` to one new element that holds the given column, row, span or
 * gravity value. Inspector metadata is built only when debug inspector info is enabled; otherwise
 * NoInspectorInfo is passed.
 */
package ru.valvonex.uikit.compose

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled

/**
 * Implementation for [UiKitGridScope].
 */
internal object UiKitGridScopeInstance : UiKitGridScope {

    /**
     * startColumn is passed on without any range check, so negative or oversized values reach
     * ColumnModifier unchanged.
     */
    @Stable
    override fun Modifier.column(startColumn: Int) = then(
        ColumnModifier(
            startColumn = startColumn,
            inspectorInfo = if (isDebugInspectorInfoEnabled) {
                debugInspectorInfo {
                    name = "startColumn"
                    value = startColumn
                }
            } else {
                NoInspectorInfo
            }
        )
    )

    @Stable
    override fun Modifier.columnSpan(span: Int) = then(
        ColumnSpanModifier(
            columnSpan = span,
            inspectorInfo = if (isDebugInspectorInfoEnabled) {
                debugInspectorInfo {
                    name = "columnSpan"
                    value = span
                }
            } else {
                NoInspectorInfo
            }
        )
    )

    /**
     * Builds the same ColumnSpanModifier type as columnSpan, so columnSpanToEnd() behaves like
     * columnSpan(0), and the inspector also shows the name columnSpan with value 0.
     */
    @Stable
    override fun Modifier.columnSpanToEnd() = then(
        ColumnSpanModifier(
            columnSpan = 0, // 0 means "to end"
            inspectorInfo = if (isDebugInspectorInfoEnabled) {
                debugInspectorInfo {
                    name = "columnSpan"
                    value = 0
                }
            } else {
                NoInspectorInfo
            }
        )
    )

    @Stable
    override fun Modifier.gravity(gravity: UiKitGridGravity) = then(
        GridGravityModifier(
            gravity = gravity,
            inspectorInfo = if (isDebugInspectorInfoEnabled) {
                debugInspectorInfo {
                    name = "gravity"
                    // The inspector gets the gravity's name string rather than the gravity object
                    // itself.
                    value = gravity.name
                }
            } else {
                NoInspectorInfo
            }
        )
    )

    @Stable
    override fun Modifier.row(startRow: Int) = then(
        RowModifier(
            startRow = startRow,
            inspectorInfo = if (isDebugInspectorInfoEnabled) {
                debugInspectorInfo {
                    name = "startRow"
                    value = startRow
                }
            } else {
                NoInspectorInfo
            }
        )
    )

    /**
     * Mirrors columnSpan, but this object offers no to-end variant for rows.
     */
    @Stable
    override fun Modifier.rowSpan(span: Int) = then(
        RowSpanModifier(
            rowSpan = span,
            inspectorInfo = if (isDebugInspectorInfoEnabled) {
                debugInspectorInfo {
                    name = "rowSpan"
                    value = span
                }
            } else {
                NoInspectorInfo
            }
        )
    )
}
