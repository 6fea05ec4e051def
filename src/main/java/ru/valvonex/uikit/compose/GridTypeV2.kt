package ru.valvonex.uikit.compose

/**
 * GridHelperV2 matches entries by name, so reordering them changes only ordinals, not the
 * resources read.
 */
@Suppress("UNUSED", "EnumEntryName")
enum class GridTypeV2 {
    /**
     * Сетка стандартная, для телефонов
     */
    MOBILE_GRID,

    /**
     * Сетка с ровными колонками, для телефонов
     */
    MOBILE_EVEN_GRID,

    /**
     * Узкая сетка, для телефонов
     */
    MOBILE_NARROW_GRID,

    /**
     * Сетка стандартная, для ТВ
     */
    STB_GRID,

    /**
     * Альтернативная стандартная сетка, для ТВ
     */
    STB_GRID_ALT,

    /**
     * Сетка с ровными колонками, для ТВ
     */
    STB_EVEN_GRID,

    /**
     * Альтернативная сетка с ровными колонками, для ТВ
     */
    STB_EVEN_GRID_ALT,
}
