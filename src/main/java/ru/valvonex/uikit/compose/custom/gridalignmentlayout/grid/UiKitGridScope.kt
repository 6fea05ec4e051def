/*
 * Declares the Modifier extensions a grid's children use to set column, span, row and gravity.
 * LayoutScopeMarker keeps nested scopes from reaching an outer grid's receiver implicitly.
 */
package ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid

import androidx.compose.foundation.layout.LayoutScopeMarker
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier

@LayoutScopeMarker
@Immutable
interface UiKitGridScope {

    fun Modifier.column(column: Int): Modifier
    fun Modifier.columnSpan(columnSpan: Int): Modifier
    fun Modifier.row(row: Int): Modifier
    fun Modifier.rowSpan(rowSpan: Int): Modifier
    fun Modifier.gravity(gravity: UiKitGridGravity): Modifier
}
