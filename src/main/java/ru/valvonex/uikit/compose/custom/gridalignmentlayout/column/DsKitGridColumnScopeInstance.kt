/*
 * Implements the grid column scope so that each call appends exactly one parent-data modifier to
 * the receiver. Each modifier carries debug inspector info with a label and the argument it was
 * given. Chaining several calls builds up a single DsKitGridPosition, field by field.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout.column

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.debugInspectorInfo
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.UiKitGridGravity

internal object DsKitGridColumnScopeInstance: DsKitGridColumnScope {
    /**
     * No bounds check is done here; a startColumn below 1 fails later in ColumnModifier's init.
     */
    override fun Modifier.column(startColumn: Int) =
        then(
            ColumnModifier(
                startColumn = startColumn,
                inspectorInfo = debugInspectorInfo {
                    // The inspector label is "positionInGrid", not the method name.
                    name = "positionInGrid"
                    properties["startColumn"] = startColumn
                }
            )
        )

    override fun Modifier.columnSpan(columnSpan: Int) =
        then(
            ColumnSpanModifier(
                columnSpan = columnSpan,
                inspectorInfo = debugInspectorInfo {
                    name = "columnSpan"
                    properties["columnSpan"] = columnSpan
                }
            )
        )

    /**
     * Expresses "to end" as span 0, which makes it the same as columnSpan(0) apart from its
     * inspector label and the absence of properties.
     */
    override fun Modifier.columnSpanToEnd(): Modifier =
        then(
            ColumnSpanModifier(
                columnSpan = 0,
                inspectorInfo = debugInspectorInfo {
                    name = "columnSpanToEnd"
                }
            )
        )

    override fun Modifier.gravity(gravity: UiKitGridGravity): Modifier =
        then(
            GridGravityModifier(
                gravity = gravity,
                inspectorInfo = debugInspectorInfo {
                    name = "gravity"
                    // Records the enum constant's name string, not the gravity object itself.
                    properties["gravity"] = gravity.name
                }
            )
        )

    /**
     * If logTag is chained more than once, each modifier overwrites the same logTag field.
     */
    override fun Modifier.logTag(logTag: String) =
        then(
            LogTagModifier(
                logTag = logTag,
                inspectorInfo = debugInspectorInfo {
                    name = "logTag"
                    properties["logTag"] = logTag
                }
            )
        )
}
