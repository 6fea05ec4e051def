/*
 * Returns the focus requester at (rowOffset, columnOffset + 1) from getOrCreate and sets its
 * canFocus from isMailPanelEnabled on each call; for example, rowOffset 0 and columnOffset 3 give
 * cell (0, 4).
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class RightPanelFocusRequesterCol1Mail(
    val getOrCreate: (row: Int, col: Int) -> DpadFocusRequester,
    val rowOffset: Int,
    val columnOffset: Int,
    val isMailPanelEnabled: Boolean
) : () -> DpadFocusRequester {
    override fun invoke(): DpadFocusRequester {
        return getOrCreate(rowOffset, columnOffset + 1).apply { canFocus = isMailPanelEnabled }
    }
}
