/*
 * Looks up the left panel's cell at column 0 of row rowOffset and makes it focusable only while
 * symbol mode is off.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.MutableState
import ru.valvonex.uikit.compose.DpadFocusRequester

internal class LeftPanelFocusRequester(
    private val getOrCreate: (Int, Int) -> DpadFocusRequester,
    private val rowOffset: Int,
    private val isSymbolic: MutableState<Boolean>,
) : () -> DpadFocusRequester {
    /**
     * isSymbolic is read on each call, so canFocus follows the current state value.
     */
    override fun invoke(): DpadFocusRequester = getOrCreate(rowOffset, 0).apply { this.canFocus = !isSymbolic.value }
}
