package ru.valvonex.client.screensimpl.contentcard.tabsblocks

import androidx.compose.ui.unit.dp

/**
 * Константы для блока с авторами.
 */
internal object CreatorsBlockConstants {

    /**
     * Верхний отступ строки
     */
    val ROW_TOP_PADDING = 16.dp

    /**
     * Нижний отступ сетки строк
     */
    val ROW_GRID_BOTTOM_PADDING = 32.dp
}
