/*
 * Returns the focus requester from getOrCreate at row rowOffset + 2, column 0; for example,
 * rowOffset 2 gives cell (4, 0).
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class LeftPanelFocusRequesterPlus2Col0(
    val getOrCreate: (row: Int, col: Int) -> DpadFocusRequester,
    val rowOffset: Int
) : () -> DpadFocusRequester {
    override fun invoke(): DpadFocusRequester {
        return getOrCreate(rowOffset + 2, 0)
    }
}
