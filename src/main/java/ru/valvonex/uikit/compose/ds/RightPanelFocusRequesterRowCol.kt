/*
 * Returns the focus requester at (rowOffset, columnOffset) from getOrCreate and leaves canFocus
 * untouched, unlike the mail-panel variants; for example, offsets 0 and 3 give (0, 3).
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class RightPanelFocusRequesterRowCol(
    val getOrCreate: (row: Int, col: Int) -> DpadFocusRequester,
    val rowOffset: Int,
    val columnOffset: Int
) : () -> DpadFocusRequester {
    override fun invoke(): DpadFocusRequester {
        return getOrCreate(rowOffset, columnOffset)
    }
}
