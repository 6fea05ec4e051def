/*
 * Returns the focus requester from getOrCreate at row rowOffset + 1, column 0; for example,
 * rowOffset 2 gives cell (3, 0).
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class LeftPanelFocusRequesterPlus1Col0(
    val getOrCreate: (row: Int, col: Int) -> DpadFocusRequester,
    val rowOffset: Int
) : () -> DpadFocusRequester {
    override fun invoke(): DpadFocusRequester {
        return getOrCreate(rowOffset + 1, 0)
    }
}
