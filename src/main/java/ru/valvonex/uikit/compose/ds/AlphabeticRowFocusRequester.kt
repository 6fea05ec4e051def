/*
 * Resolves the focus requester for one key of an alphabetic row by shifting its local position
 * into the keyboard-wide grid.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class AlphabeticRowFocusRequester(
    private val getOrCreate: (Int, Int) -> DpadFocusRequester,
    private val rowIndex: Int,
    private val rowOffset: Int,
    private val columnIndex: Int,
    private val columnOffset: Int,
) : () -> DpadFocusRequester {
    /**
     * Example: rowIndex 1, rowOffset 2, columnIndex 3 and columnOffset 1 give getOrCreate(3, 4).
     */
    override fun invoke(): DpadFocusRequester = getOrCreate(rowIndex + rowOffset, columnIndex + columnOffset)
}
