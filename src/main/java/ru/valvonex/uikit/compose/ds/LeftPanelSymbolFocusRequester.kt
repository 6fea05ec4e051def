/*
 * Returns the requester at column 1 of row rowOffset; unlike column 0, its canFocus is left
 * untouched.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class LeftPanelSymbolFocusRequester(
    private val getOrCreate: (Int, Int) -> DpadFocusRequester,
    private val rowOffset: Int,
) : () -> DpadFocusRequester {
    override fun invoke(): DpadFocusRequester = getOrCreate(rowOffset, 1)
}
