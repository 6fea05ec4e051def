/*
 * Maps a number key's column to its grid cell; all number keys share the single row given by
 * rowOffset.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class CentralPanelNumberFocusRequester(
    private val getOrCreate: (Int, Int) -> DpadFocusRequester,
    private val rowOffset: Int,
    private val columnIndex: Int,
    private val columnOffset: Int,
) : () -> DpadFocusRequester {
    /**
     * Example: columnIndex 3 with columnOffset 2 requests cell (rowOffset, 5).
     */
    override fun invoke(): DpadFocusRequester = getOrCreate(rowOffset, columnIndex + columnOffset)
}
