/*
 * Returns the focus requester at grid cell (0, 0), setting its canFocus to match whether the top
 * button is enabled.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.compose.DpadFocusRequester

internal class DsKitKeyboardTopButtonFocusRequester(
    private val getOrCreate: (Int, Int) -> DpadFocusRequester,
    private val isTopButtonEnabled: Boolean,
): () -> DpadFocusRequester {
    override fun invoke(): DpadFocusRequester = getOrCreate(0, 0).apply { this.canFocus = isTopButtonEnabled }
}
