/*
 * Resolves the focus requester for the cell just past the number keys in the central panel's row.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class CentralPanelFocusRequester(
    private val getOrCreate: (Int, Int) -> DpadFocusRequester,
    private val rowOffset: Int,
    private val numbers: List<Int>,
    private val columnOffset: Int,
) : () -> DpadFocusRequester {
    /**
     * Example: five numbers and columnOffset 2 give getOrCreate(rowOffset, 7); only the list's
     * size is read.
     */
    override fun invoke(): DpadFocusRequester = getOrCreate(rowOffset, numbers.size + columnOffset)
}
