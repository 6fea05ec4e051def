/*
 * Returns the focus requester at (rowOffset + 2, columnOffset) from getOrCreate and sets its
 * canFocus from isMailPanelEnabled on each call; for example, offsets 0 and 3 give (2, 3).
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class RightPanelFocusRequesterRow2Mail(
    val getOrCreate: (row: Int, col: Int) -> DpadFocusRequester,
    val rowOffset: Int,
    val columnOffset: Int,
    val isMailPanelEnabled: Boolean
) : () -> DpadFocusRequester {
    override fun invoke(): DpadFocusRequester {
        return getOrCreate(rowOffset + 2, columnOffset).apply { canFocus = isMailPanelEnabled }
    }
}
