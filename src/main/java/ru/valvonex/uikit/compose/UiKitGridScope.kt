package ru.valvonex.uikit.compose

import androidx.compose.foundation.layout.LayoutScopeMarker
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/**
 * Columns and rows start at 1. A start column beyond the grid's column count is moved to the last
 * column. Only single-row children affect row heights.
 */
@LayoutScopeMarker
@Immutable
interface UiKitGridScope {
    /**
     * Размещение контента в начале (слева) - x
     */
    @Stable
    fun Modifier.column(startColumn: Int): Modifier

    /**
     * Размещение контента в начале - y
     */
    @Stable
    fun Modifier.row(startRow: Int): Modifier

    /**
     * Выравнивание контента по ширине колонок
     */
    @Stable
    fun Modifier.gravity(gravity: UiKitGridGravity): Modifier

    /**
     * Размещение контента в несколько строк
     */
    @Stable
    fun Modifier.rowSpan(rowSpan: Int): Modifier

    /**
     * Размещение контента чтобы растянуть через сколько колонок
     */
    @Stable
    fun Modifier.columnSpan(columnSpan: Int): Modifier

    /**
     * Размещение контента чтобы растянуть до конца
     */
    @Stable
    fun Modifier.columnSpanToEnd(): Modifier

}
