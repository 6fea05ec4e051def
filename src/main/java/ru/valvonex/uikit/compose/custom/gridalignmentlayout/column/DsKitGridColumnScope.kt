package ru.valvonex.uikit.compose.custom.gridalignmentlayout.column

import androidx.compose.foundation.layout.LayoutScopeMarker
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.grid.UiKitGridGravity

@LayoutScopeMarker
@Immutable
interface DsKitGridColumnScope {
    /**
     * Устанавливает номер колонки, начиная с которой будет размещены элементы.
     *
     * Начинается с 1.
     */
    fun Modifier.column(startColumn: Int): Modifier

    /**
     * Устанавливает количество колонок, которые должны занимать view.
     * Кол-во колонок считается по их градации в сетке, а не с учетом ширин и отступов между ними.
     *
     * При columnSpan == 0 элемент будет растянут вплоть до последней колонки.
     */
    fun Modifier.columnSpan(columnSpan: Int): Modifier

    /**
     * Растягивает элемент вплоть до последней колонки
     */
    fun Modifier.columnSpanToEnd(): Modifier

    /**
     * When no gravity is set, the position keeps its default FILL.
     */
    fun Modifier.gravity(gravity: UiKitGridGravity): Modifier

    /**
     * The tag is only stored in the position data; when unset, it stays an empty string.
     */
    fun Modifier.logTag(logTag: String): Modifier
}
